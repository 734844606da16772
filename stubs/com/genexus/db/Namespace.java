// Replacement written for this project: stands in for the runtime's application namespace,
// whose name opens the client.cfg sections of its datastores.
package com.genexus.db;

public class Namespace
{
	private final String name;

	private Namespace(String name)
	{
		this.name = name;
	}

	public static Namespace getNamespace(String name)
	{
		return new Namespace(name);
	}

	public String getName()
	{
		return name;
	}
}
