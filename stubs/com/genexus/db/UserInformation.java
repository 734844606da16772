// Replacement written for this project: stands in for the runtime's user information, holding
// one connection a datastore, set up from client.cfg's section <namespace>|<datastore>.
package com.genexus.db;

import com.genexus.Application;
import com.genexus.util.IniFile;

import java.util.HashMap;
import java.util.Map;

public class UserInformation
{
	private final int handle;
	private final Namespace namespace;
	private final Map<String, DBConnection> connections = new HashMap<>();

	UserInformation(int handle, Namespace namespace)
	{
		this.handle = handle;
		this.namespace = namespace;
	}

	public int getHandle()
	{
		return handle;
	}

	public synchronized DBConnection getConnection(String dataStoreName)
	{
		DBConnection dbconn = connections.get(dataStoreName);
		if (dbconn == null)
		{
			IniFile cfg = Application.getClientConfig();
			String section = namespace.getName() + "|" + dataStoreName;
			dbconn = new DBConnection();
			dbconn.setUserName(cfg.getProperty(section, "USER_ID"));
			dbconn.setUserpassword(cfg.getProperty(section, "USER_PASSWORD"));
			dbconn.setConnectiondata(cfg.getProperty(section, "DB_URL"));
			connections.put(dataStoreName, dbconn);
		}
		return dbconn;
	}
}
