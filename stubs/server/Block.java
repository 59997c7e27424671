import java.util.Random;

/**
 * Plain stand-in for the absent host: a block type, under its readable name and its short name
 * lq (a subclass). Block holds the registry by id (m), the opacity table (o), the host's own
 * blocks and every member under each name the mod uses. Where the host calls a member that some
 * blocks override under one name and others under the other, the short default calls the
 * readable one, so whichever a block overrides is the one that runs. The host always calls the
 * short name, or the overload taking a cw where a world is passed.
 *
 * The host's own blocks are lq objects, so they fit Block and lq places alike. Their ids follow
 * the order of the short names (Block.t is 1, one up per name); the mod pins that order where it
 * uses raw ids: Block.y is the sapling id 6 growTree puts back, Block.K the leaves id 18 the
 * terraformer walks past, Block.aA the id 60 it places itself.
 */
public class Block
{
    public static final Block[] m = new Block[32000];
    /** Opaque full cubes by id; the machines turn their front away from these. */
    public static final boolean[] o = new boolean[32000];
    public static final boolean[] opaque = o;
    public static final int[] lightValue = new int[32000];

    public static final StepSound d = new StepSound("wood", 1.0F, 1.0F);
    public static final StepSound e = new StepSound("gravel", 1.0F, 1.0F);
    public static final StepSound g = new StepSound("grass", 1.0F, 1.0F);
    public static final StepSound h = new StepSound("stone", 1.0F, 1.0F);
    public static final StepSound i = new StepSound("stone", 1.0F, 1.5F);
    public static final StepSound j = new StepSound("stone", 1.0F, 1.0F);

