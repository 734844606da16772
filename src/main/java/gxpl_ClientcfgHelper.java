/*
 * Finds client.cfg beside the loaded agxpl_getdataforpivottable class file and reads its Client
 * NAME_SPACE, using "default" when that value is missing or empty.
 */
import com.genexus.util.IniFile;

public class gxpl_ClientcfgHelper 
{
	public String GetClientConfigPath()
	{
		// substring(6) strips the "file:/" URL prefix, which also drops the leading slash that
		// Linux paths need added back.
		String configini =  gxpl_ClientcfgHelper.class.getResource("agxpl_getdataforpivottable.class").toString().substring(6).replaceAll("agxpl_getdataforpivottable.class", "").replaceAll("%20", " ") + "client.cfg";		
		String osName = System.getProperty("os.name");
		if(osName.equals("Linux"))
			return  "/" + configini;
		return configini;
	}
	
	public String GetApplicationNamespace()
	{
		String configini = GetClientConfigPath();
		IniFile pref = new IniFile(configini);
		String nameSpace = pref.getProperty("Client","NAME_SPACE");
		if ((nameSpace == null) || (nameSpace.equals("")))
		   nameSpace = "default";

		 return nameSpace;
	}
}
