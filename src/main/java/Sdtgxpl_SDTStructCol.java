/**
 * The structures that a data provider call returns, one for each output element.
 */
public class Sdtgxpl_SDTStructCol
{
	public GxObjectCollection gxTv_Sdtgxpl_SDTStructCol_Sdtstructs;
}
