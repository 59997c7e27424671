package unnamed;

/**
 * The reinforced door item. Used on the top of a solid block it stands a two-block
 * blockDoorStone on it: the lower half keeps the player's facing in its low two bits and the upper
 * half has bit 8 set as well, which is the half BlockIDoor draws with sprites[0] and that drops
 * nothing.
 */
public class ItemIDoor extends Item
{

    public ItemIDoor(int i, boolean flag)
    {
        super(i);
        maxStackSize = 1;
        reinforced = flag;
    }

    public final boolean reinforced;

    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
        // Only the top face (l == 1) of a solid block takes a door.
        if(l != 1)
        {
            return false;
        }
        int i1 = world.getBlockId(i, j, k);
        if(i1 == 0 || !Block.blocksList[i1].isOpaqueCube())
        {
            return false;
        }
        // Both cells above must be free and inside the world's 128 layers.
        if(j + 2 >= 128 || world.getBlockId(i, j + 1, k) != 0 || world.getBlockId(i, j + 2, k) != 0)
        {
            return false;
        }
        // blockDoorStone is built after this item, so it is read here and not in the constructor.
        Block block = mod_IndustrialCraft.blockDoorStone;
        int facing = MathHelper.floor((double)((entityplayer.rotationYaw * 4F) / 360F) + 0.5D) & 3;
        world.setBlockAndMetadata(i, j + 1, k, block.blockID, facing);
        world.setBlockAndMetadata(i, j + 2, k, block.blockID, facing | 8);
        itemstack.stackSize--;
        return true;
    }
}
