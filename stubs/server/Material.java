/**
 * Plain stand-in for the absent host: a block material. The mod compares materials by identity:
 * wood (wire, chest), iron (the machines), stone (machine casing, alloy), water, lava, glass; a
 * pickaxe takes iron and stone.
 */
public class Material
{
    public static final Material air = new Material(false, false);
    public static final Material ground = new Material(true, false);
    public static final Material wood = new Material(true, false);
    public static final Material iron = new Material(true, false);
    public static final Material stone = new Material(true, false);
    public static final Material water = new Material(false, true);
    public static final Material lava = new Material(false, true);
    public static final Material leaves = new Material(true, false);
    public static final Material plants = new Material(false, false);
    public static final Material sand = new Material(true, false);
    public static final Material snow = new Material(false, false);
    public static final Material ice = new Material(true, false);
    public static final Material explosive = new Material(true, false);
    public static final Material glass = new Material(true, false);

    /**
     * Only these two flags are kept; the game's Material also answers other questions, such as
     * whether it burns or can be replaced.
     */
    private final boolean solid;
    private final boolean liquid;

    Material(boolean solid, boolean liquid)
    {
        this.solid = solid;
        this.liquid = liquid;
    }

    /**
     * Solid: blocks movement and holds things up. The hoe tills only under a non-solid block.
     */
    public boolean isSolid()
    {
        return solid;
    }

    public boolean isLiquid()
    {
        return liquid;
    }
}
