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
        // Returns null in this stub, so a null tile entity is stored; in Minecraft this factory is
        // abstract and each container block supplies one.
        return null;
    }

    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        world.setBlockTileEntity(x, y, z, createTileEntity());
    }

    public void breakBlock(World world, int x, int y, int z)
    {
        super.breakBlock(world, x, y, z);
        world.removeBlockTileEntity(x, y, z);
    }
}
