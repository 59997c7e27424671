/*
 * A generator block that comes as separate On and Off blocks, and each instance gets a fixed
 * enabled flag from its constructor. The top face shows the on or off battery sprite by that flag,
 * and the bottom face shows the blue bottom sprite. Of the four sides, only the one whose number
 * equals the facing metadata shows the blue side sprite, and the others show the water generator
 * texture. Facing is written from solid neighbours when added and from the placer's yaw when
 * placed. A wrench drops the block through dropMachine with chance 0.95. Any other server-side
 * click opens GUI 22 on the TileEntityWaterGen.
 */
import java.util.Random;

public class BlockWaterGen extends BlockContainer
{

    protected BlockWaterGen(int id, boolean isEnabled)
    {
        super(id, Material.iron);
        enabled = isEnabled;
        // sprites[0] is read here, so loadSprites must run first. Otherwise sprites is null and
        // this line throws NullPointerException.
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites()
    {
        sprites = new int[5];
        sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
        sprites[1] = mod_IndustrialCraft.spriteBlueSide;
        sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "WaterGenerator_1.png");
        sprites[3] = mod_IndustrialCraft.spriteBatOn;
        sprites[4] = mod_IndustrialCraft.spriteBatOff;
    }

    public int idDropped(int meta, Random random)
    {
        return mod_IndustrialCraft.blockMachine.blockID;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        updateFacing(world, x, y, z);
    }

    // Turns the front away from solid neighbours
    private void updateFacing(World world, int x, int y, int z)
    {
        int northID = world.getBlockId(x, y, z - 1);
        int southID = world.getBlockId(x, y, z + 1);
        int westID = world.getBlockId(x - 1, y, z);
        int eastID = world.getBlockId(x + 1, y, z);
        // 3 holds when neither pair has exactly one solid side. The x-axis checks run last and
        // override. For example, solid blocks both north and south with open east and west keep 3,
        // so side 3 shows sprites[1].
        byte facing = 3;
        if(Block.opaque[northID] && !Block.opaque[southID])
        {
            facing = 3;
        }
        if(Block.opaque[southID] && !Block.opaque[northID])
        {
            facing = 2;
        }
        if(Block.opaque[westID] && !Block.opaque[eastID])
        {
            facing = 5;
        }
        if(Block.opaque[eastID] && !Block.opaque[westID])
        {
            facing = 4;
        }
        world.setBlockMetadataWithNotify(x, y, z, facing);
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, 
            int side)
    {
        // Face 1 depends only on enabled, which is fixed per instance by the constructor's isEnabled.
        if(side == 1)
        {
            if(enabled)
            {
                return sprites[3];
            } else
            {
                return sprites[4];
            }
        }
        if(side == 0)
        {
            return sprites[0];
        }
        // Metadata is the facing, 2 to 5, from updateFacing or onBlockPlacedBy. With metadata 4,
        // side 4 returns sprites[1], and sides 2, 3 and 5 return sprites[2].
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        if(side != metadata)
        {
            return sprites[2];
        } else
        {
            return sprites[1];
        }
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * With no world metadata, side 3 gets sprites[1], and the top always gets sprites[4], the
     * value getBlockTexture gives when enabled is false.
     */
    public int getSideTexture(int side)
    {
        if(side == 1)
        {
            return sprites[4];
        }
        if(side == 0)
        {
            return sprites[0];
        }
        if(side == 3)
        {
            return sprites[1];
        } else
        {
            return sprites[2];
        }
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            // The wrench passes chance 0.95, so dropMachine may drop blockMachine instead of the
            // generator.
            player.getCurrentEquippedItem().damageItem(10, player);
            dropMachine(world, x, y, z, blockID, 0.95F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        if(world.isRemote)
        {
            return true;
        }
        // The cast holds only while createTileEntity returns a TileEntityWaterGen.
        TileEntityWaterGen tileEntity = (TileEntityWaterGen)world.getBlockTileEntity(x, y, z);
        ModLoader.OpenGUI(player, 22, tileEntity, new CraftingInventoryWaterGenCB(player.inventory, tileEntity));
        return true;
    }

    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if(world.isRemote)
        {
            return;
        }
        // Starts from blockWaterGenOff.blockID whatever id this block has, so an On block never drops
        // as On.
        int dropID = mod_IndustrialCraft.blockWaterGenOff.blockID;
        // With the 0.95 from onBlockActivated, a roll above 0.95 drops blockMachine instead of the
        // Off generator. That is about one use in twenty.
        if(world.rand.nextFloat() > chance)
        {
            dropID = mod_IndustrialCraft.blockMachine.blockID;
        }
        if(dropID > 0)
        {
            float spread = 0.7F;
            // Each offset is 0.15 plus up to 0.7 of nextFloat, keeping the item between 0.15 and
            // under 0.85 inside the block.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    public static void updateBlockState(boolean isActive, World world, int x, int y, int z)
    {
        // Value and tile entity are read before world.setBlockWithNotify swaps between On and Off and restored
        // after. The face that shows sprites[1] therefore stays put.
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        // true selects blockWaterGenOn and false selects blockWaterGenOff. This decides which
        // enabled flag the block at the spot has.
        if(isActive)
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockWaterGenOn.blockID);
        } else
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockWaterGenOff.blockID);
        }
        world.setBlockMetadataWithNotify(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityWaterGen();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // One step per 90 of rotationYaw. & 3 wraps any result, negatives too, into 0..3. The four steps
        // map to 2, 5, 3, 4, the values updateFacing writes and getBlockTexture compares against.
        int facing = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;
        // For example, yaw 10 gives 0.61, floor 0, so metadata 2. Then side 2 shows sprites[1].
        if(facing == 0)
        {
            world.setBlockMetadataWithNotify(x, y, z, 2);
        }
        if(facing == 1)
        {
            world.setBlockMetadataWithNotify(x, y, z, 5);
        }
        if(facing == 2)
        {
            world.setBlockMetadataWithNotify(x, y, z, 3);
        }
        if(facing == 3)
        {
            world.setBlockMetadataWithNotify(x, y, z, 4);
        }
    }

    /**
     * Five slots filled by loadSprites: blue bottom, blue side, the water generator texture,
     * battery on and battery off.
     */
    public static int sprites[];
    /**
     * Fixed per instance. Only the top face in getBlockTexture reads it.
     */
    private final boolean enabled;
}
