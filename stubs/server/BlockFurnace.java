/**
 * Plain stand-in for the absent host: the furnace block (Block.stoneOvenIdle), which keeps a
 * TileEntityFurnace.
 */
public class BlockFurnace extends BlockContainer
{
    protected BlockFurnace(int id)
    {
        super(id, id, Material.stone);
    }

    @Override
    protected TileEntity createTileEntity()
    {
        // Unlike the host's furnace, using it opens nothing and breaking it spills nothing.
        return new TileEntityFurnace();
    }
}
