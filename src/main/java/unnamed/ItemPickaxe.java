package unnamed;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(int i, EnumToolMaterial enumtoolmaterial) {
        super(i, 2, enumtoolmaterial, xblocksEffectiveAgainst);
        xefficiencyOnProperMaterial = enumtoolmaterial.getEfficiencyOnProperMaterial();
    }

    /**
     * Rules are checked in order and the first match decides. Blocks not listed are allowed only
     * when their bw is jh.d or jh.e. ra.ap needs exactly 3.
     */
    public boolean canHarvestBlock(ra block)
    {
        if (block == ra.ap)		return toolMaterial.getHarvestLevel() == 3;
        if (block == ra.ax || block == ra.aw) return toolMaterial.getHarvestLevel() >= 2;
        if(block == ra.ah || block == ra.G)	return toolMaterial.getHarvestLevel() >= 2;
        if(block == ra.ai || block == ra.H || block == mod_IndustrialCraft.oreTin || block == mod_IndustrialCraft.oreCopper) return toolMaterial.getHarvestLevel() >= 1;
        if(block == ra.O || block == ra.N) 			return toolMaterial.getHarvestLevel() >= 1;
        if(block == ra.aN || block == ra.aO || block ==mod_IndustrialCraft.oreUran) 		return toolMaterial.getHarvestLevel() >= 2;
        if(block.bw == jh.d) return true;
        if(block.bw == jh.e)  return true;
        else return false;
    }

    /**
     * The constructor hands super whichever array is current at construction time.
     */
    private static ra xblocksEffectiveAgainst[] =
    {
        ra.w, ra.aj, ra.ak, ra.t, ra.Q, ra.ao, ra.H, ra.ai, ra.I, ra.ah, ra.G, ra.aw, ra.ax, ra.aT, ra.bb, ra.N, ra.O, ra.aO, ra.aN
    };
    private float xefficiencyOnProperMaterial = 4.0F;

    /**
     * Adds tin, copper and uranium ores. Until this runs, getStrVsBlock returns 1.0 for them.
     */
    public static void addIndustrialBlocks()
    {
        xblocksEffectiveAgainst = new ra[]
        {
            ra.w, ra.aj, ra.ak, ra.t, ra.Q, ra.ao, ra.H, ra.ai, ra.I, ra.ah, ra.G, ra.aw, ra.ax, ra.aT, ra.bb, ra.N, ra.O, ra.aO, ra.aN, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
        }
        ;
    }
    /**
     * Listed blocks get the material's getEfficiencyOnProperMaterial() speed and all others 1.0.
     */
    public float getStrVsBlock(hi itemstack, ra block) {
        for (int i = 0; i < xblocksEffectiveAgainst.length; i++) {
            if (xblocksEffectiveAgainst[i] == block) {
                return xefficiencyOnProperMaterial;
            }
        }

        return 1.0F;
    }
}
