/**
 * Plain stand-in for the absent host: a tool. toolMaterial is its material. It mines the blocks
 * it is made for at the material's speed and every other block at 1.0, and harvests none by
 * itself: a(lq) (canHarvestBlock) and a(fg, lq) (getStrVsBlock) are what the host's pickaxe
 * ItemPickaxe overrides, and the readable names call them. A plain Block the mod made, which no
 * rule names, is judged by its material, as any other block.
 */
public class ItemTool extends Item
{
    protected EnumToolMaterial toolMaterial;
    private final Block[] effectiveBlocks;
    private final int damageVsEntity;

    protected ItemTool(int i, int baseDamage, EnumToolMaterial material, Block[] blocks)
    {
        super(i);
        toolMaterial = material;
        effectiveBlocks = blocks;
        damageVsEntity = baseDamage + material.getDamageVsEntity();
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
    }

    /** canHarvestBlock */
    public boolean a(lq block)
    {
        return false;
    }

    /** getStrVsBlock */
    public float a(fg stack, lq block)
    {
        return strength(block);
    }

    private float strength(Block block)
    {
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
    public boolean canHarvestBlock(Block block)
    {
        return a(block instanceof lq ? (lq)block : new lq(block.bw));
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        return block instanceof lq ? a(stack, (lq)block) : strength(block);
    }

    @Override
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.a(2, attacker);
        return true;
    }

    @Override
    public boolean func_25008_a(ItemStack stack, int id, int x, int y, int z, EntityLivingBase entity)
    {
        stack.a(1, entity);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }
}
