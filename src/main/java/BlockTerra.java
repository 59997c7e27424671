import java.util.Random;

public class BlockTerra extends BlockContainer
{

    protected BlockTerra(int i, boolean flag)
    {
        super(i, Material.iron);
        enabled = flag;
        // loadSprites must run first. Before that, sprites is null and this line throws
        // NullPointerException.
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites()
    {
        sprites = new int[3];
        sprites[0] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "terra_1.png");
        // All three entries hold the one terra_1 index, so every face and every branch below shows
        // the same sprite.
        sprites[1] = sprites[0];
        sprites[2] = sprites[1];
    }
    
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
    private void updateFacing(World world, int i, int j, int k)
    {
        int l = world.getBlockId(i, j, k - 1);
        int i1 = world.getBlockId(i, j, k + 1);
        int j1 = world.getBlockId(i - 1, j, k);
        int k1 = world.getBlockId(i + 1, j, k);
        // 3 stays when no pair has exactly one solid side. The i-axis checks run last and override
        // the k-axis choice. For example, solid at k - 1 and at i + 1 gives 4.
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
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            // A wrench always removes this block at once. There is no crystal step as in
            // BlockStorage.
            dropMachine(world, x, y, z, blockID, 1.0F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        if(world.isRemote)
        {
            return true;
        }
        TileEntityTerra tileEntity = (TileEntityTerra)world.getBlockTileEntity(x, y, z);
        ModLoader.OpenGUI(player, 31, tileEntity, new CraftingInventoryTerraCB(player.inventory, tileEntity));
        return true;
    }

    public void dropMachine(World world, int i, int j, int k, int l, float f)
    {
        if(world.isRemote)
        {
            return;
        }
        // The drop is always blockTerraOff.blockID, whatever id this block has.
        int i1 = mod_IndustrialCraft.blockTerraOff.blockID;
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
        // Value and tile entity are read before world.setBlockWithNotify replaces the block and put back after.
        // Switching between On and Off therefore keeps the facing and the same tile entity.
        int l = world.getBlockMetadata(i, j, k);
        TileEntity tileEntity = world.getBlockTileEntity(i, j, k);
        if(flag)
        {
            world.setBlockWithNotify(i, j, k, mod_IndustrialCraft.blockTerraOn.blockID);
        } else
        {
            world.setBlockWithNotify(i, j, k, mod_IndustrialCraft.blockTerraOff.blockID);
        }
        world.setBlockMetadataWithNotify(i, j, k, l);
        world.setBlockTileEntity(i, j, k, tileEntity);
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

    public static int sprites[];
    private final boolean enabled;
}
