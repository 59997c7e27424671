import java.util.Random;

/**
 * Plain stand-in for the absent host: a block type. Block holds the registry by id (blocksList),
 * the opacity table (opaque), the host's own blocks and every member the mod uses.
 *
 * The host's own blocks keep the host's ids (Block.stone is 1); the mod pins them where it uses
 * raw ids: Block.sapling is the sapling id 6 growTree puts back, Block.leaves the leaves id 18 the
 * terraformer walks past, Block.tilledField the id 60 it places itself.
 */
public class Block
{
    public static final Block[] blocksList = new Block[32000];
    /** Opaque full cubes by id; the machines turn their front away from these. */
    public static final boolean[] opaque = new boolean[32000];
    public static final int[] lightValue = new int[32000];

    public static final StepSound soundWoodFootstep = new StepSound("wood", 1.0F, 1.0F);
    public static final StepSound soundGravelFootstep = new StepSound("gravel", 1.0F, 1.0F);
    public static final StepSound soundGrassFootstep = new StepSound("grass", 1.0F, 1.0F);
    public static final StepSound soundStoneFootstep = new StepSound("stone", 1.0F, 1.0F);
    public static final StepSound soundMetalFootstep = new StepSound("stone", 1.0F, 1.5F);
    public static final StepSound soundGlassFootstep = new StepSound("stone", 1.0F, 1.0F);

