package unnamed;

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
    	sprites[2] = ModLoader.addOverride("/terrain.png", (new StringBuilder()).append("/IndustrialSprites/").append("Itemomat.png").toString());
    	sprites[3] = sprites[2];
    	sprites[4] = mod_IndustrialCraft.spriteIronBottom;
    }
    
    public int idDropped(int i, Random random)
    {
        return mod_IndustrialCraft.blockItemomat.blockID;
    }

    @Override
    public void onBlockAdded(World world, int i, int j, int k)
    {
        super.onBlockAdded(world, i, j, k);
        updateFacing(world, i, j, k);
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
    
    public int getBlockTexture(IBlockAccess iblockaccess, int i, int j, int k, int l)
    {
    	if (l == 1)
            return sprites[1];
    	else if (l == 0)
            return sprites[4];
    	
        int i1 = iblockaccess.getBlockMetadata(i, j, k);
        
        if (l != i1)
        {
            return sprites[0];
        }
        
        // sprites[3] equals sprites[2], so the front looks the same either way.
        if (active)
            return sprites[3];
        else
        	return sprites[2];
    }

    public void updateTick(World world, int i, int j, int k, Random random)
    {
    }

    public int getSideTexture(int i)
    {
        if (i == 1)
            return sprites[1];
        if (i == 0)
            return sprites[4];
        
        if (i == 3)
            return sprites[2];
        
        return sprites[0];
    }

    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
    {
        if (entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            entityplayer.getCurrentEquippedItem().damageItem(10, entityplayer);
            // A chance of 1.0 means the Itemomat block itself always drops.
            dropMachine(world, i, j, k, blockID, 1.0F);
            world.setBlockId(i, j, k, 0);
            return true;
        }
        
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            TileEntityItemomat tileentityfurnace = (TileEntityItemomat)world.getBlockTileEntity(i, j, k);
            ModLoader.OpenGUI(entityplayer, new GuiItemomat(entityplayer.inventory, tileentityfurnace));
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
            
            EntityItem entityitem = new EntityItem(world, i + d0, j + d1, k + d2, new ItemStack(id, 1, damageDropped(meta)));
            entityitem.delayBeforeCanPickup = 10;
            
            world.spawnEntityInWorld(entityitem);
        }
    }

    public static void setState(boolean flag, World world, int i, int j, int k)
    {
        // Metadata and the tile entity are saved before the block is replaced and restored after
        // it.
        int l = world.getBlockMetadata(i, j, k);
        TileEntity tileentity = world.getBlockTileEntity(i, j, k);
        world.setBlockId(i, j, k, mod_IndustrialCraft.blockItemomat.blockID);
        world.setBlockMetadata(i, j, k, l);
        world.setBlockTileEntity(i, j, k, tileentity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityItemomat();
    }
    
    public void onBlockPlacedBy(World world, int i, int j, int k, EntityLivingBase entityliving)
    {
        // Yaw 270 gives floor(3.5) = 3, so the facing is 4.
        int l = MathHelper.floor((entityliving.rotationYaw * 4F) / 360F + 0.5D) & 3;
        if (l == 0)
        {
            world.setBlockMetadata(i, j, k, 2);
        }
        
        if (l == 1)
        {
            world.setBlockMetadata(i, j, k, 5);
        }
        
        if (l == 2)
        {
            world.setBlockMetadata(i, j, k, 3);
        }
        
        if (l == 3)
        {
            world.setBlockMetadata(i, j, k, 4);
        }
    }
}
