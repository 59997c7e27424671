package unnamed;

public class ItemIndustrialCart extends Item
{

    public ItemIndustrialCart(int i, int t)
    {
        super(i);
        maxStackSize = 1;
        cartType = t;
	}
    
    public int cartType;

    // Places the cart only when used on a rail block
    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
        int i1 = world.getBlockId(i, j, k);

        if(i1 == Block.rail.blockID)
        {
            if(!world.isRemote)
            {
            // The cart is centred on the rail block with a 0.5 offset on each axis.
            world.spawnEntityInWorld(new EntityIndustrialCart(world, (float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, cartType));
            }
            // The stack shrinks even when world.isRemote skipped the spawn.
            itemstack.stackSize--;
            return true;
        } else
        {
            return false;
        }
    }
}
