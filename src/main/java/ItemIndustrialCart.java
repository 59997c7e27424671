public class ItemIndustrialCart extends Item
{
	
	public ItemIndustrialCart( int id, int cartType )
	{
		super(id);
		this.maxStackSize = 1;
		this.cartType = cartType;
	}
	
	public boolean onItemUse( ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side )
	{
		int blockId = world.getBlockId(x, y, z);
		// Works only on Block.rail. The stack count drops even when world.isRemote skips the spawn.
		if( blockId == Block.rail.blockID )
		{
			if( !world.isRemote )
			{
				world.spawnEntityInWorld( new EntityIndustrialCart( world, x + 0.5F, y + 0.5F, z + 0.5F, cartType ) );
			}
			stack.stackSize--;
			return true;
		} else
		{
			return false;
		}
	}
	
	public int cartType;
}
