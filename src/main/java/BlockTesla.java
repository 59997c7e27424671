import java.util.Random;

public class BlockTesla extends BlockContainer
{

    protected BlockTesla(int i)
    {
        super(i, Material.iron);
        // Needs loadSprites first. That in turn copies mod_IndustrialCraft.spriteMFE, which must
        // already be set.
        blockIndexInTexture = bottomSprite;
        enabled = true;
    }

    public static void loadSprites()
    {
        bottomSprite = mod_IndustrialCraft.spriteMFE;
        topSprite = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "teslacoil.png");
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, 
            int side)
    {
        // Only face 0 uses the shared spriteMFE index. Every other face shows teslacoil.png.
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
    private void updateFacing(World world, int i, int j, int k)
    {
        int l = world.getBlockId(i, j, k - 1);
        int i1 = world.getBlockId(i, j, k + 1);
        int j1 = world.getBlockId(i - 1, j, k);
        int k1 = world.getBlockId(i + 1, j, k);
        // Default 3 holds when no pair has exactly one solid block. The i-axis checks come last,
        // so they override the k-axis result.
        byte byte0 = 3;
        if(Block.opaque[l] && !Block.opaque[i1])
        {
            byte0 = 3;
        }
        if(Block.opaque[i1] && !Block.opaque[l])
        {
            byte0 = 2;
        }
        if(Block.opaque[j1] && !Block.opaque[k1])
        {
            byte0 = 5;
        }
        if(Block.opaque[k1] && !Block.opaque[j1])
        {
            byte0 = 4;
        }
        world.setBlockMetadataWithNotify(i, j, k, byte0);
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
        // Only a wrench does anything here. Every other use returns false.
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            // 0.95 is the keep chance in dropMachine. A draw above it drops blockMachine instead,
            // about 5 times in 100.
            dropMachine(world, x, y, z, blockID, 0.95F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        } else
        {
            return false;
        }
    }

    public void dropMachine(World world, int i, int j, int k, int l, float f)
    {
        if(world.isRemote)
        {
            return;
        }
        int i1 = mod_IndustrialCraft.blockTesla.blockID;
        if(world.rand.nextFloat() > f)
        {
            i1 = mod_IndustrialCraft.blockMachine.blockID;
        }
        if(i1 > 0)
        {
            float f1 = 0.7F;
            double d = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            double d1 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            double d2 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            EntityItem entityItem = new EntityItem(world, i + d, j + d1, k + d2, new ItemStack(i1, 1, damageDropped(l)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    public static void updateBlockState(boolean flag, World world, int i, int j, int k)
    {
        int l = world.getBlockMetadata(i, j, k);
        // Read before world.setBlockWithNotify replaces the block and restored after, so the new block keeps value
        // and tile entity.
        TileEntity tileEntity = world.getBlockTileEntity(i, j, k);
        world.setBlockWithNotify(i, j, k, mod_IndustrialCraft.blockTesla.blockID);
        world.setBlockMetadataWithNotify(i, j, k, l);
        world.setBlockTileEntity(i, j, k, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityTesla();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // & 3 keeps l in 0..3 even for negative results, so one of the four branches always sets a
        // value.
        int l = MathHelper.floor((double)(living.rotationYaw * 4F / 360F) + 0.5D) & 3;
        if(l == 0)
        {
            world.setBlockMetadataWithNotify(x, y, z, 2);
        }
        if(l == 1)
        {
            world.setBlockMetadataWithNotify(x, y, z, 5);
        }
        if(l == 2)
        {
            world.setBlockMetadataWithNotify(x, y, z, 3);
        }
        if(l == 3)
        {
            world.setBlockMetadataWithNotify(x, y, z, 4);
        }
    }

    public static int topSprite;
    public static int bottomSprite;
    private final boolean enabled;
}
