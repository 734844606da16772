/*
 * Runs a data provider class by reflection and turns its output into a generic collection of
 * structs that mirrors a template. ExecuteDataprovider finds the class, builds it with an int
 * argument of -1 and finds its method named "execute". It builds the argument array with
 * GetParameters: input values are parsed from typed strings, and the last slot gets a one-element
 * array holding a fresh output object. After the call it reads that holder back. SdtToGenericSdt
 * then walks the template's items, calls getters found by a naming rule, and recurses into nested
 * structs and collections. Every class lookup goes through GetObjectClass, which adds the
 * configured application namespace.
 */
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Calendar;

public class gxpl_DPAccess
{
	/**
	 * Scans the class's public methods in the order getMethods returns them and returns the first
	 * whose name matches. Overloads are not told apart, and a plain Exception is thrown when
	 * nothing matches.
	 */
	public static Method GetMethod(String methodname, Class dpclass) throws Exception
	{
		Method[] ms = dpclass.getMethods();
		int i = 0;
		boolean found = false;
		while ((!found) && (i < ms.length)) {
			if (ms[i].getName().equals(methodname)) {
				found = true;
			} else {
				i++;
			}
		}
		
		if (found) {
			return ms[i];
		} else {
			throw new Exception("Method not found");
		}
	}

	/**
	 * Turns one input string into the Java value the target method expects, chosen by the
	 * one-letter type code. Any code not handled here returns the string unchanged.
	 */
	private Object parseParameter(String GXType, String value, Class realtype) 
	{
		if (GXType.equals("I")) {				
			// The test is made against the lowercased Class.getName, so primitive short, int and
			// long match by name; any other parameter type falls through to Integer.
			if (realtype.getName().toLowerCase().equals("short")) { // int16
				return Short.valueOf(value);
			} else if (realtype.getName().toLowerCase().equals("integer") || realtype.getName().toLowerCase().equals("int")) { // int32
				return Integer.valueOf(value);
			} else if (realtype.getName().toLowerCase().equals("long")) { // int64  
				return Long.valueOf(value);
			} else { // Just in case
				return Integer.valueOf(value);
			}
		} else if (GXType.equals("R")) {
			// Malformed text makes the BigDecimal constructor throw NumberFormatException.
			return new BigDecimal(value);
		} else if (GXType.equals("C")) {
			return value;
		} else if (GXType.equals("B")) {
			// parseBoolean gives true only for "true", ignoring case; anything else, null
			// included, gives false.
			return Boolean.parseBoolean(value);
		} else if (GXType.equals("D")) {
			Calendar c = Calendar.getInstance();
			// Clearing first keeps the hour, minutes and milliseconds at zero instead of the
			// current time.
			c.clear();
			// Reads fixed positions in the form yyyy-MM-dd: year at 0-4, month at 5-7 and day at
			// 8-10. The separator characters are never checked.
			int year        		= Integer.parseInt(value.substring(0, 4));
			int month       		= Integer.parseInt(value.substring(5, 7));
			int day         		= Integer.parseInt(value.substring(8, 10));
			// Calendar months start at zero, so month 3 in the text is stored as 2.
			c.set(year, month-1, day);
			return c.getTime();
		} else if (GXType.equals("T")) {
			Calendar c = Calendar.getInstance();
			c.clear();
			int year        		= Integer.parseInt(value.substring(0, 4));
			int month       		= Integer.parseInt(value.substring(5, 7));
			int day        			= Integer.parseInt(value.substring(8, 10));
			// Time fields sit at 11-13, 14-16 and 17-19, which matches yyyy-MM-dd HH:mm:ss with
			// any single character at index 10.
			int hour        		= Integer.parseInt(value.substring(11, 13));
			int minute      		= Integer.parseInt(value.substring(14, 16));
			int second      		= Integer.parseInt(value.substring(17, 19));
			c.set(year, month-1, day, hour, minute, second);
			return c.getTime();
			
		}
		return value;
	}
	
