// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A two-block door. Metadata bit 8 marks the upper half, bit 4 an open door, bits 0 to 3 the
 * facing. Using either half opens or shuts both; a missing other half, or the block below the
 * lower half gone, removes the door; redstone power opens it.
 */
public class BlockDoor extends Block
{
    protected BlockDoor(int id, Material material)
    {
        super(id, material);
    }

    public boolean isOpaqueCube()
    {
        return false;
    }

    public int getRenderType()
    {
        return 7;
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // Any door opens by hand in this stub; in Minecraft an iron door ignores use, and only
        // redstone moves it.
        setOpen(world, x, y, z, (world.getBlockMetadata(x, y, z) & 4) == 0);
        return true;
    }

    /** Opens or shuts both halves of the door with a half at this position. */
    public void setOpen(World world, int x, int y, int z, boolean open)
    {
        int meta = world.getBlockMetadata(x, y, z);
        int lower = (meta & 8) != 0 ? y - 1 : y;
        for (int halfY = lower; halfY <= lower + 1; halfY++)
        {
            if (world.getBlockId(x, halfY, z) == blockID)
            {
                int halfMeta = world.getBlockMetadata(x, halfY, z);
                world.setBlockMetadataWithNotify(x, halfY, z, open ? halfMeta | 4 : halfMeta & ~4);
            }
        }
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) != 0)
        {
            if (world.getBlockId(x, y - 1, z) != blockID)
            {
                world.setBlockWithNotify(x, y, z, 0);
            }
            return;
        }
        // A lower half goes here only when the cell below is air; Minecraft also removes it when
        // the block beneath is not a solid full block.
        if (world.getBlockId(x, y + 1, z) != blockID || world.getBlockId(x, y - 1, z) == 0)
        {
            world.setBlockWithNotify(x, y, z, 0);
            if (world.getBlockId(x, y + 1, z) == blockID)
            {
                world.setBlockWithNotify(x, y + 1, z, 0);
            }
            dropBlockAsItem(world, x, y, z, meta);
            return;
        }
        if (id > 0 && blocksList[id] != null && blocksList[id].canProvidePower())
        {
            boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z) || world.isBlockIndirectlyGettingPowered(x, y + 1, z);
            setOpen(world, x, y, z, powered);
        }
    }
}
