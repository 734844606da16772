/**
 * A generic structure: its members, as Sdtgxpl_SDTItem objects in order.
 */
public class Sdtgxpl_SDTStruct
{
	public GxObjectCollection gxTv_Sdtgxpl_SDTStruct_Items;
}
