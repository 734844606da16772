// Replacement written for this project: stands in for the runtime's URL codec.
package com.genexus.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Codecs
{
	public static String URLDecode(String value)
	{
		return URLDecoder.decode(value, StandardCharsets.UTF_8);
	}
}
