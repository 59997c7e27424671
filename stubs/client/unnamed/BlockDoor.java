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

    public boolean onBlockActivated(World world, int x1, int y1, int z1, EntityPlayer entityplayer)
    {
        setOpen(world, x1, y1, z1, (world.getBlockMetadata(x1, y1, z1) & 4) == 0);
        return true;
    }

    /** Opens or shuts both halves of the door with a half at this position. */
    public void setOpen(World world, int x1, int y1, int z1, boolean open)
    {
        int meta = world.getBlockMetadata(x1, y1, z1);
        int lower = (meta & 8) != 0 ? y1 - 1 : y1;
        for (int y2 = lower; y2 <= lower + 1; y2++)
        {
            if (world.getBlockId(x1, y2, z1) == blockID)
            {
                int m2 = world.getBlockMetadata(x1, y2, z1);
                world.setBlockMetadataWithNotify(x1, y2, z1, open ? m2 | 4 : m2 & ~4);
            }
        }
    }

    public void onNeighborBlockChange(World world, int x1, int y1, int z1, int id)
    {
        int meta = world.getBlockMetadata(x1, y1, z1);
        if ((meta & 8) != 0)
        {
            if (world.getBlockId(x1, y1 - 1, z1) != blockID)
            {
                world.setBlockWithNotify(x1, y1, z1, 0);
            }
            return;
        }
        if (world.getBlockId(x1, y1 + 1, z1) != blockID || world.getBlockId(x1, y1 - 1, z1) == 0)
        {
            world.setBlockWithNotify(x1, y1, z1, 0);
            if (world.getBlockId(x1, y1 + 1, z1) == blockID)
            {
                world.setBlockWithNotify(x1, y1 + 1, z1, 0);
            }
            dropBlockAsItem(world, x1, y1, z1, meta);
            return;
        }
        if (id > 0 && blocksList[id] != null && blocksList[id].canProvidePower())
        {
            boolean powered = world.isBlockIndirectlyGettingPowered(x1, y1, z1) || world.isBlockIndirectlyGettingPowered(x1, y1 + 1, z1);
            setOpen(world, x1, y1, z1, powered);
        }
    }
}
