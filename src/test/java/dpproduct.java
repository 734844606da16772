/**
 * A data provider with a single output, as the calling application shapes it, for
 * gxpl_DPAccessTest.
 */
public class dpproduct
{
	public dpproduct(int remoteHandle)
	{
	}

	public void execute(int id, SdtProduct[] out)
	{
		out[0].id = id;
		out[0].name = "Single";
	}
}
