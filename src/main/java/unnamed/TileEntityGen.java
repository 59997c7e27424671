/*
 * Burns furnace fuels, taken from TileEntityAdvFurnace.getItemBurnTime, either to run
 * ChargerRecipes results or to feed a connected cable. On the server, updateEntity lights fuel
 * when canSmelt finds work for slot 0 or isConnected reports a link. It then advances cookTime
 * toward smeltItem at 10000 ticks, or otherwise sends one charge per burning tick through
 * ElectricCurrent. canSmelt also moves a full akku out of slot 2, into a neighbouring chest
 * through tryDropInChest or onto the ground. The block's active state follows burning.
 */
package unnamed;

/**
 * Burns the mod's fuels from slot 1. While burning, it either runs a ChargerRecipes result from
 * slot 0 into slot 2 or sends charge.
 */
public class TileEntityGen extends TileEntity
	implements IInventory
{
	/**
	 * Slot 0 input, slot 1 fuel, slot 2 output; null is an empty slot.
	 */
	private ItemStack items[];
	/**
	 * Ticks of fuel left. cookTime counts up to 10000, and maxBurnTime is the full length of the
	 * fuel bar.
	 */
	public int burnTime;
	public int maxBurnTime;
	public int cookTime;

	public TileEntityGen()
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
	 * Takes up to count items from a slot. It returns the whole stack and clears the slot when
	 * count covers it, and otherwise splits count off with splitStack.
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

	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		// The caller's stack is stored as is and then clamped to 64 in place.
		items[slot] = stack;
		if(stack != null && stack.stackSize > getInventoryStackLimit())
		{
			stack.stackSize = getInventoryStackLimit();
		}
	}

	public String getInvName()
	{
		return "Generator";
	}

	@Override
	public void readFromNBT(NBTTagCompound tag)
	{
		super.readFromNBT(tag);
		NBTTagList itemList = tag.getTagList("Items");
		// A fresh array means slots missing from the saved list load as empty; slot numbers
		// outside 0 to 2 are skipped.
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

		// Read as an int to match writeToNBT; a short read would lose long burn times.
		burnTime = tag.getInteger("BurnTime");
		cookTime = tag.getShort("CookTime");
		// maxBurnTime is not saved, so it is rebuilt from whatever now sits in slot 1.
		maxBurnTime = TileEntityAdvFurnace.getItemBurnTime(items[1]);
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		// An int: super fuel's 57600 ticks do not fit a short.
		tag.setInteger("BurnTime", burnTime);
		// cookTime stays below 10000, so a short holds it.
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
		// One item takes 10000 ticks; with scale = 24, cookTime 5000 gives 12.
		return (cookTime * scale) / 10000;
	}

	public int getBurnTimeRemainingScaled(int scale)
	{
		if(maxBurnTime == 0)
		{
			// Guards the division below, for example after loading with slot 1 empty.
			maxBurnTime = 10000;
		}
		// For example, burnTime 800 after coal's 1600 with scale 14 gives 7.
		return (burnTime * scale) / maxBurnTime;
	}

	public boolean isBurning()
	{
		return burnTime > 0;
	}

	public void updateEntity()
	{
		// Sampled before the countdown, so a fire that goes out on this tick counts as a change
		// below.
		boolean wasBurning = burnTime > 0;
		boolean changed = false;
		// Fuel burns down on every tick once lit, like a furnace.
		if(burnTime > 0)
		{
			burnTime--;
		}
		if(!worldObj.isRemote)
		{
			// A new fuel item is lit only when there is an item to charge or a cable to feed.
			if(burnTime == 0 && canSmelt() || burnTime == 0 && isConnected())
			{
				// The furnace fuel table at full value, with no difficulty division: coal gives
				// 1600 ticks and a lava bucket 20000.
				maxBurnTime = burnTime = TileEntityAdvFurnace.getItemBurnTime(items[1]);
				if(burnTime > 0)
				{
					changed = true;
					if(items[1] != null)
					{
						items[1].stackSize--;
						if(items[1].stackSize == 0)
						{
							items[1] = null;
						}
					}
				}
			}
			// A recipe takes priority: while canSmelt holds, no charge is sent on that tick.
			if(isBurning() && canSmelt())
			{
				cookTime++;
				// 10000 ticks per item is more than six coal (9600) and less than seven.
				if(cookTime == 10000)
				{
					cookTime = 0;
					smeltItem();
					changed = true;
				}
			}
			else
			{
				// When no recipe runs, a burning, connected generator sends 1 per tick.
				if(isBurning() && isConnected())
				{
					ElectricCurrent.sendCharge(worldObj, xCoord, yCoord, zCoord, 1);
				}
				// Progress is kept while slot 0 still holds an item, so a stall pauses cooking; it
				// resets only when slot 0 is empty.
				if(items[0] == null)
				{
					cookTime = 0;
				}
			}
			// The block state changes only when burning starts or stops.
			if(wasBurning != burnTime > 0)
			{
				changed = true;
				BlockGen.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
			}
		}
		if(changed)
		{
			onInventoryChanged();
		}
	}

	public boolean isConnected()
	{
		// Asks ElectricCurrent about this block's position; nothing is stored here.
		return ElectricCurrent.isBlockConnected(worldObj, xCoord, yCoord, zCoord);
	}

	/**
	 * Can change the world: with a full akku in slot 2, it clears the slot and places an akku
	 * elsewhere. It is called several times per tick.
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
		// A full akku in slot 2 is moved out, to a chest first or else dropped into the world,
		// and the slot is emptied.
		if(items[2].itemID == mod_IndustrialCraft.akkuFull.id && (items[0].itemID == mod_IndustrialCraft.akkuEmpty.id || mod_IndustrialCraft.generatorDropAll))
		{
			// tryDropInChest gets a new one-item full akku stack, not the slot's own stack.
			if(tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull)))
			{
				items[2] = null;
				return true;
			}
			// With no chest taking it, the akku is spawned at the block's corner coordinates with
			// a 10-tick pickup delay.
			EntityItem drop = new EntityItem(worldObj, xCoord, yCoord, zCoord, new ItemStack(mod_IndustrialCraft.akkuFull));
			drop.delayBeforeCanPickup = 10;
			worldObj.spawnEntityInWorld(drop);
			items[2] = null;
			return true;
		}
		// Apart from the akku case, the output must match the recipe result to be added to.
		if(!items[2].isItemEqual(result))
		{
			return false;
		}
		if(items[2].stackSize < getInventoryStackLimit() && items[2].stackSize < items[2].getMaxStackSize())
		{
			return true;
		}
		// When the output is at 64 or its own maximum, the result's max stack size decides
		// instead.
		return items[2].stackSize < result.getMaxStackSize();
	}

	public void smeltItem()
	{
		// Rechecked so a call from outside cannot take input without room for the result.
		if(!canSmelt())
		{
			return;
		}
		ItemStack result = ChargerRecipes.smelting().getResult(items[0].getItem().id);
		if(items[2] == null)
		{
			// copy() keeps the slot's stack separate from the one the recipe lookup returned.
			items[2] = result.copy();
		}
		else if(items[2].itemID == result.itemID)
		{
			// The output grows by one, whatever count the result carries, and one input item is
			// used.
			items[2].stackSize++;
		}
		items[0].stackSize--;
		if(items[0].stackSize <= 0)
		{
			items[0] = null;
		}
	}

	public boolean isUseableByPlayer(EntityPlayer player)
	{
		// The player must be at this exact tile entity and within 8 blocks of its centre.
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
			// putInChest's answer is returned as is, so a full first chest means false, and the
			// caller then drops the akku on the ground.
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
		return false;
	}
}
