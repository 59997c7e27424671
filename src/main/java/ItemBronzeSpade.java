/**
 * Shovel-type tool with 350 durability. getStrVsBlock() returns 5.0 for blocks in effectiveBlocks
 * and 1.0 otherwise, while canHarvestBlock() accepts only the two snow blocks.
 */
public class ItemBronzeSpade extends ItemTool
{
	public ItemBronzeSpade(int id, EnumToolMaterial material)
	{
		super(id, 1, material, effectiveBlocks);
		this.setMaxDamage(350);
	}
	
	/**
	 * Only Block.snow and Block.blockSnow report as harvestable. The other listed blocks only get
	 * the 5.0 speed.
	 */
	public boolean canHarvestBlock(Block block)
	{
		if(block == Block.snow)
		{
			return true;
		}
		return block == Block.blockSnow;
	}
	
	private static Block effectiveBlocks[] =
	{
		Block.grass, Block.dirt, Block.sand, Block.gravel, Block.snow, Block.blockSnow, Block.blockClay
	};
	
	public float efficiencyOnProperMaterial = 5F;
	
	/**
	 * Matches by identity against effectiveBlocks, so Block.sand gives 5.0 and Block.stone gives
	 * 1.0.
	 */
	public float getStrVsBlock(ItemStack stack, Block block)
	{
		for(int i = 0; i < effectiveBlocks.length; i++)
		{
			if(effectiveBlocks[i] == block)
			{
				return this.efficiencyOnProperMaterial;
			}
		}
		return 1.0F;
		
	}
}
