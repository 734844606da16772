/*
 * Runs one SQL statement against a GeneXus datastore and returns every fetched row as strings in a
 * Sdtgxpl_Recordset. The public ExecuteSQL builds a one-row buffer of typed holders from the type
 * codes and wires it into a DataStoreProvider. It then reads cursor 0 repeatedly, turning the
 * shared buffer into string columns after each fetch. Errors end up in the recordset's error text
 * instead of being thrown.
 */
import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.db.DBConnection;
import com.genexus.db.DataStoreProvider;
import com.genexus.db.IDataStoreProvider;
import com.genexus.db.Namespace;
import com.genexus.db.UserInformation;

import java.math.BigDecimal;
import java.util.Date;

public class gxpl_DBAccess
{	

	/**
	 * Makes one single-element array per column so the provider can fill values in place; GXTypes
	 * is 1-based and buffRow is 0-based. Codes I, R, C, B, D and T give long, BigDecimal, String,
	 * boolean, Date (String when DateAsChar) and Date; other codes give String. For types I,C the
	 * result is {{long[1], String[]{""}}}.
	 */
	private Object[] CreateDataBuffer(GxObjectCollection GXTypes, Boolean DateAsChar)		
	{		
		Object[] buffRow = new Object[GXTypes.size()];
		int column=0;
		Object buffField = null;
		for (int i = 1; i<= GXTypes.size(); i++)
		{	
			String GXType = (String)GXTypes.item(i);		
			if (GXType.equals("I"))
			{
				buffField = new long[1];
			}
			else if (GXType.equals("R"))
			{
				buffField =  new BigDecimal[]{ BigDecimal.valueOf(0)};
			}
			else if (GXType.equals("C"))
			{
				buffField = new String[] {""};	
			}
			else if (GXType.equals("B"))
			{
				buffField = new boolean[1];
			}
			else if (GXType.equals("D"))
			{
				if (DateAsChar) 
				{				
					buffField = new String[] {""};
				}
				else
				{				
					buffField = new Date[] {GXutil.nullDate()};										
				}
			}
			else if (GXType.equals("T"))
			{
				buffField = new Date[] {GXutil.nullDate()};										
			}
			else
			{
				buffField = new String[] {""};			
			}
			buffRow[column] = buffField;
			column++;
		}	
		Object[] buffer = new Object[1];
   	    buffer[0] = buffRow;
        return buffer;   
	}
	
	private IDataStoreProvider CreateDataStoreProvider(String AppNamespace, String DSName,Sdtgxpl_ConnectionInfo connInfo, String SqlSentence, GxObjectCollection GXTypes, Boolean DateAsChar, Object[] buff)
	{
		Application.init(gxpl_DBAccess.class);
        ModelContext context = new ModelContext(gxpl_DBAccess.class);
	    UserInformation ui = Application.getConnectionManager().createUserInformation(Namespace.getNamespace(AppNamespace));
	    int remotehandler = ui.getHandle();		
		        
		// Only an empty datasource name resets the default connection to the caller's credentials
		// and connection data; named datasources keep their configured connection.
		if (DSName.equals("")) 
		{	
			DBConnection dbconn = ui.getConnection(DSName);
	    	dbconn.disconnect();
	    	dbconn.setUserName(connInfo.gxTv_Sdtgxpl_ConnectionInfo_Username);
	    	dbconn.setUserpassword(connInfo.gxTv_Sdtgxpl_ConnectionInfo_Userpassword);
	    	dbconn.setConnectiondata(connInfo.gxTv_Sdtgxpl_ConnectionInfo_Connectiondata);
	    	dbconn.connect();
		}
		
        gxpl_DsHelper helper = new gxpl_DsHelper(DSName, SqlSentence, GXTypes, DateAsChar);
        // The provider gets the same buff array that ExecuteSQL reads afterwards, which is how
        // fetched values reach the caller.
        IDataStoreProvider dsprovider = new DataStoreProvider(context, remotehandler, helper, buff);
		
		return dsprovider;		
	}
	
	private Sdtgxpl_Recordset ExecuteSQL(GxObjectCollection GXTypes, Boolean DateAsChar, IDataStoreProvider dsprovider, Object[] buffer)
	{
		Sdtgxpl_Recordset sdt_recordset = new Sdtgxpl_Recordset();
        sdt_recordset.gxTv_Sdtgxpl_Recordset_Rows = new GxObjectCollection(Sdtgxpl_Row.class, "gxpl_Row", "");
        sdt_recordset.gxTv_Sdtgxpl_Recordset_Errdsc = "";	    
        
		try 
    	{   		
    		dsprovider.execute(0);
    		// status 101 marks the end of the data
    		while (dsprovider.getStatus(0) != 101) 
    		{
    			Sdtgxpl_Row sdtRow = new Sdtgxpl_Row();	            
    			sdtRow.gxTv_Sdtgxpl_Row_Columns = new GxObjectCollection(String.class,"internal","");    			
    			int column=0;
    			String value_str = "";    			
	            for (int i = 1; i<= GXTypes.size(); i++)
	            {	
	            	String GXType = (String)GXTypes.item(i);
	            	// Reads the shared buffer, which holds the current row after each execute or
	            	// readNext.
	            	Object value=((Object[])buffer[0])[column];
	            	value_str = gxpl_Functions.ValueToStr(value,GXType, DateAsChar);	            		            
	                sdtRow.gxTv_Sdtgxpl_Row_Columns.add(value_str,0);				                
	                column++;	                
	            }
	            sdt_recordset.gxTv_Sdtgxpl_Recordset_Rows.add( sdtRow, 0);	           	            
	            dsprovider.readNext(0);	            
    		}    		
    	}
        catch(Exception e)
        {    	
    		// Rows read before the failure stay in the result; only the message reports the error.
    		sdt_recordset.gxTv_Sdtgxpl_Recordset_Errdsc = e.getMessage();    			
        }
    	finally
        {
       	 	// Closes cursor 0 on success and on failure alike.
       	 	dsprovider.close(0);
    	}
        return sdt_recordset;		
	}
	
	public Sdtgxpl_Recordset ExecuteSQL(String dsName, Sdtgxpl_ConnectionInfo connInfo, String sqlSentence, GxObjectCollection GXTypes)
	{	    
		gxpl_ClientcfgHelper helper =  new gxpl_ClientcfgHelper();
		String AppNamespace =  helper.GetApplicationNamespace();
		// The same DateAsChar flag must shape both the buffer and the string conversion, or date
		// columns would be read from the wrong holder type.
		Boolean DateAsChar = gxpl_Functions.DateAsChar(dsName);
		Object[] buffer = CreateDataBuffer(GXTypes, DateAsChar);		
		IDataStoreProvider dsprovider = CreateDataStoreProvider(AppNamespace, dsName, connInfo, sqlSentence, GXTypes, DateAsChar, buffer);
        Sdtgxpl_Recordset result = ExecuteSQL(GXTypes, DateAsChar, dsprovider, buffer);
        return result;		
	}
}
