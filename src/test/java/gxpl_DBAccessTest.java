/*
 * Runs ExecuteSQL against a live database for a configured datasource, for a connection the caller
 * describes, and for a failing query. Each row is checked flattened to text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Runs against the PostgreSQL server that client.cfg names (.ci/run starts one on localhost).
 */
public class gxpl_DBAccessTest
{
	/**
	 * Appends each code in argument order, giving a 1-based list whose positions match the
	 * selected columns.
	 */
	private static GxObjectCollection types(String... codes)
	{
		GxObjectCollection GXTypes = new GxObjectCollection(String.class, "internal", "");
		for (String code : codes)
			GXTypes.add(code, 0);
		return GXTypes;
	}

	/**
	 * index is 1-based, and columns are joined with '|', so an empty value shows as nothing
	 * between two bars.
	 */
	private static String row(Sdtgxpl_Recordset recordset, int index)
	{
		GxObjectCollection columns = ((Sdtgxpl_Row)recordset.gxTv_Sdtgxpl_Recordset_Rows.item(index)).gxTv_Sdtgxpl_Row_Columns;
		StringBuilder line = new StringBuilder();
		for (int i = 1; i <= columns.size(); i++)
			line.append(i > 1 ? "|" : "").append(columns.item(i));
		return line.toString();
	}

	@Test
	public void everyTypeOnAConfiguredDatasource()
	{
		Sdtgxpl_Recordset recordset = new gxpl_DBAccess().ExecuteSQL("DEFAULT", new Sdtgxpl_ConnectionInfo(),
			"SELECT 7, 2.50, 'abc', true, DATE '2024-01-15', TIMESTAMP '2024-01-15 10:20:30' "
			+ "UNION ALL SELECT NULL, NULL, NULL, NULL, NULL, NULL", types("I", "R", "C", "B", "D", "T"));
		assertEquals("", recordset.gxTv_Sdtgxpl_Recordset_Errdsc);
		assertEquals(2, recordset.gxTv_Sdtgxpl_Recordset_Rows.size());
		assertEquals("7|2.50|abc|true|2024-01-15|2024-01-15 10:20:30", row(recordset, 1));
		// A row of NULLs reads back as zero for numbers, false for the boolean and empty text for
		// strings, dates and timestamps, so it prints as 0|0||false||.
		assertEquals("0|0||false||", row(recordset, 2));
	}

	@Test
	public void connectionDescribedByTheCaller()
	{
		Sdtgxpl_ConnectionInfo connInfo = new Sdtgxpl_ConnectionInfo();
		connInfo.gxTv_Sdtgxpl_ConnectionInfo_Username = "postgres";
		connInfo.gxTv_Sdtgxpl_ConnectionInfo_Userpassword = "";
		connInfo.gxTv_Sdtgxpl_ConnectionInfo_Connectiondata = "jdbc:postgresql://localhost:5432/postgres";
		// An empty datasource name with filled connection info is expected to connect from the
		// caller's own data.
		Sdtgxpl_Recordset recordset = new gxpl_DBAccess().ExecuteSQL("", connInfo, "VALUES (1, 'a'), (2, 'b')", types("I", "C"));
		assertEquals("", recordset.gxTv_Sdtgxpl_Recordset_Errdsc);
		assertEquals(2, recordset.gxTv_Sdtgxpl_Recordset_Rows.size());
		assertEquals("1|a", row(recordset, 1));
		assertEquals("2|b", row(recordset, 2));
	}

	@Test
	public void missingTableGivesTheDatabaseMessage()
	{
		Sdtgxpl_Recordset recordset = new gxpl_DBAccess().ExecuteSQL("DEFAULT", new Sdtgxpl_ConnectionInfo(), "SELECT * FROM no_such_table", types("I"));
		// A failed query leaves no rows and puts the database's message, which names the table, in
		// Errdsc.
		assertEquals(0, recordset.gxTv_Sdtgxpl_Recordset_Rows.size());
		assertTrue(recordset.gxTv_Sdtgxpl_Recordset_Errdsc.contains("no_such_table"), recordset.gxTv_Sdtgxpl_Recordset_Errdsc);
	}
}
