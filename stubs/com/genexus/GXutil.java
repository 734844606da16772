// Replacement written for this project: stands in for the runtime's utility class, only the
// empty date that the project compares against.
package com.genexus;

import java.util.Calendar;
import java.util.Date;

public class GXutil
{
	private static final long NULL_DATE_MILLIS;

	static
	{
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(1, Calendar.JANUARY, 1, 0, 0, 0);
		NULL_DATE_MILLIS = calendar.getTimeInMillis();
	}

	public static Date nullDate()
	{
		return new Date(NULL_DATE_MILLIS);
	}
}
