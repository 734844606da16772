// Replacement written for this project: stands in for the runtime's application entry, keeping
// the class whose class loader finds client.cfg and one shared connection manager.
package com.genexus;

import com.genexus.db.ConnectionManager;
import com.genexus.util.IniFile;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class Application
{
	private static Class<?> gxClass = Application.class;
	private static final ConnectionManager connectionManager = new ConnectionManager();

	public static void init(Class<?> gxClass)
	{
		Application.gxClass = gxClass;
	}

	public static ConnectionManager getConnectionManager()
	{
		return connectionManager;
	}

	public static IniFile getClientConfig()
	{
		URL url = gxClass.getClassLoader().getResource("client.cfg");
		try
		{
			return new IniFile(url == null ? "" : new File(url.toURI()).getPath());
		}
		catch (URISyntaxException e)
		{
			return new IniFile("");
		}
	}
}
