// Replacement written for this project: stands in for the runtime's cursor provider. It runs a
// helper's cursor over JDBC on the connection of the user's datastore and reads each row into
// the helper's buffers: status 0 while a row is read, 101 past the last one.
package com.genexus.db;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

/**
 * Keeps one statement, result set and status per cursor index, sized from the helper's cursors.
 * execute looks up the connection by handle and datastore name, runs the cursor's SQL and reads
 * the first row into that cursor's buffer array through the helper. Decimals with more places than
 * asked are rounded half-up, and SQL dates come back as plain Dates.
 */
public class DataStoreProvider implements IDataStoreProvider
{
	private final int handle;
	private final ILocalDataStoreHelper helper;
	private final Object[] buffers;
	private final Statement[] statements;
	private final ResultSet[] results;
	private final int[] status;

	public DataStoreProvider(ModelContext context, int handle, ILocalDataStoreHelper helper, Object[] buffers)
	{
		this.handle = handle;
		this.helper = helper;
		this.buffers = buffers;
		int cursors = helper.getCursors().length;
		statements = new Statement[cursors];
		results = new ResultSet[cursors];
		status = new int[cursors];
	}

	public void execute(int cursor)
	{
		UserInformation ui = Application.getConnectionManager().getUserInformation(handle);
		try
		{
			statements[cursor] = ui.getConnection(helper.getDataStoreName()).getJDBCConnection().createStatement();
			results[cursor] = statements[cursor].executeQuery(helper.getCursors()[cursor].getSQL());
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		readNext(cursor);
	}

	public void readNext(int cursor)
	{
		try
		{
			if (results[cursor].next())
			{
				helper.getResults(cursor, new ResultSetFieldGetter(results[cursor]), (Object[]) buffers[cursor]);
				status[cursor] = 0;
			}
			else
			{
				status[cursor] = 101;
			}
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public int getStatus(int cursor)
	{
		return status[cursor];
	}

	public void close(int cursor)
	{
		try
		{
			if (results[cursor] != null)
				results[cursor].close();
			if (statements[cursor] != null)
				statements[cursor].close();
		}
		catch (SQLException e)
		{
			// Closing is best effort: nothing is left to read either way.
		}
		results[cursor] = null;
		statements[cursor] = null;
	}

	private static class ResultSetFieldGetter implements IFieldGetter
	{
		private final ResultSet rs;

		ResultSetFieldGetter(ResultSet rs)
		{
			this.rs = rs;
		}

		public long getLong(int column) throws SQLException
		{
			return rs.getLong(column);
		}

		public BigDecimal getBigDecimal(int column, int decimals) throws SQLException
		{
			BigDecimal value = rs.getBigDecimal(column);
			if (value == null)
				return BigDecimal.ZERO;
			return value.scale() > decimals ? value.setScale(decimals, RoundingMode.HALF_UP) : value;
		}

		public String getLongVarchar(int column) throws SQLException
		{
			return getString(column, 0);
		}

		public boolean getBoolean(int column) throws SQLException
		{
			return rs.getBoolean(column);
		}

		public Date getGXDate(int column) throws SQLException
		{
			return toDate(rs.getDate(column));
		}

		public Date getGXDateTime(int column) throws SQLException
		{
			return toDate(rs.getTimestamp(column));
		}

		public String getString(int column, int length) throws SQLException
		{
			String value = rs.getString(column);
			return value == null ? "" : value;
		}

		private static Date toDate(Date value)
		{
			return value == null ? GXutil.nullDate() : new Date(value.getTime());
		}
	}
}
