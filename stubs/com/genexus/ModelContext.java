// Replacement written for this project: stands in for the runtime's model context, which the
// project only hands on.
package com.genexus;

public class ModelContext
{
	public ModelContext(Class<?> gxClass)
	{
	}
}
