/*
 * Decrypts a value with a key through GeneXus Encryption.decrypt64.
 */
import com.genexus.util.Encryption;

public class gxpl_Crypto 
{
	public String Decrypt(String value, String key)
	{
		return Encryption.decrypt64(value,key);
	}
}
