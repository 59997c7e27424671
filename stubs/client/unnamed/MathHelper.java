// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** Rounding down to whole blocks. */
public class MathHelper
{
    public static int floor(double d1)
    {
        int i = (int)d1;
        return d1 < i ? i - 1 : i;
    }

}
