package unnamed;

public class ItemCablePaint extends Item {

	public ItemCablePaint(int i) {
		super(i);
		maxStackSize = 1;
		setMaxDamage(0);	
	}

	@Override
    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
    	// Only the two copper wire blocks take paint. Any other target returns false and leaves
    	// the world unchanged.
    	if(world.getBlockId(i, j, k) != mod_IndustrialCraft.copperWire.blockID && world.getBlockId(i, j, k) != mod_IndustrialCraft.copperWireRed.blockID)
    	{
    		return false;
    	}
    	paintCable(world, i, j, k);
    	return true;
    }
    
    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer) 
    {
    	return itemstack;
    }
    
    // Steps the cable's color metadata forward, wrapping back to 0 after 8
    public void paintCable(World worldObj, int x, int y, int z)
    {
    	int color = worldObj.getBlockMetadata(x, y, z);
    	color++;
    	// The value stays in 0..8: a cable at 3 goes to 4, and one at 8 goes to 0.
    	if (color > 8)
    	{
    		color = 0;
    	}
    	worldObj.setBlockMetadataWithNotify(x, y, z, color);
    }

}
