/**
 * Plain stand-in for the absent host: the readable name of nn.
 */
public interface IBlockAccess extends nn
{
    default int getBlockId(int x, int y, int z)
    {
        return a(x, y, z);
    }

    default int getBlockMetadata(int x, int y, int z)
    {
        return b(x, y, z);
    }
}
