import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Plain stand-in for the absent host: a world. It keeps a block id and metadata per position (y 0
 * to 127), the tile entities by position and in the ticked list loadedTileEntityList, the spawned
 * entities, the blocks' scheduled ticks, a Random, the multiplayer flag isRemote, the time of day,
 * sky and block light, and what explosions happened. A test makes one with new World() and runs it
 * with tick().
 *
 * tick() runs one game tick: time, scheduled block ticks, random block ticks (RANDOM_TICKS places
 * per chunk, whose block gets randomDisplayTick), every tile entity in loadedTileEntityList, every
 * entity.
 */
public class World implements IBlockAccess
{
    public static final int HEIGHT = 128;
    public static final int RANDOM_TICKS = 80;

    public final Random rand;
    /** A multiplayer client's copy of the world, which leaves the work to the server. */
    public final boolean isRemote;
    /** Every tile entity ticked by the world. */
    public final List loadedTileEntityList = new ArrayList();
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    public long worldTime;
    public final long seed;
    /** Explosions made, as {x, y, z, power}. */
    public final List<double[]> explosions = new ArrayList<double[]>();

    private final Map<Long, int[]> chunkIds = new HashMap<Long, int[]>();
    private final Map<Long, byte[]> chunkMeta = new HashMap<Long, byte[]>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
    private final Map<Long, int[]> lightSources = new HashMap<Long, int[]>();
    private final List<long[]> scheduled = new ArrayList<long[]>();
    private final Set<Long> generated = new HashSet<Long>();

    public World()
    {
        this(0L, false);
    }

    /**
     * remote: a multiplayer client's copy of the world (the flag the mod reads as isRemote).
     */
    public World(long seed, boolean remote)
    {
        this.seed = seed;
        rand = new Random(seed);
        isRemote = remote;
    }

    private static long chunkKey(int cx, int cz)
    {
        return ((long)cx << 32) ^ (cz & 0xffffffffL);
    }

    private static long posKey(int x, int y, int z)
    {
        return ((long)(x & 0x3ffffff) << 38) | ((long)(z & 0x3ffffff) << 12) | (y & 0xfff);
    }

    private static int index(int x, int y, int z)
    {
        return ((x & 15) << 11) | ((z & 15) << 7) | y;
    }

    private int[] ids(int x, int z, boolean create)
    {
        long key = chunkKey(x >> 4, z >> 4);
        int[] a = chunkIds.get(key);
        if (a == null && create)
        {
            a = new int[16 * 16 * HEIGHT];
            chunkIds.put(key, a);
            chunkMeta.put(key, new byte[16 * 16 * HEIGHT]);
        }
        return a;
    }

    // Reading blocks.

    /** 0 (air) outside the 128 layers and where nothing was set. */
    public int getBlockId(int x, int y, int z)
    {
        if (y < 0 || y >= HEIGHT)
            return 0;
        int[] a = ids(x, z, false);
        return a == null ? 0 : a[index(x, y, z)];
    }

    public int getBlockMetadata(int x, int y, int z)
    {
        if (y < 0 || y >= HEIGHT)
            return 0;
        byte[] a = chunkMeta.get(chunkKey(x >> 4, z >> 4));
        return a == null ? 0 : a[index(x, y, z)] & 15;
    }

    /** Air where there is no block. */
    public Material getBlockMaterial(int x, int y, int z)
    {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block == null ? Material.air : block.blockMaterial;
    }

    /** An opaque, solid cube. */
    public boolean isBlockNormalCube(int x, int y, int z)
    {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block != null && block.isOpaqueCube() && block.blockMaterial.isSolid();
    }

    // Writing blocks. The plain setters still tell the old block it went and the new one it came;
    // the WithNotify ones also tell the six neighbours.

