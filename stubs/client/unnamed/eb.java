// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The world under its short name: the host's worlds are these. generateChunk builds the layers of
 * a new chunk (bedrock, stone to y 59, three dirt, grass at 63) and lets every mod's
 * GenerateSurface add to it, as the chunk generator does.
 */
public class eb extends World2
{
    public static final int SEA_LEVEL = 63;

    public eb(boolean remote, long seed)
    {
        super(remote, seed);
    }

    public void generateChunk(int chunkX, int chunkZ)
    {
        for (int x = chunkX * 16; x < chunkX * 16 + 16; x++)
        {
            for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++)
            {
                setBlockAndMetadata(x, 0, z, Block.z.blockID, 0);
                for (int y = 1; y < 60; y++)
                {
                    setBlockAndMetadata(x, y, z, Block.t.blockID, 0);
                }
                for (int y = 60; y < SEA_LEVEL; y++)
                {
                    setBlockAndMetadata(x, y, z, Block.v.blockID, 0);
                }
                setBlockAndMetadata(x, SEA_LEVEL, z, Block.u.blockID, 0);
            }
        }
        ModLoader.PopulateChunk(this, chunkX, chunkZ);
    }
}
