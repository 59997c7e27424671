public class ItemIndustrialCart extends Item
{
	
	public ItemIndustrialCart( int i, int j )
	{
		super(i);
		this.maxStackSize = 1;
		this.cartType = j;
	}
	
	public boolean onItemUse( ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side )
	{
		int i1 = world.getBlockId(x, y, z);
		// Works only on Block.rail. The stack count drops even when world.isRemote skips the spawn.
		if( i1 == Block.rail.blockID )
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
