package unnamed;

public class ItemIndustrialCart extends Item
{

    public ItemIndustrialCart(int id, int type)
    {
        super(id);
        maxStackSize = 1;
        cartType = type;
	}
    
    public int cartType;

    // Places the cart only when used on a rail block
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        int blockId = world.getBlockId(x, y, z);

        if(blockId == Block.rail.blockID)
        {
            if(!world.isRemote)
            {
            // The cart is centred on the rail block with a 0.5 offset on each axis.
            world.spawnEntityInWorld(new EntityIndustrialCart(world, x + 0.5F, y + 0.5F, z + 0.5F, cartType));
            }
            // The stack shrinks even when world.isRemote skipped the spawn.
            stack.stackSize--;
            return true;
        } else
        {
            return false;
        }
    }
}
