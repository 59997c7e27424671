/*
 * Walks one block at a time along random axes rather than filling the game's rounded vein, so a
 * vein has at most size ores and y is never bounds-checked.
 */
import java.util.Random;

/**
 * Plain stand-in for the absent host: an ore vein. From x, y, z it takes size steps, each one
 * block along a random axis, and turns every stone it meets into the ore.
 */
public class WorldGenMinable extends WorldGenerator
{
    private final int blockId;
    private final int size;

    public WorldGenMinable(int blockId, int size)
    {
        this.blockId = blockId;
        this.size = size;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z)
    {
        for (int n = 0; n < size; n++)
        {
            if (world.getBlockId(x, y, z) == Block.stone.blockID)
                world.setBlockId(x, y, z, blockId);
            int step = random.nextBoolean() ? 1 : -1;
            switch (random.nextInt(3))
            {
                case 0: x += step; break;
                case 1: y += step; break;
                default: z += step;
            }
        }
        return true;
    }
}
