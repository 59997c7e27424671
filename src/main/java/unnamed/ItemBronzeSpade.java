package unnamed;

public class ItemBronzeSpade extends ItemTool
{

	public ItemBronzeSpade(int i, EnumToolMaterial enumtoolmaterial)
    {
        super(i, 1, enumtoolmaterial, effectiveBlocks);
        setMaxDamage(350);
    }

    /**
     * Only two blocks count as harvestable, though seven get the speed bonus.
     */
    public boolean canHarvestBlock(ra block)
    {
        if(block == ra.aS)
        {
            return true;
        }
        return block == ra.aU;
    }

    public float getStrVsBlock(hi itemstack, ra block)
    {
    	// Linear scan over effectiveBlocks; a miss returns 1.
    	for(int i = 0; i < effectiveBlocks.length; i++)
    	{
    		if(effectiveBlocks[i] == block)return newefficiencyOnProperMaterial;
    	}
    	return 1;
    }

    private static ra effectiveBlocks[] =
    {
        ra.u, ra.v, ra.E, ra.F, ra.aS, ra.aU, ra.aW
    };
    public float newefficiencyOnProperMaterial = 5.0F;
}
