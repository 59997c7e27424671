/**
 * Plain stand-in for the absent host: a door, two blocks high. The lower half keeps the facing in
 * bits 0 and 1 and the open flag in bit 4; the upper half has bit 8 set as well. Using either half
 * opens or shuts both (a door of iron only opens by power); a door powered through its lower half
 * opens, and one that lost its other half or the block under it is gone.
 */
public class BlockDoor extends Block
{
    protected BlockDoor(int id, Material material)
    {
        super(id, material);
        see();
    }

    private int lowerY(World world, int x, int y, int z)
    {
        return (world.getBlockMetadata(x, y, z) & 8) != 0 ? y - 1 : y;
    }

    private void setOpen(World world, int x, int y, int z, boolean open)
    {
        int low = lowerY(world, x, y, z);
        int meta = world.getBlockMetadata(x, low, z);
        if (((meta & 4) != 0) == open)
            return;
        meta ^= 4;
        world.setBlockMetadataWithNotify(x, low, z, meta);
        if (world.getBlockId(x, low + 1, z) == blockID)
            world.setBlockMetadataWithNotify(x, low + 1, z, meta | 8);
        world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "random.door_" + (open ? "open" : "close"), 1.0F, 1.0F);
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if (blockMaterial == Material.iron)
            return true;
        int low = lowerY(world, x, y, z);
        setOpen(world, x, y, z, (world.getBlockMetadata(x, low, z) & 4) == 0);
        return true;
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
        if ((world.getBlockMetadata(x, y, z) & 8) != 0)
        {
            if (world.getBlockId(x, y - 1, z) != blockID)
                world.setBlockWithNotify(x, y, z, 0);
            return;
        }
        if (world.getBlockId(x, y + 1, z) != blockID || !world.isBlockNormalCube(x, y - 1, z))
        {
            world.setBlockWithNotify(x, y, z, 0);
            if (world.getBlockId(x, y + 1, z) == blockID)
                world.setBlockWithNotify(x, y + 1, z, 0);
            // The plain Block drop settings give this block's own id, so a door drops itself here;
            // the host's door drops its door item instead.
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z));
            return;
        }
        if (id > 0 && Block.blocksList[id] != null && Block.blocksList[id].canProvidePower())
            setOpen(world, x, y, z, world.isBlockIndirectlyPowered(x, y, z) || world.isBlockIndirectlyPowered(x, y + 1, z));
    }
}
