/**
 * Plain stand-in for the absent host: read access to the blocks of a world, under its short name
 * (IBlockAccess is the readable one). Textures ask it for the facing a machine stores as
 * metadata.
 */
public interface nn
{
    /** getBlockId */
    int a(int x, int y, int z);

    /** getBlockMetadata */
    int b(int x, int y, int z);
}
