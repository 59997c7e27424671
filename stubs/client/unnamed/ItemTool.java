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

    protected ItemTool(int id, int baseDamage, EnumToolMaterial material, Block[] blocks)
    {
        super(id);
        toolMaterial = material;
        effective = blocks;
        efficiency = material.getEfficiencyOnProperMaterial();
        damageVsEntity = baseDamage + material.getDamageVsEntity();
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
    }

    public float getStrVsBlock(ItemStack stack, Block block)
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

    public boolean hitBlock(ItemStack stack, int x, int y, int z, int id, EntityLivingBase entity)
    {
        stack.damageItem(1, entity);
        return true;
    }

    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.damageItem(2, attacker);
        return true;
    }

    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }
}
