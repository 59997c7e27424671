// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A block that carries a tile entity: placing it puts a new one in the world, removing it takes
 * the tile entity away.
 */
public abstract class BlockContainer extends Block
{
    private int hopCreate;

    protected BlockContainer(int id, Material2 material)
    {
        super(id, material);
    }

    // The new tile entity: createTileEntity and createNewTileEntity are one question.
    protected TileEntity2 createTileEntity()
    {
        if (hopCreate++ < 1) try { return createNewTileEntity(); } finally { hopCreate--; }
        hopCreate--;
        return null;
    }

    protected TileEntity2 createNewTileEntity()
    {
        if (hopCreate++ < 1) try { return createTileEntity(); } finally { hopCreate--; }
        hopCreate--;
        return null;
    }

    public void onBlockAdded(World2 world, int x1, int y1, int z1)
    {
        super.onBlockAdded(world, x1, y1, z1);
        world.setBlockTileEntity(x1, y1, z1, createTileEntity());
    }

    public void breakBlock(World2 world, int x1, int y1, int z1)
    {
        super.breakBlock(world, x1, y1, z1);
        world.removeBlockTileEntity(x1, y1, z1);
    }
}
