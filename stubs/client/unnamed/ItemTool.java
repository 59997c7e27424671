// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A tool (pickaxe, shovel, axe): faster on its list of blocks, worn by one per block broken and
 * two per hit.
 */
public class ItemTool extends Item
{
    protected final EnumToolMaterial toolMaterial;
    private final Block[] effective;
    private final float efficiency;
    private final int damageVsEntity;

    protected ItemTool(int i1, int baseDamage, EnumToolMaterial material, Block[] blocks)
    {
        super(i1);
        toolMaterial = material;
        effective = blocks;
        efficiency = material.getEfficiencyOnProperMaterial();
        damageVsEntity = baseDamage + material.getDamageVsEntity();
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
    }

    public float getStrVsBlock(ItemStack itemstack, Block block)
    {
        if (effective != null)
        {
            for (Block r : effective)
            {
                if (r == block)
                {
                    return efficiency;
                }
            }
        }
        return 1.0F;
    }

    public boolean hitBlock(ItemStack itemstack, int x1, int y1, int z1, int id1, EntityLivingBase entityliving)
    {
        itemstack.damageItem(1, entityliving);
        return true;
    }

    public boolean hitEntity(ItemStack itemstack, EntityLivingBase target, EntityLivingBase attacker)
    {
        itemstack.damageItem(2, attacker);
        return true;
    }

    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }
}
