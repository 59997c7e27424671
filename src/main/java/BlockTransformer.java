/*
 * A two-texture machine block: the bottom face shows the shared MFE sprite, and all other faces
 * show the transformer override. It writes facing metadata from its solid neighbours when added
 * and from the placer's yaw when placed, but neither texture method reads it. A wrench click
 * spends 10 durability, drops the block through dropMachine with chance 1.0 and clears the spot.
 * Any other click returns false. updateBlockState puts blockTransformer back at the spot with its
 * old metadata and tile entity.
 */
import java.util.Random;

public class BlockTransformer extends BlockContainer
{

    protected BlockTransformer(int id)
    {
        super(id, Material.iron);
        // bottomSprite is static and 0 until loadSprites runs, so that call must come before
        // construction.
        blockIndexInTexture = bottomSprite;
        enabled = true;
    }

    public static void loadSprites()
    {
        // spriteMFE must already be set on mod_IndustrialCraft, because its value is copied here
        // once.
        bottomSprite = mod_IndustrialCraft.spriteMFE;
        topSprite = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "transformer.png");
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, 
            int side)
    {
        // Only side 0, the bottom, gets bottomSprite. Every other value gets topSprite.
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
        // 3 is kept when neither pair has exactly one solid side. The x-axis checks come last and
        // win over the z-axis result. For example, solid only at x - 1 gives 5.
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

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            dropMachine(world, x, y, z, blockID, 1.0F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        } else
        {
            // Any other item or an empty hand leaves the click unhandled. There is no GUI.
            return false;
        }
    }

    /**
     * Returns early on a remote world. Otherwise one item spawns with a pickup delay of 10 if its
     * id is above 0.
     */
    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if(world.isRemote)
        {
            return;
        }
        // The blockMachine swap below is reached only when a caller passes chance under 1.
        int dropID = mod_IndustrialCraft.blockTransformer.blockID;
        if(world.rand.nextFloat() > chance)
        {
            dropID = mod_IndustrialCraft.blockMachine.blockID;
        }
        if(dropID > 0)
        {
            float spread = 0.7F;
            // Each offset is 0.15 plus up to 0.7 of nextFloat, so an offset stays between 0.15 and
            // under 0.85.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    /**
     * isActive is not read. Metadata and tile entity are captured before setBlockWithNotify
     * replaces the block and then written back, so the facing and stored state survive the
     * rewrite.
     */
    public static void updateBlockState(boolean isActive, World world, int x, int y, int z)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockTransformer.blockID);
        world.setBlockMetadataWithNotify(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityTransformer();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // rotationYaw * 4 / 360 gives one step per 90. & 3 wraps every result, negatives included, into
        // 0..3, so exactly one branch runs.
        int facing = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;
        // For example, yaw 180 gives 180 * 4 / 360 + 0.5 = 2.5, floor 2, so metadata 3. Yaw 270
        // gives 3.5, floor 3, so metadata 4.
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
