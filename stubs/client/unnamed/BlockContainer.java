// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A block that carries a tile entity: placing it puts a new one in the world, removing it takes
 * the tile entity away.
 */
public abstract class BlockContainer extends Block
{
    protected BlockContainer(int id, Material material)
    {
        super(id, material);
    }

    /** The new tile entity. */
    protected TileEntity createTileEntity()
    {
        return null;
    }

    public void onBlockAdded(World world, int x1, int y1, int z1)
    {
        super.onBlockAdded(world, x1, y1, z1);
        world.setBlockTileEntity(x1, y1, z1, createTileEntity());
    }

    public void breakBlock(World world, int x1, int y1, int z1)
    {
        super.breakBlock(world, x1, y1, z1);
        world.removeBlockTileEntity(x1, y1, z1);
    }
}
