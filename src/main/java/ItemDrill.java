public class ItemDrill extends ItemTool
{
	
	protected ItemDrill(int i, EnumToolMaterial enumtoolmaterial)
	{
		super(i, 2, enumtoolmaterial, blocksEffectiveAgainstDrill);
		this.setMaxDamage(120);
		this.newdamageVsEntity = 1;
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
	
	public float newefficiencyOnProperMaterial = 9F;
	/**
	 * Unlike ItemDDrill's list, this one leaves out Block.ap, so Block.ap mines at 1.0 here.
	 */
	public static Block blocksEffectiveAgainstDrill[] =
	{
		Block.w, Block.aj, Block.ak, Block.t, Block.ao, Block.H, Block.ai, Block.I, Block.ah, Block.G, Block.aw,
		Block.ax, Block.aT, Block.bb, Block.N, Block.O, Block.aO, Block.aN, Block.u, Block.v, Block.E, 
		Block.Q, Block.F, Block.aS, Block.aU, Block.aW, 
		mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
	};

	/**
	 * A use costs 1, or 2 when energyDifficulty is 4, added to the current damage. Whatever
	 * drainBatPack returns for that total is then subtracted.
	 */
	public boolean hitBlock( ItemStack itemstack, int i, int j, int k, int l, EntityLivingBase entityLiving)
	{
		if (!(entityLiving instanceof EntityPlayer)) {
			return false;
		}
		EntityPlayer player = (EntityPlayer) entityLiving;
		int score = 1;

		if (mod_IndustrialCraft.energyDifficulty == 4) {
			score = 2;
		}
		score += itemstack.getItemDamageForDisplay();
		score -= mod_IndustrialCraft.drainBatPack(score);

		// Example: damage 119 plus a cost of 1 gives 120, which equals getMaxDamage, so
		// pickaxeDrillUncharged goes in with damage 0.
		if(score < getMaxDamage())
		{
			// The result is written into player.inventory.mainInventory at index player.inventory.currentItem instead of changing
			// itemstack.
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDrill.id, 1, score);
		}
		else
		{
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDrillUncharged.id,1, 0);
		}
		return true;
	}
	
	/**
	 * A hit adds no base cost. Only drainBatPack's return is subtracted, and this path never
	 * switches to the uncharged drill.
	 */
	public boolean hitEntity(ItemStack itemstack, EntityLivingBase entityLiving, EntityLivingBase entityLiving1)
	{
		if (!(entityLiving1 instanceof EntityPlayer)) {
			return false;
		}
		EntityPlayer player = (EntityPlayer) entityLiving1;
		int score = itemstack.getItemDamageForDisplay();
		score -= mod_IndustrialCraft.drainBatPack(score);
			player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(mod_IndustrialCraft.pickaxeDrill.id, 1, score);
		return false;
	}
	
	public float getStrVsBlock(ItemStack itemstack, Block block)
	{
		for(int i = 0; i < blocksEffectiveAgainstDrill.length; i++)
		{
			if(blocksEffectiveAgainstDrill[i] == block)
			{
				return newefficiencyOnProperMaterial;
			}
		}
		
		return 1.0F;
	}
	
	public int newdamageVsEntity;
	public int getDamageVsEntity(Entity par1Entity)
	{
		return newdamageVsEntity;
	}
}
