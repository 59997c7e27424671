/*
 * Checks the clicked face, then the block underneath, then the two cells above, in that order.
 * Only when all pass does it write both door halves and spend the item.
 */
package unnamed;

/**
 * The reinforced door item. Used on the top of a solid block it stands a two-block
 * blockDoorStone on it: the lower half keeps the player's facing in its low two bits and the upper
 * half has bit 8 set as well, which is the half BlockIDoor draws with sprites[0] and that drops
 * nothing.
 */
public class ItemIDoor extends Item
{

    public ItemIDoor(int id, boolean isReinforced)
    {
        super(id);
        // One door per stack, so each successful use takes the stack from 1 to 0.
        maxStackSize = 1;
        reinforced = isReinforced;
    }

    public final boolean reinforced;

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        // Only the top face (side == 1) of a solid block takes a door.
        if(side != 1)
        {
            return false;
        }
        int blockId = world.getBlockId(x, y, z);
        if(blockId == 0 || !Block.blocksList[blockId].isOpaqueCube())
        {
            return false;
        }
        // Both cells above must be free and inside the world's 128 layers.
        if(y + 2 >= 128 || world.getBlockId(x, y + 1, z) != 0 || world.getBlockId(x, y + 2, z) != 0)
        {
            return false;
        }
        // blockDoorStone is built after this item, so it is read here and not in the constructor.
        Block block = mod_IndustrialCraft.blockDoorStone;
        // Yaw is counted in quarter turns and rounded: yaw 90 gives 1.5, floored to 1; yaw -90
        // gives -0.5, floored to -1, which & 3 turns into 3.
        int facing = MathHelper.floor((player.rotationYaw * 4F) / 360F + 0.5D) & 3;
        world.setBlockAndMetadata(x, y + 1, z, block.blockID, facing);
        world.setBlockAndMetadata(x, y + 2, z, block.blockID, facing | 8);
        stack.stackSize--;
        return true;
    }
}
