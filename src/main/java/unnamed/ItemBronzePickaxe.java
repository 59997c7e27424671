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
     * jh.d / jh.e fallback.
     */
    public boolean canHarvestBlock(ra block)
    {
        if(block == ra.ap)
        {
            // Only this block needs an exact match with 3; the others need toolMaterial.getHarvestLevel() to reach at least
            // 1 or 2.
            return toolMaterial.getHarvestLevel() == 3;
        }
        if(block == ra.ax || block == ra.aw)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block == ra.ah || block == ra.G)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block == ra.ai || block == ra.H)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }
        if(block == ra.O || block == ra.N)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }
        if(block == ra.aN || block == ra.aO)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block.bw == jh.d)
        {
            return true;
        }
        return block.bw == jh.e;
    }

    public float getStrVsBlock(hi itemstack, ra block)
    {
    	// Listed blocks get the multiplier (5.0 by default), every other block gets 1.
    	for(int i = 0; i < effectiveBlocks.length; i++)
    	{
    		if(effectiveBlocks[i] == block)return newefficiencyOnProperMaterial;
    	}
    	return 1;
    }

    private static ra effectiveBlocks[] =
    {
        ra.w, ra.aj, ra.ak, ra.t, ra.ao, ra.H, ra.ai, ra.I, ra.ah, ra.G, 
        ra.aw, ra.ax, ra.aT, ra.bb, ra.N, ra.O, ra.aO, ra.aN, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, 
        mod_IndustrialCraft.oreUran
    };
    public float newefficiencyOnProperMaterial = 5.0F;
}
