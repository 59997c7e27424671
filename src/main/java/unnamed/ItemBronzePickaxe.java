package unnamed;

public class ItemBronzePickaxe extends ItemTool
{

	protected ItemBronzePickaxe(int i, EnumToolMaterial enumtoolmaterial)
    {
        // Built at class initialization: the mod_IndustrialCraft ores must be assigned first, or
        // their entries stay null.
        super(i, 2, enumtoolmaterial, effectiveBlocks);
        setMaxDamage(350);
    }

    /**
     * Checks run top to bottom. A listed block returns its own toolMaterial.getHarvestLevel() test and never reaches the
     * Material.stone / Material.iron fallback.
     */
    public boolean canHarvestBlock(Block block)
    {
        if(block == Block.ap)
        {
            // Only this block needs an exact match with 3; the others need toolMaterial.getHarvestLevel() to reach at least
            // 1 or 2.
            return toolMaterial.getHarvestLevel() == 3;
        }
        if(block == Block.ax || block == Block.aw)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block == Block.ah || block == Block.G)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block == Block.ai || block == Block.H)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }
        if(block == Block.O || block == Block.N)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }
        if(block == Block.aN || block == Block.aO)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block.blockMaterial == Material.stone)
        {
            return true;
        }
        return block.blockMaterial == Material.iron;
    }

    public float getStrVsBlock(ItemStack itemstack, Block block)
    {
    	// Listed blocks get the multiplier (5.0 by default), every other block gets 1.
    	for(int i = 0; i < effectiveBlocks.length; i++)
    	{
    		if(effectiveBlocks[i] == block)return newefficiencyOnProperMaterial;
    	}
    	return 1;
    }

    private static Block effectiveBlocks[] =
    {
        Block.w, Block.aj, Block.ak, Block.t, Block.ao, Block.H, Block.ai, Block.I, Block.ah, Block.G, 
        Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aO, Block.aN, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, 
        mod_IndustrialCraft.oreUran
    };
    public float newefficiencyOnProperMaterial = 5.0F;
}
