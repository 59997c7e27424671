/**
 * Plain stand-in for the absent host: a block that carries a tile entity. When the block is set
 * the tile entity from createTileEntity() is put at its place; when the block goes, the tile
 * entity goes too.
 */
public class BlockContainer extends Block
{
    protected BlockContainer(int id, Material material)
    {
        super(id, material);
    }

    protected BlockContainer(int id, int textureIndex, Material material)
    {
        super(id, textureIndex, material);
    }

    /** The tile entity for a newly set block. */
    protected TileEntity createTileEntity()
    {
        // This is abstract in the host, so every container block must supply one; here it defaults
        // to null.
        return null;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        world.setBlockTileEntity(x, y, z, createTileEntity());
    }

    @Override
    public void onBlockRemoval(World world, int x, int y, int z)
    {
        super.onBlockRemoval(world, x, y, z);
        world.setBlockTileEntity(x, y, z, null);
    }
}