    public static final lq t = host(1, Material.e, 1.5F).drops(4);                   // stone, gives cobblestone
    public static final lq u = host(2, Material.ground, 0.6F).drops(3);              // grass, gives dirt
    public static final lq v = host(3, Material.ground, 0.5F);                       // dirt
    public static final lq w = host(4, Material.e, 2.0F);                            // cobblestone
    public static final lq x = host(5, Material.c, 2.0F);                            // planks
    public static final lq y = host(6, Material.plants, 0.0F).see();                 // sapling
    public static final lq z = host(7, Material.e, -1.0F);                           // bedrock
    public static final lq A = host(8, Material.f, 100.0F).see().drops(0);           // flowing water
    public static final lq B = host(9, Material.f, 100.0F).see().drops(0);           // water
    public static final lq C = host(10, Material.g, 0.0F).see().drops(0).glow(15);   // flowing lava
    public static final lq D = host(11, Material.g, 100.0F).see().drops(0).glow(15); // lava
    public static final lq E = host(12, Material.sand, 0.5F);                        // sand
    public static final lq F = host(13, Material.sand, 0.6F);                        // gravel
    public static final lq G = host(14, Material.e, 3.0F);                           // gold ore
    public static final lq H = host(15, Material.e, 3.0F);                           // iron ore
    public static final lq I = host(16, Material.e, 3.0F).drops(263);                // coal ore, gives coal (Item.k)
    public static final lq J = host(17, Material.c, 2.0F);                           // log
    public static final lq K = host(18, Material.leaves, 0.2F).see().drops(6, 20);   // leaves, now and then a sapling
    public static final lq M = host(20, Material.o, 0.3F).see().drops(0, 0);         // glass
    public static final lq N = host(21, Material.e, 3.0F).drops(351, 4, 4, 5);       // lapis ore, 4 to 8 dye of damage 4 (Item.aU)
    public static final lq O = host(22, Material.e, 3.0F);                           // lapis block
    public static final lq Q = host(24, Material.e, 0.8F);                           // sandstone
    public static final lq ab = host(35, Material.c, 0.8F);                          // wool
    public static final lq ad = host(37, Material.plants, 0.0F).see();               // flower
    public static final lq ae = host(38, Material.plants, 0.0F).see();               // rose
    public static final lq af = host(39, Material.plants, 0.0F).see().glow(1);       // brown mushroom
    public static final lq ag = host(40, Material.plants, 0.0F).see();               // red mushroom
    public static final lq ah = host(41, Material.d, 3.0F);                          // gold block
    public static final lq ai = host(42, Material.d, 5.0F);                          // iron block
    public static final lq aj = host(43, Material.e, 2.0F);                          // double slab
    public static final lq ak = host(44, Material.e, 2.0F).see();                    // slab
    public static final lq al = host(45, Material.e, 2.0F);                          // brick
    public static final lq am = host(46, Material.explosive, 0.0F);                  // tnt
    public static final lq an = host(47, Material.c, 1.5F);                          // bookshelf
    public static final lq ao = host(48, Material.e, 2.0F);                          // mossy cobblestone
    public static final lq ap = host(49, Material.e, 10.0F);                         // obsidian
    public static final lq aq = host(50, Material.plants, 0.0F).see().glow(14);      // torch
    public static final lq ar = host(51, Material.plants, 0.0F).see().drops(0).glow(15); // fire
    public static final lq as = host(52, Material.e, 5.0F).see().drops(0, 0);        // mob spawner
    public static final lq at = host(53, Material.c, 2.0F).see();                    // wooden stairs
    public static final lq au = hard(new BlockChest(54), 2.5F).see();                // chest
    public static final lq av = host(55, Material.plants, 0.0F).see().drops(331);    // redstone wire, gives Item.aA
    public static final lq aw = host(56, Material.e, 3.0F).drops(264);               // diamond ore, gives a diamond (Item.l)
    public static final lq ax = host(57, Material.d, 5.0F);                          // diamond block
    public static final lq az = host(59, Material.plants, 0.0F).see().drops(295);    // crops, give seeds (Item.Q)
    public static final lq aA = host(60, Material.ground, 0.6F).see().drops(3);      // farmland, gives dirt
    public static final lq aB = hard(new BlockFurnace(61), 3.5F);                    // furnace
    public static final lq aD = host(63, Material.c, 1.0F).see().drops(323);         // sign post, gives Item.as
    public static final lq aE = host(64, Material.c, 3.0F).see();                    // wooden door
    public static final lq aF = host(65, Material.c, 0.4F).see();                    // ladder
    public static final lq aG = host(66, Material.d, 0.7F).see();                    // rail
    public static final lq aH = host(67, Material.e, 2.0F).see();                    // stone stairs
    public static final lq aI = host(68, Material.c, 1.0F).see().drops(323);         // wall sign
    public static final lq aJ = host(69, Material.plants, 0.5F).see();               // lever, bit 8 of the metadata powers its neighbours
    public static final lq aK = host(70, Material.e, 0.5F).see();                    // stone pressure plate
    public static final lq aL = host(71, Material.d, 5.0F).see();                    // iron door
    public static final lq aM = host(72, Material.c, 0.5F).see();                    // wooden pressure plate
    public static final lq aN = host(73, Material.e, 3.0F).drops(331, 0, 4, 2);      // redstone ore, 4 or 5 Item.aA
    public static final lq aO = host(74, Material.e, 3.0F).drops(331, 0, 4, 2).glow(9); // glowing redstone ore
    public static final lq aP = host(75, Material.plants, 0.0F).see().drops(76);     // redstone torch, off
    public static final lq aQ = host(76, Material.plants, 0.0F).see().glow(7);       // redstone torch, on: powers its neighbours
    public static final lq aR = host(77, Material.e, 0.5F).see();                    // button
    public static final lq aS = host(78, Material.snow, 0.1F).see().drops(332);      // snow layer, gives a snowball
    public static final lq aT = host(79, Material.ice, 0.5F).see().drops(0, 0);      // ice
    public static final lq aU = host(80, Material.snow, 0.2F).drops(332, 0, 4, 1);   // snow block, 4 snowballs
    public static final lq aV = host(81, Material.plants, 0.4F).see();               // cactus
    public static final lq aW = host(82, Material.ground, 0.6F);                     // clay
    public static final lq aX = host(83, Material.plants, 0.0F).see().drops(338);    // reed, gives Item.aH
    public static final lq aZ = host(85, Material.c, 2.0F).see();                    // fence
    public static final lq ba = host(86, Material.plants, 1.0F);                     // pumpkin
    public static final lq bb = host(87, Material.e, 0.4F);                          // netherrack
    public static final lq bc = host(88, Material.sand, 0.5F);                       // soul sand
    public static final lq bd = host(89, Material.o, 0.3F).glow(15).drops(348, 0, 2, 3); // glowstone, 2 to 4 dust (Item.aR)
    public static final lq bg = host(92, Material.plants, 0.5F).see().drops(0, 0);   // cake

