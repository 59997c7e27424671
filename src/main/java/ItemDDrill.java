/**
 * Drill tool that keeps its used charge in the item damage value, offset by
 * mod_IndustrialCraft.drainBatPack(). Each block hit adds 1 (2 when energyDifficulty is 4), minus
 * what drainBatPack returns. The hit then puts a fresh pickaxeDDrill stack in the held slot, or an
 * uncharged stack once the value reaches getMaxDamage(), which is 120. It can harvest any block,
 * mining listed blocks at 16.0 and others at 1.5.
 */
public class ItemDDrill extends ItemTool
{
	
	protected ItemDDrill(int id, EnumToolMaterial material)
	{
		super(id, 2, material, blocksEffectiveAgainstDrill);
		this.setMaxDamage(120);
		this.damageVsEntity = 1;
	}
	
	public boolean canHarvestBlock(Block block)
	{
		return true;
	}
	
	public float efficiencyOnProperMaterial = 16F;
	public static Block blocksEffectiveAgainstDrill[] =
	{
		Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, Block.oreDiamond,
		Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, Block.grass, Block.dirt, Block.sand, 
		Block.sandStone, Block.gravel, Block.snow, Block.blockSnow, Block.blockClay, Block.obsidian,
		mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
	};
	
	/**
	 * Example with energyDifficulty 4 and display damage 50: score = 2 + 50 = 52, less
	 * drainBatPack(52). If that returns 0, 52 < 120, so the slot gets a pickaxeDDrill at damage
	 * 52. A non-player entity returns false and changes nothing.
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
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDDrill.id, 1, score);
		}
		else
		{
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDDrillUncharged.id,1, 0);
		}
		return true;
	}
	
	/**
	 * Adds no hit cost: score starts at the current damage, and only drainBatPack's result changes
	 * it. The slot is rewritten without the getMaxDamage() check.
	 */
	public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		if (!(attacker instanceof EntityPlayer)) {
			return false;
		}
		EntityPlayer player = (EntityPlayer) attacker;
		int score = stack.getItemDamageForDisplay();
		score -= mod_IndustrialCraft.drainBatPack(score);
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDDrill.id, 1, score);
		return false;
	}
	
	public float getStrVsBlock(ItemStack stack, Block block)
	{
		for(int i = 0; i < blocksEffectiveAgainstDrill.length; i++)
		{
			if(blocksEffectiveAgainstDrill[i] == block)
			{
				return efficiencyOnProperMaterial;
			}
		}
		
		return 1.5F;
	}
	
	public int damageVsEntity;
	public int getDamageVsEntity(Entity entity)
	{
		return damageVsEntity;
	}
}
