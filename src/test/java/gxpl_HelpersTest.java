/*
 * Checks the small helpers: math functions that return BigDecimal, the byte order mark, URL
 * decoding, and the decryption of Base64 Twofish text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bouncycastle.crypto.engines.TwofishEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

public class gxpl_HelpersTest
{
	@Test
	public void mathFunctions()
	{
		gxpl_MathFunctions math = new gxpl_MathFunctions();
		// Results are compared with compareTo, so a scale difference such as 2 against 2.0 doesn't
		// fail.
		assertEquals(0, math.Floor(2.7).compareTo(new BigDecimal(2)));
		// Floor rounds toward negative infinity, so -2.1 gives -3.
		assertEquals(0, math.Floor(-2.1).compareTo(new BigDecimal(-3)));
		assertEquals(0, math.Ceiling(2.1).compareTo(new BigDecimal(3)));
		assertEquals(0, math.Pow(2, 10).compareTo(new BigDecimal(1024)));
		assertEquals(0, math.Abs(-3.5).compareTo(new BigDecimal("3.5")));
		assertEquals(0, math.Log(1000).compareTo(new BigDecimal(3)));
		assertEquals(Double.MAX_VALUE, math.MaxFloat().doubleValue());
		assertEquals(-Double.MAX_VALUE, math.MinFloat().doubleValue());
	}

	@Test
	public void bomIsTheUtf8ByteOrderMark()
	{
		assertEquals("\uFEFF", new gxpl_Encoding().GetBOM());
	}

	@Test
	public void decodesUrl()
	{
		// Both %20 and + decode to a space, and %2F decodes to a slash.
		assertEquals("a b/c d", new gxpl_URI().Decode("a%20b%2Fc+d"));
	}

	@Test
	public void decryptsTwofishBase64()
	{
		String key = "00112233445566778899aabbccddeeff";
		// The text is padded with spaces to 32 bytes, two 16-byte blocks, because the cipher works
		// one whole block at a time; Decrypt drops the trailing spaces.
		byte[] plain = "A text of more than one block   ".getBytes(StandardCharsets.UTF_8);
		byte[] cipherText = new byte[plain.length];
		TwofishEngine engine = new TwofishEngine();
		engine.init(true, new KeyParameter(Hex.decode(key)));
		for (int offset = 0; offset < plain.length; offset += 16)
			engine.processBlock(plain, offset, cipherText, offset);
		gxpl_Crypto crypto = new gxpl_Crypto();
		assertEquals("A text of more than one block", crypto.Decrypt(Base64.getEncoder().encodeToString(cipherText), key));
		// Text that isn't valid Base64 gives an empty string, not an exception.
		assertEquals("", crypto.Decrypt("not Base64!", key));
	}
}
