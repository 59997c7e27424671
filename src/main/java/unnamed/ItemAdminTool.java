package unnamed;

/**
 * Every block gets speed 9001 and passes the check, so the list only reaches the super
 * constructor.
 */
public class ItemAdminTool extends ItemTool
{

    protected ItemAdminTool(int i)
    {
        super(i, 9001, EnumToolMaterial.EMERALD, blocksEffectiveAgainst);

        setMaxDamage(0);
    }

    public float getStrVsBlock(hi itemstack, ra block)
    {
        return 9001;
    }

    public boolean canHarvestBlock(ra block)
    {
        return true;
    }

    /**
     * Built at class initialization: the mod_IndustrialCraft blocks must already be assigned by
     * then, or their entries stay null.
     */
    private static ra blocksEffectiveAgainst[] =
    {
        ra.w, ra.aj, ra.ak, ra.t, ra.Q, ra.ao, ra.H, ra.ai, ra.I, ra.ah, 
        ra.G, ra.aw, ra.ax, ra.aT, ra.bb, ra.N, ra.O, ra.aO, ra.aN, mod_IndustrialCraft.oreTin,
        mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran, ra.u, ra.v, ra.E, ra.F, ra.aS, ra.aU, ra.aW, ra.x,
        ra.an, ra.J, ra.au, ra.y, ra.K, ra.M, ra.ab, ra.ad, ra.ae, ra.ag, 
        ra.af, ra.am, mod_IndustrialCraft.blockItnt, mod_IndustrialCraft.blockNtnt, mod_IndustrialCraft.blockLight0, mod_IndustrialCraft.blockLight1, mod_IndustrialCraft.blockLight2, mod_IndustrialCraft.blockLight3, ra.aq, ra.as, 
        ra.at, ra.av, ra.az, ra.aA, ra.aD, ra.aF, ra.aG, ra.aH, ra.aI, ra.aV, 
        ra.aX, ra.aZ, ra.z
    };
}
