/*
 * A two-texture machine block: the bottom face shows the shared MFE sprite, and every other face
 * shows the teslacoil override. Facing metadata is written from neighbouring solid blocks in
 * onBlockAdded and from the placer's yaw in onBlockPlacedBy, but neither texture method reads it.
 * Only the wrench reacts to a click. It spends 10 durability and passes chance 0.95 to
 * dropMachine, which drops the block itself or, on a failed roll, blockMachine. Then it clears the
 * spot. updateBlockState rewrites the spot as blockTesla with the same metadata and tile entity.
 */
import java.util.Random;

public class BlockTesla extends BlockContainer
{

    protected BlockTesla(int id)
    {
        super(id, Material.iron);
        // bottomSprite is copied at construction, so loadSprites must run first or the index stays
        // 0.
        blockIndexInTexture = bottomSprite;
        enabled = true;
    }

    public static void loadSprites()
    {
        // spriteMFE is read from mod_IndustrialCraft at this call, so it must be set before
        // loadSprites runs.
        bottomSprite = mod_IndustrialCraft.spriteMFE;
        topSprite = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "teslacoil.png");
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, 
            int side)
    {
        // Side 0, the bottom, returns bottomSprite. Sides 1 to 5 and any other value return
        // topSprite.
        if(side == 0)
        {
            return bottomSprite;
        } else
        {
            return topSprite;
        }
    }

    public int getSideTexture(int side)
    {
        if(side == 0)
        {
            return bottomSprite;
        } else
        {
            return topSprite;
        }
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
        // Default 3 holds when no pair has exactly one solid block. The x-axis checks come last,
        // so they override the z-axis result.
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

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    public int idDropped(int meta, Random random)
    {
        return mod_IndustrialCraft.blockMachine.blockID;
    }

    /**
     * An empty hand or any other item returns false, so the click is not handled. This block has
     * no GUI.
     */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            dropMachine(world, x, y, z, blockID, 0.95F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        } else
        {
            return false;
        }
    }

    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if(world.isRemote)
        {
            return;
        }
        int dropID = mod_IndustrialCraft.blockTesla.blockID;
        // nextFloat lies in 0 to under 1, so with 0.95 about one wrench use in twenty drops
        // blockMachine. A roll of 0.97 swaps the id, and a roll of 0.95 does not.
        if(world.rand.nextFloat() > chance)
        {
            dropID = mod_IndustrialCraft.blockMachine.blockID;
        }
        if(dropID > 0)
        {
            float spread = 0.7F;
            // Each offset is 0.15 plus up to 0.7 of nextFloat, so the item lands between 0.15 and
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
        int metadata = world.getBlockMetadata(x, y, z);
        // Read before world.setBlockWithNotify replaces the block and restored after, so the new block keeps value
        // and tile entity.
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        // isActive is not read, so the block always becomes blockTesla.
        world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockTesla.blockID);
        world.setBlockMetadataWithNotify(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityTesla();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // & 3 keeps facing in 0..3 even for negative results, so one of the four branches always sets a
        // value.
        int facing = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;
        // For example, yaw 90 gives 90 * 4 / 360 + 0.5 = 1.5, floor 1, so metadata 5. Yaw -90
        // gives -0.5, floor -1, & 3 is 3, so metadata 4.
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
     * Static and shared by all instances. Set only by loadSprites.
     */
    public static int topSprite;
    public static int bottomSprite;
    private final boolean enabled;
}