	/**
	 * Builds the argument array for the execute method. Input parameter i, counted from 1 in the
	 * collection, goes to method slot i-1. The last slot is then always replaced by the output
	 * holder, so the method must take exactly one more parameter than there are inputs.
	 */
	private Object[] GetParameters(Method m, Sdtgxpl_DataproviderInfo dpInfo, GxObjectCollection parameters) throws Exception
	{
		Class 	[]parameterstypes = m.getParameterTypes();
		Object	[]result 	      = new Object[parameterstypes.length];
		
		// Get IN parameters
		for (int i = 1; i<=parameters.size(); i++) {
			Sdtgxpl_Parameter param = (Sdtgxpl_Parameter) parameters.item(i);
			Object value 			= this.parseParameter(param.gxTv_Sdtgxpl_Parameter_Type, param.gxTv_Sdtgxpl_Parameter_Value, parameterstypes[i-1]);
			result[i-1] 			= value;
		}
	
		
		// Custom OUT parameter
		Object item = null;
		// A collection holder is used when either the data provider or its output type is flagged
		// as a collection. ExecuteDataprovider tests the same condition when it reads the result.
		if (dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Iscollection || dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Outputsdt.gxTv_Sdtgxpl_SDTItem_Iscollection) { 
			item = this.CreateCollectionInstance();
		} else {
			// For an output named Customer, for example, the class looked up is "SdtCustomer",
			// with the namespace prefix added inside GetObjectClass.
			String typeName = "Sdt" + dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Outputsdt.gxTv_Sdtgxpl_SDTItem_Name;			
			item = this.CreateSdtInstance(typeName);
		}
		
		// Makes an array of length one whose element type is the runtime class of the item. The
		// callee writes its result into index 0, and ExecuteDataprovider reads it back from there.
		Object returnPar = Array.newInstance(item.getClass(), 1);
		Array.set(returnPar, 0, item);
		
		result[parameterstypes.length-1] = returnPar;
				
		return result;
	}

	/**
	 * Tries the no-argument constructor first. On any exception it uses the public int constructor
	 * with -1, and if neither exists, getConstructor throws NoSuchMethodException.
	 */
	private Object CreateSdtInstance(String sdt_item) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException
	{
		Class sdt_class 	= GetObjectClass(sdt_item);
		
		Object sdt_instance = null;
		try	{
			// Without a default constructor, fall back to the int constructor with -1
			sdt_instance    = sdt_class.newInstance(); 
		} catch (Exception e) {
			Class [] parttypes = new Class[1];
			parttypes[0] = Integer.TYPE;
			Constructor ct = sdt_class.getConstructor(parttypes);
			Object [] argslist = new Object[1];
			argslist[0] = new Integer(-1);
			sdt_instance   = ct.newInstance(argslist);
		}			
		return sdt_instance;
	}
	
	/**
	 * Builds a collection through its (Class, String, String) constructor. The first argument
	 * stays null, the second is empty and the third is "GXplorerServices".
	 */
	private Object CreateCollectionInstance() throws Exception
	{
		Class GxObjectCollection_Class = GetObjectClass("GxObjectCollection");
		Class [] parttypes = new Class[3];
		parttypes[0] = Class.class;
		parttypes[1] = String.class;
		parttypes[2] = String.class;			
		Object [] argslist = new Object[3];
		argslist[1] = "";
		argslist[2] = "GXplorerServices";
		Constructor ct = GxObjectCollection_Class.getConstructor(parttypes);
		Object GxObjectCollection_Instance = ct.newInstance(argslist);
		return GxObjectCollection_Instance;
	}
	
    /**
     * A new config helper is created on each call. When the namespace is "default" (in any case)
     * the bare name is used; otherwise namespace "com.app" and "Foo" resolve "com.app.Foo".
     */
    private Class GetObjectClass(String ClassName) throws ClassNotFoundException
    {
    	gxpl_ClientcfgHelper 	namespacehelper = new gxpl_ClientcfgHelper();
		String 					appnamespace	= namespacehelper.GetApplicationNamespace();
		if (appnamespace.toLowerCase().equals("default"))
		{
			return Class.forName(ClassName);
		} 
		else
		{
			return Class.forName(appnamespace + "." + ClassName);
		}
    }
    
