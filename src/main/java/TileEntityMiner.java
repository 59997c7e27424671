/*
 * Drives a pipe shaft straight down below the miner, or pulls it back up, one step per work cycle,
 * using energy from slot 1 or stored chargePoints. updateEntity counts cookTime to 100 ticks (50
 * for the diamond pipe) and then calls smeltItem. smeltItem digs when slot 0 holds a pipe and
 * undigs otherwise. Before extending the shaft, dig scans the lowest pipe's 5x5 layer for a
 * valuable ore, or source liquid with the water pipe, and tryMine with isConnected cuts a path
 * toward it one block per cycle. Mined blocks and removed pipes go through tryDropInChest to a
 * neighbouring chest or drop at the miner. When a step fails, cookTime holds at 100, workStop is
 * set and burn time stops draining.
 */
import java.util.Random;

public class TileEntityMiner extends TileEntity
implements IInventory{

	/**
	 * 500 points at energyDifficulty 1 give chargeBurnTime 100 ticks, exactly one normal work
	 * cycle.
	 */
	int chargeNeeded=500*mod_IndustrialCraft.energyDifficulty;
	int chargeBurnTime=100; // burn time granted once enough charge is stored
	public boolean currentPowered=false;

	/**
	 * An id listed here makes a cell worth mining in isValuableOre when no water pipe is loaded.
	 */
	public static Block[] valuableOres = {Block.oreIron, Block.oreCoal, Block.oreGold, Block.oreDiamond, Block.oreLapis, Block.oreRedstoneGlowing, Block.oreRedstone, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran};
	/**
	 * True while cookTime sits at 100 because no step could be made; getWorkStop returns it.
	 */
	public boolean workStop = false;

	/**
	 * Pipes under the miner as counted by the last dig or undig, counting the pipe dig just placed
	 * and not the one undig just removed.
	 */
	public int pipeCount = 0;
	public int chargePoints=0;
	private ItemStack items[];
	public int burnTime;
	public int burnTimeTotal;
	public int cookTime;

	public TileEntityMiner()
	{
		items = new ItemStack[3];
		burnTime = 0;
		burnTimeTotal = 0;
		cookTime = 0;
	}

	public int getSizeInventory()
	{
		return items.length;
	}

	public ItemStack getStackInSlot(int slot)
	{
		return items[slot];
	}

	public ItemStack decrStackSize(int slot, int count)
	{
		if(items[slot] != null)
		{
			if(items[slot].stackSize <= count)
			{
				ItemStack stack = items[slot];
				items[slot] = null;
				return stack;
			}
			ItemStack split = items[slot].splitStack(count);
			if(items[slot].stackSize == 0)
			{
				items[slot] = null;
			}
			return split;
		} else
		{
			return null;
		}
	}

	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		items[slot] = stack;
		if(stack != null && stack.stackSize > getInventoryStackLimit())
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
		// currentPowered is not read back; updateEntity sets it again from chargePoints.
		items = new ItemStack[getSizeInventory()];
		for(int i = 0; i < itemList.tagCount(); i++)
		{
			NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
			byte slot = itemTag.getByte("Slot");
			if(slot >= 0 && slot < items.length)
			{
				items[slot] = new ItemStack(itemTag);
			}
		}

		burnTime = tag.getShort("BurnTime");
		cookTime = tag.getShort("CookTime");
		burnTimeTotal = tag.getShort("MaxBurnTime");
		chargePoints = tag.getInteger("ChargePoints");
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		tag.setShort("BurnTime", (short)burnTime);
		tag.setShort("CookTime", (short)cookTime);
		tag.setShort("MaxBurnTime", (short)burnTimeTotal);
		tag.setInteger("ChargePoints", chargePoints);
		NBTTagList itemList = new NBTTagList();
		for(int i = 0; i < items.length; i++)
		{
			if(items[i] != null)
			{
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.setByte("Slot", (byte)i);
				items[i].writeToNBT(itemTag);
				itemList.appendTag(itemTag);
			}
		}

		tag.setTag("Items", itemList);
	}

	public int getInventoryStackLimit()
	{
		return 64;
	}

	public int getCookProgressScaled(int scale)
	{
		// the diamond pipe needs only half the time
		if (items[0]!=null && items[0].itemID==mod_IndustrialCraft.blockDPipe.blockID) {
			return (cookTime*scale)/50;
		} else {
			return (cookTime*scale)/100;
		}
	}

	public int getBurnTimeRemainingScaled(int scale)
	{
		if(currentPowered)
			return scale;

		if(burnTimeTotal == 0)
		{
			burnTimeTotal = 100;
		}
		// For example, burnTime 50 of 100 with scale 14 gives 7; with no total yet the divisor
		// falls back to 100.
		return (burnTime * scale) / burnTimeTotal;
	}

	public boolean isBurning()
	{
		return burnTime > 0;
	}

	public void updateEntity()
	{
		if(this.chargePoints>=this.chargeNeeded){
			this.currentPowered=true;
		}

		boolean wasBurning = burnTime > 0;
		boolean changed = false;
		// Burn time drains only while slot 0 holds something and a cycle is still counting, so
		// once cookTime is stuck at 100 after a failed step, energy is kept.
		if(burnTime > 0 && hasItemToMine() && cookTime<100)
		{
			burnTime--;
		}
		if(!worldObj.isRemote)
		{
			// Charge is tried before slot 1 fuel; it is emptied at once and yields chargeBurnTime
			// ticks.
			if(burnTime == 0 && hasItemToMine() && this.chargePoints>=this.chargeNeeded)
			{
				this.currentPowered=true;
				this.chargePoints=0;
				burnTimeTotal = burnTime = chargeBurnTime;
			}
			if(burnTime == 0 && hasItemToMine())
			{
				// Burn values are divided by energyDifficulty; a result of 0 leaves the fuel
				// untouched.
				burnTimeTotal = burnTime = getItemBurnTime(items[1])/mod_IndustrialCraft.energyDifficulty;
				if(burnTime > 0)
				{
					this.currentPowered=false;
					changed = true;
					if(items[1] != null)
					{
						this.chargePoints=0;
						// A full battery is not used up: its id becomes the empty battery and its
						// stack size stays.
						if(items[1].getItem().id==mod_IndustrialCraft.akkuFull.id){
							items[1].itemID=mod_IndustrialCraft.akkuEmpty.id;
						}else{
							items[1].stackSize--;
						}
						if(items[1].stackSize == 0)
						{
							items[1] = null;
						}
					}
				}
			}
			if(isBurning() && hasItemToMine())
			{
				// cookTime stops at 100. If the step below fails, it stays there with workStop
				// true, and the step is retried on each tick.
				if(cookTime<100)
				{
					cookTime++; //wait for the timer
					workStop=false;
				}
				else
				{
					workStop=true;
				}

				// the diamond pipe already works after half the time
				if ((cookTime>=100 || 
						(items[0].itemID==mod_IndustrialCraft.blockDPipe.blockID && cookTime>=50)
						)
						&& smeltItem()) {
					cookTime = 0;
					changed = true;
				}
			} else
			{
				// An empty slot 0 or missing energy clears the flag and restarts the cycle.
				this.currentPowered=false;
				cookTime = 0;
			}
			if(wasBurning != burnTime > 0)
			{
				changed = true;
				BlockMiner.updateBlockState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
			}
		}
		if(changed)
		{
			onInventoryChanged();
		}
	} 

	/**
	 * Any item in slot 0 counts; smeltItem decides what to do with it.
	 */
	public boolean hasItemToMine()
	{
		if(items[0] == null)
		{
			return false;
		}
		return true;
	}

	public boolean smeltItem()
	{
		if(!hasItemToMine())
		{
			return false;
		}
		
		// Any of the four pipe kinds extends the shaft; any other item pulls the lowest pipe back
		// and may be placed in its cell.
		if(items[0].itemID == mod_IndustrialCraft.blockPipe.blockID || 
				items[0].itemID == mod_IndustrialCraft.blockBoomPipe.blockID ||
				items[0].itemID == mod_IndustrialCraft.blockDPipe.blockID ||
				items[0].itemID == mod_IndustrialCraft.blockWaterPipe.blockID) {
			return dig();
		} else {
			return undig();
		}
	}

	private int getItemBurnTime(ItemStack stack)
	{
		if(stack == null)
		{
			return 0;
		}
		int id = stack.getItem().id;

		// At energyDifficulty 1, redstone covers one 100-tick cycle and a battery 2000 ticks,
		// which is 20 cycles.
		if(id == Item.redstone.id)
		{
			return 100;
		}
		if(id==mod_IndustrialCraft.akkuFull.id){
			return 2000;
		}
		if(id==mod_IndustrialCraft.itemOneBattery.id){
			return 2000;
		}

		else
		{
			return 0;
		}
	}

	public boolean isUseableByPlayer(EntityPlayer player)
	{
		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
		{
			return false;
		}
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}

	public static boolean isPlaceableBlock(int id) {
		// Ids of 256 or more are rejected before Block.blocksList is indexed.
		if(id>=256) return false;
		// Only opaque cubes qualify, so undig places no other block.
		return Block.blocksList[id].isOpaqueCube();
	}

	public boolean undig(){
		// The walk passes over all four pipe kinds, so a mixed column counts as one shaft.
		int depth=yCoord-1;
		pipeCount = 0;
		// If pipe, just keep moving down
		while(worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockPipe.blockID || 
				worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockBoomPipe.blockID ||
				worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockDPipe.blockID ||
				worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockWaterPipe.blockID
				) {
			depth--;
			pipeCount++;
		}
		// The loop stopped one below the column, so this is the lowest pipe. If it equals yCoord, there
		// is no pipe.
		depth++; //now depth is the last pipe block
		
		if (depth==yCoord) return false; // no pipe to remove
		
		// The pipe id is read before the cell is overwritten so that the matching pipe can be
		// handed back.
		int minedPipe=worldObj.getBlockId(xCoord, depth, zCoord);
		
		Random random = new Random();
		
		// Only ids below 256 whose Block.blocksList entry returns true from isOpaqueCube() are put in place of the
		// pipe. Otherwise the cell is set to 0 and the slot item is kept.
		if (isPlaceableBlock(items[0].itemID)) {
			worldObj.setBlockWithNotify(xCoord, depth, zCoord, items[0].itemID);
		} else {
			worldObj.setBlockWithNotify(xCoord, depth, zCoord, 0);
		}

		// A removed explosive pipe that is not directly below the miner has a 34-in-100 chance
		// (nextInt values 0 to 33) to spawn zero-fuse TNT in its cell. The item returned is then a
		// plain pipe.
		if (minedPipe==mod_IndustrialCraft.blockBoomPipe.blockID && 
				random.nextInt(100)<=33 && depth<=yCoord-2) {
			minedPipe=mod_IndustrialCraft.blockPipe.blockID;
		    EntityItntPrimed tnt = new EntityItntPrimed(worldObj, xCoord + 0.5F, depth + 0.5F, zCoord + 0.5F);
		    tnt.fuse=0;
		    worldObj.spawnEntityInWorld(tnt);
		}
		
		// One pipe fewer remains in the column, so with a single pipe this falls to 0 and
		// getPipeDepth shows N/A.
		pipeCount--;
		// drop the removed pipe in a chest or on the ground otherwise
		if(!tryDropInChest(new ItemStack(Block.blocksList[minedPipe]))) {
			// The drop is made at (xCoord, yCoord, zCoord), with worldObj.getBlockMetadata read at depth.
			Block.blocksList[minedPipe].dropBlockAsItem(worldObj, xCoord, yCoord, zCoord, worldObj.getBlockMetadata(xCoord, depth, zCoord));
		}
		
		// only consume the item if it was placed as a block
		if (isPlaceableBlock(items[0].itemID)) {
			items[0].stackSize--;
			if(items[0].stackSize <= 0) {
				items[0] = null;
			}
		}
		return true;
	}
	
	public boolean dig() {
		// Starts right below the miner; after the loop, depth is the first cell that is not a
		// pipe.
		int depth=yCoord-1;
		pipeCount = 0;
		// If pipe, just keep moving down
		while(worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockPipe.blockID || 
				worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockBoomPipe.blockID ||
				worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockDPipe.blockID ||
				worldObj.getBlockId(xCoord, depth, zCoord)==mod_IndustrialCraft.blockWaterPipe.blockID
				) {
			depth--;
			pipeCount++;
		}

		// the explosive pipe doesn't mine ores beside the shaft
		if (items[0].itemID != mod_IndustrialCraft.blockBoomPipe.blockID && mineBlocks(depth+1)) { 
			return true;
		}
		
		// The cell must be air, a liquid for the water pipe, or in the drill's effective list (the
		// diamond drill's list for the diamond pipe); otherwise the step fails and the cycle
		// stalls.
		if(!mineable(xCoord, depth, zCoord, items[0].itemID==mod_IndustrialCraft.blockDPipe.blockID, items[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID)) return false;

		Random random = new Random();

		// Id and metadata are read before the pipe overwrites the cell, since the drop needs them;
		// flowing liquids become 0 below and drop nothing.
		int mine=worldObj.getBlockId(xCoord, depth, zCoord);
		int meta=worldObj.getBlockMetadata(xCoord, depth, zCoord);
		// flowing liquids are ignored
		if((mine==Block.waterStill.blockID || mine==Block.lavaStill.blockID) && meta>0) mine=0;

		// the water pipe usually pumps the liquid instead of placing a pipe
		if (items[0].itemID == mod_IndustrialCraft.blockWaterPipe.blockID && 
				(mine==Block.waterStill.blockID ||		
				mine==Block.lavaStill.blockID) &&
				random.nextInt(100)>20
				) {
					// pump the liquid, no pipe placed
		} else {
			// Reached in every case but pumping. nextInt(100)>20 holds for 79 of 100 values, so
			// that often the water pipe leaves a still liquid in place and only offers it to a
			// chest. Otherwise a block with the slot item's id goes down and pipeCount includes
			// it.
			worldObj.setBlockWithNotify(xCoord, depth, zCoord, items[0].itemID);
			pipeCount++;
			items[0].stackSize--;
			if(items[0].stackSize <= 0) {
				items[0] = null;
			}
		}

		if (mine!=0) {
			// Drop id and count come from the block's idDropped and quantityDropped with a fresh
			// Random.
			ItemStack dropstack = new ItemStack(Block.blocksList[mine].idDropped(1,random), Block.blocksList[mine].quantityDropped(random), 0);

			// liquids drop their still block
			if (mine==Block.lavaStill.blockID || mine==Block.lavaMoving.blockID) dropstack=new ItemStack(Block.lavaStill.blockID, 1, 0);
			if (mine==Block.waterMoving.blockID || mine==Block.waterStill.blockID) dropstack=new ItemStack(Block.waterStill.blockID, 1, 0);

			// Without a chest, the block drops at the miner's position, not at the mined cell.
			if(!tryDropInChest(dropstack)) {
				Block.blocksList[mine].dropBlockAsItem(worldObj, xCoord, yCoord, zCoord, meta);
			}
		}
		return true;
	}
	
	// sees for valuable ores to decide which direction/place to mine.
	public boolean mineBlocks(int depth) {
		// Scans x from -2 to 2 and, within each x, z from -2 to 2. Only the first hit is handled,
		// and its tryMine result is returned; with no hit the result is false.
		boolean result=false;
		for(int xscan=-2;xscan<3;xscan++) {
			for(int zscan=-2;zscan<3;zscan++) {
				// check if its water/lava or valuable ore
				if(isValuableOre(worldObj, xCoord+xscan, depth, zCoord+zscan, items[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID)) {
					return tryMine(xscan, depth, zscan);
				}
			}
		}
		return result;
	}

	public boolean tryMine(int xscan, int depth, int zscan) {		
		// Each rule looks one cell toward the shaft along the path isConnected walks; if that cell
		// is not free, it is mined first, so a path is cut outward one block per call. Example:
		// for ore at (-2,-2) in solid rock, the chain goes (-1,-2), (0,-2), (0,-1), and (0,-1) is
		// mined because its neighbour (0,0) is the pipe.
		if(xscan==-2 && zscan==-2 && !isConnected(-1, depth, -2)) return tryMine(-1,depth,-2);
		if(xscan==-2 && zscan==2 && !isConnected(-1, depth, 2)) return tryMine(-1,depth,2);
		if(((xscan==-2 && zscan==-1) || (xscan==-2 && zscan==1)) && !isConnected(-2, depth, 0)) return tryMine(-2,depth,0);
		if(xscan==-2 && zscan==0 && !isConnected(-1, depth, 0)) return tryMine(-1,depth,0);

		if(xscan==-1 && !isConnected(0, depth, zscan)) return tryMine(0,depth,zscan);

		if(xscan==0 && zscan<0 && !isConnected(0, depth, zscan+1)) return tryMine(0,depth,zscan+1);
		if(xscan==0 && zscan>0 && !isConnected(0, depth, zscan-1)) return tryMine(0,depth,zscan-1);
		
		// Cannot move to (0,0)
		if(xscan==0 && zscan==0) return false;

		if(xscan==1 && !isConnected(0, depth, zscan)) return tryMine(0,depth,zscan);

		if(xscan==2 && zscan==-2 && !isConnected(1, depth, -2)) return tryMine(1,depth,-2);
		if(xscan==2 && zscan==2 && !isConnected(1, depth, 2)) return tryMine(1,depth,2);
		if(((xscan==2 && zscan==-1) || (xscan==2 && zscan==1)) && !isConnected(2, depth, 0)) return tryMine(2,depth,0);
		if(xscan==2 && zscan==0 && !isConnected(1, depth, 0)) return tryMine(1,depth,0);

		// The same mineable test as in dig; one block the list rejects makes the call return false
		// and the ore stays.
		if(!mineable(xCoord+xscan, depth, zCoord+zscan, items[0].itemID==mod_IndustrialCraft.blockDPipe.blockID, items[0].itemID==mod_IndustrialCraft.blockWaterPipe.blockID)) return false;

		int mineID=worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan);
		int meta=worldObj.getBlockMetadata(xCoord+xscan, depth, zCoord+zscan);

		// flowing liquids are ignored
		if((mineID==Block.waterStill.blockID || mineID==Block.lavaStill.blockID) && meta>0) mineID=0;

		// Flowing liquids arrive here as 0: nothing drops, but the cell is still cleared below.
		if(mineID!=0) {
			// try to drop the item in a chest or put it on the ground
			Random random = new Random();
			ItemStack dropstack = new ItemStack(Block.blocksList[mineID].idDropped(1,random), Block.blocksList[mineID].quantityDropped(random), 0);
			// still liquids drop themselves
			if (mineID==Block.lavaStill.blockID || mineID==Block.waterStill.blockID) dropstack=new ItemStack(mineID, 1, 0);
			if(!tryDropInChest(dropstack)) {
				// Dropped at the miner, with metadata read before the cell is cleared.
				Block.blocksList[mineID].dropBlockAsItem(worldObj, xCoord, yCoord, zCoord, worldObj.getBlockMetadata(xCoord+xscan, depth, zCoord+zscan));
			}
		}

		// the water pipe usually leaves the liquid in place
		Random random = new Random();
		// The same 79-in-100 chance as in dig; every other cell, including flowing liquid, becomes
		// air.
		if (items[0].itemID == mod_IndustrialCraft.blockWaterPipe.blockID && 
				(mineID==Block.waterStill.blockID ||		
				mineID==Block.lavaStill.blockID) &&
				random.nextInt(100)>20
				) {
		} else {
			worldObj.setBlockWithNotify(xCoord+xscan, depth, zCoord+zscan, 0);
		}

		return true;
	}

	// checks that the path from the pipe to this position is free
	public boolean isConnected(int xscan, int depth, int zscan){
		// air, pipes and liquids don't block the path
		if(worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==0 ||
				worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==mod_IndustrialCraft.blockPipe.blockID ||
				worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==mod_IndustrialCraft.blockDPipe.blockID ||
				worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==mod_IndustrialCraft.blockWaterPipe.blockID ||

				worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==Block.lavaMoving.blockID ||
				worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==Block.lavaStill.blockID ||
				worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==Block.waterMoving.blockID ||
				worldObj.getBlockId(xCoord+xscan, depth, zCoord+zscan)==Block.waterStill.blockID
				) {
		} else {
			// Any other block, the explosive pipe included, breaks the path.
			return false;
		}
		
		// A free cell passes to the next cell toward (0,0). Corners move along x first, x=±2 with
		// z=±1 go to (±2,0), x=±1 go to x=0, and x=0 moves z toward 0. The shaft cell ends the
		// walk with true.
		if(xscan==-2 && zscan==-2) return isConnected(-1, depth, -2);
		if(xscan==-2 && zscan==2) return isConnected(-1, depth, 2);
		if((xscan==-2 && zscan==-1) || (xscan==-2 && zscan==1)) return isConnected(-2, depth, 0);
		if(xscan==-2 && zscan==0) return isConnected(-1, depth, 0);

		if(xscan==-1) return isConnected(0, depth, zscan);

		if(xscan==0 && zscan<0) return isConnected(0, depth, zscan+1);
		if(xscan==0 && zscan>0) return isConnected(0, depth, zscan-1);
		if(xscan==0 && zscan==0) return true;

		if(xscan==1) return isConnected(0, depth, zscan);

		if(xscan==2 && zscan==-2) return isConnected(1, depth, -2);
		if(xscan==2 && zscan==2) return isConnected(1, depth, 2);
		if((xscan==2 && zscan==-1) || (xscan==2 && zscan==1)) return isConnected(2, depth, 0);
		if(xscan==2 && zscan==0) return isConnected(1, depth, 0);
		
		// An x offset outside -2..2 ends here as unconnected.
		return false;
	}
	
	/**
	 * In water mode only still water or lava with metadata 0 or less counts, so flowing liquid
	 * never draws the pump; otherwise only ids in valuableOres count.
	 */
	public static boolean isValuableOre(World world, int x, int y, int z, boolean water) {
		int id=world.getBlockId(x,y,z);
		if(water) {
			boolean liquid=((id==Block.waterStill.blockID || id==Block.lavaStill.blockID) && world.getBlockMetadata(x, y, z)<=0);
			return liquid;
		} else {
			for(int i=0;i<valuableOres.length;i++) {
				if(valuableOres[i].blockID == id) return true;
			}
			return false;
		}
	}
	
	public boolean mineable(int x, int y, int z, boolean diamond, boolean water) {
		int id=worldObj.getBlockId(x,y,z);
		if(id==0) return true; // all air is mineable
		if(water && (id==Block.lavaStill.blockID || id==Block.lavaMoving.blockID || id==Block.waterStill.blockID || id==Block.waterMoving.blockID)) return true; // all liquids are mineable by the pump
		
		// Without the pump, liquids pass only if the drill list holds them; the diamond pipe uses
		// the diamond drill's list instead.
		Block[] effective=ItemDrill.blocksEffectiveAgainstDrill;
		if (diamond) effective=ItemDDrill.blocksEffectiveAgainstDrill;
		for(int i=0;i<effective.length;i++) {
			if(effective[i].blockID == id) return true;
		}
		return false;
	}
	
	public boolean tryDropInChest(ItemStack stack) {
		// this item always gets damage value 4
		if (stack.itemID== Item.dyePowder.id) {
			// A new stack is built with the same count; the caller's stack object is left as it
			// was.
			stack=new ItemStack(Item.dyePowder,stack.stackSize,4);
		}
		
		// Neighbours are checked above, below, +x, -x, +z, -z. Only the first chest found is
		// tried. If putInChest returns false, no other chest is tried.
		if(worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord) instanceof TileEntityChest ) {
			TileEntityChest chest=(TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}

		if(worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord) instanceof TileEntityChest ) {
			TileEntityChest chest=(TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}

		if(worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord) instanceof TileEntityChest ) {
			TileEntityChest chest=(TileEntityChest)worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}

		if(worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord) instanceof TileEntityChest ) {
			TileEntityChest chest=(TileEntityChest)worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}

		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1) instanceof TileEntityChest ) {
			TileEntityChest chest=(TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}

		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1) instanceof TileEntityChest ) {
			TileEntityChest chest=(TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}

		// still liquids count as handled, they are not dropped on the ground
		if(stack.itemID == Block.lavaStill.blockID || stack.itemID == Block.waterStill.blockID) {
			return true;
		}
		
		// false tells the caller to drop the item on the ground itself.
		return false;
	}
	
	public String getPipeDepth() {
		// A zero or negative count, as after undig removes the last pipe, shows N/A.
		if(pipeCount<=0) return "N/A";
		// For example, yCoord=64 and pipeCount=10 give "10 [Lay:54]". pipeCount is recomputed from the
		// world on each step and is not saved.
		return ""+pipeCount+" [Lay:"+(yCoord-pipeCount)+"]";
	}
	public boolean getWorkStop() {
		return workStop;
	}
}
