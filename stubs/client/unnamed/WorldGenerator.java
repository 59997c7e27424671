// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

/** Something that builds a feature into the world at a position; generate says whether it did. */
public abstract class WorldGenerator
{
    public abstract boolean generate(World world, Random random, int x, int y, int z);

}
