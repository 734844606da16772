// Replacement written for this project: stands in for the runtime's INI settings reader
// (client.cfg). Only the members that the project calls.
package com.genexus.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IniFile
{
	private final Map<String, Map<String, String>> sections = new HashMap<>();

	public IniFile(String fileName)
	{
		try (BufferedReader reader = new BufferedReader(new FileReader(fileName)))
		{
			Map<String, String> section = null;
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				int equals = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]"))
				{
					section = sections.computeIfAbsent(line.substring(1, line.length() - 1).trim(), k -> new HashMap<>());
				}
				else if (section != null && equals > 0)
				{
					section.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
				}
			}
		}
		catch (IOException e)
		{
			// A missing or unreadable file reads as empty.
		}
	}

	public String getProperty(String section, String key)
	{
		return sections.getOrDefault(section, Map.of()).getOrDefault(key, "");
	}
}