    public static final lq stone = t;
    public static final lq sand = E;
    public static final lq sandStone = Q;
    public static final lq ice = aT;
    public static final lq glowStone = bd;

    public final int bl;
    public final int blockID;
    public final int blockId;
    public int bk;
    public int blockIndexInTexture;
    private int texture;
    public final go bw;
    public StepSound bu = h;
    public float resistance;
    public String name;
    private int dropId;
    private int dropDamage;
    private int dropMin = 1;
    private int dropExtra = 0;
    private int dropOneIn = 1;
    private boolean opaqueCube = true;

    protected Block(int id, go material)
    {
        if (m[id] != null)
            throw new IllegalArgumentException("Block id " + id + " is taken by " + m[id]);
        bl = blockID = blockId = id;
        bw = material;
        dropId = id;
        m[id] = this;
        o[id] = a();
    }

    /** A block of the material given that no registry holds (see lq(go)). */
    Block(go material)
    {
        bl = blockID = blockId = 0;
        bw = material;
    }

    protected Block(int id, int textureIndex, go material)
    {
        this(id, material);
        bk = blockIndexInTexture = texture = textureIndex;
    }

    private static lq host(int id, Material material, float hardness)
    {
        return hard(new lq(id, id, material), hardness);
    }

    private static lq hard(lq block, float hardness)
    {
        block.resistance = hardness < 0.0F ? 6000000.0F : hardness * 5.0F;
        return block;
    }

    /** A host block that is no full opaque cube. */
    lq see()
    {
        opaqueCube = false;
        o[bl] = false;
        return (lq)this;
    }

    lq glow(int light)
    {
        lightValue[bl] = light;
        return (lq)this;
    }

    lq drops(int id)
    {
        dropId = id;
        return (lq)this;
    }

    /** Drops id once in oneIn breaks, or never when oneIn is 0. */
    lq drops(int id, int oneIn)
    {
        dropId = id;
        dropOneIn = oneIn;
        return (lq)this;
    }

    lq drops(int id, int damage, int min, int extra)
    {
        dropId = id;
        dropDamage = damage;
        dropMin = min;
        dropExtra = extra;
        return (lq)this;
    }

    // Settings chained by the mod when it builds a block.

    /** setHardness: raises the resistance to five times the hardness. */
    public Block c(float f)
    {
        if (resistance < f * 5.0F)
            resistance = f * 5.0F;
        return this;
    }

    public Block b(float f)
    {
        resistance = f;
        return this;
    }

    public Block a(StepSound sound)
    {
        bu = sound;
        return this;
    }

    public Block a(String s)
    {
        name = "tile." + s;
        return this;
    }

    public Block a(float f)
    {
        lightValue[bl] = (int)(15.0F * f);
        return this;
    }

    /**
     * The texture index, whichever of bk and blockIndexInTexture the block set last.
     */
    protected int textureIndex()
    {
        if (blockIndexInTexture != texture)
            bk = blockIndexInTexture;
        else if (bk != texture)
            blockIndexInTexture = bk;
        texture = bk;
        return texture;
    }

    /** isOpaqueCube: a full cube nothing can be seen through. */
    public boolean a()
    {
        return opaqueCube;
    }

    // Redstone: of the host's blocks, a lever with bit 8 of its metadata set and a lit redstone
    // torch give power.

    public boolean canProvidePower()
    {
        return this == aJ || this == aQ;
    }

    /** isPoweringTo: the block at x, y, z powers its neighbour on the given side. */
    public boolean isPoweredBlock(IBlockAccess access, int x, int y, int z, int side)
    {
        if (this == aQ)
            return true;
        return this == aJ && (access.getBlockMetadata(x, y, z) & 8) != 0;
    }

    /** isIndirectlyPoweringTo: the block at x, y, z powers the block on the given side through it. */
    public boolean isIndirectlyPoweredBlock(World world, int x, int y, int z, int side)
    {
        return this == aJ && (world.getBlockMetadata(x, y, z) & 8) != 0;
    }

    public int tickRate()
    {
        return 10;
    }

    // Textures: the host asks a(side) and getBlockTexture(world, ...).

    public int a(int side)
    {
        return getSideTexture(side);
    }

    public int getSideTexture(int side)
    {
        return textureIndex();
    }

