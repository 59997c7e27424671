/**
 * Plain stand-in for the absent host: a block material under its short name. Every material
 * object is a Material (the readable name, a subclass), so go.d and Material.d are one object.
 * The mod compares materials by identity: go.c wood (wire, chest), go.d iron (the machines),
 * go.e rock (machine casing, alloy), go.f water, go.g lava, go.o glass; a pickaxe takes go.d
 * and go.e.
 */
public class go
{
    public static final Material air = new Material(false, false);
    public static final Material ground = new Material(true, false);
    public static final Material c = new Material(true, false);
    public static final Material d = new Material(true, false);
    public static final Material e = new Material(true, false);
    public static final Material f = new Material(false, true);
    public static final Material g = new Material(false, true);
    public static final Material leaves = new Material(true, false);
    public static final Material plants = new Material(false, false);
    public static final Material sand = new Material(true, false);
    public static final Material snow = new Material(false, false);
    public static final Material ice = new Material(true, false);
    public static final Material explosive = new Material(true, false);
    public static final Material o = new Material(true, false);
    public static final Material wood = c;
    public static final Material stone = e;

    private final boolean solid;
    private final boolean liquid;

    protected go(boolean solid, boolean liquid)
    {
        this.solid = solid;
        this.liquid = liquid;
    }

    /**
     * Solid: blocks movement and holds things up. The hoe tills only under a non-solid block.
     */
    public boolean a()
    {
        return solid;
    }

    public boolean isLiquid()
    {
        return liquid;
    }
}
