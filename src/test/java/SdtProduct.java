import com.genexus.GXutil;

import java.util.Date;

/**
 * An output SDT as the calling application shapes it, its members starting empty, for
 * gxpl_DPAccessTest.
 */
public class SdtProduct
{
	int id;
	String name = "";
	Date released = GXutil.nullDate();
	GxObjectCollection tags = new GxObjectCollection(String.class, "internal", "");
	SdtProduct_Maker maker = new SdtProduct_Maker();

	public int getgxTv_SdtProduct_Id()
	{
		return id;
	}

	public String getgxTv_SdtProduct_Name()
	{
		return name;
	}

	public Date getgxTv_SdtProduct_Released()
	{
		return released;
	}

	public GxObjectCollection getgxTv_SdtProduct_Tags()
	{
		return tags;
	}

	public SdtProduct_Maker getgxTv_SdtProduct_Maker()
	{
		return maker;
	}
}
