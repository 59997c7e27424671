package unnamed;

public class ak extends cv {
    protected ak(int i, bc enumtoolmaterial) {
        super(i, 2, enumtoolmaterial, xblocksEffectiveAgainst);
        xefficiencyOnProperMaterial = enumtoolmaterial.b();
    }

    /**
     * Rules are checked in order and the first match decides. Blocks not listed are allowed only
     * when their bw is jh.d or jh.e. ra.ap needs exactly 3.
     */
    public boolean a(ra block)
    {
        if (block == ra.ap)		return a.d() == 3;
        if (block == ra.ax || block == ra.aw) return a.d() >= 2;
        if(block == ra.ah || block == ra.G)	return a.d() >= 2;
        if(block == ra.ai || block == ra.H || block == mod_IndustrialCraft.oreTin || block == mod_IndustrialCraft.oreCopper) return a.d() >= 1;
        if(block == ra.O || block == ra.N) 			return a.d() >= 1;
        if(block == ra.aN || block == ra.aO || block ==mod_IndustrialCraft.oreUran) 		return a.d() >= 2;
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
     * Adds tin, copper and uranium ores. Until this runs, a(hi, ra) returns 1.0 for them.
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
     * Listed blocks get the material's b() speed and all others 1.0.
     */
    public float a(hi itemstack, ra block) {
        for (int i = 0; i < xblocksEffectiveAgainst.length; i++) {
            if (xblocksEffectiveAgainst[i] == block) {
                return xefficiencyOnProperMaterial;
            }
        }

        return 1.0F;
    }
}
