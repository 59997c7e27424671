/*
 * Runs a solar collector that gains one tick of burn time on a server tick when slot 1 is empty,
 * it is daytime and only air or glass lies above. While burning, it converts the input in slot 0
 * into its ChargerRecipes result in slot 2 after 10000 working ticks. On other burning ticks it
 * sends one unit of charge to connected blocks through ElectricCurrent. canSmelt gates the work,
 * and when a full akku waits in slot 2 it moves it to a neighbouring chest or drops it. burnTime
 * and cookTime drive the gauges and are kept across saves.
 */
package unnamed;

public class TileEntitySolarGen extends TileEntity
	implements IInventory
{
	/**
	 * Slot 0 holds input, slot 1 must be empty for sunlight to count, and slot 2 collects output.
	 */
	private ItemStack items[];
	/**
	 * Ticks of power left. It is never above 1 because getItemBurnTime only returns 0 or 1.
	 */
	public int burnTime;
	public int maxBurnTime;
	/**
	 * Progress on the current input, counting up to 10000.
	 */
	public int cookTime;
	
	public TileEntitySolarGen()
	{
		items = new ItemStack[3];
		burnTime = 0;
		maxBurnTime = 0;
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

	/**
	 * Hands over the whole stack when count covers it, otherwise splits count items off. Returns
	 * null for an empty slot.
	 */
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

	/**
	 * Keeps the caller's stack object and clamps its size to 64 in place.
	 */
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
		return "Solar Collector";
	}

	@Override
	public void readFromNBT(NBTTagCompound tag)
	{
		super.readFromNBT(tag);
		NBTTagList itemList = tag.getTagList("Items");
		items = new ItemStack[getSizeInventory()];
		for(int i = 0; i < itemList.tagCount(); i++)
		{
			NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
			byte slot = itemTag.getByte("Slot");
			// Entries whose slot index is out of range are ignored.
			if(slot >= 0 && slot < items.length)
			{
				items[slot] = new ItemStack(itemTag);
			}
		}

		burnTime = tag.getShort("BurnTime");
		cookTime = tag.getShort("CookTime");
		// Matches the largest burn time getItemBurnTime can return, so the scaled gauge stays
		// within range after loading.
		maxBurnTime = 1;
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		// Saved as shorts; cookTime peaks at 10000, which fits.
		tag.setShort("BurnTime", (short)burnTime);
		tag.setShort("CookTime", (short)cookTime);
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
		// cookTime runs from 0 to 10000; with scale = 24, cookTime 5000 gives 12.
		return (cookTime * scale) / 10000;
	}

	public int getBurnTimeRemainingScaled(int scale)
	{
		if(maxBurnTime == 0)
		{
			// Guards the division below against zero before any burn has started.
			maxBurnTime = 10000;
		}
		// With maxBurnTime 1 after loading, burnTime 1 and scale 14 give 14, a full gauge.
		return (burnTime * scale) / maxBurnTime;
	}

	public boolean isBurning()
	{
		return burnTime > 0;
	}

	public void updateEntity()
	{
		// Records the burning state before this tick so a change can update the block's
		// appearance.
		boolean wasBurning = burnTime > 0;
		boolean changed = false;
		// Counts down even when idle. A one-tick burn reaches 0 again every tick, so sunlight is
		// read anew each tick.
		if(burnTime > 0)
		{
			burnTime--;
		}
		if(!worldObj.isRemote)
		{
			// A new burn is sought when there is input to convert or a connected network to
			// charge.
			if(burnTime == 0 && canSmelt() || burnTime == 0 && isConnected())
			{
				burnTime = getItemBurnTime(items[1]);
				maxBurnTime = burnTime;
				if(burnTime > 0)
				{
					changed = true;
					if(items[1] != null)
					{
						if(items[1].getItem().id == mod_IndustrialCraft.akkuFull.id)
						{
							items[1].itemID = 30254;
						}
						else
						{
							items[1].stackSize--;
						}
						if(items[1].stackSize == 0)
						{
							items[1] = null;
						}
					}
				}
			}
			// Each burning tick with workable input adds one to cookTime. The 10000th such tick
			// converts one item and restarts the count.
			if(isBurning() && canSmelt())
			{
				cookTime++;
				if(cookTime == 10000)
				{
					cookTime = 0;
					smeltItem();
					changed = true;
				}
			} 
			else
			{
				if(isBurning() && isConnected())
				{
					// Charge is sent only on ticks when nothing is being smelted.
					ElectricCurrent.sendCharge(worldObj, xCoord, yCoord, zCoord, 1);
				}
				// Progress survives a pause while input stays, and is cleared only once slot 0 is
				// empty.
				if(items[0] == null)
				{
					cookTime = 0;
				}
			}
			// The block's look changes only when burnTime crosses zero, not on every tick.
			if(wasBurning != burnTime > 0)
			{
				changed = true;
				BlockSolarGen.setState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
			}
		}
		if(changed)
		{
			onInventoryChanged();
		}
	}
    /**
     * Asks ElectricCurrent about the block's own position.
     */
    public boolean isConnected()
    {
        return ElectricCurrent.isBlockConnected(worldObj, xCoord, yCoord, zCoord);
    }
	/**
	 * Needs an input with a ChargerRecipes result and an output slot that is empty or holds that
	 * result with room.
	 */
	private boolean canSmelt()
	{
		if(items[0] == null)
		{
			return false;
		}
		ItemStack result = ChargerRecipes.smelting().getResult(items[0].getItem().id);
		if(result == null)
		{
			return false;
		}
		if(items[2] == null)
		{
			return true;
		}
		// This check has a side effect: a full akku in slot 2 is moved out, to a chest first or
		// else dropped into the world, and the slot is emptied.
		if(items[2].itemID == mod_IndustrialCraft.akkuFull.id && (items[0].itemID == mod_IndustrialCraft.akkuEmpty.id || mod_IndustrialCraft.generatorDropAll))
		{
			if (tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull))) {items[2] = null; return true;}
            EntityItem drop = new EntityItem(worldObj, xCoord, yCoord, 
                    zCoord, new ItemStack(mod_IndustrialCraft.akkuFull));
            drop.delayBeforeCanPickup = 10;
        	worldObj.spawnEntityInWorld(drop);
        	items[2] = null;
        	return true;
		}
		// Any other item in slot 2 blocks the work.
		if(!items[2].isItemEqual(result))
		{
			return false;
		}
        // Room is left while the stack is under both 64 and its own limit.
        if (items[2].stackSize < getInventoryStackLimit() && items[2].stackSize < items[2].getMaxStackSize())
        {
        	return true;        	
        }
        return items[2].stackSize < result.getMaxStackSize();
	}

	/**
	 * Rechecks canSmelt, which may clear a full akku from slot 2 first. It then copies the result
	 * into an empty slot or grows a matching stack, and takes one input item.
	 */
	public void smeltItem()
	{
		if(!canSmelt())
		{
			return;
		}
		ItemStack result = ChargerRecipes.smelting().getResult(items[0].getItem().id);
		if(items[2] == null)
		{
			items[2] = result.copy();
		} 
		else if(items[2].itemID == result.itemID)
		{
			items[2].stackSize++;
		}
		items[0].stackSize--;
		if(items[0].stackSize <= 0)
		{
			items[0] = null;
		}
	}

	// Produces energy only while the slot is empty, it is daytime and the sky above is clear.
	private int getItemBurnTime(ItemStack stack)
	{
		if(stack != null)
		{
			return 0;
		}
		// Only the values 0 and 1 come back, so a burn lasts a single tick and is re-checked on
		// every tick.
		if(this.worldObj.isDaytime() && unobstructed(this.xCoord,this.yCoord,this.zCoord)){
			return 1;
		}
		return 0;
	}
	
	// Scans upward; only air and the allowed see-through blocks may lie above.
    public boolean unobstructed(int x, int y, int z)
    {
		// Checks every block from y+1 up to 128; a block at height 64 checks 65 through 128.
		while (y < 128){
			y++;
			if((worldObj.getBlockId(x, y, z) == 0) || (worldObj.getBlockId(x, y, z) == Block.glass.blockID) || (worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.glassAlloy.blockID)){
				
			} else {
				return false;
			}
		}
		return true;
    }
    
	/**
	 * A player may use the block only while this object is still the one at its position and the
	 * player is within 8 blocks of its centre.
	 */
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
		{
			return false;
		}
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}
    /**
     * Neighbours are tried in a fixed order: above, below, +x, -x, +z, -z. The first chest found
     * decides, even if it has no room.
     */
    public boolean tryDropInChest(ItemStack stack)
    {
    	if(worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord);
    		return mod_IndustrialCraft.putInChest(chest, stack);
    	}
    	if(worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord);
    		return mod_IndustrialCraft.putInChest(chest, stack);
    	}
    	if(worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord);
    		return mod_IndustrialCraft.putInChest(chest, stack);
    	}
    	if(worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord);
    		return mod_IndustrialCraft.putInChest(chest, stack);
    	}
    	if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1);
    		return mod_IndustrialCraft.putInChest(chest, stack);
    	}
    	if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1);
    		return mod_IndustrialCraft.putInChest(chest, stack);
    	}
    	// With no chest on any face, canSmelt drops the akku into the world instead.
    	return false;
    }
}
