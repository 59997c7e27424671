public class ItemCablePaint extends Item
{
	
	public ItemCablePaint(int i)
	{
		super(i);
		this.maxStackSize = 1;
		this.setMaxDamage(0);
	}
	
	public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World worldObj, int i, int j, int k, int l )
	{
		// Acts only on the two copper wire blocks. Any other block returns false.
		if( worldObj.getBlockId(i, j, k) != mod_IndustrialCraft.copperWire.blockID && worldObj.getBlockId(i, j, k) != mod_IndustrialCraft.copperWireRed.blockID)
		{
			return false;
		} else
		{
			paintCable(worldObj, i, j, k);
			return true;
		}
	}
	
	public ItemStack onItemRightClick( ItemStack itemstack, World world, EntityPlayer entityplayer )
	{
		return itemstack;
	}
	  
	/**
	 * Metadata cycles through 0..8 and wraps, so 3 becomes 4 and 8 becomes 0.
	 */
	public void paintCable( World worldObj, int i, int j, int k ) {
		int meta = worldObj.getBlockMetadata(i, j, k);
		meta++;
		if (meta > 8) {
			meta = 0;
		}
		worldObj.setBlockMetadataWithNotify(i, j, k, meta);
	}
	
}