	/**
	 * Loads and runs the named data provider and returns its output converted to generic structs.
	 * Any exception from the lookup, construction, the call or the conversion reaches the caller.
	 */
	public Sdtgxpl_SDTStructCol ExecuteDataprovider(Sdtgxpl_DataproviderInfo dpInfo, GxObjectCollection parameters) throws Exception
	{
		
		Method m;
		try
		{
			String dpName		 	= dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Name;
			String dpNamelower	 	= dpName.toLowerCase();
			Object dpInstance 		= null;
			// This lookup sits outside the inner try, so the class with the lowercased name must
			// exist. Only a missing int constructor triggers the "_impl" fallback.
			Class  dp_CLASS  		= this.GetObjectClass(dpNamelower);
			Class  []  parttypes   	= new Class[1];
			parttypes[0]   			= Integer.TYPE;
			Constructor ct 			= null;
			
			try
			{
				// Initialize Data Provider instance
				ct 					= dp_CLASS.getConstructor(parttypes);
			}
			catch (Exception e)
			{
				// The method lookup below uses dp_CLASS, so after this fallback "execute" is
				// searched on the "_impl" class.
				dp_CLASS = this.GetObjectClass(dpNamelower + "_impl");
				ct 		 = dp_CLASS.getConstructor(parttypes);
			}
			Object []  argslist  	= new Object[1];
			argslist[0]				= new Integer(-1);
			dpInstance   			= ct.newInstance(argslist);
		
			// Execute Data Provider
			m 						= gxpl_DPAccess.GetMethod("execute", dp_CLASS);
			Object				[]paramsvalues = this.GetParameters(m, dpInfo, parameters);
			m.invoke(dpInstance, paramsvalues);
			
			// The last argument is the holder array built in GetParameters, now filled by the data
			// provider.
			Object dpresult = paramsvalues[paramsvalues.length-1];
	
			// Exporting Data (Object -> Generic Object)
			Sdtgxpl_SDTStruct		templateSdtStruct 		= (Sdtgxpl_SDTStruct)dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Outputsdt.gxTv_Sdtgxpl_SDTItem_Structcol.item(1);
			Sdtgxpl_SDTStructCol	sdt_collection			= new Sdtgxpl_SDTStructCol();
			sdt_collection.gxTv_Sdtgxpl_SDTStructCol_Sdtstructs = new GxObjectCollection(Sdtgxpl_SDTStruct.class, "gxpl_SDTStruct", "GXplorerServices");
			if (dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Iscollection || dpInfo.gxTv_Sdtgxpl_DataproviderInfo_Outputsdt.gxTv_Sdtgxpl_SDTItem_Iscollection)
			{
				// Index 0 of the holder is the output object; here it is a collection, which is
				// walked item by item.
				this.SdtColToGenericSdtCol(((Object [])dpresult)[0], sdt_collection, templateSdtStruct);
			}
			else
			{			
				Sdtgxpl_SDTStruct generic_sdt = this.SdtToGenericSdt(((Object [])dpresult)[0], templateSdtStruct);
				sdt_collection.gxTv_Sdtgxpl_SDTStructCol_Sdtstructs.add(generic_sdt,0);
			}			
			return sdt_collection;
		}
		catch (Exception e)
		{
			// Rethrows unchanged, so the caller sees the original exception type.
			throw e;
		}
	}	
	
	/**
	 * Converts each element against the same template, using the element count from GetCount and
	 * fetching elements with GetItem from 1 to that count.
	 */
	private void SdtColToGenericSdtCol(Object colSdt, Sdtgxpl_SDTStructCol sdt_structcol, Sdtgxpl_SDTStruct templateSdtStruct) throws Exception
	{
		Object sdt;
		int max = this.GetCount(colSdt);
		for (int i = 1; i<=max; i++)
		{
			sdt = this.GetItem(colSdt, i);
			Sdtgxpl_SDTStruct generic_sdt =  this.SdtToGenericSdt(sdt, templateSdtStruct);
			sdt_structcol.gxTv_Sdtgxpl_SDTStructCol_Sdtstructs.add(generic_sdt,0);
		}
	}	
	
