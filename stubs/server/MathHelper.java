/**
 * Plain stand-in for the absent host: the readable name of the math helpers (see ez).
 */
public class MathHelper extends ez
{
    public static int floor(double d)
    {
        return b(d);
    }
}
