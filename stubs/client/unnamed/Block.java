// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;
import java.util.function.IntSupplier;

/** The host's block. */
public class Block
{
    public static final int MAX_ID = 256;
    /** The registry by id. */
    public static final Block[] blocksList = new Block[MAX_ID];
    /** Whether the block with an id fills its cell. */
    public static final boolean[] opaque = new boolean[MAX_ID];

    // Step sounds: the name played, its volume and pitch.
    public static final StepSound soundClothFootstep = new StepSound("cloth", 1.0F, 1.0F);
    public static final StepSound soundWoodFootstep = new StepSound("wood", 1.0F, 1.0F);
    public static final StepSound soundGrassFootstep = new StepSound("grass", 1.0F, 1.0F);
    public static final StepSound soundStoneFootstep = new StepSound("stone", 1.0F, 1.0F);
    public static final StepSound soundMetalFootstep = new StepSound("stone", 1.0F, 1.5F);
    public static final StepSound soundGlassFootstep = new StepSound("stone", 1.0F, 1.0F);

    // The host's own blocks, numbered in the order of their names (below); a field for each the mod
    // names.
    public static Block stone, grass, dirt, cobblestone, planks, sapling, bedrock, waterMoving, waterStill;
    public static Block lavaMoving, lavaStill, sand, gravel, oreGold, oreIron, oreCoal, wood, leaves, glass;
    public static Block oreLapis, blockLapis, sandStone, cloth, plantYellow, plantRed, mushroomBrown;
    public static Block mushroomRed, blockGold, blockSteel, stairDouble, stairSingle, brick, tnt, bookShelf;
    public static Block cobblestoneMossy, obsidian, torchWood, fire, mobSpawner, stairCompactPlanks, chest;
    public static Block redstoneWire, oreDiamond, blockDiamond, crops, tilledField, stoneOvenIdle, signPost;
    public static Block doorWood, ladder, rail, stairCompactCobblestone, signWall, lever, pressurePlateStone;
    public static Block doorSteel, pressurePlatePlanks, oreRedstone, oreRedstoneGlowing, torchRedstoneIdle;
    public static Block torchRedstoneActive, button, snow, ice, blockSnow, cactus, blockClay, reed, fence;
    public static Block pumpkin, netherrack, slowSand, glowStone, cake;

    public final int blockID;
    public int blockIndexInTexture;
    public final Material blockMaterial;
    /**
     * No host block calls setStepSound here, so every one keeps this sound; in the real game each
     * block sets its own.
     */
    public StepSound stepSound = soundGlassFootstep;
    public float resistance;
    public float lightValue;
    public String blockName;
    /** What a host block drops (see drops); with no id set a block drops itself. */
    private IntSupplier dropId;
    private int dropDamage, dropMin = 1, dropExtra, dropOneIn = 1;

    protected Block(int id, Material material)
    {
        this(id, 0, material);
    }

    public Block(int id, int texture, Material material)
    {
        if (id <= 0 || id >= MAX_ID)
        {
            throw new IllegalArgumentException("Block id " + id + " is outside 1.." + (MAX_ID - 1));
        }
        if (blocksList[id] != null)
        {
            throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
        }
        blockID = id;
        blockIndexInTexture = texture;
        blockMaterial = material;
        blocksList[id] = this;
        opaque[id] = isOpaqueCube();
    }

    // Builders, as the mod chains them after new.
    /** Hardness: the explosion resistance is at least five times it. */
    public Block setHardness(float hardness)
    {
        // The hardness itself is not kept here, unlike the real block, which stores it for digging
        // time; only the resistance floor is applied, so hardness 1.5 on resistance 0 gives 7.5.
        if (resistance < hardness * 5.0F)
        {
            resistance = hardness * 5.0F;
        }
        return this;
    }

    /** Explosion resistance. */
    public Block setResistance(float resistance)
    {
        this.resistance = resistance * 3.0F;
        return this;
    }

    /** Step sound. */
    public Block setStepSound(StepSound sound)
    {
        stepSound = sound;
        return this;
    }

    /** Light given off, 0 to 1. */
    public Block setLightValue(float light)
    {
        // Kept as given here; the real block stores 15 times the value in a static int table, so
        // 1.0 becomes 15. Only glowstone gets light here; torches, lava and fire give none.
        lightValue = light;
        return this;
    }

