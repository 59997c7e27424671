package unnamed;

public class ItemScanner extends Item {

	public ItemScanner(int id, boolean isCharged) 
	{
		super(id);
		maxStackSize = 1;
		charged = isCharged;
		setMaxDamage(64);
	}
	
	public boolean charged;
	
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
		if(!charged)
		{
			return stack;
		}
        int meta = stack.getItemDamage() + 1;
        // drainBatPack's share is taken off before the result is compared with getMaxDamage().
        meta -=mod_IndustrialCraft.drainBatPack(meta);
		// The scan starts one block below the truncated position.
		scan(world, (int) player.posX, (int) player.posY - 1, (int) player.posZ);
        if(meta == getMaxDamage())
        {
        	return new ItemStack(mod_IndustrialCraft.itemScannerE, 1, 0);
        } else
        return new ItemStack(mod_IndustrialCraft.itemScanner, 1, meta);
    }
	
	// Counts valuable ores in a 5x5 column below the given position and reports their density
	public void scan(World world, int x, int y, int z)
	{
		int stonecount = 0;
		int orecount = 0;
		// y = 0 itself is never scanned.
		while(y > 0)
		{
			for(int xmod = -2; xmod < 3; xmod++)
			{
				for(int zmod = -2; zmod < 3; zmod++)
				{
					stonecount++;
					if(TileEntityMiner.isValuableOre(world, (x + xmod), y, z + zmod, false))
					{
						orecount++;
					}
				}
			}
			y--;
		}
		// This is per mille of scanned positions. A scan from y = 64 covers 64 layers × 25 = 1600
		// positions, so 8 ores give 5.
		double ratio = stonecount == 0 ? 0 : 1000*orecount/stonecount;
		ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("SCAN RESULT: Ore density in this area is " + ratio);
	}

}
