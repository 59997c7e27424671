/*
 * Right-clicking either copper wire block advances its metadata by one in a loop of nine values;
 * onItemUse filters the block and paintCable writes the value.
 */
package unnamed;

public class ItemCablePaint extends Item {

	public ItemCablePaint(int id) {
		super(id);
		maxStackSize = 1;
		setMaxDamage(0);	
	}

	@Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
    	// Any other block is left alone, and false is returned.
    	if(world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWire.blockID && world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWireRed.blockID)
    	{
    		return false;
    	}
    	paintCable(world, x, y, z);
    	return true;
    }
    
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) 
    {
    	return stack;
    }
    
    // Steps the cable's color metadata forward, wrapping back to 0 after 8
    public void paintCable(World world, int x, int y, int z)
    {
    	int color = world.getBlockMetadata(x, y, z);
    	color++;
    	// For example, metadata 8 becomes 9, fails this check and resets to 0, so the values 0 to
    	// 8 repeat.
    	if (color > 8)
    	{
    		color = 0;
    	}
    	world.setBlockMetadataWithNotify(x, y, z, color);
    }

}
