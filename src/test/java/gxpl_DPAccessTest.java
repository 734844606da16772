/*
 * Runs data providers through ExecuteDataprovider and checks the generic structures it builds.
 * Helpers describe the output type as nested Sdtgxpl_SDTItem trees and build type-and-value
 * parameters. They also render each result as text, so a whole structure compares in one
 * assertion. The expected texts are what dpproducts and dpproduct build.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

public class gxpl_DPAccessTest
{
	/**
	 * Every item gets a one-element Structcol holding struct, which is null for simple items; show
	 * reads Structcol only when Issimpleitem is false.
	 */
	private static Sdtgxpl_SDTItem item(String name, String type, boolean simple, boolean collection, Sdtgxpl_SDTStruct struct)
	{
		Sdtgxpl_SDTItem item = new Sdtgxpl_SDTItem();
		item.gxTv_Sdtgxpl_SDTItem_Name = name;
		item.gxTv_Sdtgxpl_SDTItem_Type = type;
		item.gxTv_Sdtgxpl_SDTItem_Issimpleitem = simple;
		item.gxTv_Sdtgxpl_SDTItem_Iscollection = collection;
		item.gxTv_Sdtgxpl_SDTItem_Structcol = new GxObjectCollection(Sdtgxpl_SDTStruct.class, "gxpl_SDTStruct", "");
		item.gxTv_Sdtgxpl_SDTItem_Structcol.add(struct, 0);
		return item;
	}

	/**
	 * Members are appended in argument order, which fixes the order in which show prints them.
	 */
	private static Sdtgxpl_SDTStruct struct(Sdtgxpl_SDTItem... items)
	{
		Sdtgxpl_SDTStruct struct = new Sdtgxpl_SDTStruct();
		struct.gxTv_Sdtgxpl_SDTStruct_Items = new GxObjectCollection(Sdtgxpl_SDTItem.class, "gxpl_SDTItem", "");
		for (Sdtgxpl_SDTItem item : items)
			struct.gxTv_Sdtgxpl_SDTStruct_Items.add(item, 0);
		return struct;
	}

	/**
	 * The output type mirrors SdtProduct. Id, Name and Released are simple, Tags is a simple
	 * collection, and Maker nests a structure with one Name. Only the name and the collection flag
	 * vary between tests.
	 */
	private static Sdtgxpl_DataproviderInfo dpInfo(String name, boolean collection)
	{
		Sdtgxpl_DataproviderInfo dpInfo = new Sdtgxpl_DataproviderInfo();
		dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Name = name;
		dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Iscollection = collection;
		dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Outputsdt = item("Product", "", false, false, struct(
			item("Id", "I", true, false, null),
			item("Name", "C", true, false, null),
			item("Released", "D", true, false, null),
			item("Tags", "C", true, true, null),
			item("Maker", "", false, false, struct(item("Name", "C", true, false, null)))));
		return dpInfo;
	}

	/**
	 * Expects an even count of arguments, each type code followed by its value text; for example
	 * ("I", "41") gives one integer parameter.
	 */
	private static GxObjectCollection parameters(String... typesAndValues)
	{
		GxObjectCollection parameters = new GxObjectCollection(Sdtgxpl_Parameter.class, "gxpl_Parameter", "");
		for (int i = 0; i < typesAndValues.length; i += 2)
		{
			Sdtgxpl_Parameter parameter = new Sdtgxpl_Parameter();
			parameter.gxTv_Sdtgxpl_Parameter_Type = typesAndValues[i];
			parameter.gxTv_Sdtgxpl_Parameter_Value = typesAndValues[i + 1];
			parameters.add(parameter, 0);
		}
		return parameters;
	}

	/** Writes a generic structure as name=value pairs, collections in brackets, structures in braces. */
	private static String show(Sdtgxpl_SDTStruct struct)
	{
		StringBuilder text = new StringBuilder();
		GxObjectCollection items = struct.gxTv_Sdtgxpl_SDTStruct_Items;
		for (int i = 1; i <= items.size(); i++)
		{
			Sdtgxpl_SDTItem item = (Sdtgxpl_SDTItem)items.item(i);
			text.append(i > 1 ? " " : "").append(item.gxTv_Sdtgxpl_SDTItem_Name).append("=");
			GxObjectCollection values = item.gxTv_Sdtgxpl_SDTItem_Issimpleitem ? item.gxTv_Sdtgxpl_SDTItem_Simplecol : item.gxTv_Sdtgxpl_SDTItem_Structcol;
			text.append(item.gxTv_Sdtgxpl_SDTItem_Iscollection ? "[" : "");
			for (int j = 1; j <= values.size(); j++)
			{
				Object value = values.item(j);
				// Nested structures recurse, so Maker prints as {Name=...}; any other value prints
				// through its toString.
				text.append(j > 1 ? "," : "").append(value instanceof Sdtgxpl_SDTStruct ? "{" + show((Sdtgxpl_SDTStruct)value) + "}" : value);
			}
			text.append(item.gxTv_Sdtgxpl_SDTItem_Iscollection ? "]" : "");
		}
		return text.toString();
	}

	@Test
	public void collectionOutputWithParameters() throws Exception
	{
		Sdtgxpl_SDTStructCol result = new gxpl_DPAccess().ExecuteDataprovider(dpInfo("DPProducts", true), parameters("I", "41", "C", "Books", "D", "2024-01-15"));
		GxObjectCollection structs = result.gxTv_Sdtgxpl_SDTStructCol_Sdtstructs;
		assertEquals(2, structs.size());
		// A firstId of 41 gives ids 41 and 42. Name joins the category with the 1-based index,
		// giving Books 1, and each product is tagged with the category and then new.
		assertEquals("Id=41 Name=Books 1 Released=2024-01-15 Tags=[Books,new] Maker={Name=Maker 1}", show((Sdtgxpl_SDTStruct)structs.item(1)));
		assertEquals("Id=42 Name=Books 2 Released=2024-01-15 Tags=[Books,new] Maker={Name=Maker 2}", show((Sdtgxpl_SDTStruct)structs.item(2)));
	}

	@Test
	public void singleOutput() throws Exception
	{
		Sdtgxpl_SDTStructCol result = new gxpl_DPAccess().ExecuteDataprovider(dpInfo("DPProduct", false), parameters("I", "5"));
		assertEquals(1, result.gxTv_Sdtgxpl_SDTStructCol_Sdtstructs.size());
		// DPProduct sets only the id and the name, so the empty date prints as nothing, Tags as an
		// empty collection and Maker's name as empty.
		assertEquals("Id=5 Name=Single Released= Tags=[] Maker={Name=}", show((Sdtgxpl_SDTStruct)result.gxTv_Sdtgxpl_SDTStructCol_Sdtstructs.item(1)));
	}

	@Test
	public void unknownDataproviderThrows()
	{
		// A name with no matching class is expected to throw ClassNotFoundException rather than
		// return an empty result.
		assertThrows(ClassNotFoundException.class, () -> new gxpl_DPAccess().ExecuteDataprovider(dpInfo("DPMissing", false), parameters()));
	}
}
