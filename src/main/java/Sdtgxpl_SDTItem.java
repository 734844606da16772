/**
 * A generic structure member: Issimpleitem picks whether its values sit in Simplecol or as nested
 * structures in Structcol.
 */
public class Sdtgxpl_SDTItem
{
	public String gxTv_Sdtgxpl_SDTItem_Name;
	public String gxTv_Sdtgxpl_SDTItem_Type;
	public boolean gxTv_Sdtgxpl_SDTItem_Issimpleitem;
	public boolean gxTv_Sdtgxpl_SDTItem_Iscollection;
	public GxObjectCollection gxTv_Sdtgxpl_SDTItem_Simplecol;
	public GxObjectCollection gxTv_Sdtgxpl_SDTItem_Structcol;
}
