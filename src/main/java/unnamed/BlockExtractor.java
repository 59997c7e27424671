/*
 * Defines an iron machine block in an on and an off form, told apart by the active flag passed to
 * the constructor. setState switches a position between the blockExtractorOn and blockExtractorOff
 * ids while keeping the facing metadata and the tile entity. The facing comes from neighbouring
 * opaque blocks when the block is added and from the placer's yaw when it is placed, and
 * getBlockTexture shows the front on the side equal to it. A wrench click damages the wrench and
 * usually drops blockExtractorOff, sometimes only the plain blockMachine; other clicks open
 * GuiExtractor on the non-remote side.
 */
package unnamed;

import java.util.Random;

public class BlockExtractor extends BlockContainer
{
    /**
     * Indices from loadSprites: 0 bottom, 1 top, 2 and 3 the non-front sides when on and off, 4
     * and 5 the front when on and off; the constructor reads sprites[0], so loadSprites comes
     * first.
     */
    public static int[] sprites;
    
    /**
     * Fixed for each block instance, so changing state means replacing the block id through
     * setState.
     */
    private final boolean active;
    
    protected BlockExtractor(int id, boolean isActive)
    {
        super(id, Material.iron);
        active = isActive;
        blockIndexInTexture = sprites[0];
    }
    
    public static void loadSprites()
    {
    	sprites = new int[6];
    	
    	sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
    	sprites[1] = mod_IndustrialCraft.spriteBlueHole;
    	sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Extractor_1.png");
    	sprites[3] = mod_IndustrialCraft.spriteGaugeEmpty;
    	sprites[4] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Extractor_3.png");
    	sprites[5] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Extractor_4.png");
    }
    
    public int idDropped(int meta, Random random)
    {
        // Breaking without the wrench yields only blockMachine, whichever form the block is in.
        return mod_IndustrialCraft.blockMachine.blockID;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        // Writes the neighbour-based facing into the metadata after the base class has set the
        // block up.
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
        
        // The stored value is the side number that getBlockTexture treats as the front.
        world.setBlockMetadata(x, y, z, facing);
    }
    
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
    	if (side == 1)
            return sprites[1];
    	else if (side == 0)
            return sprites[0];
    	
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        
        // For example, metadata 4 with active true shows sprites[4] on side 4 and sprites[2] on
        // sides 2, 3 and 5.
        if (side != metadata)
        {
        	if (active)
        		return sprites[2];
            else
            	return sprites[3];
        }
        
        if (active)
            return sprites[4];
        else
        	return sprites[5];
    }

    public void updateTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * With no metadata available, side 3 is drawn as the off-state front and the other sides as
     * off-state sides.
     */
    public int getSideTexture(int side)
    {
        if (side == 1)
            return sprites[1];
        if (side == 0)
            return sprites[0];
        
        if (side == 3)
            return sprites[5];
        
        return sprites[3];
    }
    
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            // 0.95 is the chance that dropMachine returns the extractor itself rather than
            // blockMachine.
            dropMachine(world, x, y, z, blockID, 0.95F);
            world.setBlockId(x, y, z, 0);
            return true;
        }
        
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            TileEntityExtractor tileEntity = (TileEntityExtractor)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiExtractor(player.inventory, tileEntity));
            return true;
        }
    }
    
    public void dropMachine(World world, int x, int y, int z, int meta, float chance)
    {
        if (world.isRemote)
        {
            return;
        }
        
        // Starts from the off form, so an extractor removed while on still drops as
        // blockExtractorOff.
        int id = mod_IndustrialCraft.blockExtractorOff.blockID;
        
        // Beyond the given chance only the plain machine block drops
        if (world.rand.nextFloat() > chance)
        {
            id = mod_IndustrialCraft.blockMachine.blockID;
        }
        
        if (id > 0)
        {           
            float spread = 0.7F;            
            // Each offset is nextFloat() * 0.7 + 0.15, keeping the item in [0.15, 0.85) of the
            // cell.
            double offsetX = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetY = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetZ = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(id, 1, damageDropped(meta)));
            entityItem.delayBeforeCanPickup = 10;
            
            world.spawnEntityInWorld(entityItem);
        }
    }

    // Swaps between the on and off block, keeping metadata and tile entity
    public static void setState(boolean isActive, World world, int x, int y, int z)
    {
        // Both are read before setBlockId and written back after it, so the facing and the
        // machine's contents stay with the block.
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        
        if (isActive)
        {
            world.setBlockId(x, y, z, mod_IndustrialCraft.blockExtractorOn.blockID);
        }
        else
        {
            world.setBlockId(x, y, z, mod_IndustrialCraft.blockExtractorOff.blockID);
        }
        
        world.setBlockMetadata(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityExtractor();
    }
    
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // For example, yaw 180 gives floor(2.5) = 2 and metadata 3, the same side that
        // getSideTexture draws as the front.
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
