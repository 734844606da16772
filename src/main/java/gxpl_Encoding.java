/**
 * Builds a string by decoding a fixed three-byte array as UTF-8, and returns an empty string if
 * that throws.
 */
public class gxpl_Encoding
{
    public String GetBOM()
    {
    	String BOM;

    	try
    	{
    		byte[] arr = {(byte)0xef, (byte)0xbb, (byte)0xbf};
    		BOM = new String(arr, "UTF-8");
    	}
    	catch (Throwable e)
    	{
    		BOM = "";
    	}

    	return BOM;
    }
}
