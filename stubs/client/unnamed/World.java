// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * The world. It keeps a block id and metadata per position (128 layers, columns made as they
 * are first written), the tile entities by position (set, got and ticked), the spawned entities
 * (ticked, the dead removed), scheduled block ticks, the time of day and a Random. isRemote is
 * true on a multiplayer client, where the server does the work. generateChunk builds the layers
 * of a new chunk (bedrock, stone to y 59, three dirt, grass at 63) and lets every mod's
 * GenerateSurface add to it, as the chunk generator does.
 */
public class World implements IBlockAccess
{
    public static final int HEIGHT = 128;
    /** Random block ticks per chunk column and tick (BlockReactor's overheating). */
    public static final int RANDOM_TICKS = 80;
    public static final int SEA_LEVEL = 63;

    public boolean isRemote;
    public final Random rand;
    /** The ticked tile entities. */
    public final List loadedTileEntityList = new ArrayList();
    public final List loadedEntityList = new ArrayList();
    public long worldTime;
    public final long seed;
    private final Map<Long, short[]> ids = new HashMap<Long, short[]>();
    private final Map<Long, byte[]> metas = new HashMap<Long, byte[]>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    private final TreeSet<long[]> scheduled = new TreeSet<long[]>((p, q) -> p[0] != q[0] ? Long.compare(p[0], q[0]) : Long.compare(p[1], q[1]));
    private long scheduleCount;
    /** Picks the random-ticked places apart from rand, so rand's draws stay as they were. */
    private final Random randomTicks = new Random();
    /** Explosions made, each {x, y, z, power}. */
    public final List<double[]> explosions = new ArrayList<double[]>();

    public World(boolean remote, long seed)
    {
        this.seed = seed;
        rand = new Random(seed);
        isRemote = remote;
    }

    private static long column(int x, int z)
    {
        return ((long)(x >> 4) << 32) ^ ((z >> 4) & 0xffffffffL);
    }

    private static int index(int x, int y, int z)
    {
        return ((x & 15) << 11) | ((z & 15) << 7) | y;
    }

    private static long pos(int x, int y, int z)
    {
        return ((long)x & 0x3ffffff) << 38 | ((long)z & 0x3ffffff) << 12 | (y & 0xfff);
    }

    // Block ids.
    public int getBlockId(int x, int y, int z)
    {
        if (y < 0 || y >= HEIGHT)
        {
            return 0;
        }
        short[] col = ids.get(column(x, z));
        // A column never written reads as air here; Minecraft's world loads or generates the chunk
        // on access instead.
        return col == null ? 0 : col[index(x, y, z)];
    }

    public boolean isAirBlock(int x, int y, int z)
    {
        return getBlockId(x, y, z) == 0;
    }

    public int getBlockMetadata(int x, int y, int z)
    {
        if (y < 0 || y >= HEIGHT)
        {
            return 0;
        }
        byte[] col = metas.get(column(x, z));
        return col == null ? 0 : col[index(x, y, z)] & 15;
    }

    /** The material at a position; air where there is no block. */
    public Material getBlockMaterial(int x, int y, int z)
    {
        int id = getBlockId(x, y, z);
        return id == 0 || Block.blocksList[id] == null ? Material.air : Block.blocksList[id].blockMaterial;
    }

