// Replacement written for this project: stands in for the runtime's connection manager, which
// keeps each user's information under its handle.
package com.genexus.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionManager
{
	private final AtomicInteger lastHandle = new AtomicInteger();
	private final Map<Integer, UserInformation> users = new ConcurrentHashMap<>();

	public UserInformation createUserInformation(Namespace namespace)
	{
		UserInformation ui = new UserInformation(lastHandle.incrementAndGet(), namespace);
		users.put(ui.getHandle(), ui);
		return ui;
	}

	public UserInformation getUserInformation(int handle)
	{
		return users.get(handle);
	}
}
