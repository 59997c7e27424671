import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Plain stand-in for the absent host: a world under its short name. Every world is a World (the
 * readable name, a subclass), which adds the readable members. It keeps a block id and metadata
 * per position (y 0 to 127), the tile entities by position and in the ticked list c, the spawned
 * entities, the blocks' scheduled ticks, a Random, the multiplayer flag t, the time of day, sky
 * and block light, and what explosions happened.
 *
 * tick() runs one game tick: time, scheduled block ticks, random block ticks (RANDOM_TICKS places
 * per chunk, whose block gets randomDisplayTick), every tile entity in c, every entity.
 */
public abstract class cw implements IBlockAccess
{
    public static final int HEIGHT = 128;
    public static final int RANDOM_TICKS = 80;

    /** rand */
    public final Random k;
    /** isRemote: a multiplayer client's copy of the world, which leaves the work to the server. */
    public final boolean t;
    /** loadedTileEntityList: every tile entity ticked by the world. */
    public final List c = new ArrayList();
    public final List<Entity> loadedEntityList = new ArrayList<Entity>();
    public long worldTime;
    public final long seed;
    /** Explosions made, as {x, y, z, power}. */
    public final List<double[]> explosions = new ArrayList<double[]>();

    private final Map<Long, int[]> chunkIds = new HashMap<Long, int[]>();
    private final Map<Long, byte[]> chunkMeta = new HashMap<Long, byte[]>();
    private final Map<Long, ih> tileEntities = new HashMap<Long, ih>();
    private final Map<Long, int[]> lightSources = new HashMap<Long, int[]>();
    private final List<long[]> scheduled = new ArrayList<long[]>();
    private final Set<Long> generated = new HashSet<Long>();

    protected cw(long seed, boolean remote)
    {
        this.seed = seed;
        k = new Random(seed);
        t = remote;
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

    /** getBlockId; 0 (air) outside the 128 layers and where nothing was set. */
    public int getBlockId(int x, int y, int z)
    {
        if (y < 0 || y >= HEIGHT)
            return 0;
        int[] a = ids(x, z, false);
        return a == null ? 0 : a[index(x, y, z)];
    }

    /** getBlockMetadata */
    public int getBlockMetadata(int x, int y, int z)
    {
        if (y < 0 || y >= HEIGHT)
            return 0;
        byte[] a = chunkMeta.get(chunkKey(x >> 4, z >> 4));
        return a == null ? 0 : a[index(x, y, z)] & 15;
    }

    /** getBlockMaterial; air where there is no block. */
    public Material c(int x, int y, int z)
    {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block == null ? Material.air : (Material)block.blockMaterial;
    }

    /** isBlockNormalCube: an opaque, solid cube. */
    public boolean d(int x, int y, int z)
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
        if (old != id)
        {
            if (old != 0 && Block.blocksList[old] != null)
                Block.blocksList[old].b(this, x, y, z);
            if (id != 0 && Block.blocksList[id] != null)
                Block.blocksList[id].e(this, x, y, z);
        }
        return true;
    }

    /** setBlock, without telling the neighbours. */
    public boolean b(int x, int y, int z, int id)
    {
        return put(x, y, z, id, 0);
    }

    /** setBlockWithNotify */
    public boolean e(int x, int y, int z, int id)
    {
        return b(x, y, z, id, 0);
    }

    /** setBlockAndMetadataWithNotify */
    public boolean b(int x, int y, int z, int id, int meta)
    {
        if (!put(x, y, z, id, meta))
            return false;
        notifyBlocksOfNeighborChange(x, y, z, id);
        return true;
    }

    /** setBlockMetadata, without telling the neighbours. */
    public void d(int x, int y, int z, int meta)
    {
        if (y < 0 || y >= HEIGHT)
            return;
        ids(x, z, true);
        chunkMeta.get(chunkKey(x >> 4, z >> 4))[index(x, y, z)] = (byte)(meta & 15);
    }

