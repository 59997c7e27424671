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

    public float getStrVsBlock(ItemStack itemstack, Block block)
    {
        return 9001;
    }

    public boolean canHarvestBlock(Block block)
    {
        return true;
    }

    /**
     * Built at class initialization: the mod_IndustrialCraft blocks must already be assigned by
     * then, or their entries stay null.
     */
    private static Block blocksEffectiveAgainst[] =
    {
        Block.w, Block.aj, Block.ak, Block.t, Block.Q, Block.ao, Block.H, Block.ai, Block.I, Block.ah, 
        Block.G, Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aO, Block.aN, mod_IndustrialCraft.oreTin,
        mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran, Block.u, Block.v, Block.E, Block.F, Block.aS, Block.aU, Block.aW, Block.x,
        Block.an, Block.J, Block.au, Block.y, Block.K, Block.M, Block.ab, Block.ad, Block.ae, Block.ag, 
        Block.af, Block.am, mod_IndustrialCraft.blockItnt, mod_IndustrialCraft.blockNtnt, mod_IndustrialCraft.blockLight0, mod_IndustrialCraft.blockLight1, mod_IndustrialCraft.blockLight2, mod_IndustrialCraft.blockLight3, Block.aq, Block.as, 
        Block.at, Block.av, Block.az, Block.aA, Block.aD, Block.aF, Block.aG, Block.aH, Block.aI, Block.aV, 
        Block.aX, Block.aZ, Block.z
    };
}
