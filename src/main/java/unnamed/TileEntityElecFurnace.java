package unnamed;

/**
 * Same slot layout as the crystal charger: 0 input, 1 fuel, 2 output. Recipes come from
 * FurnaceRecipes.smelting().getSmeltingResult(...).
 */
public class TileEntityElecFurnace extends TileEntity
implements IInventory
{
	
	/**
	 * The threshold scales with energyDifficulty. At difficulty 2 it takes 626 points to earn 140
	 * ticks, exactly one item's cook time.
	 */
	public int chargeNeeded=313*mod_IndustrialCraft.energyDifficulty;
	public int chargeBurnTime=140;
    public boolean currentPowered;
	public int chargePoints;
	
    private ItemStack items[];
    
	/**
     * The number of ticks that a fresh copy of the currently-burning item would keep the furnace burning for
     */
    public int burnTime;
    public int currentBurnTime;

    /**
     * The number of ticks that the current item has been cooking for
     */
    public int cookTime;

	public TileEntityElecFurnace()
    {
		currentPowered=false;
		chargePoints=0;
        items = new ItemStack[3];
        burnTime = 0;
        currentBurnTime = 0;
        cookTime = 0;
    }

    /**
     * Returns the number of slots in the inventory.
     */
    public int getSizeInventory()
    {
        return items.length;
    }

    /**
     * Returns the stack in the given slot
     */
    public ItemStack getStackInSlot(int slot)
    {
        return items[slot];
    }

    /**
     * Decrease the size of the stack in slot (first int arg) by the amount of the second int arg. Returns the new
     * stack.
     */
    public ItemStack decrStackSize(int slot, int count)
    {
        if (items[slot] != null)
        {
            if (items[slot].stackSize <= count)
            {
                ItemStack stack = items[slot];
                items[slot] = null;
                return stack;
            }

            ItemStack split = items[slot].splitStack(count);

            if (items[slot].stackSize == 0)
            {
                items[slot] = null;
            }

            return split;
        }
		else
        {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     */
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        items[slot] = stack;

        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    /**
     * Returns the name of the inventory.
     */
    public String getInvName()
    {
        return "Electro Furnace";
    }
    
    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        items = new ItemStack[getSizeInventory()];

        for (int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");

            if (slot >= 0 && slot < items.length)
            {
                items[slot] = new ItemStack(itemTag);
            }
        }

        burnTime = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        currentBurnTime = tag.getShort("MaxBurnTime");
        chargePoints = tag.getInteger("ChargePoints");
        currentPowered = tag.getByte("CurrentPowered") != 0;
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)cookTime);
        tag.setShort("MaxBurnTime", (short)currentBurnTime);
        tag.setInteger("ChargePoints", chargePoints);
        tag.setByte("CurrentPowered", (byte)(currentPowered ? 1 : 0));
        NBTTagList itemList = new NBTTagList();

        for (int i = 0; i < items.length; i++)
        {
            if (items[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte("Slot", (byte)i);
                items[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }

        tag.setTag("Items", itemList);
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    public int getInventoryStackLimit()
    {
        return 64;
    }

    /**
     * Returns an integer between 0 and the passed value representing how close the current item is to being completely
     * cooked
     */
    public int getCookProgressScaled(int scale)
    {
        // 140 ticks per item. For example, cookTime 70 with scale = 24 gives 12.
        return (cookTime * scale) / 140;
    }

    /**
     * Returns an integer between 0 and the passed value representing how much burn time is left on the current fuel
     * item, where 0 means that the item is exhausted and the passed value means that the item is fresh
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
        if( currentPowered )
            return scale;
        
        if (currentBurnTime == 0)
        {
            // Guards the division below. The 140 written here stays in the field.
            currentBurnTime = 140;
        }

        return (burnTime * scale) / currentBurnTime;
    }

    /**
     * Returns true if the furnace is currently burning
     */
    public boolean isBurning()
    {
        return burnTime > 0;
    }
	
    /**
     * Allows the entity to update its state. Overridden in most subclasses, e.g. the mob spawner uses this to count
     * ticks and creates a new spawn inside its implementation.
     */
	
	public void updateEntity()
    {
		if(chargePoints >= chargeNeeded)
			currentPowered=true;
		
		boolean wasBurning = burnTime > 0;
        boolean changed = false;
		
		if (burnTime > 0 && canSmelt())
        {
            burnTime--;
        }
        if (!this.worldObj.isRemote)
        {

            // Stored charge is tried first. If it applies, burnTime is nonzero and no fuel is
            // taken below.
            if( burnTime == 0 && canSmelt() )
            {
            	if( chargePoints >=chargeNeeded)
            	{
            		currentPowered = true;
            		chargePoints = 0;
            		currentBurnTime = burnTime = chargeBurnTime;
            		
            	}
            }
            if (burnTime == 0 && canSmelt())
            {
                // Fuel time is divided by energyDifficulty. An akku (4480) at difficulty 2 gives
                // 2240 ticks, which is 16 items at 140 each. Integer division can reach 0, and
                // then no fuel is taken.
                currentBurnTime = burnTime = getItemBurnTime(items[1])/mod_IndustrialCraft.energyDifficulty;

                if (burnTime > 0)
                {
                	currentPowered=false;
                    changed = true;

                    if (items[1] != null)
                    {
	            		  // Burning fuel discards any charge already gathered.
	            		  chargePoints=0;
	            		  
                    	// A full akku becomes an empty one in place. Other fuel loses one from its
                    	// stack.
                    	if( items[1].getItem().id == mod_IndustrialCraft.akkuFull.id )
                    		items[1].itemID=mod_IndustrialCraft.akkuEmpty.id;
	            		else
	            			items[1].stackSize--;
            		  
                        if (items[1].stackSize == 0)
                        {
                            items[1] = null;
                        }
                        
                    }
                }
            }

            if (isBurning() && canSmelt() )
            {
                cookTime++;

                if (cookTime == 140)
                {
                    cookTime = 0;
                    smeltItem();
                    changed = true;
                }
            }
            else
            {
            	currentPowered=false;
            	
                    // Unlike the crystal charger, progress is lost whenever processing stops, even
                    // for a single tick.
                    cookTime = 0;
            }

            // The block state is updated only when burning starts or stops during this tick.
            if (wasBurning != burnTime > 0)
            {
                changed = true;
                BlockElecFurnace.setState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
            
        }

        if (changed)
        {
            this.onInventoryChanged();
        }
		
	}

    /**
     * Returns true if the furnace can smelt an item, i.e. has a source item, destination stack isn't full, etc.
     */
    public boolean canSmelt()
    {
        if (items[0] == null)
        {
            return false;
        }

        ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(items[0].getItem().id);

        if (result == null)
            return false;
        if (items[2] == null)
            return true;

        if (!items[2].isItemEqual(result))
            return false;
        if (items[2].stackSize < getInventoryStackLimit() && items[2].stackSize < items[2].getMaxStackSize())
            return true;
        return items[2].stackSize < result.getMaxStackSize();
    }

    /**
     * Turn one item from the furnace source stack into the appropriate smelted item in the furnace result stack
     */
    public void smeltItem()
    {
        if (!canSmelt())
        {
            return;
        }

        ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(items[0].getItem().id);
        if (items[2] == null)
		{
			items[2] = result.copy();
		}
		else if (items[2].itemID == result.itemID)
		{
			// Adds exactly one, whatever count the recipe result has.
			items[2].stackSize++;
		}
        items[0].stackSize--;

        if (items[0].stackSize <= 0)
        {
        	items[0] = null;
        }
    }

    /**
     * Returns the number of ticks that the supplied fuel item will keep the furnace burning, or 0 if the item isn't
     * fuel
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
            // Ticks before the difficulty division: 280 is two items, and 4480 is 32 items at
            // difficulty 1.
            return 280;
        }
        if (id == mod_IndustrialCraft.akkuFull.id)
            return 4480;
        if (id == mod_IndustrialCraft.itemOneBattery.id)
            return 4480; 
        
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
}
