public class ItemBronzeAxe extends ItemTool
{
	protected ItemBronzeAxe(int id, EnumToolMaterial material)
	{
		super(id, 3, material, effectiveBlocks);
		this.setMaxDamage(350);
	}
	
	private static Block effectiveBlocks[] =
	{
		Block.planks, Block.bookShelf, Block.wood, Block.chest
	};
	
	public float efficiencyOnProperMaterial = 5F;
	
	/**
	 * Listed blocks are matched by identity and mine at efficiencyOnProperMaterial. Every other
	 * block mines at 1.0.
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
