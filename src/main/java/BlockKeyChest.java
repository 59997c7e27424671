import java.util.Random;

/**
 * Chest block whose faces are picked around blockIndexInTexture from neighbouring blockID blocks.
 * Only its owner, or a player holding the admin wrench, can open it.
 */
public class BlockKeyChest extends BlockContainer
{
    private Random random;

    protected BlockKeyChest(int blockID)
    {
        super(blockID, Material.wood);
        random = new Random();
        blockIndexInTexture = 26;
    }

    /**
     * Sides 0 and 1 always use blockIndexInTexture - 1. Other faces depend on whether a blockID
     * neighbour makes this one half of a double chest. North-south pairs are checked before east-west ones.
     */
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        if (side == 1)
            return blockIndexInTexture - 1;
        if (side == 0)
            return blockIndexInTexture - 1;
            
        int northID = blockAccess.getBlockId(x, y, z - 1);
        int southID = blockAccess.getBlockId(x, y, z + 1);
        int westID = blockAccess.getBlockId(x - 1, y, z);
        int eastID = blockAccess.getBlockId(x + 1, y, z);
            
        // part of a double chest stretching north-south
        if(northID == blockID || southID == blockID){
        	if (side == 2 || side == 3)
        		return blockIndexInTexture;
    		int offset = 0;
    		if (northID == blockID)
    			offset = -1;
    		// This is the z of the partner half. The two lookups below read both sides of it, so
    		// the facing accounts for the whole pair.
    		int nsOffset = northID != blockID ? z + 1 : z - 1;
    		
    		int adjacentBlockID = blockAccess.getBlockId(x - 1, y, nsOffset);
    		int adjacentBlockID_side2 = blockAccess.getBlockId(x + 1, y, nsOffset);
            
            // On side 4 offset flips from 0 to -1 or from -1 to 0, so the two halves swap textures
            // on that face.
            if (side == 4)
      			offset = -1 - offset;
            byte facing = 5;
            if ((Block.opaque[westID] || Block.opaque[adjacentBlockID]) && !Block.opaque[eastID] && !Block.opaque[adjacentBlockID_side2])
            	facing = 5;
	        if ((Block.opaque[eastID] || Block.opaque[adjacentBlockID_side2]) && !Block.opaque[westID] && !Block.opaque[adjacentBlockID])
	        	facing = 4;
	        // The facing face uses blockIndexInTexture + 16 + offset and the other long faces use
	        // blockIndexInTexture + 32 + offset.
	        // For example, with blockID to the north and facing 5, side 5 gives blockIndexInTexture + 15.
	        return (side != facing) ? blockIndexInTexture + 32 + offset : blockIndexInTexture + 16 + offset;
        }
        
        // single chest
        if (westID != blockID && eastID != blockID)
        {
            // Each later check overrides an earlier one, so east-west neighbours decide over
            // north-south ones. If none match, facing stays 3.
            byte facing = 3;
            if (Block.opaque[northID] && !Block.opaque[southID])
            	facing = 3;
            if (Block.opaque[southID] && !Block.opaque[northID])
            	facing = 2;
            if (Block.opaque[westID] && !Block.opaque[eastID])
            	facing = 5;
            if (Block.opaque[eastID] && !Block.opaque[westID])
            	facing = 4;
            return (side != facing) ? blockIndexInTexture : blockIndexInTexture + 1;
        }
        
