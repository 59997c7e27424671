/**
 * Plain stand-in for the absent host: math helpers.
 */
public class MathHelper
{
    public static int floor(double d)
    {
        int i = (int)d;
        return d < i ? i - 1 : i;
    }
}