    /** Name key. */
    public Block setBlockName(String name)
    {
        blockName = "tile." + name;
        return this;
    }

    public String toString()
    {
        return getClass().getSimpleName() + "#" + blockID + (blockName == null ? "" : "(" + blockName + ")");
    }

    /** Whether the block fills its cell. */
    public boolean isOpaqueCube()
    {
        return true;
    }

    /** Whether it is drawn as a plain cube. */
    public boolean isSolidRender()
    {
        return true;
    }

    public int getRenderType()
    {
        return 0;
    }

    /** The sprite of a side in the world. */
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        return getTextureForMeta(side, blockAccess.getBlockMetadata(x, y, z));
    }

    /** The sprite of a side for a metadata value, as an item or in the world. */
    public int getTextureForMeta(int side, int meta)
    {
        return getSideTexture(side);
    }

    /** The sprite of a side. */
    public int getSideTexture(int side)
    {
        return blockIndexInTexture;
    }

    public boolean shouldSideBeRendered(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        int id = blockAccess.getBlockId(x, y, z);
        return id <= 0 || id >= MAX_ID || !opaque[id];
    }

    /** The id the block drops. */
    public int idDropped(int meta, Random random)
    {
        return dropId == null ? blockID : dropId.getAsInt();
    }

    public int quantityDropped(Random random)
    {
        if (dropOneIn != 1)
        {
            return dropOneIn > 1 && random.nextInt(dropOneIn) == 0 ? 1 : 0;
        }
        return dropMin + (dropExtra > 0 ? random.nextInt(dropExtra) : 0);
    }

    protected int damageDropped(int meta)
    {
        return dropDamage;
    }

    /**
     * Sets what a host block drops: the id (asked when it drops, as the items are made after the
     * blocks) with its damage, min of it and at random up to extra - 1 more, or one once in oneIn
     * breaks (never when oneIn is 0).
     */
    private static void drops(Block block, IntSupplier id, int damage, int min, int extra, int oneIn)
    {
        block.dropId = id;
        block.dropDamage = damage;
        block.dropMin = min;
        block.dropExtra = extra;
        block.dropOneIn = oneIn;
    }

    private static void drops(Block block, IntSupplier id)
    {
        drops(block, id, 0, 1, 0, 1);
    }

    /** Throws what the block drops for this metadata into the world as item entities. */
    public void dropBlockAsItem(World world, int x, int y, int z, int meta)
    {
        if (world.isRemote)
        {
            return;
        }
        int n = quantityDropped(world.rand);
        for (int k = 0; k < n; k++)
        {
            int id = idDropped(meta, world.rand);
            if (id > 0)
            {
                float spread = 0.7F;
                double ox = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                double oy = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                double oz = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                EntityItem item = new EntityItem(world, x + ox, y + oy, z + oz, new ItemStack(id, 1, damageDropped(meta)));
                item.delayBeforeCanPickup = 10;
                world.spawnEntityInWorld(item);
            }
        }
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        return false;
    }

    public void onBlockAdded(World world, int x, int y, int z)
    {
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
    }

    /** Called when the block at a position is replaced or removed. */
    public void breakBlock(World world, int x, int y, int z)
    {
    }

    public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
    {
    }

    /** A neighbour changed to id. */
    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
    }

    /** Whether a block may be placed here: the cell is empty or of a material a block may replace. */
    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        int id = world.getBlockId(x, y, z);
        return id == 0 || blocksList[id] != null && blocksList[id].blockMaterial.isReplaceable();
    }

    /** A scheduled tick (World.scheduleBlockUpdate). */
    public void updateTick(World world, int x, int y, int z, Random random)
    {
    }

    /** A random tick: World.tick gives one now and then to blocks at random places. */
    public void randomTick(World world, int x, int y, int z, Random random)
    {
    }

    /** Client-side effects only (smoke, flames); the stand-in draws none. */
    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /** Whether the block gives redstone power to the side given: the lever while bit 8 of its metadata is set. */
    public boolean isPoweredBlock(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        return this == lever && (blockAccess.getBlockMetadata(x, y, z) & 8) != 0;
    }

    /** Whether the block gives power through the block it sits against. */
    public boolean isIndirectlyPoweredBlock(World world, int x, int y, int z, int side)
    {
        // The side is ignored here: the real lever powers only through the block it is fixed to,
        // which its low three metadata bits name.
        return this == lever && (world.getBlockMetadata(x, y, z) & 8) != 0;
    }

    /** Ticks between scheduled updates of this block. */
    public int tickRate()
    {
        return 10;
    }

    public boolean canProvidePower()
    {
        return this == lever;
    }

    static
    {
        String[] names = {"stone", "grass", "dirt", "cobblestone", "planks", "sapling", "bedrock", "waterMoving", "waterStill",
            "lavaMoving", "lavaStill", "sand", "gravel", "oreGold", "oreIron", "oreCoal", "wood", "leaves", "sponge", "glass", "oreLapis",
            "blockLapis", "dispenser", "sandStone", "musicBlock", "bed", "railPowered", "railDetector", "pistonStickyBase", "web",
            "tallGrass", "deadBush", "pistonBase", "pistonExtension", "cloth", "pistonMoving", "plantYellow", "plantRed",
            "mushroomBrown", "mushroomRed", "blockGold", "blockSteel", "stairDouble", "stairSingle", "brick", "tnt", "bookShelf",
            "cobblestoneMossy", "obsidian", "torchWood", "fire", "mobSpawner", "stairCompactPlanks", "chest", "redstoneWire",
            "oreDiamond", "blockDiamond", "workbench", "crops", "tilledField", "stoneOvenIdle", "stoneOvenActive", "signPost",
            "doorWood", "ladder", "rail", "stairCompactCobblestone", "signWall", "lever", "pressurePlateStone", "doorSteel",
            "pressurePlatePlanks", "oreRedstone", "oreRedstoneGlowing", "torchRedstoneIdle", "torchRedstoneActive", "button",
            "snow", "ice", "blockSnow", "cactus", "blockClay", "reed", "jukebox", "fence", "pumpkin", "netherrack", "slowSand",
            "glowStone", "portal", "pumpkinLantern", "cake"};
        Block[] all = new Block[names.length];
        // Material by name (every other block is rock); farmland, rail and what is not solid, glass
        // or leaves do not fill their cell.
        String groundNames = " grass dirt tilledField ", sandNames = " sand gravel ",
            woodNames = " planks wood bookShelf stairCompactPlanks crops stoneOvenIdle signPost ladder ",
            plantNames = " sapling plantYellow plantRed mushroomBrown mushroomRed reed cactus ", leavesNames = " leaves ",
            waterNames = " waterMoving waterStill ", lavaNames = " lavaMoving lavaStill ", glassNames = " glass ice ",
            clothNames = " cloth ", circuitNames = " torchWood redstoneWire lever rail pressurePlateStone doorSteel pressurePlatePlanks ",
            ironNames = " blockGold blockSteel blockDiamond ", fireNames = " fire ", snowNames = " snow blockSnow ", explosiveNames = " tnt ";
        for (int k = 0; k < names.length; k++)
        {
            String key = " " + names[k] + " ";
            // Some materials differ from the real game's: the chest, workbench, note block,
            // jukebox, wooden door and fence are wood there but rock here, and crops and the
            // furnace, plants and rock there, are wood here.
            Material mat = Material.stone;
            if (groundNames.contains(key)) mat = Material.ground;
            else if (sandNames.contains(key)) mat = Material.sand;
            else if (woodNames.contains(key)) mat = Material.wood;
            else if (plantNames.contains(key)) mat = Material.plants;
            else if (leavesNames.contains(key)) mat = Material.leaves;
            else if (waterNames.contains(key)) mat = Material.water;
            else if (lavaNames.contains(key)) mat = Material.lava;
            else if (glassNames.contains(key)) mat = Material.glass;
            else if (clothNames.contains(key)) mat = Material.cloth;
            else if (circuitNames.contains(key)) mat = Material.circuits;
            else if (ironNames.contains(key)) mat = Material.iron;
            else if (fireNames.contains(key)) mat = Material.fire;
            else if (snowNames.contains(key)) mat = Material.snow;
            else if (explosiveNames.contains(key)) mat = Material.explosive;
            final boolean fills = mat.isSolid() && mat != Material.glass && mat != Material.leaves;
            int id = k + 1;
            if (names[k].equals("chest"))
            {
                all[k] = new BlockContainer(id, mat)
                {
                    protected TileEntity createTileEntity()
                    {
                        return new TileEntityChest();
                    }

                    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
                    {
                        TileEntity te = world.getBlockTileEntity(x, y, z);
                        // The real chest also stays shut under a solid block and joins a
                        // neighbouring chest into one large window; this one opens only itself.
                        if (!world.isRemote && te instanceof TileEntityChest)
                        {
                            player.displayGUIChest((TileEntityChest)te);
                        }
                        return true;
                    }

                    /** Breaking the chest spills what it holds. */
                    public void breakBlock(World world, int x, int y, int z)
                    {
                        TileEntity te = world.getBlockTileEntity(x, y, z);
                        if (!world.isRemote && te instanceof TileEntityChest)
                        {
                            TileEntityChest chest = (TileEntityChest)te;
                            for (int n = 0; n < chest.getSizeInventory(); n++)
                            {
                                ItemStack stack = chest.getStackInSlot(n);
                                if (stack != null)
                                {
                                    // Each whole stack comes out at the block's centre; the real
                                    // chest scatters every stack in small random parts at random
                                    // offsets.
                                    EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
                                    item.delayBeforeCanPickup = 10;
                                    world.spawnEntityInWorld(item);
                                    chest.setInventorySlotContents(n, null);
                                }
                            }
                        }
                        super.breakBlock(world, x, y, z);
                    }
                };
            }
            else if (names[k].equals("stoneOvenIdle"))
            {
                // With no onBlockActivated here, right-clicking the furnace opens nothing and
                // returns false, unlike the real furnace, which opens its window.
                all[k] = new BlockContainer(id, mat)
                {
                    protected TileEntity createTileEntity()
                    {
                        return new TileEntityFurnace();
                    }
                };
            }
            else if (!fills || names[k].equals("tilledField") || names[k].equals("rail"))
            {
                all[k] = new Block(id, k, mat)
                {
                    public boolean isOpaqueCube()
                    {
                        return false;
                    }
                };
            }
            else
            {
                // The texture is the list position, one less than the id, not the real sprite:
                // real stone, for one, uses sprite 1, not 0.
                all[k] = new Block(id, k, mat);
            }
            all[k].setBlockName(names[k]);
            try
            {
                Block.class.getField(names[k]).set(null, all[k]);
            }
            catch (ReflectiveOperationException ex)
            {
                // no field: the mod does not name this block
            }
        }
        // Glowstone gives full light.
        glowStone.setLightValue(1.0F);
        // What the host's blocks drop, as in the server half; water, lava, fire, glass, the spawner,
        // ice and cake drop nothing.
        drops(stone, () -> cobblestone.blockID);
        // Gravel, bookshelves, doors and clay are not set up here, so they drop themselves; the
        // real gravel drops flint one time in ten, bookshelves drop nothing, doors drop the door
        // item and clay drops four clay balls.
        drops(grass, () -> dirt.blockID);
        drops(tilledField, () -> dirt.blockID);
        drops(oreCoal, () -> Item.coal.id);
        drops(leaves, () -> sapling.blockID, 0, 1, 0, 20);
        drops(oreLapis, () -> Item.dyePowder.id, 4, 4, 5, 1);
        drops(redstoneWire, () -> Item.redstone.id);
        drops(oreDiamond, () -> Item.diamond.id);
        drops(crops, () -> Item.seeds.id);
        drops(signPost, () -> Item.sign.id);
        drops(signWall, () -> Item.sign.id);
        drops(oreRedstone, () -> Item.redstone.id, 0, 4, 2, 1);
        drops(oreRedstoneGlowing, () -> Item.redstone.id, 0, 4, 2, 1);
        drops(torchRedstoneIdle, () -> torchRedstoneActive.blockID);
        drops(snow, () -> Item.snowball.id);
        drops(blockSnow, () -> Item.snowball.id, 0, 4, 1, 1);
        drops(reed, () -> Item.reed.id);
        drops(glowStone, () -> Item.lightStoneDust.id, 0, 2, 3, 1);
        for (Block none : new Block[] {waterMoving, waterStill, lavaMoving, lavaStill, glass, fire, mobSpawner, ice, cake})
        {
            drops(none, () -> 0, 0, 1, 0, 0);
        }
        // Explosion resistance where the mod's explosions look at it.
        stone.setResistance(10.0F);
        // Only these three get a resistance; every other host block keeps 0, as no hardness is set
        // here, while every real block has its own hardness and resistance.
        bedrock.setResistance(6000000.0F);
        obsidian.setResistance(2000.0F);
    }
}