        // part of a double chest stretching east-west
        if (side == 4 || side == 5)
        	return blockIndexInTexture;

        
        int offset = 0;
        if (westID == blockID)
    		offset = -1;
		int ewOffset = westID != blockID ? x + 1 : x - 1;
		int adjacentBlockID = blockAccess.getBlockId(ewOffset, y, z - 1);
		int adjacentBlockID_side2 = blockAccess.getBlockId(ewOffset, y, z + 1);
        

        
        // As with side 4 on north-south pairs, side 3 flips offset between 0 and -1.
        if (side == 3)
      			offset = -1 - offset;
        byte facing = 3;
        if ((Block.opaque[northID] || Block.opaque[adjacentBlockID]) && !Block.opaque[southID] && !Block.opaque[adjacentBlockID_side2])
          facing = 3;
	    if ((Block.opaque[southID] || Block.opaque[adjacentBlockID_side2]) && !Block.opaque[northID] && !Block.opaque[adjacentBlockID])
	      facing = 2;
        return (side != facing) ? blockIndexInTexture + 32 + offset : blockIndexInTexture + 16 + offset;
    }

    /**
     * This is the side-only variant. Side 3 gets blockIndexInTexture + 1, which is the front a
     * single chest shows at its default facing 3.
     */
    public int getSideTexture(int side)
    {
        if (side == 1)
            return blockIndexInTexture - 1;
        if (side == 0)
            return blockIndexInTexture - 1;
        if (side == 3)
            return blockIndexInTexture + 1;
        else
            return blockIndexInTexture;
    }

    /**
     * Placement is refused beside more than one blockID block, or beside a blockID block that already
     * has a blockID neighbour. This keeps groups to pairs and stops a third block joining.
     */
    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        int count = 0;
        if (world.getBlockId(x - 1, y, z) == blockID)
            count++;
        if (world.getBlockId(x + 1, y, z) == blockID)
            count++;
        if (world.getBlockId(x, y, z - 1) == blockID)
            count++;
        if (world.getBlockId(x, y, z + 1) == blockID)
            count++;
        if (count > 1)
            return false;
        if (hasAdjacentChest(world, x - 1, y, z))
            return false;
        if (hasAdjacentChest(world, x + 1, y, z))
            return false;
        if (hasAdjacentChest(world, x, y, z - 1))
            return false;
        return !hasAdjacentChest(world, x, y, z + 1);
    }

    private boolean hasAdjacentChest(World world, int x, int y, int z)
    {
        if (world.getBlockId(x, y, z) != blockID)
            return false;
        if (world.getBlockId(x - 1, y, z) == blockID)
            return true;
        if (world.getBlockId(x + 1, y, z) == blockID)
            return true;
        if (world.getBlockId(x, y, z - 1) == blockID)
        {
            return true;
        }
        else
        {
            return world.getBlockId(x, y, z + 1) == blockID;
        }
    }

    @Override
    public void onBlockRemoval(World world, int x, int y, int z)
    {
        // Every non-null slot is emptied into the world before super.onBlockRemoval runs.
        TileEntityKeyChest tileEntity = (TileEntityKeyChest)world.getBlockTileEntity(x, y, z);
        for (int i = 0; i < tileEntity.getSizeInventory(); i++)
        {
            ItemStack stack = tileEntity.getStackInSlot(i);
            if (stack != null)
            {
                // Offsets fall in [0.1, 0.9), which keeps the drops within the block's bounds.
                float offsetX = random.nextFloat() * 0.8F + 0.1F;
                float offsetY = random.nextFloat() * 0.8F + 0.1F;
                float offsetZ = random.nextFloat() * 0.8F + 0.1F;
                while (stack.stackSize > 0)
                {
                    // Each chunk holds 10 to 30, capped at what remains. For example, 45 might
                    // leave as 22 and then 23.
                    int count = random.nextInt(21) + 10;
                    if (count > stack.stackSize)
                        count = stack.stackSize;
                    // Because of the cap, stack.stackSize reaches exactly 0 and the loop ends.
                    stack.stackSize -= count;
                    EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(stack.itemID, count, stack.getItemDamageForDisplay()));
                    float deviation = 0.05F;
                    // The spread is Gaussian with deviation 0.05, and the middle component also
                    // gets +0.2.
                    entityItem.motionX = (float)random.nextGaussian() * deviation;
                    entityItem.motionY = (float)random.nextGaussian() * deviation + 0.2F;
                    entityItem.motionZ = (float)random.nextGaussian() * deviation;
                    world.spawnEntityInWorld(entityItem);
                }
            }
        }
        super.onBlockRemoval(world, x, y, z);
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        TileEntityKeyChest chest = (TileEntityKeyChest)world.getBlockTileEntity(x, y, z);
        // an unclaimed chest goes to the first player who uses it
        if("0987654321".equals(chest.getOwner())) chest.setOwner(player.username);
        boolean canOpen = false;
        // The admin wrench only grants opening. Dismantling below still requires ownership.
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.adminWrench.id)
        	canOpen = true;
        if(player.username.equals(chest.getOwner())) canOpen = true;
        // An owner holding the ordinary wrench dismantles the chest: the drop is spawned first,
        // then the block is set to 0.
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id && player.username.equals(chest.getOwner())){
			player.getCurrentEquippedItem().damageItem(5, player);
            dropMachine(world, x, y, z, blockID, 1.0F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        // Players who are neither owner nor holding the admin wrench get false, and nothing opens.
        if(!canOpen) {
        	return false;
        }
        Object inventory = (TileEntityKeyChest)world.getBlockTileEntity(x, y, z);
        // The call still returns true but opens nothing when world.isBlockNormalCube holds above this block or
        // above an adjoining blockID half.
        if (world.isBlockNormalCube(x, y + 1, z))
            return true;
        if (world.getBlockId(x - 1, y, z) == blockID && world.isBlockNormalCube(x - 1, y + 1, z))
            return true;
        if (world.getBlockId(x + 1, y, z) == blockID && world.isBlockNormalCube(x + 1, y + 1, z))
            return true;
        if (world.getBlockId(x, y, z - 1) == blockID && world.isBlockNormalCube(x, y + 1, z - 1))
            return true;
        if (world.getBlockId(x, y, z + 1) == blockID && world.isBlockNormalCube(x, y + 1, z + 1))
            return true;
        // When world.isRemote is set, the call ends here and never reaches player.displayGUIChest.
        if (world.isRemote)
        { 	
            return true;
        } else
        {
            player.displayGUIChest((IInventory)inventory);
            return true;
        }
    }

    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if (world.isRemote)
            return;
        int dropID = mod_IndustrialCraft.blockKeyChest.blockID;
        if (world.rand.nextFloat() > chance)
            dropID = mod_IndustrialCraft.blockKeyChest.blockID;
        if (dropID > 0)
        {
            float spread = 0.7F;
            // 0.7 of random range plus a 0.15 margin puts the drop in [0.15, 0.85) of the block on
            // each axis.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityKeyChest();
    }
}
