/*
 * Checks how ValueToStr turns stored values into text by GX type code: dates held as characters,
 * dates, datetimes and decimals.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.genexus.GXutil;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

public class gxpl_FunctionsTest
{
	@Test
	public void datesAsCharacters()
	{
		assertEquals("2024-01-15", gxpl_Functions.ValueToStr("20240115", "D", true));
		// With the third argument true, the value is eight digits of year, month and day; all
		// zeros means no date and gives empty text.
		assertEquals("", gxpl_Functions.ValueToStr("00000000", "D", true));
	}

	@Test
	public void datesAndDateTimes()
	{
		// The empty date gives empty text under both D and T.
		assertEquals("", gxpl_Functions.ValueToStr(GXutil.nullDate(), "D", false));
		assertEquals("", gxpl_Functions.ValueToStr(GXutil.nullDate(), "T", false));
		GregorianCalendar moment = new GregorianCalendar(2024, 0, 15, 10, 20, 30);
		assertEquals("2024-01-15", gxpl_Functions.ValueToStr(moment.getTime(), "D", false));
		assertEquals("2024-01-15 10:20:30", gxpl_Functions.ValueToStr(moment.getTime(), "T", false));
	}

	@Test
	public void decimalZeroAtAnyScale()
	{
		// A zero decimal prints as 0 whatever its scale, while a nonzero value keeps its scale, as
		// 2.50 shows.
		assertEquals("0", gxpl_Functions.ValueToStr(new BigDecimal("0.000"), "R", false));
		assertEquals("0", gxpl_Functions.ValueToStr(new BigDecimal("0E-10"), "R", false));
		assertEquals("2.50", gxpl_Functions.ValueToStr(new BigDecimal("2.50"), "R", false));
	}
}
