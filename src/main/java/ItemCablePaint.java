/**
 * Single-stack item with no durability. Used on a copper wire or red copper wire block, it steps
 * that block's metadata forward by one through paintCable(). Any other block is left alone and the
 * use returns false.
 */
public class ItemCablePaint extends Item
{
	
	public ItemCablePaint(int id)
	{
		super(id);
		this.maxStackSize = 1;
		this.setMaxDamage(0);
	}
	
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side )
	{
		if( world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWire.blockID && world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWireRed.blockID)
		{
			return false;
		} else
		{
			paintCable(world, x, y, z);
			return true;
		}
	}
	
	public ItemStack onItemRightClick( ItemStack stack, World world, EntityPlayer player )
	{
		return stack;
	}
	  
	/**
	 * Metadata wraps after 8, so values run 0..8: 3 becomes 4 and 8 becomes 0.
	 */
	public void paintCable( World world, int x, int y, int z ) {
		int meta = world.getBlockMetadata(x, y, z);
		meta++;
		if (meta > 8) {
			meta = 0;
		}
		world.setBlockMetadataWithNotify(x, y, z, meta);
	}
	
}
