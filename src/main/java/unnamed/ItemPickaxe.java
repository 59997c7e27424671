package unnamed;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(int i, EnumToolMaterial enumtoolmaterial) {
        super(i, 2, enumtoolmaterial, xblocksEffectiveAgainst);
        xefficiencyOnProperMaterial = enumtoolmaterial.getEfficiencyOnProperMaterial();
    }

    /**
     * Rules are checked in order and the first match decides. Blocks not listed are allowed only
     * when their blockMaterial is Material.stone or Material.iron. Block.ap needs exactly 3.
     */
    public boolean canHarvestBlock(Block block)
    {
        if (block == Block.ap)		return toolMaterial.getHarvestLevel() == 3;
        if (block == Block.ax || block == Block.aw) return toolMaterial.getHarvestLevel() >= 2;
        if(block == Block.ah || block == Block.G)	return toolMaterial.getHarvestLevel() >= 2;
        if(block == Block.ai || block == Block.H || block == mod_IndustrialCraft.oreTin || block == mod_IndustrialCraft.oreCopper) return toolMaterial.getHarvestLevel() >= 1;
        if(block == Block.O || block == Block.N) 			return toolMaterial.getHarvestLevel() >= 1;
        if(block == Block.aN || block == Block.aO || block ==mod_IndustrialCraft.oreUran) 		return toolMaterial.getHarvestLevel() >= 2;
        if(block.blockMaterial == Material.stone) return true;
        if(block.blockMaterial == Material.iron)  return true;
        else return false;
    }

    /**
     * The constructor hands super whichever array is current at construction time.
     */
    private static Block xblocksEffectiveAgainst[] =
    {
        Block.w, Block.aj, Block.ak, Block.t, Block.Q, Block.ao, Block.H, Block.ai, Block.I, Block.ah, Block.G, Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aO, Block.aN
    };
    private float xefficiencyOnProperMaterial = 4.0F;

    /**
     * Adds tin, copper and uranium ores. Until this runs, getStrVsBlock returns 1.0 for them.
     */
    public static void addIndustrialBlocks()
    {
        xblocksEffectiveAgainst = new Block[]
        {
            Block.w, Block.aj, Block.ak, Block.t, Block.Q, Block.ao, Block.H, Block.ai, Block.I, Block.ah, Block.G, Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aO, Block.aN, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
        }
        ;
    }
    /**
     * Listed blocks get the material's getEfficiencyOnProperMaterial() speed and all others 1.0.
     */
    public float getStrVsBlock(ItemStack itemstack, Block block) {
        for (int i = 0; i < xblocksEffectiveAgainst.length; i++) {
            if (xblocksEffectiveAgainst[i] == block) {
                return xefficiencyOnProperMaterial;
            }
        }

        return 1.0F;
    }
}
