/**
 * Plain stand-in for the absent host: the item form of a block, so a block can sit in a stack,
 * a recipe or a furnace under its block id. Used on a block's side it places its block against
 * that side (0 below, 1 above, 2 to 5 at z-1, z+1, x-1, x+1), with the stack's damage as
 * metadata, and tells the block who placed it.
 */
public class ItemBlock extends Item
{
    public ItemBlock(int blockId)
    {
        super(blockId - 256);
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        switch (side)
        {
            case 0: y--; break;
            case 1: y++; break;
            case 2: z--; break;
            case 3: z++; break;
            case 4: x--; break;
            case 5: x++; break;
        }
        Block block = Block.blocksList[id];
        if (stack.stackSize <= 0 || block == null || !block.canPlaceBlockAt(world, x, y, z))
            return false;
        if (!world.setBlockAndMetadataWithNotify(x, y, z, id, stack.getItemDamage()))
            return false;
        block.onBlockPlacedBy(world, x, y, z, player);
        // No placing sound is played here, where the game's ItemBlock plays the placed block's
        // step sound.
        stack.stackSize = stack.stackSize - 1;
        return true;
    }
}
