/**
 * Sword-based saw with 100 durability that keeps its used charge in the damage value. Hitting a
 * block or an entity adds 1 (2 at energyDifficulty 4), minus the drainBatPack result. The hit then
 * replaces the held slot with a new axeSaw stack, or with an axeSawUncharged stack at 0 once the
 * value reaches 100. It mines wood-type blocks at 22.0 and others at 2.0, and deals a fixed 10 to
 * entities.
 */
public class ItemSaw extends ItemSword
{
	
	protected ItemSaw(int id, EnumToolMaterial material)
	{
		super(id, material);
		this.setMaxDamage(100);
		this.damageVsEntity = 10;
	}
	
	public boolean hitBlock(ItemStack stack, int id, int x, int y, int z, EntityLivingBase entity)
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
		player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.axeSaw.id, 1, score);
		}
		else
		{
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.axeSawUncharged.id, 1, 0);
		}
		return true;
	}
	
	/**
	 * Unlike the drills, an entity hit costs charge exactly as a block hit does. For example,
	 * display damage 98 plus 1 gives 99, still below 100, so the saw stays charged.
	 */
	public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		if (!(attacker instanceof EntityPlayer)) {
			return false;
		}
		EntityPlayer player = (EntityPlayer) attacker;
		int score = 1;
		if (mod_IndustrialCraft.energyDifficulty == 4) {
			score = 2;
		}
		score += stack.getItemDamageForDisplay();
		score -= mod_IndustrialCraft.drainBatPack(score);
		
		if(score < getMaxDamage())
		{
		player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.axeSaw.id, 1, score);
		}
		else
		{
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.axeSawUncharged.id, 1, 0);
		}
		return true;
	}
	
	public float efficiencyOnProperMaterial = 22F;
	
	public float getStrVsBlock(ItemStack stack, Block block)
	{
		for(int i = 0; i < blocksEffectiveAgainst.length; i++)
		{
			if(blocksEffectiveAgainst[i] == block)
			{
				return efficiencyOnProperMaterial;
			}
		}
		
		return 2.0F;
	}
	
	private static Block blocksEffectiveAgainst[] =
	{
		Block.planks, Block.bookShelf, Block.wood, Block.chest
	};
	public int damageVsEntity;
	public int getDamageVsEntity(Entity entity)
	{
		return damageVsEntity;
	}
	
}