	private int GetCount(Object col) throws Exception
	{
		// The collection must expose a public getItemCount whose result unboxes as an Integer, or
		// the cast throws.
		Method m = col.getClass().getMethod("getItemCount");
		return (Integer)m.invoke(col);
	}

	/**
	 * Fetches an element through a public item(int) method. If the lookup or the call fails, the
	 * exception is swallowed and null is returned.
	 */
	private Object GetItem(Object col, int index)
	{
		Class [] parameterstypes = new Class[1];
		parameterstypes[0] = Integer.TYPE;
		Object [] argslist = new Object[1];
		argslist[0] = new Integer(index);
		Object result = null;
		try
		{
			Method m = col.getClass().getMethod("item", parameterstypes);
			result = m.invoke(col, argslist);
		}
		catch (Exception e)
		{}
		return result;
	}
	
	/**
	 * Builds one generic struct with one item for each template item, in the template's order,
	 * reading values from the real object through its getters.
	 */
	private Sdtgxpl_SDTStruct SdtToGenericSdt(Object sdt, Sdtgxpl_SDTStruct templateSdtStruct) throws Exception
	{
		Sdtgxpl_SDTStruct sdt_struct = new Sdtgxpl_SDTStruct();
		sdt_struct.gxTv_Sdtgxpl_SDTStruct_Items = new GxObjectCollection(Sdtgxpl_SDTItem.class, "gxpl_SDTItem", "GXplorerServices");
		// Exports Items
		for (int i = 1; i<=templateSdtStruct.gxTv_Sdtgxpl_SDTStruct_Items.size(); i++)
		{				
			Sdtgxpl_SDTItem templateSdtItem = (Sdtgxpl_SDTItem)templateSdtStruct.gxTv_Sdtgxpl_SDTStruct_Items.item(i);
			String name 					= templateSdtItem.gxTv_Sdtgxpl_SDTItem_Name;
			Class  sdtclass 				= sdt.getClass();
			String sdtClassName 			= this.FixClassName(sdtclass.getName());
			// getDeclaredMethod only sees methods declared on the object's own class, so a getter
			// inherited from a superclass is not found and throws NoSuchMethodException.
			Method m 						= sdtclass.getDeclaredMethod(this.GetGetMethodName(sdtClassName, name));
			String GXType 					= templateSdtItem.gxTv_Sdtgxpl_SDTItem_Type;
				
			Sdtgxpl_SDTItem sdtItem			= new Sdtgxpl_SDTItem();
			sdtItem.gxTv_Sdtgxpl_SDTItem_Name = name;
			// A simple item that is not a collection becomes a single string, made with DateAsChar
			// false. If the getter call fails, the value passed on is null.
			if (templateSdtItem.gxTv_Sdtgxpl_SDTItem_Issimpleitem & !templateSdtItem.gxTv_Sdtgxpl_SDTItem_Iscollection)
			{
				// Simple Item
				Object 	value = null;
				try
				{
					value   = m.invoke(sdt);	
				}
				catch (Exception e) {}

				sdtItem.gxTv_Sdtgxpl_SDTItem_Type = GXType;
				sdtItem.gxTv_Sdtgxpl_SDTItem_Issimpleitem = true;
				sdtItem.gxTv_Sdtgxpl_SDTItem_Iscollection = false;
				sdtItem.gxTv_Sdtgxpl_SDTItem_Simplecol = new GxObjectCollection(String.class, "internal", "");
				sdtItem.gxTv_Sdtgxpl_SDTItem_Simplecol.add(gxpl_Functions.ValueToStr(value, GXType, false), 0);
			}
			// Simple or Structs Collection
			else if (templateSdtItem.gxTv_Sdtgxpl_SDTItem_Iscollection) 
			{
				sdtItem.gxTv_Sdtgxpl_SDTItem_Iscollection = true;
				if (templateSdtItem.gxTv_Sdtgxpl_SDTItem_Issimpleitem)
				{
					sdtItem.gxTv_Sdtgxpl_SDTItem_Issimpleitem 	= true;
					sdtItem.gxTv_Sdtgxpl_SDTItem_Type 			= GXType;
					sdtItem.gxTv_Sdtgxpl_SDTItem_Simplecol 		= new GxObjectCollection(String.class, "internal", "");
				}
				else
				{
					sdtItem.gxTv_Sdtgxpl_SDTItem_Issimpleitem 	= false;
					sdtItem.gxTv_Sdtgxpl_SDTItem_Structcol		= new GxObjectCollection(Sdtgxpl_SDTStruct.class, "gxpl_SDTStruct", "GXplorerServices");
				}
				
				// Unlike the other two branches, a failing getter here is not caught and
				// propagates. Its result must be a GxObjectCollection, which is read from 1 to
				// size.
				GxObjectCollection col 							= (GxObjectCollection)m.invoke(sdt);
					
				for (int j = 1; j<=col.size(); j++)
				{
					Object item = col.item(j);
					if (templateSdtItem.gxTv_Sdtgxpl_SDTItem_Issimpleitem)
					{
						sdtItem.gxTv_Sdtgxpl_SDTItem_Simplecol.add(gxpl_Functions.ValueToStr(item, GXType, false), 0);
					}
					else
					{
						// Nested structs are converted recursively against the first struct in the
						// template item's struct collection.
						Sdtgxpl_SDTStruct	generic_structure = this.SdtToGenericSdt(item, (Sdtgxpl_SDTStruct)templateSdtItem.gxTv_Sdtgxpl_SDTItem_Structcol.item(1));
						sdtItem.gxTv_Sdtgxpl_SDTItem_Structcol.add(generic_structure, 0);
					}
				}
			}
			// Structs
			else 
			{
				Object structure = null;
				try
				{
					// A failing getter is swallowed here and leaves structure null, which is then
					// passed into the recursive call.
					structure 	= m.invoke(sdt);
				}
				catch (Exception e)  {}
				
				
				sdtItem.gxTv_Sdtgxpl_SDTItem_Issimpleitem 	= false;
				sdtItem.gxTv_Sdtgxpl_SDTItem_Iscollection 	= false;
				Sdtgxpl_SDTStruct generic_structure =  this.SdtToGenericSdt(structure, (Sdtgxpl_SDTStruct)templateSdtItem.gxTv_Sdtgxpl_SDTItem_Structcol.item(1));
				sdtItem.gxTv_Sdtgxpl_SDTItem_Structcol = new GxObjectCollection(Sdtgxpl_SDTStruct.class, "gxpl_SDTStruct", "GXplorerServices");
				sdtItem.gxTv_Sdtgxpl_SDTItem_Structcol.add(generic_structure,0);
			}
			sdt_struct.gxTv_Sdtgxpl_SDTStruct_Items.add(sdtItem,0);
		}
		return sdt_struct;
	}

