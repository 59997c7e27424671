/**
 * Defines a pickaxe-type tool that decides which blocks it may harvest and how fast it mines them.
 * canHarvestBlock() checks the tool material's harvest level for specific ores and otherwise
 * accepts blocks of iron or stone material. getStrVsBlock() sets the speed by looking the block up
 * in effectiveBlocks, the same array handed to the ItemTool constructor.
 */
public class ItemBronzePickaxe extends ItemTool
{
	protected ItemBronzePickaxe(int id, EnumToolMaterial material)
	{
		// setMaxDamage(350) runs after super, so it replaces any durability the super constructor
		// set.
		super(id, 2, material, effectiveBlocks);
		this.setMaxDamage(350);
	}
	
	/**
	 * Checks run in order and the first match wins. Block.obsidian needs a material
	 * getHarvestLevel() of exactly 3, the other listed blocks 1 or 2. Material.iron and
	 * Material.stone always pass.
	 */
	public boolean canHarvestBlock(Block block)
	{
		if(block == Block.obsidian)
		{
			return this.toolMaterial.getHarvestLevel() == 3;
		}
		if(block == Block.blockDiamond || block == Block.oreDiamond)
		{
			return this.toolMaterial.getHarvestLevel() >= 2;
		}
		if(block == Block.blockGold || block == Block.oreGold)
		{
			return this.toolMaterial.getHarvestLevel() >= 2;
		}
		if(block == Block.blockSteel || block == Block.oreIron)
		{
			return this.toolMaterial.getHarvestLevel() >= 1;
		}
		if(block == Block.blockLapis || block == Block.oreLapis)
		{
			return this.toolMaterial.getHarvestLevel() >= 1;
		}
		if(block == Block.oreRedstone || block == Block.oreRedstoneGlowing)
		{
			return this.toolMaterial.getHarvestLevel() >= 2;
		}
		if(block.blockMaterial == Material.iron)
		{
			return true;
		}
		return block.blockMaterial == Material.stone;
	}
	
	/**
	 * Static, so it is filled when the class initializes, before any constructor passes it to
	 * super. Besides vanilla stone and ores, it holds three ore blocks from mod_IndustrialCraft.
	 */
	private static Block effectiveBlocks[] =
	{
		Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
	};
	
	public float efficiencyOnProperMaterial = 5F;
	
	/**
	 * Scans effectiveBlocks by identity, so Block.stone returns 5.0 and Block.dirt falls through
	 * to 1.0.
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
