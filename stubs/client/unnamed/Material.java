// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * What a block is made of: circuits for cables and torches, stone for rock, iron also for the
 * machines, glass for glass and lamps, explosive for tnt.
 */
public class Material
{
    public static final Material air = new Material(false, true);
    public static final Material ground = new Material(true, false);
    public static final Material wood = new Material(true, false);
    public static final Material sand = new Material(true, false);
    public static final Material plants = new Material(false, true);
    public static final Material leaves = new Material(true, false);
    public static final Material cloth = new Material(true, false);
    public static final Material fire = new Material(false, true);
    public static final Material snow = new Material(false, true);
    public static final Material circuits = new Material(false, false);
    public static final Material stone = new Material(true, false);
    public static final Material iron = new Material(true, false);
    public static final Material water = new Material(false, true);
    public static final Material lava = new Material(false, true);
    public static final Material glass = new Material(true, false);
    public static final Material explosive = new Material(true, false);

    private final boolean solid;
    private final boolean replaceable;

    Material(boolean solid, boolean replaceable)
    {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    /** Whether the material is solid (blocks movement and covers what is below). */
    public boolean isSolid()
    {
        return solid;
    }

    /** Whether a block may be placed into a cell of this material. */
    public boolean isReplaceable()
    {
        return replaceable;
    }
}
