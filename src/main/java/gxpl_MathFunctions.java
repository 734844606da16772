/*
 * Returns Math results as BigDecimal values built from the double, so they carry its exact binary
 * value. Log is base 10. A NaN or infinite result, such as Log of zero, makes the constructor
 * throw NumberFormatException.
 */
import java.math.BigDecimal;

public class gxpl_MathFunctions
{
	public BigDecimal MaxFloat()
    {
    	return new BigDecimal(Double.MAX_VALUE);
    }

    public BigDecimal MinFloat()
    {
    	return new BigDecimal(-Double.MAX_VALUE);
    }

   public BigDecimal Floor(double Num)
   {
   		return new BigDecimal(Math.floor(Num));
   }

   public BigDecimal Ceiling(double Num)
   {
   		return new BigDecimal(Math.ceil(Num));
   }

   public BigDecimal Pow(double Base, double Exp)
   {
   		return new BigDecimal(Math.pow(Base, Exp));
   }

   public BigDecimal Abs(double Num)
   {
   		return new BigDecimal(Math.abs(Num));
   }

   public BigDecimal Log(double Num)
   {
   		return new BigDecimal(Math.log10(Num));
   }
}