    /**
     * Stores an id and metadata, tells the old block it went (breakBlock) and the new one it came
     * (onBlockAdded). Returns false when nothing changed or the position is outside the layers.
     */
    public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta)
    {
        if (y < 0 || y >= HEIGHT)
        {
            return false;
        }
        long key = column(x, z);
        short[] col = ids.get(key);
        if (col == null)
        {
            if (id == 0)
            {
                return false;
            }
            col = new short[16 * 16 * HEIGHT];
            ids.put(key, col);
            metas.put(key, new byte[16 * 16 * HEIGHT]);
        }
        int i = index(x, y, z);
        int old = col[i];
        byte[] mcol = metas.get(key);
        if (old == id && (mcol[i] & 15) == (meta & 15))
        {
            return false;
        }
        col[i] = (short)id;
        mcol[i] = (byte)(meta & 15);
        if (old != 0 && old != id && Block.blocksList[old] != null)
        {
            Block.blocksList[old].breakBlock(this, x, y, z);
        }
        if (id != 0 && old != id && Block.blocksList[id] != null)
        {
            Block.blocksList[id].onBlockAdded(this, x, y, z);
        }
        return true;
    }

    public boolean setBlockId(int x, int y, int z, int id)
    {
        return setBlockAndMetadata(x, y, z, id, 0);
    }

    public boolean setBlockWithNotify(int x, int y, int z, int id)
    {
        if (setBlockId(x, y, z, id))
        {
            notifyBlocksOfNeighborChange(x, y, z, id);
            return true;
        }
        return false;
    }

    public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta)
    {
        if (setBlockAndMetadata(x, y, z, id, meta))
        {
            notifyBlocksOfNeighborChange(x, y, z, id);
            return true;
        }
        return false;
    }

    public void setBlockMetadata(int x, int y, int z, int meta)
    {
        if (y < 0 || y >= HEIGHT)
        {
            return;
        }
        byte[] col = metas.get(column(x, z));
        if (col != null)
        {
            col[index(x, y, z)] = (byte)(meta & 15);
        }
    }

    public void setBlockMetadataWithNotify(int x, int y, int z, int meta)
    {
        setBlockMetadata(x, y, z, meta);
        notifyBlocksOfNeighborChange(x, y, z, getBlockId(x, y, z));
    }

    /** Tells the six neighbours of a position that the block there changed to id. */
    public void notifyBlocksOfNeighborChange(int x, int y, int z, int id)
    {
        notifyBlockOfNeighborChange(x - 1, y, z, id);
        notifyBlockOfNeighborChange(x + 1, y, z, id);
        notifyBlockOfNeighborChange(x, y - 1, z, id);
        notifyBlockOfNeighborChange(x, y + 1, z, id);
        notifyBlockOfNeighborChange(x, y, z - 1, id);
        notifyBlockOfNeighborChange(x, y, z + 1, id);
    }

    private void notifyBlockOfNeighborChange(int x, int y, int z, int id)
    {
        // Neighbours are told even when isRemote is set; Minecraft's world skips these calls on a
        // multiplayer client.
        int here = getBlockId(x, y, z);
        if (here != 0 && Block.blocksList[here] != null)
        {
            Block.blocksList[here].onNeighborBlockChange(this, x, y, z, id);
        }
    }

    // Tile entities.
    public TileEntity getBlockTileEntity(int x, int y, int z)
    {
        return tileEntities.get(pos(x, y, z));
    }

    /** Puts a tile entity at a position, in place of any there, and ticks it from now on. */
    public void setBlockTileEntity(int x, int y, int z, TileEntity te)
    {
        if (te == null)
        {
            return;
        }
        TileEntity old = tileEntities.get(pos(x, y, z));
        if (old != null && old != te)
        {
            old.tileEntityInvalid = true;
            loadedTileEntityList.remove(old);
        }
        te.place(this, x, y, z);
        tileEntities.put(pos(x, y, z), te);
        if (!loadedTileEntityList.contains(te))
        {
            loadedTileEntityList.add(te);
        }
    }

    public void removeBlockTileEntity(int x, int y, int z)
    {
        TileEntity old = tileEntities.remove(pos(x, y, z));
        if (old != null)
        {
            old.tileEntityInvalid = true;
            loadedTileEntityList.remove(old);
        }
    }

    // Entities.
    public boolean spawnEntityInWorld(Entity entity)
    {
        // Every entity is accepted here; Minecraft's world refuses, with false, a non-player
        // entity whose chunk is not loaded.
        entity.worldObj = this;
        loadedEntityList.add(entity);
        return true;
    }

    /** Every entity but one whose box meets the given box. */
    public List getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box)
    {
        List found = new ArrayList();
        for (Object o : loadedEntityList)
        {
            Entity entity = (Entity)o;
            if (entity != except && !entity.isDead && entity.getBoundingBox().intersectsWith(box))
            {
                found.add(entity);
            }
        }
        return found;
    }

    // Sounds and effects: the stand-in plays and shows none.
    public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch)
    {
    }

    public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch)
    {
    }

    public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz)
    {
    }

    /**
     * An explosion of the given power at a point: blocks within reach whose resistance the blast
     * overcomes are removed (a block that reacts to explosions is told, the others may drop as
     * items), and entities within twice the power are hurt.
     */
    public void createExplosion(Entity source, double x, double y, double z, float power)
    {
        explosions.add(new double[] {x, y, z, power});
        int r = (int)Math.ceil(power);
        for (int dx = -r; dx <= r; dx++)
        {
            for (int dy = -r; dy <= r; dy++)
            {
                for (int dz = -r; dz <= r; dz++)
                {
                    // Blocks are chosen by distance alone, so no block shields another;
                    // Minecraft's Explosion traces rays from the centre that lose strength in each
                    // block they pass.
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    int bx = (int)Math.floor(x) + dx, by = (int)Math.floor(y) + dy, bz = (int)Math.floor(z) + dz;
                    int id = getBlockId(bx, by, bz);
                    if (id == 0 || Block.blocksList[id] == null || dist > power)
                    {
                        continue;
                    }
                    float strength = (power - (float)dist) * (0.7F + rand.nextFloat() * 0.6F) * 3.0F;
                    if (Block.blocksList[id].resistance < 0 || Block.blocksList[id].resistance / 5.0F >= strength)
                    {
                        continue;
                    }
                    int meta = getBlockMetadata(bx, by, bz);
                    Block block = Block.blocksList[id];
                    setBlockWithNotify(bx, by, bz, 0);
                    block.onBlockDestroyedByExplosion(this, bx, by, bz);
                    if (rand.nextFloat() < 0.3F)
                    {
                        block.dropBlockAsItem(this, bx, by, bz, meta);
                    }
                }
            }
        }
        AxisAlignedBB box = AxisAlignedBB.getBoundingBox(x - power * 2, y - power * 2, z - power * 2, x + power * 2, y + power * 2, z + power * 2);
        for (Object o : getEntitiesWithinAABBExcludingEntity(source, box))
        {
            Entity entity = (Entity)o;
            // Damage here rests on distance alone; Minecraft's explosion also scales it by how
            // much of the entity the blast can reach.
            double dist = Math.sqrt(entity.getDistanceSq(x, y, z)) / (power * 2);
            if (dist <= 1.0D)
            {
                entity.attackEntityFrom(source, (int)((1.0D - dist) * (1.0D - dist) * 8.0D * power + 1.0D));
            }
        }
    }

    // Redstone.
    /** Whether a neighbour gives power straight into this position. */
    public boolean isBlockPowered(int x, int y, int z)
    {
        return poweringTo(x, y - 1, z, 0) || poweringTo(x, y + 1, z, 1) || poweringTo(x, y, z - 1, 2)
            || poweringTo(x, y, z + 1, 3) || poweringTo(x - 1, y, z, 4) || poweringTo(x + 1, y, z, 5);
    }

    private boolean poweringTo(int x, int y, int z, int side)
    {
        int id = getBlockId(x, y, z);
        return id != 0 && Block.blocksList[id] != null && (Block.blocksList[id].isPoweredBlock(this, x, y, z, side) || Block.blocksList[id].isIndirectlyPoweredBlock(this, x, y, z, side));
    }

    /** Powered directly, or through a neighbour that fills its cell and is itself powered. */
    public boolean isBlockIndirectlyGettingPowered(int x, int y, int z)
    {
        if (isBlockPowered(x, y, z))
        {
            return true;
        }
        int[][] n = {{x, y - 1, z}, {x, y + 1, z}, {x, y, z - 1}, {x, y, z + 1}, {x - 1, y, z}, {x + 1, y, z}};
        for (int[] p : n)
        {
            int id = getBlockId(p[0], p[1], p[2]);
            if (id != 0 && Block.opaque[id] && isBlockPowered(p[0], p[1], p[2]))
            {
                return true;
            }
        }
        return false;
    }

    // Sky, light and time.
    public boolean canBlockSeeTheSky(int x, int y, int z)
    {
        for (int j = y; j < HEIGHT; j++)
        {
            int id = getBlockId(x, j, z);
            if (id != 0 && Block.opaque[id])
            {
                return false;
            }
        }
        return true;
    }

    public boolean isDaytime()
    {
        return worldTime % 24000L < 12000L;
    }

    /** Light at a position, 0 to 15: daylight under open sky, and what glowing blocks beside it give. */
    public int getBlockLightValue(int x, int y, int z)
    {
        // Block light reaches only the cell itself and its six neighbours, one less beside it;
        // Minecraft's world spreads it cell by cell, one less at each step.
        int light = canBlockSeeTheSky(x, y, z) ? (isDaytime() ? 15 : 4) : 0;
        int[][] n = {{x, y, z}, {x, y - 1, z}, {x, y + 1, z}, {x, y, z - 1}, {x, y, z + 1}, {x - 1, y, z}, {x + 1, y, z}};
        for (int[] p : n)
        {
            int id = getBlockId(p[0], p[1], p[2]);
            if (id != 0 && Block.blocksList[id] != null)
            {
                light = Math.max(light, (int)(Block.blocksList[id].lightValue * 15.0F) - (p == n[0] ? 0 : 1));
            }
        }
        return light;
    }

    public void generateChunk(int chunkX, int chunkZ)
    {
        for (int x = chunkX * 16; x < chunkX * 16 + 16; x++)
        {
            for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++)
            {
                setBlockAndMetadata(x, 0, z, Block.bedrock.blockID, 0);
                for (int y = 1; y < 60; y++)
                {
                    setBlockAndMetadata(x, y, z, Block.stone.blockID, 0);
                }
                for (int y = 60; y < SEA_LEVEL; y++)
                {
                    setBlockAndMetadata(x, y, z, Block.dirt.blockID, 0);
                }
                setBlockAndMetadata(x, SEA_LEVEL, z, Block.grass.blockID, 0);
            }
        }
        ModLoader.PopulateChunk(this, chunkX, chunkZ);
    }

    // Scheduled block ticks.
    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay)
    {
        // Every call adds its own entry, kept apart by scheduleCount, so a block scheduled twice
        // ticks twice; Minecraft's world ignores a request that matches one already queued.
        scheduled.add(new long[] {worldTime + delay, scheduleCount++, x, y, z, id});
    }

    /**
     * One world tick: the time moves on, due scheduled block ticks run, RANDOM_TICKS random
     * places in each chunk column get a random tick (randomTick), every live entity is updated
     * (the dead are removed), then every tile entity still placed is ticked.
     */
    public void tick()
    {
        worldTime++;
        while (!scheduled.isEmpty() && scheduled.first()[0] <= worldTime)
        {
            long[] s = scheduled.pollFirst();
            int x = (int)s[2], y = (int)s[3], z = (int)s[4], id = (int)s[5];
            if (getBlockId(x, y, z) == id && Block.blocksList[id] != null)
            {
                Block.blocksList[id].updateTick(this, x, y, z, rand);
            }
        }
        for (Long key : new ArrayList<Long>(ids.keySet()))
        {
            for (int n = 0; n < RANDOM_TICKS; n++)
            {
                int x = (int)(key >> 32) * 16 + randomTicks.nextInt(16);
                int y = randomTicks.nextInt(HEIGHT);
                int z = (int)(long)key * 16 + randomTicks.nextInt(16);
                Block block = Block.blocksList[getBlockId(x, y, z)];
                if (block != null)
                {
                    block.randomTick(this, x, y, z, randomTicks);
                }
            }
        }
        for (Object o : new ArrayList(loadedEntityList))
        {
            Entity entity = (Entity)o;
            if (!entity.isDead)
            {
                entity.onUpdate();
            }
        }
        for (Iterator it = loadedEntityList.iterator(); it.hasNext();)
        {
            if (((Entity)it.next()).isDead)
            {
                it.remove();
            }
        }
        for (Object o : new ArrayList(loadedTileEntityList))
        {
            TileEntity te = (TileEntity)o;
            if (!te.tileEntityInvalid && loadedTileEntityList.contains(te))
            {
                te.updateEntity();
            }
        }
    }
}