    public int getBlockTexture(IBlockAccess access, int x, int y, int z, int side)
    {
        return a(side);
    }

    /** Whether the face towards the neighbour at x, y, z shows: it does unless that is opaque. */
    public boolean shouldSideBeRendered(IBlockAccess access, int x, int y, int z, int side)
    {
        return !o[access.getBlockId(x, y, z)];
    }

    // Drops: the host asks a(meta, random) for the id, a(random) for the count, b(meta) for the damage.

    public int a(int meta, Random random)
    {
        return getDropId(meta, random);
    }

    public int getDropId(int meta, Random random)
    {
        return dropId;
    }

    public int a(Random random)
    {
        return quantityDropped(random);
    }

    public int quantityDropped(Random random)
    {
        if (dropOneIn != 1)
            return dropOneIn > 1 && random.nextInt(dropOneIn) == 0 ? 1 : 0;
        return dropMin + (dropExtra > 0 ? random.nextInt(dropExtra) : 0);
    }

    protected int b(int meta)
    {
        return damageDropped(meta);
    }

    protected int damageDropped(int meta)
    {
        return dropDamage;
    }

    /**
     * dropBlockAsItem: spawns what the block drops for this metadata at x, y, z, as item entities
     * with a 10-tick pickup delay. Nothing drops in a multiplayer-client world.
     */
    public void a_(cw world, int x, int y, int z, int meta)
    {
        if (world.t)
            return;
        int count = a(world.k);
        for (int n = 0; n < count; n++)
        {
            int id = a(meta, world.k);
            if (id <= 0)
                continue;
            float f = 0.7F;
            double dx = (double)(world.k.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
            double dy = (double)(world.k.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
            double dz = (double)(world.k.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
            EntityItem item = new EntityItem((World)world, x + dx, y + dy, z + dz, new ItemStack(id, 1, b(meta)));
            item.setPickupDelay(10);
            world.a(item);
        }
    }

    // Callbacks the world makes. Each short one calls its readable one.

    /** canPlaceBlockAt: the spot is empty or holds a liquid or fire. */
    public boolean a(cw world, int x, int y, int z)
    {
        return canPlaceBlockAt((World)world, x, y, z);
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        int id = world.getBlockId(x, y, z);
        return id == 0 || m[id] == null || m[id].bw.isLiquid() || id == ar.bl || id == aS.bl;
    }

    /** onBlockAdded, right after the world set this block. */
    public void e(cw world, int x, int y, int z)
    {
        onBlockAdded((World)world, x, y, z);
    }

    public void onBlockAdded(World world, int x, int y, int z)
    {
    }

    /** onBlockRemoval, right after the world replaced this block. */
    public void b(cw world, int x, int y, int z)
    {
        onBlockRemoval((World)world, x, y, z);
    }

    public void onBlockRemoval(World world, int x, int y, int z)
    {
    }

    /** blockActivated: a player used the block; true when something happened. */
    public boolean a(cw world, int x, int y, int z, dx player)
    {
        return onBlockActivated((World)world, x, y, z, (EntityPlayer)player);
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        return false;
    }

    /** onBlockPlacedBy: a living entity (the player) placed it. */
    public void a(cw world, int x, int y, int z, EntityLivingBase living)
    {
        onBlockPlacedBy((World)world, x, y, z, (EntityLivingBase)living);
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
    }

    /** A neighbour changed to the block id given. */
    public void onNeighborBlockChange(cw world, int x, int y, int z, int id)
    {
        onNeighborBlockChange((World)world, x, y, z, id);
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
    }

    /** A tick the block scheduled through the world has come. */
    public void updateTick(cw world, int x, int y, int z, Random random)
    {
        updateTick((World)world, x, y, z, random);
    }

    public void updateTick(World world, int x, int y, int z, Random random)
    {
    }

    /** randomDisplayTick: a random tick the world gives a block now and then. */
    public void randomDisplayTick(cw world, int x, int y, int z, Random random)
    {
        randomDisplayTick((World)world, x, y, z, random);
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /** An explosion removed the block. */
    public void onBlockDestroyedByExplosion(cw world, int x, int y, int z)
    {
        onBlockDestroyedByExplosion((World)world, x, y, z);
    }

    public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
    {
    }

    public String toString()
    {
        return (name != null ? name : getClass().getName()) + "#" + bl;
    }
}
