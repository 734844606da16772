/**
 * One data provider argument: a GX type code and its value as text.
 */
public class Sdtgxpl_Parameter
{
	public String gxTv_Sdtgxpl_Parameter_Type;
	public String gxTv_Sdtgxpl_Parameter_Value;
}