    private boolean put(int x, int y, int z, int id, int meta)
    {
        if (y < 0 || y >= HEIGHT)
            return false;
        int[] a = ids(x, z, true);
        byte[] md = chunkMeta.get(chunkKey(x >> 4, z >> 4));
        int i = index(x, y, z);
        int old = a[i];
        a[i] = id;
        md[i] = (byte)(meta & 15);
        long key = posKey(x, y, z);
        if (Block.lightValue[id] > 0)
            lightSources.put(key, new int[] {x, y, z});
        else
            lightSources.remove(key);
        // Both calls happen here even when isRemote is set; the game's chunk skips onBlockRemoval
        // on a client world.
        if (old != id)
        {
            if (old != 0 && Block.blocksList[old] != null)
                Block.blocksList[old].onBlockRemoval(this, x, y, z);
            if (id != 0 && Block.blocksList[id] != null)
                Block.blocksList[id].onBlockAdded(this, x, y, z);
        }
        // True here even when the same id and metadata were already in place; the game's chunk
        // then reports no change, so its WithNotify setters tell no neighbours.
        return true;
    }

    /** Without telling the neighbours. */
    public boolean setBlockId(int x, int y, int z, int id)
    {
        return put(x, y, z, id, 0);
    }

    public boolean setBlockWithNotify(int x, int y, int z, int id)
    {
        return setBlockAndMetadataWithNotify(x, y, z, id, 0);
    }

