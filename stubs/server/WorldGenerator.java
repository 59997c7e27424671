/*
 * Keeps only the generate contract, with no other game methods.
 */
import java.util.Random;

/**
 * Plain stand-in for the absent host: something that grows or places a feature at x, y, z;
 * generate(...) tells whether it did.
 */
public abstract class WorldGenerator
{
    public abstract boolean generate(World world, Random random, int x, int y, int z);
}
