// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** What a block may read of the world around it when drawn. */
public interface IBlockAccess
{
    int getBlockId(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    TileEntity getBlockTileEntity(int x, int y, int z);
}
