/*
 * Defines a single read-only cursor that runs a given SQL sentence on a named data store. It fills
 * each fetched row into a buffer according to a list of type codes. setParameters does nothing, so
 * the sentence takes no bound parameters.
 */
import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

public class gxpl_DsHelper extends DataStoreHelperBase implements ILocalDataStoreHelper
{
	private String 				privDSName;
	private String 				privSqlSentence;
	private Cursor          	privCursorDef;
	/**
	 * One type code per selected column, in order. Its size sets how many columns getResults
	 * reads.
	 */
	private GxObjectCollection  privGXTypes;
	private Boolean				privDateAsChar;

	public gxpl_DsHelper(String DSName, String SqlSentence, GxObjectCollection GXTypes, Boolean DateAsChar)
	{
		privDSName = DSName;
		privSqlSentence = SqlSentence;
		privGXTypes = GXTypes;	
		privDateAsChar = DateAsChar;
	}

	public void setParameters( int cursor, IFieldSetter stmt, Object[] buffers) throws SQLException
	{
	}

	public void getResults( int cursor, IFieldGetter rslt, Object[] buf) throws SQLException
	{
		// Buffer slots count from 0 and result columns from 1, so code i fills buf[i-1] from
		// column i.
		int column = 0;
		String GXType;
		
		for (int i = 1; i<=privGXTypes.size(); i++)
		{
			GXType = (String)privGXTypes.item(i);
			
			if (GXType.equals("I"))
			{
				buf[column] = rslt.getLong(column + 1);
			}
			else if (GXType.equals("R"))
			{
				buf[column] = rslt.getBigDecimal(column + 1, 10);
			}
			else if (GXType.equals("C"))
			{
				buf[column] = rslt.getLongVarchar(column + 1);
			}
			else if (GXType.equals("B"))
			{
				buf[column] = rslt.getBoolean(column + 1);
			}
			else if (GXType.equals("D"))
			{
				// When dates are stored as text, the raw string is kept. ValueToStr then formats
				// it when DateAsChar is true.
				if (privDateAsChar)
				{
					buf[column] = rslt.getLongVarchar(column + 1);
				}
				else
				{
					buf[column] = rslt.getGXDate(column + 1);
				}
			}
			else if (GXType.equals("T"))
			{
				buf[column] = rslt.getGXDateTime(column + 1);
			}
			else
			{
				// Any code not handled above is read as a string.
				buf[column] = rslt.getString(column + 1, 0);
			}
			
			column++;
		}
	}
	
	public String getDataStoreName()
	{
		return privDSName;
	}

	/**
	 * Each call returns a new array holding one cursor over the stored sentence.
	 */
	public Cursor[] getCursors()
	{
		return new Cursor[] {
			new ForEachCursor("P00042", privSqlSentence, false, 16, false, this, 100, false)
		};

	}

}