    /**
     * The host's own blocks are plain Block objects here, so none of their own behaviour, such as
     * falling sand, flowing water or growing crops, takes place. Their texture index is simply
     * their id, unlike the host's terrain indices.
     */
    public static final Block stone = host(1, Material.stone, 1.5F).drops(4);                      // stone, gives cobblestone
    public static final Block grass = host(2, Material.ground, 0.6F).drops(3);                     // grass, gives dirt
    public static final Block dirt = host(3, Material.ground, 0.5F);                               // dirt
    public static final Block cobblestone = host(4, Material.stone, 2.0F);                         // cobblestone
    public static final Block planks = host(5, Material.wood, 2.0F);                               // planks
    public static final Block sapling = host(6, Material.plants, 0.0F).see();                      // sapling
    public static final Block bedrock = host(7, Material.stone, -1.0F);                            // bedrock
    public static final Block waterMoving = host(8, Material.water, 100.0F).see().drops(0);        // flowing water
    public static final Block waterStill = host(9, Material.water, 100.0F).see().drops(0);         // water
    public static final Block lavaMoving = host(10, Material.lava, 0.0F).see().drops(0).glow(15);  // flowing lava
    public static final Block lavaStill = host(11, Material.lava, 100.0F).see().drops(0).glow(15); // lava
    public static final Block sand = host(12, Material.sand, 0.5F);                                // sand
    /**
     * The host's gravel drops flint one time in ten; this stub always drops gravel itself.
     */
    public static final Block gravel = host(13, Material.sand, 0.6F);                              // gravel
    public static final Block oreGold = host(14, Material.stone, 3.0F);                            // gold ore
    public static final Block oreIron = host(15, Material.stone, 3.0F);                            // iron ore
    public static final Block oreCoal = host(16, Material.stone, 3.0F).drops(263);                 // coal ore, gives coal (Item.coal)
    public static final Block wood = host(17, Material.wood, 2.0F);                                // log
    public static final Block leaves = host(18, Material.leaves, 0.2F).see().drops(6, 20);         // leaves, now and then a sapling
    public static final Block glass = host(20, Material.glass, 0.3F).see().drops(0, 0);            // glass
    public static final Block oreLapis = host(21, Material.stone, 3.0F).drops(351, 4, 4, 5);       // lapis ore, 4 to 8 dye of damage 4 (Item.dyePowder)
    public static final Block blockLapis = host(22, Material.stone, 3.0F);                         // lapis block
    public static final Block sandStone = host(24, Material.stone, 0.8F);                          // sandstone
    public static final Block cloth = host(35, Material.wood, 0.8F);                               // wool
    public static final Block plantYellow = host(37, Material.plants, 0.0F).see();                 // flower
    public static final Block plantRed = host(38, Material.plants, 0.0F).see();                    // rose
    public static final Block mushroomBrown = host(39, Material.plants, 0.0F).see().glow(1);       // brown mushroom
    public static final Block mushroomRed = host(40, Material.plants, 0.0F).see();                 // red mushroom
    public static final Block blockGold = host(41, Material.iron, 3.0F);                           // gold block
    public static final Block blockSteel = host(42, Material.iron, 5.0F);                          // iron block
    public static final Block stairDouble = host(43, Material.stone, 2.0F);                        // double slab
    public static final Block stairSingle = host(44, Material.stone, 2.0F).see();                  // slab
    public static final Block brick = host(45, Material.stone, 2.0F);                              // brick
    public static final Block tnt = host(46, Material.explosive, 0.0F);                            // tnt
    public static final Block bookShelf = host(47, Material.wood, 1.5F);                           // bookshelf
    public static final Block cobblestoneMossy = host(48, Material.stone, 2.0F);                   // mossy cobblestone
    public static final Block obsidian = host(49, Material.stone, 10.0F);                          // obsidian
    public static final Block torchWood = host(50, Material.plants, 0.0F).see().glow(14);          // torch
    public static final Block fire = host(51, Material.plants, 0.0F).see().drops(0).glow(15);      // fire
    public static final Block mobSpawner = host(52, Material.stone, 5.0F).see().drops(0, 0);       // mob spawner
    public static final Block stairCompactPlanks = host(53, Material.wood, 2.0F).see();            // wooden stairs
    public static final Block chest = hard(new BlockChest(54), 2.5F).see();                        // chest
    public static final Block redstoneWire = host(55, Material.plants, 0.0F).see().drops(331);     // redstone wire, gives Item.redstone
    public static final Block oreDiamond = host(56, Material.stone, 3.0F).drops(264);              // diamond ore, gives a diamond (Item.diamond)
    public static final Block blockDiamond = host(57, Material.iron, 5.0F);                        // diamond block
    public static final Block crops = host(59, Material.plants, 0.0F).see().drops(295);            // crops, give seeds (Item.seeds)
    public static final Block tilledField = host(60, Material.ground, 0.6F).see().drops(3);        // farmland, gives dirt
    public static final Block stoneOvenIdle = hard(new BlockFurnace(61), 3.5F);                    // furnace
    public static final Block signPost = host(63, Material.wood, 1.0F).see().drops(323);           // sign post, gives Item.sign
    /**
     * A plain Block here, not a BlockDoor, so using it does nothing; the host's wooden door opens
     * and drops the door item.
     */
    public static final Block doorWood = host(64, Material.wood, 3.0F).see();                      // wooden door
    public static final Block ladder = host(65, Material.wood, 0.4F).see();                        // ladder
    public static final Block rail = host(66, Material.iron, 0.7F).see();                          // rail
    public static final Block stairCompactCobblestone = host(67, Material.stone, 2.0F).see();      // stone stairs
    public static final Block signWall = host(68, Material.wood, 1.0F).see().drops(323);           // wall sign
    public static final Block lever = host(69, Material.plants, 0.5F).see();                       // lever, bit 8 of the metadata powers its neighbours
    public static final Block pressurePlateStone = host(70, Material.stone, 0.5F).see();           // stone pressure plate
    public static final Block doorSteel = host(71, Material.iron, 5.0F).see();                     // iron door
    public static final Block pressurePlatePlanks = host(72, Material.wood, 0.5F).see();           // wooden pressure plate
    public static final Block oreRedstone = host(73, Material.stone, 3.0F).drops(331, 0, 4, 2);    // redstone ore, 4 or 5 Item.redstone
    public static final Block oreRedstoneGlowing = host(74, Material.stone, 3.0F).drops(331, 0, 4, 2).glow(9); // glowing redstone ore
    public static final Block torchRedstoneIdle = host(75, Material.plants, 0.0F).see().drops(76); // redstone torch, off
    public static final Block torchRedstoneActive = host(76, Material.plants, 0.0F).see().glow(7); // redstone torch, on: powers its neighbours
    public static final Block button = host(77, Material.stone, 0.5F).see();                       // button
    public static final Block snow = host(78, Material.snow, 0.1F).see().drops(332);               // snow layer, gives a snowball
    public static final Block ice = host(79, Material.ice, 0.5F).see().drops(0, 0);                // ice
    public static final Block blockSnow = host(80, Material.snow, 0.2F).drops(332, 0, 4, 1);       // snow block, 4 snowballs
    public static final Block cactus = host(81, Material.plants, 0.4F).see();                      // cactus
    /**
     * The host's clay block drops four clay balls; here it drops itself.
     */
    public static final Block blockClay = host(82, Material.ground, 0.6F);                         // clay
    public static final Block reed = host(83, Material.plants, 0.0F).see().drops(338);             // reed, gives Item.reed
    public static final Block fence = host(85, Material.wood, 2.0F).see();                         // fence
    public static final Block pumpkin = host(86, Material.plants, 1.0F);                           // pumpkin
    public static final Block netherrack = host(87, Material.stone, 0.4F);                         // netherrack
    public static final Block slowSand = host(88, Material.sand, 0.5F);                            // soul sand
    public static final Block glowStone = host(89, Material.glass, 0.3F).glow(15).drops(348, 0, 2, 3); // glowstone, 2 to 4 dust (Item.lightStoneDust)
    public static final Block cake = host(92, Material.plants, 0.5F).see().drops(0, 0);            // cake

