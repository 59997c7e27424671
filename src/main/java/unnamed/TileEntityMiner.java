/*
 * Drives a miner that lays pipe straight down beneath its block. Each tick, updateEntity burns
 * fuel or stored charge and advances miningTime. When miningTime reaches 100, or 50 with a DPipe
 * in slot 0, smeltItem performs one work step. With one of the four pipe kinds in slot 0, the step
 * is dig, which lengthens the pipe column. dig first tries to clear one valuable ore or liquid
 * source in a 5x5 area at the lowest pipe level. Any other input makes the step undig, which pulls
 * up the lowest pipe and puts that block, or air, in its place. Mined items go to an adjacent
 * chest through tryDropInChest or drop at the machine.
 */
package unnamed;

import java.util.Random;

public class TileEntityMiner extends TileEntity implements IInventory
{
	/**
	 * Scales with energyDifficulty; for example, difficulty 2 needs 1000 points.
	 */
	int chargeNeeded = 500*mod_IndustrialCraft.energyDifficulty; //Charge needed for finishing
	/**
	 * 100 ticks of burn, one full step at normal speed.
	 */
	int chargeBurnTime = 100; //Charge points given
	public boolean currentPowered = false; //fuel processing powered
	//Ores mined around the pipe shaft
	public static Block[] valuableOres = 
		{
			Block.oreIron,
			Block.oreCoal,
			Block.oreGold,
			Block.oreDiamond,
			Block.oreLapis,
			Block.oreRedstoneGlowing,
			Block.oreRedstone,
			mod_IndustrialCraft.oreTin,
			mod_IndustrialCraft.oreCopper,
			mod_IndustrialCraft.oreUran
		};
	/**
	 * Set while miningTime sits at 100 waiting for a step that has not yet succeeded; read through
	 * isWorkStopped.
	 */
	public boolean workStop = false;
	/**
	 * Number of pipe blocks under the machine, recounted by each dig or undig and shown by
	 * getPipeDepth.
	 */
	public int pipeCount = 0;
	public int chargePoints = 0; //Charge points
	private ItemStack[] inventory = new ItemStack[3];
    public int burnTime = 0;
    public int burnMax = 0; 
    /**
     * Saved under the same CookTime key the macerator uses for its cook counter.
     */
    public int miningTime = 0;
    
    public TileEntityMiner()
    {
    }
    
    public int getSizeInventory()
    {
        return inventory.length;
    }

    public ItemStack getStackInSlot(int slot)
    {
        return inventory[slot];
    }

    /**
     * A stack no larger than count is handed over whole and the slot is emptied. Otherwise
     * splitStack removes count items. An empty slot returns null.
     */
    public ItemStack decrStackSize(int slot, int count)
    {
        if (inventory[slot] != null)
        {
            if (inventory[slot].stackSize <= count)
            {
                ItemStack stack = inventory[slot];
                inventory[slot] = null;
                return stack;
            }

            ItemStack split = inventory[slot].splitStack(count);

            if (inventory[slot].stackSize == 0)
            {
                inventory[slot] = null;
            }

            return split;
        }
        else
        {
            return null;
        }
    }

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        inventory[slot] = stack;

        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Miner";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // Slots missing from the saved list stay empty, and out-of-range Slot bytes are ignored.
        inventory = new ItemStack[getSizeInventory()];

        for (int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");

            if (slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = new ItemStack(itemTag);
            }
        }

