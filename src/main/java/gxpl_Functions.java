/*
 * Formats values as strings by type code, and tells from a data store's configuration whether its
 * dates are read as text.
 */
import com.genexus.GXutil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class gxpl_Functions 
{

	public gxpl_Functions()
	{
	}

	public static String ValueToStr(Object value, String GXType, Boolean DateAsChar)
	{
		String valueStr = "";

		if (GXType.equals("D")) {
			if (DateAsChar) {
				// A text date is expected as eight digits, and positions 0-4, 4-6 and 6-8 become
				// yyyy-MM-dd. An all-zero or empty value gives an empty string.
				if (value.toString().equals("00000000") || value.toString().equals(""))
					valueStr = "";
				else
					valueStr = value.toString().substring(0,4) + "-" + value.toString().substring(4,6) + "-" + value.toString().substring(6,8);
			} else {
				Date valueDate = (Date)value;

				// The platform's null date is shown as an empty string instead of being formatted.
				if (valueDate.equals(GXutil.nullDate())) {
					valueStr = "";
				} else {
					SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
					valueStr = dfm.format(valueDate);
				}
			}
		} else if (GXType.equals("T")) {
			Date valueDateTime = (Date)value;

			if (valueDateTime.equals(GXutil.nullDate())) {
				valueStr = "";
			} else {
				SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				valueStr = dfm.format(valueDateTime);
			}
		} else if (GXType.equals("R")){
			/* Print zero as plain "0" whatever its scale */
			if (((BigDecimal)value).doubleValue() == 0)
				valueStr = "0";
			else
				valueStr = value.toString().replaceAll(",",".");
		} else {
			valueStr = value.toString();
		}

		return valueStr;
	}

	/**
	 * Returns true only when the data store's date datatype setting is "Character" and its DBMS
	 * setting equals the name tested here.
	 */
	public static Boolean DateAsChar(String dsName)
	{
		gxpl_Config cfg = new gxpl_Config();

		if ((cfg.GetDB2iSeriesDateDatatype(dsName).equals("Character")) && (cfg.GetDBMS(dsName).equals("DB2iSeries")))
			return true;
		else
			return false;
	}   
}