    public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta)
    {
        if (!put(x, y, z, id, meta))
            return false;
        notifyBlocksOfNeighborChange(x, y, z, id);
        return true;
    }

    /** Without telling the neighbours. */
    public void setBlockMetadata(int x, int y, int z, int meta)
    {
        if (y < 0 || y >= HEIGHT)
            return;
        ids(x, z, true);
        chunkMeta.get(chunkKey(x >> 4, z >> 4))[index(x, y, z)] = (byte)(meta & 15);
    }

    public void setBlockMetadataWithNotify(int x, int y, int z, int meta)
    {
        setBlockMetadata(x, y, z, meta);
        notifyBlocksOfNeighborChange(x, y, z, getBlockId(x, y, z));
    }

    public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta)
    {
        return put(x, y, z, id, meta);
    }

    public void notifyBlocksOfNeighborChange(int x, int y, int z, int id)
    {
        tellNeighbor(x - 1, y, z, id);
        tellNeighbor(x + 1, y, z, id);
        tellNeighbor(x, y - 1, z, id);
        tellNeighbor(x, y + 1, z, id);
        tellNeighbor(x, y, z - 1, id);
        tellNeighbor(x, y, z + 1, id);
    }

    private void tellNeighbor(int x, int y, int z, int id)
    {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        if (block != null && !isRemote)
            block.onNeighborBlockChange(this, x, y, z, id);
    }

    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay)
    {
        // Every call adds an entry here, so one block can be ticked twice; the game's world drops
        // a second schedule for the same place and id while the first still waits.
        scheduled.add(new long[] {x, y, z, id, worldTime + delay});
    }

    // Tile entities.

    public TileEntity getBlockTileEntity(int x, int y, int z)
    {
        return tileEntities.get(posKey(x, y, z));
    }

    /** Places the tile entity at x, y, z and ticks it; null removes. */
    public void setBlockTileEntity(int x, int y, int z, TileEntity tileEntity)
    {
        TileEntity old = tileEntities.remove(posKey(x, y, z));
        if (old != null && old != tileEntity)
        {
            old.removed = true;
            loadedTileEntityList.remove(old);
        }
        if (tileEntity == null)
            return;
        tileEntity.place(this, x, y, z);
        tileEntity.removed = false;
        tileEntities.put(posKey(x, y, z), tileEntity);
        if (!loadedTileEntityList.contains(tileEntity))
            loadedTileEntityList.add(tileEntity);
    }

    // Entities.

    public boolean spawnEntityInWorld(Entity entity)
    {
        entity.worldObj = this;
        if (!loadedEntityList.contains(entity))
            loadedEntityList.add(entity);
        return true;
    }

    public List getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box)
    {
        List list = new ArrayList();
        for (Entity entity : loadedEntityList)
        {
            if (entity != except && !entity.isDead && entity.getBoundingBox().intersectsWith(box))
                list.add(entity);
        }
        return list;
    }

    // Light, sky and time.

    /** The first half of each 24000-tick day. */
    public boolean isDaytime()
    {
        return worldTime % 24000L < 12000L;
    }

    /**
     * The brighter of the sky (15 by day, 4 at night, 0 under an opaque block)
     * and the light of the nearest glowing blocks, one less per block of distance.
     */
    public int getBlockLightValue(int x, int y, int z)
    {
        // The sky here is either 15 or 4 and block light passes through walls by straight steps;
        // the game dims the sky gradually over the day and spreads both kinds of light step by
        // step only through blocks that let it pass.
        int light = isDaytime() ? 15 : 4;
        for (int j = y + 1; j < HEIGHT && light > 0; j++)
        {
            if (Block.opaque[getBlockId(x, j, z)])
                light = 0;
        }
        for (int[] p : lightSources.values())
        {
            int glow = Block.lightValue[getBlockId(p[0], p[1], p[2])] - Math.abs(p[0] - x) - Math.abs(p[1] - y) - Math.abs(p[2] - z);
            if (glow > light)
                light = glow;
        }
        return light;
    }

    // Redstone power. Sides: 0 down, 1 up, 2 z-1, 3 z+1, 4 x-1, 5 x+1, as seen from the block
    // that gives the power.

    private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    /** isBlockGettingPowered: a neighbour powers this block through it. */
    public boolean isBlockPowered(int x, int y, int z)
    {
        // Here the neighbour at y+1 is asked with side 0 and the one at y-1 with side 1, and
        // likewise for the other axes; the game's isBlockGettingPowered asks the block at y-1 with
        // side 0 and the one at y+1 with side 1.
        for (int s = 0; s < 6; s++)
        {
            int nx = x - SIDES[s][0], ny = y - SIDES[s][1], nz = z - SIDES[s][2];
            Block block = Block.blocksList[getBlockId(nx, ny, nz)];
            if (block != null && block.isIndirectlyPoweredBlock(this, nx, ny, nz, s))
                return true;
        }
        return false;
    }

    /**
     * isBlockIndirectlyGettingPowered: a neighbour powers this block, or a neighbouring solid
     * cube is itself powered.
     */
    public boolean isBlockIndirectlyPowered(int x, int y, int z)
    {
        if (isBlockPowered(x, y, z))
            return true;
        for (int s = 0; s < 6; s++)
        {
            int nx = x - SIDES[s][0], ny = y - SIDES[s][1], nz = z - SIDES[s][2];
            Block block = Block.blocksList[getBlockId(nx, ny, nz)];
            if (block == null)
                continue;
            if (block.isPoweredBlock(this, nx, ny, nz, s))
                return true;
            if (isBlockNormalCube(nx, ny, nz) && isBlockPowered(nx, ny, nz))
                return true;
        }
        return false;
    }

    // Sounds are only heard on a client; the server plays none.

    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch)
    {
    }

    public void playSoundAtEntity(Entity entity, String name, float volume, float pitch)
    {
    }

    /**
     * An explosion of the given power at x, y, z. Blocks within power blocks whose resistance is
     * at most six times the power are removed, three in ten dropping what they drop when mined,
     * and told they were blown up. Living entities within twice the power take damage that falls
     * off with distance.
     */
    public void createExplosion(Entity source, double x, double y, double z, float power)
    {
        explosions.add(new double[] {x, y, z, power});
        playSoundEffect(x, y, z, "random.explode", 4.0F, 1.0F);
        // Blocks here fall in a plain sphere and entity damage follows its own formula; the game
        // casts rays whose strength each block's resistance wears down, so cover shields the
        // blocks and entities behind it, which it never does here.
        int r = (int)Math.ceil(power);
        List<int[]> hit = new ArrayList<int[]>();
        for (int i = -r; i <= r; i++)
            for (int j = -r; j <= r; j++)
                for (int l = -r; l <= r; l++)
                {
                    int bx = (int)Math.floor(x) + i;
                    int by = (int)Math.floor(y) + j;
                    int bz = (int)Math.floor(z) + l;
                    double dist = Math.sqrt((bx + 0.5D - x) * (bx + 0.5D - x) + (by + 0.5D - y) * (by + 0.5D - y) + (bz + 0.5D - z) * (bz + 0.5D - z));
                    int id = getBlockId(bx, by, bz);
                    if (id == 0 || dist > power || Block.blocksList[id] == null)
                        continue;
                    if (Block.blocksList[id].resistance <= power * 6.0F)
                        hit.add(new int[] {bx, by, bz, id});
                }
        double reach = power * 2.0D;
        for (Entity entity : new ArrayList<Entity>(loadedEntityList))
        {
            if (!(entity instanceof EntityLivingBase) || entity.isDead)
                continue;
            double dist = Math.sqrt((entity.posX - x) * (entity.posX - x) + (entity.posY - y) * (entity.posY - y) + (entity.posZ - z) * (entity.posZ - z));
            if (dist <= reach)
                entity.attackEntityFrom(source, (int)((1.0D - dist / reach) * reach * 4.0D) + 1);
        }
        for (int[] p : hit)
        {
            Block block = Block.blocksList[p[3]];
            if (rand.nextFloat() < 0.3F)
                block.dropBlockAsItem(this, p[0], p[1], p[2], getBlockMetadata(p[0], p[1], p[2]));
            setBlockWithNotify(p[0], p[1], p[2], 0);
            block.onBlockDestroyedByExplosion(this, p[0], p[1], p[2]);
        }
    }

    // Ticking.

    public void tick()
    {
        worldTime++;
        List<long[]> due = new ArrayList<long[]>();
        for (Iterator<long[]> it = scheduled.iterator(); it.hasNext();)
        {
            long[] s = it.next();
            if (s[4] <= worldTime)
            {
                due.add(s);
                it.remove();
            }
        }
        for (long[] s : due)
        {
            int id = getBlockId((int)s[0], (int)s[1], (int)s[2]);
            if (id == s[3] && id != 0 && Block.blocksList[id] != null)
                Block.blocksList[id].updateTick(this, (int)s[0], (int)s[1], (int)s[2], rand);
        }
        for (Long key : new ArrayList<Long>(chunkIds.keySet()))
        {
            int cx = (int)(key >> 32);
            int cz = (int)(long)key;
            for (int n = 0; n < RANDOM_TICKS; n++)
            {
                int x = cx * 16 + rand.nextInt(16);
                int y = rand.nextInt(HEIGHT);
                int z = cz * 16 + rand.nextInt(16);
                Block block = Block.blocksList[getBlockId(x, y, z)];
                if (block != null)
                    block.randomDisplayTick(this, x, y, z, rand);
            }
        }
        for (Object o : new ArrayList(loadedTileEntityList))
        {
            TileEntity tileEntity = (TileEntity)o;
            if (!tileEntity.removed)
                tileEntity.updateEntity();
        }
        for (Entity entity : new ArrayList<Entity>(loadedEntityList))
        {
            if (!entity.isDead)
                entity.onUpdate();
            if (entity.isDead)
                loadedEntityList.remove(entity);
        }
    }

    // Terrain.

    /**
     * Makes the chunk at chunk coordinates cx, cz once: bedrock at y 0, stone to y 59, dirt to 62
     * and grass at 63, then lets every loaded mod decorate it (ModLoader.PopulateChunk).
     */
    public void generateChunk(int cx, int cz)
    {
        if (!generated.add(chunkKey(cx, cz)))
            return;
        for (int x = cx * 16; x < cx * 16 + 16; x++)
            for (int z = cz * 16; z < cz * 16 + 16; z++)
            {
                int[] a = ids(x, z, true);
                a[index(x, 0, z)] = Block.bedrock.blockID;
                for (int y = 1; y < 60; y++)
                    a[index(x, y, z)] = Block.stone.blockID;
                for (int y = 60; y < 63; y++)
                    a[index(x, y, z)] = Block.dirt.blockID;
                a[index(x, 63, z)] = Block.grass.blockID;
            }
        ModLoader.PopulateChunk(this, cx, cz);
    }

    public boolean isAirBlock(int x, int y, int z)
    {
        return getBlockId(x, y, z) == 0;
    }

    /**
     * Particles are only drawn by a client; the server sends none.
     */
    public void spawnParticle(String name, double x, double y, double z, double mx, double my, double mz)
    {
    }
}
