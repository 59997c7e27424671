// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * What a block is made of. The mod names some materials by letter (jh.c, Material2.d, ...) and
 * some by name (Material2.iron, ...): c circuits (cables, torches), d rock (= stone), e iron
 * (= iron, = machine), f water (= water), g lava (= lava), o glass, p explosive (= explosive).
 * Every material object is a jh, so both names compare equal.
 */
public class Material2
{
    public static final jh air = new jh(false, true);
    public static final jh ground = new jh(true, false);
    public static final jh wood = new jh(true, false);
    public static final jh sand = new jh(true, false);
    public static final jh plants = new jh(false, true);
    public static final jh leaves = new jh(true, false);
    public static final jh cloth = new jh(true, false);
    public static final jh fire = new jh(false, true);
    public static final jh snow = new jh(false, true);
    public static final jh c = new jh(false, false);
    public static final jh d = new jh(true, false);
    public static final jh e = new jh(true, false);
    public static final jh f = new jh(false, true);
    public static final jh g = new jh(false, true);
    public static final jh o = new jh(true, false);
    public static final jh p = new jh(true, false);
    public static final jh stone = d;
    public static final jh iron = e;
    public static final jh machine = e;
    public static final jh water = f;
    public static final jh lava = g;
    public static final jh explosive = p;

    private final boolean solid;
    private final boolean replaceable;

    Material2(boolean solid, boolean replaceable)
    {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    /** Whether the material is solid (blocks movement and covers what is below). */
    public boolean a()
    {
        return solid;
    }

    /** Whether a block may be placed into a cell of this material. */
    public boolean isReplaceable()
    {
        return replaceable;
    }
}
