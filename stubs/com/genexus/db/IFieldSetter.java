// Replacement written for this project: stands in for the runtime's statement parameter setter,
// of which the project calls nothing.
package com.genexus.db;

public interface IFieldSetter
{
}
