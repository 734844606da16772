// Replacement written for this project: stands in for the runtime's read-only cursor; only its
// SQL is kept.
package com.genexus.db;

public class ForEachCursor extends Cursor
{
	public ForEachCursor(String name, String sql, boolean hasNested, int flags, boolean isForUpdate, ILocalDataStoreHelper parent, int fetchSize, boolean isCached)
	{
		super(sql);
	}
}