        burnTime = tag.getShort("BurnTime");
        miningTime = tag.getShort("CookTime");
        burnMax = tag.getShort("MaxBurnTime");
        chargePoints = tag.getInteger("ChargePoints");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)miningTime);
        tag.setShort("MaxBurnTime", (short)burnMax);
        tag.setInteger("ChargePoints", chargePoints);
        NBTTagList itemList = new NBTTagList();

        for (int i = 0; i < inventory.length; i++)
        {
            if (inventory[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte("Slot", (byte)i);
                inventory[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }

        tag.setTag("Items", itemList);
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    /**
     * A DPipe completes its step at 50, so its bar scales against 50: miningTime 25 with scale 24
     * gives 12. Other inputs scale against 100.
     */
    public int getMiningProgressScaled(int scale)
    {
    	if(inventory[0] != null)
    	{
    		if(inventory[0].itemID == mod_IndustrialCraft.blockDPipe.blockID) return (miningTime * scale) / 50;
    	}
        return (miningTime * scale) / 100;
    }
    
    /**
     * Shows full while running on charge. Otherwise burnMax falls back to 100 so the division
     * works.
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
    	if(currentPowered)return scale;
    	if(burnMax == 0) burnMax = 100;
        return (burnTime * scale) / burnMax;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    public void updateEntity()
    {
    	if(chargePoints>=chargeNeeded) currentPowered = true; //activated when ready to use
        boolean wasBurning = burnTime > 0;
        boolean changed = false;

        // Fuel only drains while a step is still counting. Once miningTime has reached 100 and the
        // step keeps failing, no burn time is spent.
        if (burnTime > 0 && hasInput() && miningTime<100)
        {
            burnTime--;
        }

        if (!worldObj.isRemote)
        {
            // Stored charge is used before the fuel slot, and chargePoints goes back to 0.
            if(burnTime==0 && hasInput() && chargePoints>=chargeNeeded)
            {
            	currentPowered = true;
            	chargePoints = 0;
                burnMax = burnTime = chargeBurnTime;
            }
             //IF new fuel item can be used
            if (burnTime == 0 && hasInput())
            {
                // Raw ticks divided by energyDifficulty. For example, an akku at difficulty 1
                // gives 2000 ticks (20 steps of 100), and redstone gives 100 ticks (one step).
                burnMax = burnTime = getItemBurnTime(inventory[1])/mod_IndustrialCraft.energyDifficulty;
                if (burnTime > 0)
                {
                	currentPowered = false;
                    changed = true;

                    if (inventory[1] != null)
                    {
                    	chargePoints=0;
                    	// A full akku becomes an empty akku in place; other fuel loses one item.
                    	if (inventory[1].getItem().id == mod_IndustrialCraft.akkuFull.id) { inventory[1].itemID = mod_IndustrialCraft.akkuEmpty.id; } else
                        { inventory[1].stackSize--; }
                        if (inventory[1].stackSize == 0)
                        {
                            inventory[1] = null;
                        }
                    }
                }
            }
            if (isBurning() && hasInput())
            {
            	// The counter stops at 100, and workStop marks that the miner is waiting there.
            	if(miningTime<100)
            	{
            		miningTime++;
            		workStop = false;
            	} else
            	{
            		workStop=true;
            	}
                // hasInput passed, so slot 0 is non-null here. If smeltItem returns false,
                // miningTime is kept and the step is retried on every following tick.
                if (miningTime>=100 || (inventory[0].itemID==mod_IndustrialCraft.blockDPipe.blockID && miningTime>=50))
                {
                    if(smeltItem())
                    {
                    	miningTime = 0;
                    	changed = true;
                    }
                }
            }
            else
            {
            	// Without fuel or input, progress is dropped and the charge flag is cleared.
            	currentPowered = false;
            	miningTime = 0;
            }

            if (wasBurning != (burnTime > 0))
            {
                changed = true;
                BlockMiner.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }

        if (changed)
        {
        	onInventoryChanged();
        }
    }

    /**
     * Only checks that slot 0 holds something; what it holds decides dig or undig later.
     */
    public boolean hasInput()
    {
    	if(inventory[0]==null) return false;
        return true;
    }
    
    /**
     * Returns whether the step changed anything; the caller resets miningTime only on true.
     */
    public boolean smeltItem()
    {
        if (!hasInput())
        {
            return false;
        }
        
        //pipes not normal blocks!
        if(inventory[0].itemID==mod_IndustrialCraft.blockPipe.blockID || inventory[0].itemID==mod_IndustrialCraft.blockBoomPipe.blockID || inventory[0].itemID==mod_IndustrialCraft.blockDPipe.blockID || inventory[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID) return dig();
        
        return undig();
    }

    /**
     * Raw ticks before the difficulty division: 100 for redstone, 2000 for a full akku or
     * one-battery, and 0 otherwise.
     */
    private int getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }

        int id = stack.getItem().id;

        if (id == Item.redstone.id)
        {
            return 100;
        }
        
        //filledakku
        if (id == mod_IndustrialCraft.akkuFull.id) { return 2000; }
        
        //onebattery
        if (id == mod_IndustrialCraft.itemOneBattery.id) { return 2000; }
        
        return 0;
    }
    
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
    
   
    /*
     * WORK FUNCTIONS
     */
    
   
    public static boolean isPlaceableBlock(int id)
    {
    	// Ids of 256 and above are items and are never placed.
    	if(id>=256) return false;
        // Only opaque cube blocks are placed back into the shaft.
        return Block.blocksList[id].isOpaqueCube();
    }
    
    public boolean undig()
    {
    	// Starts one block below the machine and walks down while any of the four pipe kinds is
    	// found.
    	int y = yCoord-1;
    	pipeCount = 0;
    	while(worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockPipe.blockID || worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockBoomPipe.blockID || worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockDPipe.blockID || worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockWaterPipe.blockID)
    	{
    		pipeCount++;
    		y--;
    	}
    	// y steps back onto the lowest pipe. If that lands on yCoord, no pipe is directly below
    	// and the step does nothing.
    	y++;
    	if(y==yCoord) return false;
    	int oldID = worldObj.getBlockId(xCoord, y, zCoord);
    	Random rand = new Random();
    	// The lowest pipe is replaced with the input block when it can be placed, otherwise with
    	// air.
    	if(isPlaceableBlock(inventory[0].itemID))
    	{
    		worldObj.setBlockWithNotify(xCoord, y, zCoord, inventory[0].itemID);
    	} else worldObj.setBlockWithNotify(xCoord, y, zCoord, 0);
    	// A boom pipe at least two blocks below the machine has a 34 in 100 chance (rolls 0 to 33)
    	// to spawn primed TNT with a zero fuse. The pipe handed back then becomes an ordinary
    	// pipe.
    	if(oldID==mod_IndustrialCraft.blockBoomPipe.blockID && rand.nextInt(100)<=33 && y<=yCoord-2)
    	{
    		oldID=mod_IndustrialCraft.blockPipe.blockID;
    		EntityItntPrimed tnt = new EntityItntPrimed(worldObj, xCoord + 0.5F, y+ 0.5F, zCoord + 0.5F);
    		tnt.fuseTimer = 0;
    		worldObj.spawnEntityInWorld(tnt);
    	}
    	pipeCount--;
    	// The removed pipe goes into a chest if possible; otherwise it drops at the machine's own
    	// position.
    	if(!tryDropInChest(new ItemStack(Block.blocksList[oldID]))) Block.blocksList[oldID].dropBlockAsItem(worldObj, xCoord, yCoord, zCoord, worldObj.getBlockMetadata(xCoord, y, zCoord));
    	// The input is only consumed when it was actually placed. A non-placeable item stays in
    	// the slot and air is left behind.
    	if(isPlaceableBlock(inventory[0].itemID))
    	{
    		inventory[0].stackSize--;
    		if(inventory[0].stackSize <= 0) inventory[0]=null;
    	}
    	return true;
    }
    
    public boolean dig()
    {
    	int y = yCoord-1;
    	pipeCount = 0;
    	// After the loop, y is the first non-pipe block under the column and y+1 is the lowest
    	// pipe level.
    	while(worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockPipe.blockID || worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockBoomPipe.blockID || worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockDPipe.blockID || worldObj.getBlockId(xCoord, y, zCoord) == mod_IndustrialCraft.blockWaterPipe.blockID)
    	{
    		pipeCount++;
    		y--;
    	}
    	// Every pipe except the boom pipe first mines one valuable ore beside the lowest pipe
    	// level (y+1), and that counts as the whole step.
    	if(inventory[0].itemID!=mod_IndustrialCraft.blockBoomPipe.blockID && mineBlocks(y+1)) return true;
    	// The step fails unless the target is air, a block the relevant drill list accepts, or
    	// liquid when a water pipe is used.
    	if(!mineable(xCoord, y, zCoord, (inventory[0].itemID==mod_IndustrialCraft.blockDPipe.blockID ), (inventory[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID ))) return false;

		Random rand = new Random();
		int blockID = worldObj.getBlockId(xCoord, y, zCoord);
		int metaData = worldObj.getBlockMetadata(xCoord, y, zCoord);
		// Still water or lava with metadata above 0 counts as empty.
		if((blockID==Block.waterStill.blockID || blockID==Block.lavaStill.blockID) && metaData>0) blockID = 0;
		// For a water pipe over a liquid, there is a 79 in 100 chance (rolls 21 to 99) that no
		// pipe is placed. The liquid is still taken as an item, so the column does not grow and
		// the same spot is pumped again.
		if(inventory[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID && (blockID==Block.waterStill.blockID || blockID==Block.lavaStill.blockID) && rand.nextInt(100)>20) {} else
		{
    		worldObj.setBlockWithNotify(xCoord, y, zCoord, inventory[0].itemID);
    		pipeCount++;
	    	inventory[0].stackSize--;
			if(inventory[0].stackSize <= 0) inventory[0]=null;
		}
    	if(blockID!=0)
    	{
    		ItemStack dropstack = new ItemStack(Block.blocksList[blockID].idDropped(1,rand),Block.blocksList[blockID].quantityDropped(rand),0);
    		// Liquids are turned into a single still-liquid stack instead of their normal drop.
    		if(blockID==Block.lavaStill.blockID || blockID==Block.lavaMoving.blockID) dropstack = new ItemStack(Block.lavaStill.blockID, 1, 0);
    		if(blockID==Block.waterMoving.blockID || blockID==Block.waterStill.blockID) dropstack = new ItemStack(Block.waterStill.blockID, 1, 0);
	    	// Items a chest does not take drop at the machine's position, not at the dug block.
	    	if(!tryDropInChest(dropstack)) Block.blocksList[blockID].dropBlockAsItem(worldObj, xCoord, yCoord, zCoord, metaData);
    	}
    	return true;
    }
    
    /**
     * Scans x and z from -2 to 2, starting at (-2,-2), and hands only the first matching cell to
     * tryMine, returning its result even if it fails.
     */
    public boolean mineBlocks(int depth)
    {
    	for(int xscan=-2;xscan<3;xscan++)
    	{
    		for(int zscan=-2;zscan<3;zscan++)
    		{
    	    	if(isValuableOre(worldObj, xCoord+xscan,depth,zCoord+zscan,(inventory[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID ))) return tryMine(xscan,depth,zscan);
    		}
    	}
    	return false;
    }
    
    //Clears the way from the shaft first when the target is not yet connected to it
    public boolean tryMine(int x, int y, int z)
    {
    	if(x==-2 && z==-2 && !isConnected(-1,y,-2)) return tryMine(-1,y,-2);
    	if(x==-2 && z==2  && !isConnected(-1,y,2 )) return tryMine(-1,y,2);
    	if((x==-2 && z==-1 || x==-2  && z==1) && !isConnected(-2,y,0)) return tryMine(-2,y,0);
    	if(x==-2 && z== 0 && !isConnected(-1,y,0)) return tryMine(-1,y,0);
    	if(x==-1 && !isConnected(0,y,z)) return tryMine(0,y,z);
    	if(x== 0 && z<0 && !isConnected(0,y,z+1)) return tryMine(0,y,z+1);
    	if(x== 0 && z>0 && !isConnected(0,y,z-1)) return tryMine(0,y,z-1);
    	// The shaft cell itself is never cleared here.
    	if(x== 0 && z== 0) return false;
    	if(x== 1 && !isConnected(0,y,z)) return tryMine(0,y,z);
    	if(x== 2 && z==-2 && !isConnected(1,y,-2)) return tryMine(1,y,-2);
    	if(x== 2 && z== 2 && !isConnected(1,y,2 )) return tryMine(1,y,2);
    	if((x== 2 && z==-1 || x== 2 && z== 1) && !isConnected(2,y,0)) return tryMine(2,y,0);
    	if(x== 2 && z== 0 && !isConnected(1,y,0)) return tryMine(1,y,0);
    	// The same target check as dig: air, a drill-effective block, or liquid only for a water
    	// pipe.
    	if(!mineable(xCoord+x, y, zCoord+z, (inventory[0].itemID==mod_IndustrialCraft.blockDPipe.blockID ), (inventory[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID ))) return false;
		int blockID = worldObj.getBlockId(xCoord+x, y, zCoord+z);
		int metaData = worldObj.getBlockMetadata(xCoord+x, y, zCoord+z);
		// Non-source liquid is treated as empty, so nothing is dropped for it.
		if((blockID==Block.waterStill.blockID || blockID==Block.lavaStill.blockID) && metaData>0) blockID = 0;
		if(blockID!=0)
    	{
			Random rand = new Random();
    		ItemStack dropstack = new ItemStack(Block.blocksList[blockID].idDropped(1,rand),Block.blocksList[blockID].quantityDropped(rand),0);
    		// Source liquids are kept as a single-block stack of the same liquid.
    		if(blockID==Block.lavaStill.blockID || blockID==Block.waterStill.blockID) dropstack = new ItemStack(blockID, 1, 0);
	    	if(!tryDropInChest(dropstack)) Block.blocksList[blockID].dropBlockAsItem(worldObj, xCoord, yCoord, zCoord, worldObj.getBlockMetadata(xCoord+x, y, zCoord+z));
    	}
		Random rand = new Random();
		// For a water pipe over a liquid, 79 in 100 rolls leave the block in place while still
		// counting the step as done.
		if(inventory[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID && (blockID==Block.waterStill.blockID || blockID==Block.lavaStill.blockID) && rand.nextInt(100)>20) { return true; }
    	worldObj.setBlockWithNotify(xCoord+x, y, zCoord+z, 0);
		return true;
    }
    
    //Follows the free path from the given offset back to the shaft
    public boolean isConnected(int x, int y, int z)
    {
    	// A cell is open if it is air, a pipe, DPipe or water pipe, or any water or lava; a boom
    	// pipe counts as blocked. From an open cell the same path as tryMine is followed, and
    	// reaching (0,0) while every cell on the way is open returns true.
    	if(worldObj.getBlockId(xCoord+x, y, zCoord+z) == 0 || worldObj.getBlockId(xCoord+x, y, zCoord+z) == mod_IndustrialCraft.blockPipe.blockID || worldObj.getBlockId(xCoord+x, y, zCoord+z) == mod_IndustrialCraft.blockDPipe.blockID || worldObj.getBlockId(xCoord+x, y, zCoord+z) == mod_IndustrialCraft.blockWaterPipe.blockID || worldObj.getBlockId(xCoord+x, y, zCoord+z) == Block.lavaMoving.blockID || worldObj.getBlockId(xCoord+x, y, zCoord+z) == Block.lavaStill.blockID || worldObj.getBlockId(xCoord+x, y, zCoord+z) == Block.waterMoving.blockID || worldObj.getBlockId(xCoord+x, y, zCoord+z) == Block.waterStill.blockID)
		{
	    	if(x==-2 && z==-2) return isConnected(-1,y,-2);
	    	if(x==-2 && z==2 ) return isConnected(-1,y,2 );
	    	if(x==-2 && z==-1 || x==-2 && z==1) return isConnected(-2,y,0);
	    	if(x==-2 && z==0) return isConnected(-1,y,0);
	    	if(x==-1) return isConnected(0,y,z);
	    	if(x==0 && z<0) return isConnected(0,y,z+1);
	    	if(x==0 && z>0) return isConnected(0,y,z-1);
	    	if(x==0 && z==0) return true;
	    	if(x==1) return isConnected(0,y,z);
	    	if(x==2 && z==-2) return isConnected(1,y,-2);
	    	if(x==2 && z==2 ) return isConnected(1,y,2 );
	    	if(x==2 && z==-1 || x==2 && z==1) return isConnected(2,y,0);
	    	if(x==2 && z==0) return isConnected(1,y,0);
	    	return false;
		}
    	return false;
    }
    
    
    
    public static boolean isValuableOre(World world,int x, int y, int z, boolean pump)
    {
    	int blockID = world.getBlockId(x, y, z);
    	if(pump) 
    	{
    		// In pump mode, only still water or lava with metadata 0 counts.
    		return (blockID==Block.waterStill.blockID || blockID==Block.lavaStill.blockID) && world.getBlockMetadata(x, y, z)<=0;
    	}
    	// Otherwise the block must match one of the entries in valuableOres.
    	for(int i=0;i<valuableOres.length;i++)
    	{
    		if(valuableOres[i].blockID==blockID) return true;
    	}
    	return false;
    }
    
    public boolean mineable(int x, int y, int z, boolean diamond, boolean pump)
    {
    	int blockID = worldObj.getBlockId(x, y, z);
    	// Air is always mineable.
    	if(blockID==0) return true;
    	if(pump && (blockID==Block.lavaStill.blockID || blockID==Block.lavaMoving.blockID || blockID==Block.waterStill.blockID || blockID==Block.waterMoving.blockID)) return true;
    	Block[] effective = ItemDrill.blocksEffectiveAgainstDrill;
    	// The diamond variant swaps in the DDrill block list in place of the normal drill list.
    	if(diamond) effective = ItemDDrill.blocksEffectiveAgainstDrill;
    	for(int i=0;i<effective.length;i++)
    	{
    		if(effective[i].blockID==blockID) return true;
    	}
    	return false;
    }
    
    
    public boolean tryDropInChest(ItemStack stack)
    {
    	// Any dye stack is replaced by dye with damage value 4 and the same count before storing.
    	if(stack.itemID == Item.dyePowder.id)stack = new ItemStack(Item.dyePowder,stack.stackSize,4);
    	// Neighbours are checked in the order above, below, +x, -x, +z, -z. The first chest found
    	// decides, and its putInChest result is returned without trying the others.
    	if( worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord) instanceof TileEntityChest )
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord);
			return mod_IndustrialCraft.putInChest(chest,stack);
		}
    	if( worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord) instanceof TileEntityChest )
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord);
			return mod_IndustrialCraft.putInChest(chest,stack);
		}
    	if( worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord) instanceof TileEntityChest )
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord);
			return mod_IndustrialCraft.putInChest(chest,stack);
		}
    	if( worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord) instanceof TileEntityChest )
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord);
			return mod_IndustrialCraft.putInChest(chest,stack);
		}
    	if( worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1) instanceof TileEntityChest )
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1);
			return mod_IndustrialCraft.putInChest(chest,stack);
		}
    	if( worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1) instanceof TileEntityChest )
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1);
			return mod_IndustrialCraft.putInChest(chest,stack);
		}
    	// With no chest, liquid stacks are reported as stored, so callers drop nothing and the
    	// liquid is gone. Other stacks return false so the caller drops the block.
    	if(stack.itemID==Block.lavaStill.blockID || stack.itemID==Block.waterStill.blockID) return true;
    	return false;
    }
    
    public String getPipeDepth()
    {
    	// For example, pipeCount 5 with yCoord 64 gives "5 [Lay:59]".
    	if(pipeCount<=0) return "N/A";
    	return ""+pipeCount+" [Lay:"+(yCoord-pipeCount)+"]";
    }
    
    public boolean isWorkStopped()
    {
    	return workStop;
    }
}
