/**
 * The nested structure of SdtProduct, for gxpl_DPAccessTest.
 */
public class SdtProduct_Maker
{
	String name = "";

	public String getgxTv_SdtProduct_Maker_Name()
	{
		return name;
	}
}
