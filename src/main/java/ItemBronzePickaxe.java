public class ItemBronzePickaxe extends ItemTool
{
	protected ItemBronzePickaxe(int i, EnumToolMaterial enumtoolmaterial)
	{
		super(i, 2, enumtoolmaterial, effectiveBlocks);
		this.setMaxDamage(350);
	}
	
	/**
	 * Checks run in order and the first match wins. Block.ap needs a material getHarvestLevel() of exactly 3,
	 * the other listed blocks 1 or 2. Material.iron and Material.stone always pass.
	 */
	public boolean canHarvestBlock(Block block)
	{
		if(block == Block.ap)
		{
			return this.toolMaterial.getHarvestLevel() == 3;
		}
		if(block == Block.ax || block == Block.aw)
		{
			return this.toolMaterial.getHarvestLevel() >= 2;
		}
		if(block == Block.ah || block == Block.G)
		{
			return this.toolMaterial.getHarvestLevel() >= 2;
		}
		if(block == Block.ai || block == Block.H)
		{
			return this.toolMaterial.getHarvestLevel() >= 1;
		}
		if(block == Block.O || block == Block.N)
		{
			return this.toolMaterial.getHarvestLevel() >= 1;
		}
		if(block == Block.aN || block == Block.aO)
		{
			return this.toolMaterial.getHarvestLevel() >= 2;
		}
		if(block.blockMaterial == Material.iron)
		{
			return true;
		}
		return block.blockMaterial == Material.stone;
	}
	
	private static Block effectiveBlocks[] =
	{
		Block.w, Block.aj, Block.ak, Block.t, Block.ao, Block.H, Block.ai, Block.I, Block.ah, Block.G, Block.aw, Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aO, Block.aN, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
	};
	
	public float newefficiencyOnProperMaterial = 5F;
	
	/**
	 * Flat 5.0 for every listed block, including the three mod ores, and 1.0 for anything else.
	 */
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