    public final int blockID;
    public int blockIndexInTexture;
    public final Material blockMaterial;
    public StepSound stepSound = soundStoneFootstep;
    public float resistance;
    public String name;
    private int dropId;
    private int dropDamage;
    private int dropMin = 1;
    private int dropExtra = 0;
    private int dropOneIn = 1;
    private boolean opaqueCube = true;

    protected Block(int id, Material material)
    {
        if (blocksList[id] != null)
            throw new IllegalArgumentException("Block id " + id + " is taken by " + blocksList[id]);
        blockID = id;
        blockMaterial = material;
        dropId = id;
        blocksList[id] = this;
        opaque[id] = isOpaqueCube();
    }

    protected Block(int id, int textureIndex, Material material)
    {
        this(id, material);
        blockIndexInTexture = textureIndex;
    }

    private static Block host(int id, Material material, float hardness)
    {
        return hard(new Block(id, id, material), hardness);
    }

    private static Block hard(Block block, float hardness)
    {
        // Here resistance is only five times the hardness, or 6000000 for bedrock. The host also
        // applies each block's own setResistance, which it triples, so obsidian's resistance is
        // 6000 there against 50 here.
        block.resistance = hardness < 0.0F ? 6000000.0F : hardness * 5.0F;
        return block;
    }

    /** A host block that is no full opaque cube. */
    Block see()
    {
        opaqueCube = false;
        opaque[blockID] = false;
        return this;
    }

    Block glow(int light)
    {
        lightValue[blockID] = light;
        return this;
    }

    Block drops(int id)
    {
        dropId = id;
        return this;
    }

    /** Drops id once in oneIn breaks, or never when oneIn is 0. */
    Block drops(int id, int oneIn)
    {
        dropId = id;
        dropOneIn = oneIn;
        return this;
    }

    Block drops(int id, int damage, int min, int extra)
    {
        dropId = id;
        dropDamage = damage;
        dropMin = min;
        dropExtra = extra;
        return this;
    }

    // Settings chained by the mod when it builds a block.

    /** Raises the resistance to five times the hardness. */
    public Block setHardness(float hardness)
    {
        // The hardness itself is not kept in this stub; the host also stores it as the block's
        // hardness, which sets how long breaking the block takes.
        if (resistance < hardness * 5.0F)
            resistance = hardness * 5.0F;
        return this;
    }

    public Block setResistance(float resistance)
    {
        // The host's setResistance stores three times the value given; this stub stores it
        // unchanged.
        this.resistance = resistance;
        return this;
    }

    public Block setStepSound(StepSound sound)
    {
        stepSound = sound;
        return this;
    }

    public Block setBlockName(String name)
    {
        this.name = "tile." + name;
        return this;
    }

    public Block setLightValue(float light)
    {
        lightValue[blockID] = (int)(15.0F * light);
        return this;
    }

    /** A full cube nothing can be seen through. */
    public boolean isOpaqueCube()
    {
        return opaqueCube;
    }

