/**
 * Drill tool with the same charge handling as ItemDDrill, but it swaps in pickaxeDrill and
 * pickaxeDrillUncharged stacks. Its harvesting is gated by the material's harvest level. Block
 * hits add 1 (2 at energyDifficulty 4), less the amount drainBatPack returns. Reaching
 * getMaxDamage() of 120 replaces the held slot with an uncharged drill at damage 0. Listed blocks
 * mine at 9.0 and all others at 1.0.
 */
public class ItemDrill extends ItemTool
{
	
	protected ItemDrill(int id, EnumToolMaterial material)
	{
		super(id, 2, material, blocksEffectiveAgainstDrill);
		this.setMaxDamage(120);
		this.damageVsEntity = 1;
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
	
	public float efficiencyOnProperMaterial = 9F;
	/**
	 * Unlike ItemDDrill's list, this one leaves out Block.obsidian, so Block.obsidian mines at 1.0 here.
	 */
	public static Block blocksEffectiveAgainstDrill[] =
	{
		Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, Block.oreDiamond,
		Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, Block.grass, Block.dirt, Block.sand, 
		Block.sandStone, Block.gravel, Block.snow, Block.blockSnow, Block.blockClay, 
		mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
	};

	/**
	 * Example: display damage 119 at normal difficulty gives a score of 120 before drainBatPack.
	 * If the drain returns 0, 120 is not below 120, so the slot becomes an uncharged drill at
	 * damage 0.
	 */
	public boolean hitBlock( ItemStack stack, int id, int x, int y, int z, EntityLivingBase entity)
	{
		if (!(entity instanceof EntityPlayer)) {
			return false;
		}
		EntityPlayer player = (EntityPlayer) entity;
		int score = 1;

		if (mod_IndustrialCraft.energyDifficulty == 4) {
			score = 2;
		}
		score += stack.getItemDamageForDisplay();
		score -= mod_IndustrialCraft.drainBatPack(score);

		if(score < getMaxDamage())
		{
			// The result is written into player.inventory.mainInventory at index player.inventory.currentItem instead of changing
			// stack.
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDrill.id, 1, score);
		}
		else
		{
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDrillUncharged.id,1, 0);
		}
		return true;
	}
	
	/**
	 * The hit itself adds nothing, so only the drainBatPack result lowers score. The slot is
	 * overwritten with a pickaxeDrill stack without checking getMaxDamage(), and the method
	 * returns false even after that write.
	 */
	public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		if (!(attacker instanceof EntityPlayer)) {
			return false;
		}
		EntityPlayer player = (EntityPlayer) attacker;
		int score = stack.getItemDamageForDisplay();
		score -= mod_IndustrialCraft.drainBatPack(score);
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDrill.id, 1, score);
		return false;
	}
	
	/**
	 * Matches by identity against blocksEffectiveAgainstDrill, so Block.stone gives 9.0 and any
	 * unlisted block gives 1.0.
	 */
	public float getStrVsBlock(ItemStack stack, Block block)
	{
		for(int i = 0; i < blocksEffectiveAgainstDrill.length; i++)
		{
			if(blocksEffectiveAgainstDrill[i] == block)
			{
				return efficiencyOnProperMaterial;
			}
		}
		
		return 1.0F;
	}
	
	/**
	 * Set to 1 in the constructor and returned unchanged by getDamageVsEntity().
	 */
	public int damageVsEntity;
	public int getDamageVsEntity(Entity entity)
	{
		return damageVsEntity;
	}
}
