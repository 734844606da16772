/**
 * Names a data provider, says whether it returns a collection, and gives its output structure.
 */
public class Sdtgxpl_DataproviderInfo
{
	public String gxTv_Sdtgxpl_DataproviderInfo_Name;
	public boolean gxTv_Sdtgxpl_DataproviderInfo_Iscollection;
	public Sdtgxpl_SDTItem gxTv_Sdtgxpl_DataproviderInfo_Outputsdt;
}