	private String GetGetMethodName(String ClassName, String FieldName)
	{
		// Builds the getter name from the short class name and the field name with only its first
		// letter in upper case. For example, pkg.SdtCustomer with field fullNAME gives
		// "getgxTv_SdtCustomer_Fullname". An empty field name throws
		// StringIndexOutOfBoundsException.
		return "getgxTv_" + this.GetClassWithoutPackage(ClassName) + "_" + FieldName.substring(0,1).toUpperCase() + FieldName.substring(1, FieldName.length()).toLowerCase();
	}

	private String FixClassName(String Name)
	{
		String fixedName;
		// Removes the descriptor around an object array class name, so "[Lpkg.SdtX;" becomes
		// "pkg.SdtX". Names shorter than two characters throw on substring.
		if (Name.substring(0,2).equals("[L") && Name.substring(Name.length()-1, Name.length()).equals(";"))
			fixedName = Name.substring(2, Name.length()-1);
		else
			fixedName = Name;
		return fixedName;
	}
	
	private String GetClassWithoutPackage(String strclass)
	{
		// Keeps only the text after the last dot, so "a.b.C" gives "C". A name without a dot is
		// returned as it is.
		if (strclass.indexOf(".") == -1)
		{
			return strclass;
		}
		else
		{
			int index 			= strclass.lastIndexOf(".");
			String result 		= strclass.substring(index+1);
			return result;	
		}
	}
}
