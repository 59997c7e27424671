public class ItemBronzeSpade extends ItemTool
{
	public ItemBronzeSpade(int i, EnumToolMaterial enumtoolmaterial)
	{
		super(i, 1, enumtoolmaterial, effectiveBlocks);
		this.setMaxDamage(350);
	}
	
	/**
	 * Only Block.aS and Block.aU report as harvestable. The other listed blocks only get the 5.0
	 * speed.
	 */
	public boolean canHarvestBlock(Block block)
	{
		if(block == Block.aS)
		{
			return true;
		}
		return block == Block.aU;
	}
	
	private static Block effectiveBlocks[] =
	{
		Block.u, Block.v, Block.E, Block.F, Block.aS, Block.aU, Block.aW
	};
	
	public float newefficiencyOnProperMaterial = 5F;
	
	public float getStrVsBlock(ItemStack itemstack, Block block)
	{
		for(int i = 0; i < effectiveBlocks.length; i++)
		{
			if(effectiveBlocks[i] == block)
			{
				return this.newefficiencyOnProperMaterial;
			}
		}
		return 1.0F;
		
	}
}
