/*
 * A facing machine block that drops as blockTerraOff when wrenched and otherwise, on the server,
 * opens GUI 31 on its TileEntityTerra. Facing metadata is written both by onBlockAdded, from
 * neighbouring solid blocks, and by onBlockPlacedBy, from the placer's yaw. Both use the values 2
 * to 5. updateBlockState swaps between the On and Off blocks and keeps that metadata and the tile
 * entity. loadSprites puts one texture in all three sprite slots, so every face looks the same.
 */
import java.util.Random;

public class BlockTerra extends BlockContainer
{

    protected BlockTerra(int id, boolean isEnabled)
    {
        super(id, Material.iron);
        enabled = isEnabled;
        // sprites[0] is read here, so loadSprites must have run first. Otherwise sprites is still
        // null and this line throws NullPointerException.
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites()
    {
        // sprites[1] and sprites[2] copy sprites[0], so the top, bottom and side lookups all give
        // the same index.
        sprites = new int[3];
        sprites[0] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "terra_1.png");
        sprites[1] = sprites[0];
        sprites[2] = sprites[1];
    }
    
    /**
     * Names blockAdvMachine as the plain drop id, while dropMachine spawns blockTerraOff.
     */
    public int idDropped(int meta, Random random)
    {
        return mod_IndustrialCraft.blockAdvMachine.blockID;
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
        // 3 stays when no pair has exactly one solid side. The x-axis checks run last and override
        // the z-axis choice. For example, solid at z - 1 and at x + 1 gives 4.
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

    /**
     * Top (1) and bottom (0) are checked first. Every other side returns sprites[2], whatever the
     * metadata.
     */
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, 
            int side)
    {
        if(side == 1)
        {
            return sprites[1];
        }
        if(side == 0)
        {
            return sprites[0];
        }
        blockAccess.getBlockMetadata(x, y, z);
        return sprites[2];
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * Maps sides as getBlockTexture does, without a world position: 1 gives sprites[1], 0 gives
     * sprites[0], anything else gives sprites[2].
     */
    public int getSideTexture(int side)
    {
        if(side == 1)
        {
            return sprites[1];
        }
        return side != 0 ? sprites[2] : sprites[0];
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The wrench always removes the block at a cost of 10 and passes chance 1.0. There is no
        // metadata countdown here.
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            dropMachine(world, x, y, z, blockID, 1.0F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        if(world.isRemote)
        {
            return true;
        }
        // The cast holds only while createTileEntity returns a TileEntityTerra.
        TileEntityTerra tileEntity = (TileEntityTerra)world.getBlockTileEntity(x, y, z);
        ModLoader.OpenGUI(player, 31, tileEntity, new CraftingInventoryTerraCB(player.inventory, tileEntity));
        return true;
    }

    /**
     * chance is not read. Returns early on a remote world and skips the spawn if blockTerraOff's
     * id is 0 or less. The item gets a pickup delay of 10.
     */
    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if(world.isRemote)
        {
            return;
        }
        // The drop is always blockTerraOff.blockID, whatever id this block has.
        int dropID = mod_IndustrialCraft.blockTerraOff.blockID;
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
        // Value and tile entity are read before world.setBlockWithNotify replaces the block and put back after.
        // Switching between On and Off therefore keeps the facing and the same tile entity.
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        // true selects blockTerraOn and false selects blockTerraOff. Metadata and tile entity are
        // restored in both cases.
        if(isActive)
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockTerraOn.blockID);
        } else
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockTerraOff.blockID);
        }
        world.setBlockMetadataWithNotify(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityTerra();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // rotationYaw * 4 / 360 turns every 90 of rotationYaw into one step. & 3 wraps any result, negatives too,
        // into 0..3, so exactly one branch runs. 0, 1, 2, 3 map to 2, 5, 3, 4, the same values
        // updateFacing writes.
        int facing = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;
        // For example, yaw 10 gives 10 * 4 / 360 + 0.5 = 0.61, floor 0, so metadata 2. Yaw 90
        // gives 1.5, floor 1, so metadata 5.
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
     * Filled by loadSprites and read by the constructor and both texture methods.
     */
    public static int sprites[];
    private final boolean enabled;
}
