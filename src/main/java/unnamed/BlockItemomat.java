/*
 * Defines an iron machine block with a tile entity whose front face is kept as metadata. The
 * facing is chosen from neighbouring opaque blocks when the block is added and from the placer's
 * yaw when it is placed, and getBlockTexture compares it with the side being drawn. A wrench click
 * damages the wrench by 10, drops a blockItemomat item and clears the spot; other clicks on the
 * non-remote side open GuiItemomat for the tile entity. setState rewrites the position with the
 * blockItemomat id and restores the metadata and tile entity it read beforehand.
 */
package unnamed;

import java.util.Random;

public class BlockItemomat extends BlockContainer
{
   /**
    * From loadSprites: 0 side, 1 top, 2 and 3 the same front image, 4 bottom; the constructor
    * reads sprites[0], so loadSprites has to run first.
    */
   public static int[] sprites;
    
    /**
     * Always true, so the front uses sprites[3], which equals sprites[2].
     */
    private final boolean active;
    
    protected BlockItemomat(int id)
    {
        super(id, Material.iron);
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
        // The facing from neighbours is written after the base class setup, into this block's
        // metadata.
        updateFacing(world, x, y, z);
    }

    // Turns the front towards a side whose neighbour is not opaque
    private void updateFacing(World world, int x, int y, int z)
    {
        int northID = world.getBlockId(x, y, z - 1);
        int southID = world.getBlockId(x, y, z + 1);
        int westID = world.getBlockId(x - 1, y, z);
        int eastID = world.getBlockId(x + 1, y, z);
        byte facing = 3;
        if (Block.opaque[northID] && !Block.opaque[southID])
        {
            facing = 3;
        }
        if (Block.opaque[southID] && !Block.opaque[northID])
        {
            facing = 2;
        }
        if (Block.opaque[westID] && !Block.opaque[eastID])
        {
            facing = 5;
        }
        if (Block.opaque[eastID] && !Block.opaque[westID])
        {
            facing = 4;
        }
        
        // The stored side number, from 2 to 5, is where getBlockTexture draws the front.
        world.setBlockMetadata(x, y, z, facing);
    }
    
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
    	if (side == 1)
            return sprites[1];
    	else if (side == 0)
            return sprites[4];
    	
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        
        // For example, metadata 2 shows the front on side 2 and sprites[0] on sides 3, 4 and 5.
        if (side != metadata)
        {
            return sprites[0];
        }
        
        if (active)
            return sprites[3];
        else
        	return sprites[2];
    }

    public void updateTick(World world, int x, int y, int z, Random random)
    {
    }

    public int getSideTexture(int side)
    {
        if (side == 1)
            return sprites[1];
        if (side == 0)
            return sprites[4];
        
        // Side 3 stands in as the front when drawing without a world position, matching
        // updateFacing's default of 3.
        if (side == 3)
            return sprites[2];
        
        return sprites[0];
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The wrench path clears the block on both sides, while dropMachine spawns the item only
        // on a non-remote world.
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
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
            // The tile entity at this position is cast to TileEntityItemomat and handed to the GUI
            // together with the player inventory.
            TileEntityItemomat tileEntity = (TileEntityItemomat)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiItemomat(player.inventory, tileEntity));
            return true;
        }
    }
    
    public void dropMachine(World world, int x, int y, int z, int meta, float chance)
    {
        if (world.isRemote)
        {
            return;
        }
        
        int id = mod_IndustrialCraft.blockItemomat.blockID;
        
        if (id > 0)
        {           
            float spread = 0.7F;            
            // Each offset is nextFloat() * 0.7 + 0.15, so the item starts in [0.15, 0.85) of the
            // cell.
            double offsetX = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetY = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetZ = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(id, 1, damageDropped(meta)));
            entityItem.delayBeforeCanPickup = 10;
            
            world.spawnEntityInWorld(entityItem);
        }
    }

    public static void setState(boolean isActive, World world, int x, int y, int z)
    {
        // Metadata and the tile entity are read before setBlockId so that both can be restored
        // right after it.
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        world.setBlockId(x, y, z, mod_IndustrialCraft.blockItemomat.blockID);
        world.setBlockMetadata(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityItemomat();
    }
    
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // For example, yaw 0 gives floor(0.5) = 0 and metadata 2, and yaw 270 gives floor(3.5) = 3
        // and metadata 4.
        int facing = MathHelper.floor((living.rotationYaw * 4F) / 360F + 0.5D) & 3;
        if (facing == 0)
        {
            world.setBlockMetadata(x, y, z, 2);
        }
        
        if (facing == 1)
        {
            world.setBlockMetadata(x, y, z, 5);
        }
        
        if (facing == 2)
        {
            world.setBlockMetadata(x, y, z, 3);
        }
        
        if (facing == 3)
        {
            world.setBlockMetadata(x, y, z, 4);
        }
    }
}
