/**
 * Gets the data for a pivot table: runs an SQL sentence on a datasource and prints its rows.
 * Arguments: the datasource name, the SQL sentence, then the GX type code of each column.
 */
public class agxpl_getdataforpivottable
{
	public static void main(String[] args)
	{
		GxObjectCollection GXTypes = new GxObjectCollection(String.class, "internal", "");
		for (int i = 2; i < args.length; i++)
		{
			GXTypes.add(args[i], 0);
		}
		Sdtgxpl_Recordset recordset = new gxpl_DBAccess().ExecuteSQL(args[0], new Sdtgxpl_ConnectionInfo(), args[1], GXTypes);
		for (int i = 1; i <= recordset.gxTv_Sdtgxpl_Recordset_Rows.size(); i++)
		{
			GxObjectCollection columns = ((Sdtgxpl_Row)recordset.gxTv_Sdtgxpl_Recordset_Rows.item(i)).gxTv_Sdtgxpl_Row_Columns;
			StringBuilder line = new StringBuilder();
			for (int j = 1; j <= columns.size(); j++)
			{
				line.append(j > 1 ? "\t" : "").append(columns.item(j));
			}
			System.out.println(line);
		}
		if (!recordset.gxTv_Sdtgxpl_Recordset_Errdsc.equals(""))
		{
			System.out.println(recordset.gxTv_Sdtgxpl_Recordset_Errdsc);
		}
	}
}
