// Replacement written for this project: stands in for the runtime's cursor definition, keeping
// its SQL.
package com.genexus.db;

public abstract class Cursor
{
	private final String sql;

	protected Cursor(String sql)
	{
		this.sql = sql;
	}

	public String getSQL()
	{
		return sql;
	}
}