    // Redstone: of the host's blocks, a lever with bit 8 of its metadata set and a lit redstone
    // torch give power.

    public boolean canProvidePower()
    {
        // In the host, buttons, pressure plates and redstone wire also give power; here only the
        // lever and the lit torch do.
        return this == lever || this == torchRedstoneActive;
    }

    /** isPoweringTo: the block at x, y, z powers its neighbour on the given side. */
    public boolean isPoweredBlock(IBlockAccess access, int x, int y, int z, int side)
    {
        // This stub ignores the side, so a lit torch or a thrown lever powers every neighbour. The
        // host's torch does not power the block it is fixed to.
        if (this == torchRedstoneActive)
            return true;
        return this == lever && (access.getBlockMetadata(x, y, z) & 8) != 0;
    }

    /** isIndirectlyPoweringTo: the block at x, y, z powers the block on the given side through it. */
    public boolean isIndirectlyPoweredBlock(World world, int x, int y, int z, int side)
    {
        // The host's lit torch also powers the block above it indirectly, and its lever does so
        // only through the block it is fixed to; this stub leaves out the torch and ignores the
        // side.
        return this == lever && (world.getBlockMetadata(x, y, z) & 8) != 0;
    }

    public int tickRate()
    {
        return 10;
    }

    // Textures: the host asks getSideTexture(side) and getBlockTexture(world, ...).

    public int getSideTexture(int side)
    {
        return blockIndexInTexture;
    }

    public int getBlockTexture(IBlockAccess access, int x, int y, int z, int side)
    {
        return getSideTexture(side);
    }

    /** Whether the face towards the neighbour at x, y, z shows: it does unless that is opaque. */
    public boolean shouldSideBeRendered(IBlockAccess access, int x, int y, int z, int side)
    {
        // The host also draws a face where the block itself does not fill the cube up to that
        // side, whatever its neighbour is.
        return !opaque[access.getBlockId(x, y, z)];
    }

    // Drops: the host asks idDropped(meta, random) for the id, quantityDropped(random) for the
    // count, damageDropped(meta) for the damage.

    public int idDropped(int meta, Random random)
    {
        return dropId;
    }

    public int quantityDropped(Random random)
    {
        if (dropOneIn != 1)
            return dropOneIn > 1 && random.nextInt(dropOneIn) == 0 ? 1 : 0;
        return dropMin + (dropExtra > 0 ? random.nextInt(dropExtra) : 0);
    }

    protected int damageDropped(int meta)
    {
        return dropDamage;
    }

    /**
     * Spawns what the block drops for this metadata at x, y, z, as item entities
     * with a 10-tick pickup delay. Nothing drops in a multiplayer-client world.
     */
    public void dropBlockAsItem(World world, int x, int y, int z, int meta)
    {
        if (world.isRemote)
            return;
        int count = quantityDropped(world.rand);
        for (int n = 0; n < count; n++)
        {
            int id = idDropped(meta, world.rand);
            if (id <= 0)
                continue;
            float spread = 0.7F;
            double dx = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double dy = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double dz = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, new ItemStack(id, 1, damageDropped(meta)));
            item.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(item);
        }
    }

    // Callbacks the world makes.

    /** The spot is empty or holds a liquid or fire. */
    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        int id = world.getBlockId(x, y, z);
        return id == 0 || blocksList[id] == null || blocksList[id].blockMaterial.isLiquid() || id == fire.blockID || id == snow.blockID;
    }

    /** Right after the world set this block. */
    public void onBlockAdded(World world, int x, int y, int z)
    {
    }

    /** Right after the world replaced this block. */
    public void onBlockRemoval(World world, int x, int y, int z)
    {
    }

    /** A player used the block; true when something happened. */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        return false;
    }

    /** A living entity (the player) placed it. */
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
    }

    /** A neighbour changed to the block id given. */
    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
    }

    /** A tick the block scheduled through the world has come. */
    public void updateTick(World world, int x, int y, int z, Random random)
    {
    }

    /** A random tick the world gives a block now and then. */
    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /** An explosion removed the block. */
    public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
    {
    }

    public String toString()
    {
        return (name != null ? name : getClass().getName()) + "#" + blockID;
    }
}
