/**
 * Plain stand-in for the absent host: read access to the blocks of a world. Textures ask it for
 * the facing a machine stores as metadata.
 */
public interface IBlockAccess
{
    int getBlockId(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);
}
