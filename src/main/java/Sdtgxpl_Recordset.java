/**
 * Rows that ExecuteSQL read, each a Sdtgxpl_Row, and the error text, which is empty on success.
 */
public class Sdtgxpl_Recordset
{
	public GxObjectCollection gxTv_Sdtgxpl_Recordset_Rows;
	public String gxTv_Sdtgxpl_Recordset_Errdsc;
}
