import java.util.Random;

/**
 * Machine with a single block id; active is always true, so it has no separate powered variant.
 */
public class BlockItemomat extends BlockContainer
{
   public static int[] sprites;
    
    private final boolean active;
    
    protected BlockItemomat(int i)
    {
        // loadSprites must run first, because sprites[0] is read here.
        super(i, Material.iron);
        active = true;
        blockIndexInTexture = sprites[0];
    }
    
    public static void loadSprites()
    {
    	sprites = new int[5];
    	
    	sprites[0] = mod_IndustrialCraft.spriteIronSide;
    	sprites[1] = mod_IndustrialCraft.spriteIronTop;
    	sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Itemomat.png");
    	sprites[3] = sprites[2];
    	sprites[4] = mod_IndustrialCraft.spriteIronBottom;
    }
    
    public int idDropped(int meta, Random random)
    {
        return mod_IndustrialCraft.blockItemomat.blockID;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        updateFacing(world, x, y, z);
    }

    // Turns the front towards a side whose neighbour is not opaque
    private void updateFacing(World world, int i, int j, int k)
    {
        int l = world.getBlockId(i, j, k - 1);
        int i1 = world.getBlockId(i, j, k + 1);
        int j1 = world.getBlockId(i - 1, j, k);
        int k1 = world.getBlockId(i + 1, j, k);
        // The later checks override the earlier ones; 3 is the fallback.
        byte byte0 = 3;
        if (Block.opaque[l] && !Block.opaque[i1])
        {
            byte0 = 3;
        }
        if (Block.opaque[i1] && !Block.opaque[l])
        {
            byte0 = 2;
        }
        if (Block.opaque[j1] && !Block.opaque[k1])
        {
            byte0 = 5;
        }
        if (Block.opaque[k1] && !Block.opaque[j1])
        {
            byte0 = 4;
        }
        
        world.setBlockMetadata(i, j, k, byte0);
    }
    
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
    	if (side == 1)
            return sprites[1];
    	else if (side == 0)
            return sprites[4];
    	
        int i1 = blockAccess.getBlockMetadata(x, y, z);
        
        if (side != i1)
        {
            return sprites[0];
        }
        
        // sprites[3] equals sprites[2], so the front looks the same either way.
        if (active)
            return sprites[3];
        else
        	return sprites[2];
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    public int getSideTexture(int side)
    {
        if (side == 1)
            return sprites[1];
        if (side == 0)
            return sprites[4];
        
        if (side == 3)
            return sprites[2];
        
        return sprites[0];
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            // A chance of 1.0 means the Itemomat block itself always drops.
            dropMachine(world, x, y, z, blockID, 1.0F);
            world.setBlockId(x, y, z, 0);
            return true;
        }
        
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            TileEntityItemomat tileEntity = (TileEntityItemomat)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, 14, tileEntity, new CraftingInventoryItemomatCB(player.inventory, tileEntity));
            return true;
        }
    }
    
    public void dropMachine(World world, int i, int j, int k, int meta, float a)
    {
        if (world.isRemote)
        {
            return;
        }
        
        int id = mod_IndustrialCraft.blockItemomat.blockID;
        
        if (id > 0)
        {           
            float f = 0.7F;            
            // Each offset lies in [0.15, 0.85), inside the block space.
            double d0 = (world.rand.nextFloat() * f) + (1.0F - f) * 0.5D;
            double d1 = (world.rand.nextFloat() * f) + (1.0F - f) * 0.5D;
            double d2 = (world.rand.nextFloat() * f) + (1.0F - f) * 0.5D;
            
            EntityItem entityItem = new EntityItem(world, i + d0, j + d1, k + d2, new ItemStack(id, 1, damageDropped(meta)));
            entityItem.delayBeforeCanPickup = 10;
            
            world.spawnEntityInWorld(entityItem);
        }
    }

    public static void setState(boolean flag, World world, int i, int j, int k)
    {
        // Metadata and the tile entity are saved before the block is replaced and restored after
        // it.
        int l = world.getBlockMetadata(i, j, k);
        TileEntity tileEntity = world.getBlockTileEntity(i, j, k);
        world.setBlockId(i, j, k, mod_IndustrialCraft.blockItemomat.blockID);
        world.setBlockMetadata(i, j, k, l);
        world.setBlockTileEntity(i, j, k, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityItemomat();
    }
    
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Yaw 270 gives floor(3.5) = 3, so the facing is 4.
        int l = MathHelper.floor((living.rotationYaw * 4F) / 360F + 0.5D) & 3;
        if (l == 0)
        {
            world.setBlockMetadata(x, y, z, 2);
        }
        
        if (l == 1)
        {
            world.setBlockMetadata(x, y, z, 5);
        }
        
        if (l == 2)
        {
            world.setBlockMetadata(x, y, z, 3);
        }
        
        if (l == 3)
        {
            world.setBlockMetadata(x, y, z, 4);
        }
    }
}
