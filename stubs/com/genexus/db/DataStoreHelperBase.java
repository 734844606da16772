// Replacement written for this project: stands in for the runtime's datastore helper base class,
// of which the project calls nothing.
package com.genexus.db;

public abstract class DataStoreHelperBase
{
}
