/**
 * One result row: its column values in select order, at 1-based positions.
 */
public class Sdtgxpl_Row
{
	public GxObjectCollection gxTv_Sdtgxpl_Row_Columns;
}
