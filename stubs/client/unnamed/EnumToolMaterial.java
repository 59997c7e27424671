// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A tool material: its uses before it breaks, mining speed on the blocks its tool is for, extra
 * damage against entities and harvest level (IRON reaches 2, EMERALD 3: ItemBronzeSword and the
 * pickaxes' rules).
 */
public class EnumToolMaterial
{
    /**
     * Minecraft gives STONE 131 uses and EMERALD 1561, one more each than this stub.
     */
    public static final EnumToolMaterial STONE = new EnumToolMaterial(130, 4.0F, 1, 1);
    public static final EnumToolMaterial IRON = new EnumToolMaterial(250, 6.0F, 2, 2);
    public static final EnumToolMaterial EMERALD = new EnumToolMaterial(1560, 8.0F, 3, 3);

    private final int uses;
    private final float speed;
    private final int damage;
    private final int level;

    private EnumToolMaterial(int uses, float speed, int damage, int level)
    {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.level = level;
    }

    public int getMaxUses()
    {
        return uses;
    }

    public float getEfficiencyOnProperMaterial()
    {
        return speed;
    }

    public int getDamageVsEntity()
    {
        return damage;
    }

    public int getHarvestLevel()
    {
        return level;
    }
}