    /** setBlockMetadataWithNotify */
    public void c(int x, int y, int z, int meta)
    {
        d(x, y, z, meta);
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
        if (block != null && !t)
            block.onNeighborBlockChange(this, x, y, z, id);
    }

    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay)
    {
        scheduled.add(new long[] {x, y, z, id, worldTime + delay});
    }

    // Tile entities.

    /** getBlockTileEntity */
    public ih m(int x, int y, int z)
    {
        return tileEntities.get(posKey(x, y, z));
    }

    /** setBlockTileEntity: places the tile entity at x, y, z and ticks it; null removes. */
    public void a(int x, int y, int z, ih tileentity)
    {
        ih old = tileEntities.remove(posKey(x, y, z));
        if (old != null && old != tileentity)
        {
            old.removed = true;
            c.remove(old);
        }
        if (tileentity == null)
            return;
        tileentity.place((World)this, x, y, z);
        tileentity.removed = false;
        tileEntities.put(posKey(x, y, z), tileentity);
        if (!c.contains(tileentity))
            c.add(tileentity);
    }

    // Entities.

    /** spawnEntityInWorld */
    public boolean a(Entity entity)
    {
        entity.worldObj = (World)this;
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

    /** isDaytime: the first half of each 24000-tick day. */
    public boolean d()
    {
        return worldTime % 24000L < 12000L;
    }

    /**
     * getBlockLightValue: the brighter of the sky (15 by day, 4 at night, 0 under an opaque block)
     * and the light of the nearest glowing blocks, one less per block of distance.
     */
    public int j(int x, int y, int z)
    {
        int light = d() ? 15 : 4;
        for (int j = y + 1; j < HEIGHT && light > 0; j++)
        {
            if (Block.opaque[getBlockId(x, j, z)])
                light = 0;
        }
        for (int[] p : lightSources.values())
        {
            int l = Block.lightValue[getBlockId(p[0], p[1], p[2])] - Math.abs(p[0] - x) - Math.abs(p[1] - y) - Math.abs(p[2] - z);
            if (l > light)
                light = l;
        }
        return light;
    }

    // Redstone power. Sides: 0 down, 1 up, 2 z-1, 3 z+1, 4 x-1, 5 x+1, as seen from the block
    // that gives the power.

    private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    /** isBlockGettingPowered: a neighbour powers this block through it. */
    public boolean isBlockPowered(int x, int y, int z)
    {
        for (int s = 0; s < 6; s++)
        {
            int nx = x - SIDES[s][0], ny = y - SIDES[s][1], nz = z - SIDES[s][2];
            Block block = Block.blocksList[getBlockId(nx, ny, nz)];
            if (block != null && block.isIndirectlyPoweredBlock((World)this, nx, ny, nz, s))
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
            if (d(nx, ny, nz) && isBlockPowered(nx, ny, nz))
                return true;
        }
        return false;
    }

    // Sounds are only heard on a client; the server plays none.

    /** playSoundEffect */
    public void a(double x, double y, double z, String name, float volume, float pitch)
    {
    }

    /** playSoundAtEntity */
    public void a(Entity entity, String name, float volume, float pitch)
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
        a(x, y, z, "random.explode", 4.0F, 1.0F);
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
            if (k.nextFloat() < 0.3F)
                block.a_(this, p[0], p[1], p[2], getBlockMetadata(p[0], p[1], p[2]));
            e(p[0], p[1], p[2], 0);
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
                Block.blocksList[id].updateTick(this, (int)s[0], (int)s[1], (int)s[2], k);
        }
        for (Long key : new ArrayList<Long>(chunkIds.keySet()))
        {
            int cx = (int)(key >> 32);
            int cz = (int)(long)key;
            for (int n = 0; n < RANDOM_TICKS; n++)
            {
                int x = cx * 16 + k.nextInt(16);
                int y = k.nextInt(HEIGHT);
                int z = cz * 16 + k.nextInt(16);
                Block block = Block.blocksList[getBlockId(x, y, z)];
                if (block != null)
                    block.randomDisplayTick(this, x, y, z, k);
            }
        }
        for (Object o : new ArrayList(c))
        {
            ih tileentity = (ih)o;
            if (!tileentity.removed)
                tileentity.i_();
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
                a[index(x, 0, z)] = Block.z.blockID;
                for (int y = 1; y < 60; y++)
                    a[index(x, y, z)] = Block.t.blockID;
                for (int y = 60; y < 63; y++)
                    a[index(x, y, z)] = Block.v.blockID;
                a[index(x, 63, z)] = Block.u.blockID;
            }
        ModLoader.PopulateChunk((World)this, cx, cz);
    }
}
