// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The material under its short name; every material object is one of these. */
public class jh extends Material2
{
    jh(boolean solid, boolean replaceable)
    {
        super(solid, replaceable);
    }
}
