// Replacement written for this project: stands in for the runtime's reader of the current row,
// with 1-based columns; a NULL reads as 0, "", false or the empty date.
package com.genexus.db;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

public interface IFieldGetter
{
	long getLong(int column) throws SQLException;

	BigDecimal getBigDecimal(int column, int decimals) throws SQLException;

	String getLongVarchar(int column) throws SQLException;

	boolean getBoolean(int column) throws SQLException;

	Date getGXDate(int column) throws SQLException;

	Date getGXDateTime(int column) throws SQLException;

	String getString(int column, int length) throws SQLException;
}
