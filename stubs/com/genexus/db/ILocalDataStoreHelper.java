// Replacement written for this project: stands in for the runtime's datastore helper interface:
// the cursors, the datastore they run on, and the reading of a row into the buffers.
package com.genexus.db;

import java.sql.SQLException;

public interface ILocalDataStoreHelper
{
	Cursor[] getCursors();

	void getResults(int cursor, IFieldGetter rslt, Object[] buf) throws SQLException;

	String getDataStoreName();
}
