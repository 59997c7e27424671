/**
 * Plain stand-in for the absent host: a tool. toolMaterial is its material. It mines the blocks
 * it is made for at the material's speed and every other block at 1.0, and harvests none by
 * itself: canHarvestBlock and getStrVsBlock are what the host's pickaxe ItemPickaxe overrides.
 */
public class ItemTool extends Item
{
    protected EnumToolMaterial toolMaterial;
    private final Block[] effectiveBlocks;
    private final int damageVsEntity;

    protected ItemTool(int id, int baseDamage, EnumToolMaterial material, Block[] blocks)
    {
        super(id);
        toolMaterial = material;
        effectiveBlocks = blocks;
        damageVsEntity = baseDamage + material.getDamageVsEntity();
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        // A null block list counts as none here, where the game's tool loops over it unchecked.
        if (effectiveBlocks == null)
            return 1.0F;
        for (int i = 0; i < effectiveBlocks.length; i++)
        {
            if (effectiveBlocks[i] == block)
                return toolMaterial.getEfficiencyOnProperMaterial();
        }
        return 1.0F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.damageItem(2, attacker);
        return true;
    }

    @Override
    public boolean hitBlock(ItemStack stack, int id, int x, int y, int z, EntityLivingBase entity)
    {
        stack.damageItem(1, entity);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }
}
