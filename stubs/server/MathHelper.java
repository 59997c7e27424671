/**
 * Plain stand-in for the absent host: math helpers.
 */
public class MathHelper
{
    public static int floor(double value)
    {
        int truncated = (int)value;
        return value < truncated ? truncated - 1 : truncated;
    }
}
