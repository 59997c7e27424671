// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The item of a block (its id is the block id): used on a face it places the block against that
 * face, with the stack's damage as metadata, and lets the block turn to its placer.
 */
public class ItemBlock extends Item
{
    private final int blockID;

    public ItemBlock(int id)
    {
        super(id);
        blockID = id + 256;
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        if (world.getBlockId(x, y, z) != 0 && !Block.blocksList[world.getBlockId(x, y, z)].blockMaterial.isReplaceable())
        {
            if (side == 0) y--;
            if (side == 1) y++;
            if (side == 2) z--;
            if (side == 3) z++;
            if (side == 4) x--;
            if (side == 5) x++;
        }
        Block block = Block.blocksList[blockID];
        if (stack.stackSize == 0 || block == null || y < 0 || y >= World.HEIGHT || !block.canPlaceBlockAt(world, x, y, z))
        {
            return false;
        }
        // The stack's damage always becomes the metadata here; Minecraft's ItemBlock passes it
        // through getPlacedBlockMetadata, which gives 0 unless the item overrides it.
        if (world.setBlockAndMetadataWithNotify(x, y, z, blockID, stack.itemDamage))
        {
            block.onBlockPlacedBy(world, x, y, z, player);
            stack.stackSize--;
        }
        return true;
    }
}
