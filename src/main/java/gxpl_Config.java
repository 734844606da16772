/*
 * Reads single settings from client.cfg, reopening the file on each call through the path from
 * gxpl_ClientcfgHelper. Datasource settings live in a section named namespace|datasource, language
 * settings in one named language|LANG_NAME, and the rest in Client.
 */
import com.genexus.util.IniFile;

public class gxpl_Config
{

	public String GetDBMS(String dsName)
	{		
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		String configini = helper.GetClientConfigPath();
		IniFile pref = new IniFile(configini);
		
		String nameSpace = pref.getProperty("Client","NAME_SPACE");
		if ((nameSpace == null) || (nameSpace.equals("")))
		   nameSpace = "default";
		   
		// For namespace default and datasource X, the section read is "default|X".
		String seccionName = nameSpace + "|" + dsName;
		String DBMS = pref.getProperty(seccionName, "DBMS");
		// Maps configured DBMS codes to product names; any code not listed below also yields
		// "SQLServer".
		if (DBMS.equals("sqlserver"))
			return "SQLServer";
		if (DBMS.equals("oracle7"))
			return "Oracle";
		if (DBMS.equals("mysql"))
			return "MySQL";
		if (DBMS.equals("postgresql"))
			return "PostgreSQL";
		if (DBMS.equals("informix"))
			return "Informix";
		if (DBMS.equals("db2"))
			return "DB2 Universal Database";
		if (DBMS.equals("as400"))
			return "DB2iSeries";
		return "SQLServer";
	}
	
	public String GetDateFmt()
	{
		// LANG_NAME picks the section, so with LANG_NAME English the format comes from section
		// "language|English".
		String languageName = GetLanguageName();
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		String configini = helper.GetClientConfigPath();
		IniFile file = new IniFile(configini);
		String DATE_FMT = file.getProperty("language|" + languageName, "DATE_FMT");
		return DATE_FMT;
	}
	
	public int GetYearLimit()
	{
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		String configini = helper.GetClientConfigPath();
		IniFile file = new IniFile(configini);
		// A non-numeric YEAR_LIMIT makes parseInt throw NumberFormatException.
		int YEAR_LIMIT = Integer.parseInt(file.getProperty("Client", "YEAR_LIMIT"));
		return YEAR_LIMIT;
	}
	
	public String GetLanguage()
	{
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		String configini = helper.GetClientConfigPath();
		IniFile file = new IniFile(configini);
		String language = file.getProperty("Client", "LANGUAGE");
		return language;
	}
	
	/**
	 * Used only by GetDateFmt, so that call opens client.cfg twice.
	 */
	private String GetLanguageName()
	{
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		String configini = helper.GetClientConfigPath();
		IniFile file = new IniFile(configini);
		String language = file.getProperty("Client", "LANG_NAME");
		return language;
	}
	
	public String GetDecimalPoint()
	{
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		String configini = helper.GetClientConfigPath();
		IniFile file = new IniFile(configini);
		String DECIMAL_POINT = file.getProperty("Client", "DECIMAL_POINT");
		return DECIMAL_POINT;
	}
	
	public String GetDB2iSeriesDateDatatype(String dsName)
	{
		
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		// Same namespace lookup as GetDBMS, including the "default" fallback, but done by the
		// helper.
		String nameSpace = helper.GetApplicationNamespace();	
		String configini = helper.GetClientConfigPath();
		IniFile pref = new IniFile(configini);
		String seccionName = nameSpace + "|" + dsName;
		String DB2400_DATE_DATATYPE = pref.getProperty(seccionName,"DB2400_DATE_DATATYPE");
		return DB2400_DATE_DATATYPE;
	}

}
