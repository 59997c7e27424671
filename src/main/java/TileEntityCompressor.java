/**
 * Compresses the slot 0 input into CompressorRecipes results in slot 2, one cycle per 320 ticks.
 * It runs either on stored charge or on power items in slot 1. Once chargePoints reaches
 * chargeNeeded, the whole counter is spent on one 320-tick burn and currentPowered is set, which
 * makes the gauge read full. Fuel items give their burn time divided by energyDifficulty and clear
 * currentPowered. updateEntity drives the cycle on the server, canSmelt and smeltItem share the
 * recipe and room checks, and chargePoints and currentPowered are saved with the items.
 */
public class TileEntityCompressor extends TileEntity
implements IInventory{
	
	/**
	 * energyDifficulty is read once, when the tile entity is created. For example, difficulty 2
	 * needs 1250 points.
	 */
	public int chargeNeeded=625*mod_IndustrialCraft.energyDifficulty;
	public int chargeBurnTime=320; // burn time granted once enough charge is stored
	/**
	 * True while a charge-powered burn runs. It makes the gauge read full and is cleared when fuel
	 * is used or work stops.
	 */
	public boolean currentPowered=false;
	/**
	 * Compared against chargeNeeded on every tick, and reset to 0 when spent or when a fuel item
	 * is taken.
	 */
	public int chargePoints=0;	
	
	private ItemStack items[];
	public int burnTime;
	/**
	 * Length of the current burn, saved under MaxBurnTime and used only by the gauge.
	 */
	public int burnTimeTotal;
	public int cookTime;

	public TileEntityCompressor()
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
			// Asking for the whole stack or more hands back the stored stack object and empties
			// the slot.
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
		// Stacks above 64 are clamped when inserted.
		if(stack != null && stack.stackSize > getInventoryStackLimit())
		{
			stack.stackSize = getInventoryStackLimit();
		}
	}

	public String getInvName()
	{
		return "Compressor";
	}

	@Override
	public void readFromNBT(NBTTagCompound tag)
	{
		super.readFromNBT(tag);
		NBTTagList itemList = tag.getTagList("Items");
		// A fresh array means slots missing from the saved list come back empty.
		items = new ItemStack[getSizeInventory()];
		for(int i = 0; i < itemList.tagCount(); i++)
		{
			NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
			byte slot = itemTag.getByte("Slot");
			// Slot bytes outside 0..2 are dropped silently.
			if(slot >= 0 && slot < items.length)
			{
				items[slot] = new ItemStack(itemTag);
			}
		}

		burnTime = tag.getShort("BurnTime");
		cookTime = tag.getShort("CookTime");
		burnTimeTotal = tag.getShort("MaxBurnTime");
		// ChargePoints is an int tag, unlike the shorts above, so it keeps values past 32767.
		chargePoints = tag.getInteger("ChargePoints");
		currentPowered = tag.getByte("CurrentPowered") != 0;
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		tag.setShort("BurnTime", (short)burnTime);
		tag.setShort("CookTime", (short)cookTime);
		tag.setShort("MaxBurnTime", (short)burnTimeTotal);
		tag.setInteger("ChargePoints", chargePoints);
		tag.setByte("CurrentPowered", (byte)(currentPowered ? 1 : 0));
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
		// For example, cookTime 160 with scale 24 gives 12.
		return (cookTime * scale) / 320;
	}

	public int getBurnTimeRemainingScaled(int scale)
	{
		// In charge mode the gauge is always full, whatever burnTime holds.
		if(currentPowered)
			return scale;

		// Falls back to 320 so the division below cannot be by zero, for example before the first
		// burn.
		if(burnTimeTotal == 0)
		{
			burnTimeTotal = 320;
		}
		return (burnTime * scale) / burnTimeTotal;
	}

	public boolean isBurning()
	{
		return burnTime > 0;
	}

	public void updateEntity()
	{
		// This runs before the server check, so currentPowered turns true on any tick the counter
		// is full, even before the charge is spent.
		if(this.chargePoints>=this.chargeNeeded){
			this.currentPowered=true;
		}

		// Captured before this tick's decrement, so the block state update below sees a start or a
		// stop.
		boolean wasBurning = burnTime > 0;
		boolean changed = false;
		if(burnTime > 0 && canSmelt())
		{
			// Burn time only drains while a recipe can run, so an idle machine keeps what is left.
			burnTime--;
		}
		if(!worldObj.isRemote)
		{
			if(burnTime == 0 && canSmelt() && this.chargePoints>=this.chargeNeeded)
			{
				this.currentPowered=true;
				// The whole counter is spent, including any points above chargeNeeded.
				this.chargePoints=0;
				// Stored charge is tried before fuel. Setting burnTime here makes the fuel check
				// below fail, so slot 1 is only used when charge is short.
				burnTimeTotal = burnTime = chargeBurnTime;
			}
			if(burnTime == 0 && canSmelt())
			{
				// Integer division by energyDifficulty. For example, 5120 with difficulty 2 gives
				// 2560 ticks, which is eight 320-tick items. A result of 0 leaves the fuel stack
				// untouched.
				burnTimeTotal = burnTime = getItemBurnTime(items[1])/mod_IndustrialCraft.energyDifficulty;
				if(burnTime > 0)
				{
					// Fuel ends charge mode, so the gauge goes back to showing burnTime.
					this.currentPowered=false;
					changed = true;
					if(items[1] != null)
					{
						// Taking a fuel item also throws away any partly collected charge.
						this.chargePoints=0;
						// akkuFull keeps its count and gets akkuEmpty's id instead, so it stays in
						// slot 1.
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
			if(isBurning() && canSmelt())
			{
				// This runs in the same tick a burn starts, so work begins at once.
				cookTime++;
				// 320 must match chargeBurnTime and the divisor in getCookProgressScaled.
				if(cookTime == 320)
				{
					cookTime = 0;
					smeltItem();
					changed = true;
				}
			} else
			{
				// Partial progress is lost whenever smelting cannot continue for a tick.
				this.currentPowered=false;
				cookTime = 0;
			}
			// The block state is only refreshed when burning starts or stops.
			if(wasBurning != burnTime > 0)
			{
				changed = true;
				BlockCompressor.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
			}
		}
		if(changed)
		{
			// Called at most once per tick, whatever combination of changes happened.
			onInventoryChanged();
		}
	}

	public boolean canSmelt()
	{
		if(items[0] == null)
		{
			return false;
		}
		// Recipes are keyed by the input's item id only.
		ItemStack result = CompressorRecipes.smelting().getResult(items[0].getItem().id);
		if(result == null)
		{
			return false;
		}
		if(items[2] == null)
		{
			return true;
		}
		if (!items[2].isItemEqual(result))
		{
			return false;
		}
		if (items[2].stackSize < getInventoryStackLimit() && items[2].stackSize < items[2].getMaxStackSize())
		{
			return true;
		}
		return (items[2].stackSize < result.getMaxStackSize());
	}

	public void smeltItem()
	{
		if(!canSmelt())
		{
			return;
		}
		ItemStack result = CompressorRecipes.smelting().getResult(items[0].getItem().id);
		if(items[2] == null)
		{
			// The result is copied so the output slot never shares the recipe table's stack.
			items[2] = result.copy();
		}
		else if(items[2].itemID == result.itemID)
		{
			items[2].stackSize += result.stackSize; // results may have multiple items
		}
		// One input item is used per cycle, however many items the result holds.
		items[0].stackSize--;
		if(items[0].stackSize <= 0)
		{
			items[0] = null;
		}
	}

	private int getItemBurnTime(ItemStack stack)
	{
		if(stack == null)
		{
			return 0;
		}
		int id = stack.getItem().id;
		
		if(id == Item.redstone.id)
		{
			// At energyDifficulty 2 this becomes 160 ticks, so two redstone are used per
			// compressed item when they are fed without a gap.
			return 320;
		}
		if(id==mod_IndustrialCraft.akkuFull.id){
			// 5120 is sixteen 320-tick items at difficulty 1, and itemOneBattery below gives the
			// same.
			return 5120;
		}
		if(id==mod_IndustrialCraft.itemOneBattery.id){
			return 5120;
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
		// The squared distance of 64 keeps the player within 8 blocks of the block's centre.
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}

}
