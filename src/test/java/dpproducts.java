import java.util.Date;

/**
 * A collection data provider as the calling application shapes it, for gxpl_DPAccessTest:
 * two products built from its parameters.
 */
public class dpproducts
{
	public dpproducts(int remoteHandle)
	{
	}

	public void execute(int firstId, String category, Date released, GxObjectCollection[] out)
	{
		out[0] = new GxObjectCollection(SdtProduct.class, "Product", "");
		for (int i = 0; i < 2; i++)
		{
			SdtProduct product = new SdtProduct();
			product.id = firstId + i;
			product.name = category + " " + (i + 1);
			product.released = released;
			product.tags.add(category, 0);
			product.tags.add("new", 0);
			product.maker.name = "Maker " + (i + 1);
			out[0].add(product, 0);
		}
	}
}
