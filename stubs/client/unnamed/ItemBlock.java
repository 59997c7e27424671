// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The item of a block (its id is the block id): used on a face it places the block against that
 * face, with the stack's damage as metadata, and lets the block turn to its placer.
 */
public class ItemBlock extends Item
{
    private final int blockID;

    public ItemBlock(int i1)
    {
        super(i1);
        blockID = i1 + 256;
    }

    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int x1, int y1, int z1, int side)
    {
        if (world.getBlockId(x1, y1, z1) != 0 && !Block.blocksList[world.getBlockId(x1, y1, z1)].blockMaterial.isReplaceable())
        {
            if (side == 0) y1--;
            if (side == 1) y1++;
            if (side == 2) z1--;
            if (side == 3) z1++;
            if (side == 4) x1--;
            if (side == 5) x1++;
        }
        Block block = Block.blocksList[blockID];
        if (itemstack.stackSize == 0 || block == null || y1 < 0 || y1 >= World.HEIGHT || !block.canPlaceBlockAt(world, x1, y1, z1))
        {
            return false;
        }
        if (world.setBlockAndMetadataWithNotify(x1, y1, z1, blockID, itemstack.itemDamage))
        {
            block.onBlockPlacedBy(world, x1, y1, z1, entityplayer);
            itemstack.stackSize--;
        }
        return true;
    }
}
