// Replacement written for this project: stands in for the runtime's cursor provider interface.
package com.genexus.db;

public interface IDataStoreProvider
{
	void execute(int cursor);

	void readNext(int cursor);

	int getStatus(int cursor);

	void close(int cursor);
}
