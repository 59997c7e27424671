// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** Rounding down to whole blocks. */
public class MathHelper
{
    public static int floor(double value)
    {
        int truncated = (int)value;
        return value < truncated ? truncated - 1 : truncated;
    }

}
