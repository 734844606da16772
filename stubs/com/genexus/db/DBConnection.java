// Replacement written for this project: stands in for the runtime's datastore connection, over
// JDBC. Failures are unchecked and carry the driver's message.
package com.genexus.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens its JDBC connection through DriverManager only when getJDBCConnection first needs it;
 * disconnect clears it, even if closing fails.
 */
public class DBConnection
{
	private String userName = "";
	private String userPassword = "";
	private String connectionData = "";
	private Connection jdbcConnection;

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setUserpassword(String userPassword)
	{
		this.userPassword = userPassword;
	}

	public void setConnectiondata(String connectionData)
	{
		this.connectionData = connectionData;
	}

	public void connect()
	{
		try
		{
			jdbcConnection = DriverManager.getConnection(connectionData, userName, userPassword);
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public void disconnect()
	{
		try
		{
			if (jdbcConnection != null)
				jdbcConnection.close();
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		finally
		{
			jdbcConnection = null;
		}
	}

	Connection getJDBCConnection()
	{
		if (jdbcConnection == null)
			connect();
		return jdbcConnection;
	}
}
