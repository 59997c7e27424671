// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

/**
 * A tree on grass or dirt: a trunk of log (Block.wood) 4 to 6 high under a crown of leaves
 * (Block.leaves). Nothing is built where the ground is wrong or the space is taken.
 */
public class WorldGenShrub extends WorldGenerator
{
    protected int minHeight = 4;
    protected int extraHeight = 3;
    protected int crown = 2;

    public boolean generate(World world, Random random, int x, int y, int z)
    {
        int h = minHeight + random.nextInt(extraHeight);
        if (y < 1 || y + h + 1 >= World.HEIGHT)
        {
            return false;
        }
        int below = world.getBlockId(x, y - 1, z);
        if (below != Block.grass.blockID && below != Block.dirt.blockID)
        {
            return false;
        }
        for (int dy = 0; dy <= h + 1; dy++)
        {
            int r = dy < h - crown ? 0 : crown;
            for (int dx = -r; dx <= r; dx++)
            {
                for (int dz = -r; dz <= r; dz++)
                {
                    int id = world.getBlockId(x + dx, y + dy, z + dz);
                    if (id != 0 && id != Block.leaves.blockID && id != Block.sapling.blockID)
                    {
                        return false;
                    }
                }
            }
        }
        world.setBlockId(x, y - 1, z, Block.dirt.blockID);
        for (int dy = h - crown - 1; dy <= h + 1; dy++)
        {
            int r = dy > h ? crown - 1 : crown;
            for (int dx = -r; dx <= r; dx++)
            {
                for (int dz = -r; dz <= r; dz++)
                {
                    if (Math.abs(dx) + Math.abs(dz) <= r + 1 && world.getBlockId(x + dx, y + dy, z + dz) == 0)
                    {
                        world.setBlockId(x + dx, y + dy, z + dz, Block.leaves.blockID);
                    }
                }
            }
        }
        for (int dy = 0; dy < h; dy++)
        {
            world.setBlockId(x, y + dy, z, Block.wood.blockID);
        }
        return true;
    }
}
