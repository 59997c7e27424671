/**
 * Plain stand-in for the absent host: a tool material under its short name; EnumToolMaterial is
 * the readable name, and every material is one. a wood, b stone, c iron (the mod's bronze tools
 * and drill), d diamond (the diamond drill).
 */
public class as
{
    public static final EnumToolMaterial a = new EnumToolMaterial(0, 59, 2.0F, 0);
    public static final EnumToolMaterial b = new EnumToolMaterial(1, 131, 4.0F, 1);
    public static final EnumToolMaterial c = new EnumToolMaterial(2, 250, 6.0F, 2);
    public static final EnumToolMaterial d = new EnumToolMaterial(3, 1561, 8.0F, 3);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final int damageVsEntity;

    as(int harvestLevel, int maxUses, float efficiency, int damageVsEntity)
    {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damageVsEntity = damageVsEntity;
    }

    /** getMaxUses */
    public int a()
    {
        return maxUses;
    }

    /** getEfficiencyOnProperMaterial: the mining speed on the blocks a tool is made for. */
    public float b()
    {
        return efficiency;
    }

    /** getDamageVsEntity: what the material adds to a weapon's damage. */
    public int c()
    {
        return damageVsEntity;
    }

    /** getHarvestLevel: 3 takes Block.ap, 2 the diamond, gold and redstone ores, 1 iron and lapis. */
    public int d()
    {
        return harvestLevel;
    }
}
