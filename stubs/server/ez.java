/**
 * Plain stand-in for the absent host: math helpers under their short name (MathHelper is the
 * readable one).
 */
public class ez
{
    /** floor_double */
    public static int b(double d)
    {
        int i = (int)d;
        return d < i ? i - 1 : i;
    }
}
