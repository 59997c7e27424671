/**
 * Plain stand-in for the absent host: a tool material. WOOD, STONE, IRON (the mod's bronze tools
 * and drill), EMERALD (diamond: the diamond drill).
 */
public class EnumToolMaterial
{
    /**
     * Plain constants here; Minecraft's EnumToolMaterial is a Java enum and also has GOLD.
     */
    public static final EnumToolMaterial WOOD = new EnumToolMaterial(0, 59, 2.0F, 0);
    public static final EnumToolMaterial STONE = new EnumToolMaterial(1, 131, 4.0F, 1);
    public static final EnumToolMaterial IRON = new EnumToolMaterial(2, 250, 6.0F, 2);
    public static final EnumToolMaterial EMERALD = new EnumToolMaterial(3, 1561, 8.0F, 3);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final int damageVsEntity;

    EnumToolMaterial(int harvestLevel, int maxUses, float efficiency, int damageVsEntity)
    {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damageVsEntity = damageVsEntity;
    }

    public int getMaxUses()
    {
        return maxUses;
    }

    /** The mining speed on the blocks a tool is made for. */
    public float getEfficiencyOnProperMaterial()
    {
        return efficiency;
    }

    /** What the material adds to a weapon's damage. */
    public int getDamageVsEntity()
    {
        return damageVsEntity;
    }

    /** 3 takes Block.obsidian, 2 the diamond, gold and redstone ores, 1 iron and lapis. */
    public int getHarvestLevel()
    {
        return harvestLevel;
    }
}
