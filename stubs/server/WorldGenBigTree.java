/*
 * Grows a plain tree with a wider crown and no branching limbs, unlike the game's big tree.
 */
import java.util.Random;

/**
 * Plain stand-in for the absent host: a big tree, a trunk of 8 to 12 with a wide crown.
 */
public class WorldGenBigTree extends WorldGenerator
{
    @Override
    public boolean generate(World world, Random random, int x, int y, int z)
    {
        return WorldGenTrees.grow(world, random, x, y, z, 8 + random.nextInt(5), 3);
    }
}
