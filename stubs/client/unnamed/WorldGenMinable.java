// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

/**
 * An ore vein (the mod's GenerateSurface makes one per try): from the starting cell it takes size
 * steps, each to a random neighbouring cell, and puts the ore wherever it finds Block.stone.
 */
public class WorldGenMinable extends WorldGenerator
{
    private final int blockID;
    private final int size;

    public WorldGenMinable(int blockID, int size)
    {
        this.blockID = blockID;
        this.size = size;
    }

    public boolean generate(World world, Random random, int x, int y, int z)
    {
        boolean placed = false;
        // This stub takes a random walk, while the host's vein fills blobs along a random line, so
        // vein shapes and ore counts differ.
        for (int k = 0; k < size; k++)
        {
            if (world.getBlockId(x, y, z) == Block.stone.blockID)
            {
                world.setBlockId(x, y, z, blockID);
                placed = true;
            }
            switch (random.nextInt(6))
            {
                case 0: x++; break;
                case 1: x--; break;
                case 2: y++; break;
                case 3: y--; break;
                case 4: z++; break;
                default: z--; break;
            }
        }
        return placed;
    }
}
