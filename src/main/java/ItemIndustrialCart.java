public class ItemIndustrialCart extends Item
{
	
	public ItemIndustrialCart( int i, int j )
	{
		super(i);
		this.maxStackSize = 1;
		this.cartType = j;
	}
	
	public boolean onItemUse( ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l )
	{
		int i1 = world.getBlockId(i, j, k);
		// Works only on Block.rail. The stack count drops even when world.isRemote skips the spawn.
		if( i1 == Block.rail.blockID )
		{
			if( !world.isRemote )
			{
				world.spawnEntityInWorld( new EntityIndustrialCart( world, (float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, cartType ) );
			}
			itemstack.stackSize--;
			return true;
		} else
		{
			return false;
		}
	}
	
	public int cartType;
}
