/**
 * Scanner item whose charged form spends one damage point per use, less any drainBatPack return.
 * Each use calls scan() on the column below the player. When the score reaches 64, it turns into
 * an itemScannerE stack.
 */
public class ItemScanner extends Item
{
	public ItemScanner( int id, boolean isCharged )
	{
		super(id);
		maxStackSize = 1;
		charged = isCharged;
		setMaxDamage(64);
	}
	
	public ItemStack onItemRightClick( ItemStack stack, World world, EntityPlayer player )
	{
		if( !charged )
		{
			return stack;
		} else {
			int score = 1;
			score += stack.getItemDamage();
			score -= mod_IndustrialCraft.drainBatPack(score);
			scan(world, (int) player.posX, (int) player.posY - 1, (int) player.posZ);
			
			if (score == this.getMaxDamage()) {
				return new ItemStack(mod_IndustrialCraft.itemScannerE, 1, 0);
			} else {
				return new ItemStack(mod_IndustrialCraft.itemScanner, 1, score);
			}
		}
	}
	
	/**
	 * Counts valuable ores in a 5 by 5 area for each layer from y down to 1, so y = 10 checks 250
	 * positions.
	 */
	public void scan(World world, int x, int y, int z)
	{
		int stonecount = 0;
		int orecount = 0;
		while (y > 0) {
			for (int xmod = -2; xmod < 3; xmod++) {
				for (int zmod = -2; zmod < 3; zmod++) {
					stonecount++;
					if (TileEntityMiner.isValuableOre(world, x + xmod, y, z + zmod, false)) {
						orecount++;
					}
				}
			}
			y--;
		}
		double ratio = stonecount == 0 ? 0 : 1000*orecount/stonecount;
	}
	
	public boolean charged;
}
