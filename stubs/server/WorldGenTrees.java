/*
 * Grows a tree only where the ground is grass or dirt and there is room, then turns that ground to
 * dirt and lays leaves before the trunk; WorldGenBigTree reuses grow with a taller trunk and wider
 * radius.
 */
import java.util.Random;

/**
 * Plain stand-in for the absent host: a small tree, a log trunk of 4 to 6 with leaves round its
 * top, on grass or dirt where there is room.
 */
public class WorldGenTrees extends WorldGenerator
{
    @Override
    public boolean generate(World world, Random random, int x, int y, int z)
    {
        int height = 4 + random.nextInt(3);
        return grow(world, random, x, y, z, height, 2);
    }

    /**
     * Grows a trunk of the given height with leaves of the given radius over its top four layers.
     */
    static boolean grow(World world, Random random, int x, int y, int z, int height, int radius)
    {
        if (y < 1 || y + height + 1 >= World.HEIGHT)
            return false;
        int ground = world.getBlockId(x, y - 1, z);
        if (ground != Block.grass.blockID && ground != Block.dirt.blockID)
            return false;
        for (int j = y; j <= y + height; j++)
            for (int i = -radius; i <= radius; i++)
                for (int k = -radius; k <= radius; k++)
                {
                    int id = world.getBlockId(x + i, j, z + k);
                    if (id != 0 && id != Block.leaves.blockID && (j < y + height - 3 ? i == 0 && k == 0 : true))
                        return false;
                }
        world.setBlockId(x, y - 1, z, Block.dirt.blockID);
        for (int j = y + height - 3; j <= y + height; j++)
        {
            int r = j >= y + height - 1 ? radius - 1 : radius;
            for (int i = -r; i <= r; i++)
                for (int k = -r; k <= r; k++)
                {
                    boolean corner = Math.abs(i) == r && Math.abs(k) == r;
                    if (corner && (r == 0 || random.nextInt(2) == 0))
                        continue;
                    if (world.getBlockId(x + i, j, z + k) == 0)
                        world.setBlockId(x + i, j, z + k, Block.leaves.blockID);
                }
        }
        for (int j = y; j < y + height; j++)
            world.setBlockId(x, j, z, Block.wood.blockID);
        return true;
    }
}
