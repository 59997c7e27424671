public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(int i, EnumToolMaterial enumtoolmaterial) {
        super(i, 2, enumtoolmaterial, xblocksEffectiveAgainst);
        xefficiencyOnProperMaterial = enumtoolmaterial.getEfficiencyOnProperMaterial();
    }

    /**
     * Rules are checked in order and the first match decides. Blocks not listed are allowed only
     * when their bw is go.d or go.e. lq.ap needs exactly 3.
     */
    public boolean a(lq block)
    {
        if (block == lq.ap)		return toolMaterial.getHarvestLevel() == 3;
        if (block == lq.ax || block == lq.aw) return toolMaterial.getHarvestLevel() >= 2;
        if(block == lq.ah || block == lq.G)	return toolMaterial.getHarvestLevel() >= 2;
        if(block == lq.ai || block == lq.H || block == mod_IndustrialCraft.oreTin || block == mod_IndustrialCraft.oreCopper) return toolMaterial.getHarvestLevel() >= 1;
        if(block == lq.O || block == lq.N) 			return toolMaterial.getHarvestLevel() >= 1;
        if(block == lq.aN || block == lq.aO || block ==mod_IndustrialCraft.oreUran) 		return toolMaterial.getHarvestLevel() >= 2;
        if(block.bw == go.d) return true;
        if(block.bw == go.e)  return true;
        else return false;
    }

    /**
     * The constructor hands super whichever array is current at construction time.
     */
    private static lq xblocksEffectiveAgainst[] =
    {
        lq.w, lq.aj, lq.ak, lq.t, lq.Q, lq.ao, lq.H, lq.ai, lq.I, lq.ah, lq.G, lq.aw, lq.ax, lq.aT, lq.bb, lq.N, lq.O, lq.aO, lq.aN
    };
    private float xefficiencyOnProperMaterial = 4.0F;

    /**
     * Adds tin, copper and uranium ores. Until this runs, a(fg, lq) returns 1.0 for them.
     */
    public static void addIndustrialBlocks()
    {
        xblocksEffectiveAgainst = new lq[]
        {
            lq.w, lq.aj, lq.ak, lq.t, lq.Q, lq.ao, lq.H, lq.ai, lq.I, lq.ah, lq.G, lq.aw, lq.ax, lq.aT, lq.bb, lq.N, lq.O, lq.aO, lq.aN, (lq)mod_IndustrialCraft.oreTin, (lq)mod_IndustrialCraft.oreCopper, (lq)mod_IndustrialCraft.oreUran
        }
        ;
    }
    /**
     * Listed blocks get the material's getEfficiencyOnProperMaterial() speed and all others 1.0.
     */
    public float a(fg itemstack, lq block) {
        for (int i = 0; i < xblocksEffectiveAgainst.length; i++) {
            if (xblocksEffectiveAgainst[i] == block) {
                return xefficiencyOnProperMaterial;
            }
        }

        return 1.0F;
    }
}
