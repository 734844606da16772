// Replacement written for this project: stands in for the runtime's decryption of Base64 text
// of Twofish blocks (ECB, 128-bit key as 32 hex digits), done with Bouncy Castle.
package com.genexus.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

public class Encryption
{
	public static String decrypt64(String value, String key)
	{
		byte[] data;
		try
		{
			data = Base64.getDecoder().decode(value);
		}
		catch (IllegalArgumentException e)
		{
			return "";
		}
		if (data.length % 16 != 0 || !key.matches("[0-9a-fA-F]{32}"))
			return "";
		BlockCipher cipher = new TwofishEngine();
		cipher.init(false, new KeyParameter(Hex.decode(key)));
		byte[] plain = new byte[data.length];
		for (int offset = 0; offset < data.length; offset += 16)
			cipher.processBlock(data, offset, plain, offset);
		return new String(plain, StandardCharsets.UTF_8).replaceAll(" +$", "");
	}
}
