/**
 * User name, password and connection data that a caller hands to ExecuteSQL.
 */
public class Sdtgxpl_ConnectionInfo
{
	public String gxTv_Sdtgxpl_ConnectionInfo_Username;
	public String gxTv_Sdtgxpl_ConnectionInfo_Userpassword;
	public String gxTv_Sdtgxpl_ConnectionInfo_Connectiondata;
}
