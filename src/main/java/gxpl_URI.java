/*
 * Decodes URL-encoded text through Codecs.URLDecode.
 */
import com.genexus.util.Codecs;

public class gxpl_URI
{
	public String Decode(String uri)
	{
		return Codecs.URLDecode(uri);
	}
}
