/*
 * Defines an iron machine block with a tile entity whose front face is stored as block metadata.
 * The facing is picked from neighbouring opaque blocks when the block is added and from the
 * placer's yaw when it is placed, and getBlockTexture compares it with the side being drawn. A
 * wrench click damages the wrench by 10, drops a blockEnergyomat item and clears the spot, while
 * other clicks on the non-remote side open GuiEnergyomat on the tile entity. setState swaps
 * between the blockEnergyomat and blockEnergyomatR ids while keeping the metadata and tile entity,
 * and both power checks answer true only for the blockEnergyomatR id.
 */
package unnamed;

import java.util.Random;

public class BlockEnergyomat extends BlockContainer
{
   /**
    * Texture indices filled by loadSprites: 0 side, 1 top, 2 and 3 the front, 4 bottom; the
    * constructor reads sprites[0], so loadSprites has to run before any instance is built.
    */
   public static int[] sprites;
    
    /**
     * Set to true in the constructor, so the front always takes sprites[3], which holds the same
     * index as sprites[2].
     */
    private final boolean active;
    
    protected BlockEnergyomat(int id)
    {
        super(id, Material.iron);
        active = true;
        blockIndexInTexture = sprites[0];
    }
    
    public static void loadSprites()
    {
    	sprites = new int[5];
    	
    	sprites[0] = mod_IndustrialCraft.spriteMFE;
    	sprites[1] = mod_IndustrialCraft.spriteIronTop;
    	sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Energyomat.png");
    	sprites[3] = sprites[2];
    	sprites[4] = mod_IndustrialCraft.spriteIronBottom;
    }
    
    public int idDropped(int meta, Random random)
    {
        // Returns the blockEnergyomat id whatever the metadata, so both the idle and the powered
        // form give the same item.
        return mod_IndustrialCraft.blockEnergyomat.blockID;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        // The base class runs first, then the facing from the neighbours is written into this
        // block's metadata; onBlockPlacedBy also writes that metadata.
        updateFacing(world, x, y, z);
    }

    // Turns the front towards a side whose neighbour is not opaque
    private void updateFacing(World world, int x, int y, int z)
    {
        int northID = world.getBlockId(x, y, z - 1);
        int southID = world.getBlockId(x, y, z + 1);
        int westID = world.getBlockId(x - 1, y, z);
        int eastID = world.getBlockId(x + 1, y, z);
        // The later checks override the earlier ones, so an east/west result beats a north/south
        // one. With opaque blocks at z-1 and x-1 and clear ones at z+1 and x+1, the facing ends as
        // 5. With no one-sided opaque pair, it stays 3.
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
        
        // Values 2 to 5 are side numbers, and getBlockTexture draws the front on whichever side
        // equals this value.
        world.setBlockMetadata(x, y, z, facing);
    }
    
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
    	// Top and bottom are fixed, so only sides 2 to 5 depend on the stored facing.
    	if (side == 1)
            return sprites[1];
    	else if (side == 0)
            return sprites[4];
    	
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        
        // Any side other than the stored facing gets the plain side sprite; for example, metadata
        // 5 shows the front on side 5 and sprites[0] on sides 2, 3 and 4.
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

    /**
     * Without a world position there is no metadata, so side 3 is drawn as the front, matching the
     * default facing of 3 in updateFacing.
     */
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
        // The wrench path runs on both sides: dropMachine spawns nothing on a remote world, but
        // the block is still cleared here.
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            dropMachine(world, x, y, z, blockID, 1F);
            world.setBlockId(x, y, z, 0);
            return true;
        }
        
        // The remote side only reports the click as handled; the GUI is opened in the other
        // branch, with the tile entity at this position cast to TileEntityEnergyomat.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            TileEntityEnergyomat tileEntity = (TileEntityEnergyomat)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiEnergyomat(player.inventory, tileEntity));
            return true;
        }
    }
    
    public void dropMachine(World world, int x, int y, int z, int meta, float chance)
    {
        if (world.isRemote)
        {
            return;
        }
        
        // Always drops blockEnergyomat as one item, with blockID coming in through meta and going
        // to damageDropped.
        int id = mod_IndustrialCraft.blockEnergyomat.blockID;
        
        if (id > 0)
        {           
            float spread = 0.7F;            
            // Each offset is nextFloat() * 0.7 + 0.15, so it lies in [0.15, 0.85) inside the cell;
            // for example, nextFloat 0.5 gives 0.5, the centre.
            double offsetX = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetY = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetZ = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(id, 1, damageDropped(meta)));
            entityItem.delayBeforeCanPickup = 10;
            
            world.spawnEntityInWorld(entityItem);
        }
    }
    
    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
    }

    // Swaps between the idle and the powered block, keeping metadata and tile entity
    public static void setState(boolean isActive, World world, int x, int y, int z)
    {
        // Metadata and the tile entity are read before the id changes so both can be written back
        // afterwards, keeping the facing and contents.
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        TileEntityEnergyomat energyomat = (TileEntityEnergyomat)tileEntity;
        
        // The tile entity must be a TileEntityEnergyomat; its active flag picks blockEnergyomatR,
        // and otherwise blockEnergyomat is written.
        if (energyomat.active)
        {
            world.setBlockId(x, y, z, mod_IndustrialCraft.blockEnergyomatR.blockID);
        }
        else
        {
            world.setBlockId(x, y, z, mod_IndustrialCraft.blockEnergyomat.blockID);
        }
        
        world.setBlockMetadata(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
        
        // Notifies all 27 positions of the 3x3x3 cube around and including this block, so
        // neighbours can react to the changed answer of the power checks.
        for (int dx = -1; dx < 2; dx++)
        {
        	for (int dy = -1; dy < 2; dy++)
            {
            	for (int dz = -1; dz < 2; dz++)
            	{
            		world.notifyBlocksOfNeighborChange(x + dx, y + dy, z + dz, mod_IndustrialCraft.blockEnergyomat.blockID);
            	}
            }
        }
    }
    
    public boolean isOpaqueCube()
    {
        return true;
    }
    
    public boolean isPoweredBlock(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        // The answer depends only on which of the two ids this instance carries; position and side
        // are not read.
        return blockID == mod_IndustrialCraft.blockEnergyomatR.blockID;
    }
    
    public boolean isIndirectlyPoweredBlock(World world, int x, int y, int z, int side)
    {
        return blockID == mod_IndustrialCraft.blockEnergyomatR.blockID;
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityEnergyomat();
    }
    
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Quarters the yaw into 0 to 3: yaw 90 gives floor(1.5) = 1 and metadata 5; & 3 folds
        // negative yaws, so -90 gives floor(-0.5) = -1, and -1 & 3 = 3, giving metadata 4.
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
