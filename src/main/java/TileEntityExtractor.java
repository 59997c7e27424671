/**
 * Runs an extractor on ExtractorRecipes with slot 0 as input, slot 1 as fuel and slot 2 as output,
 * finishing one item every 250 ticks. Each tick updateEntity counts down the burn, then on the
 * server tries a charge refill, then fuel from slot 1, then advances cookTime and calls smeltItem
 * at 250. canSmelt gates all of these, so a missing recipe or a full output stops burning and
 * cooking alike. Slots and counters persist through readFromNBT and writeToNBT.
 */
public class TileEntityExtractor extends TileEntity
	implements IInventory
{

	/**
	 * With energyDifficulty 1 a refill needs 313 charge points and grants 250 ticks, exactly one
	 * item.
	 */
	public int chargeNeeded = 313 * mod_IndustrialCraft.energyDifficulty;
    public int chargeBurnTime = 250;
    public boolean currentPowered = false;
    public int chargePoints = 0;

    
	public TileEntityExtractor() 
	{
		
	}
	
	
    private ItemStack inventory[] = new ItemStack[3];
    public int burnTime = 0;
    /**
     * Divisor of the fuel bar; getBurnTimeRemainingScaled sets it to 250 when it is 0.
     */
    public int maxBurnTime = 0;
    /**
     * Ticks on the current item; cleared whenever the machine cannot cook.
     */
    public int cookTime = 0;

    
    @Override
    public int getSizeInventory()
    {
        return inventory.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        return inventory[slot];
    }

    @Override
    public ItemStack decrStackSize(int slot, int count)
    {
        if (inventory[slot] != null)
        {
            // Takes the whole stack when count covers it, otherwise splits count items off; an
            // empty slot gives null.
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

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        inventory[slot] = stack;

        // The stored stack is clamped to 64 in place, so the caller's object changes too.
        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    @Override
    public String getInvName()
    {
        return "Extractor";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // A new array drops the old contents; Slot bytes outside 0 to 2 are ignored.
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
        cookTime = tag.getShort("CookTime");
        maxBurnTime = tag.getShort("MaxBurnTime");
        chargePoints = tag.getInteger("ChargePoints");
        currentPowered = tag.getByte("CurrentPowered") != 0;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)cookTime);
        tag.setShort("MaxBurnTime", (short)maxBurnTime);
        tag.setInteger("ChargePoints", chargePoints);
        tag.setByte("CurrentPowered", (byte)(currentPowered ? 1 : 0));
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

    @Override
    public int getInventoryStackLimit()
    {
        return 64;
    }

    public int getCookProgressScaled(int scale)
    {
        // One item takes 250 ticks; for example cookTime 125 with scale = 24 gives 12.
        return (cookTime * scale) / 250;
    }

    public int getBurnTimeRemainingScaled(int scale)
    {
        // A charge state shows a full bar; otherwise the bar is burnTime over maxBurnTime, for
        // example 2000 of 8000 with scale 14 gives 3.
        if (currentPowered) { return scale;}
        if(maxBurnTime == 0)
        {
            maxBurnTime = 250;
        }

        return (burnTime * scale) / maxBurnTime;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    public void updateEntity()
    {
    	if (chargePoints >= chargeNeeded) {
    		currentPowered = true;
        }
    	
        boolean wasBurning = burnTime > 0;
        boolean changed = false;
        
        // Runs on both sides and only while canSmelt holds, so a blocked extractor keeps its
        // remaining burn.
        if (burnTime > 0 && canSmelt())
        {
            burnTime--;
        }
        
        if (!worldObj.isRemote)
        {
            // The refill goes first, and its 250-tick burn makes the fuel step skip, so fuel is
            // kept while charge is available.
            if (burnTime == 0 && canSmelt() && chargePoints >= chargeNeeded)
            {
            	currentPowered = true;
            	chargePoints = 0;
            	maxBurnTime = burnTime = chargeBurnTime;
            }
            
            
            
            if (burnTime == 0 && canSmelt())
            {
                // Integer division by energyDifficulty: at 1, redstone gives 500 ticks (2 items)
                // and a battery 8000 (32 items); a result of 0 consumes nothing.
                maxBurnTime = burnTime = getItemBurnTime(inventory[1])/mod_IndustrialCraft.energyDifficulty;

                if (burnTime > 0)
                {
                	currentPowered = false;
                    changed = true;

                    if (inventory[1] != null)
                    {
                    	// Using fuel resets any collected charge points.
                    	chargePoints = 0;
                    	if (inventory[1].getItem().id == mod_IndustrialCraft.akkuFull.id)
                        {
                    		// A full akku becomes the empty akku id in place instead of shrinking
                    		// the stack.
                    		inventory[1].itemID = mod_IndustrialCraft.akkuEmpty.id;
                        }
                    	else
                    	{
	                        inventory[1].stackSize--;
	                        
                    	}
                        // Clears the slot once its last item is used.
                        if (inventory[1].stackSize == 0)
                        {
                            inventory[1] = null;
                        }
                    }
                }
            }
            

            if (isBurning() && canSmelt())
            {
                cookTime++;

                // At 250 one item is extracted and the count restarts.
                if (cookTime == 250)
                {
                    cookTime = 0;
                    smeltItem();
                    changed = true;
                }
            }
            else
            {
            	// Not cooking drops the power flag and discards progress on the current item.
            	currentPowered = false;
               
                    cookTime = 0;
                
            }

            // The block state changes only when burning starts or stops.
            if (wasBurning != burnTime > 0)
            {
                changed = true;
                BlockExtractor.setState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }

        if (changed)
        {
            onInventoryChanged();
        }
    }

    /**
     * No side effects: slot 0 needs an ExtractorRecipes result, and slot 2 must be empty or the
     * same item with room below 64 and its max stack size, or below the result's max stack size.
     */
    public boolean canSmelt()
    {
        if (inventory[0] == null)
        {
            return false;
        }

        ItemStack result = ExtractorRecipes.smelting().getResult(inventory[0].getItem().id);

        if (result == null)
        {
            return false;
        }

        if (inventory[2] == null)
        {
            return true;
        }

        if (!inventory[2].isItemEqual(result))
        {
            return false;
        }

        if (inventory[2].stackSize < getInventoryStackLimit() && inventory[2].stackSize < inventory[2].getMaxStackSize())
        {
            return true;
        }
        if (inventory[2].stackSize < result.getMaxStackSize())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void smeltItem()
    {
        if (!canSmelt())
        {
            return;
        }

        ItemStack result = ExtractorRecipes.smelting().getResult(inventory[0].getItem().id);
        if (inventory[2] == null)
        {
        	inventory[2] = result.copy();
        }
        else if (inventory[2].itemID == result.itemID)
        {
        	// Later results add one to the output whatever the recipe count; only the first copy
        	// carries the full count.
        	inventory[2].stackSize++;
        }
        inventory[0].stackSize--;

        if (inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    /**
     * Raw ticks before the energyDifficulty division; null or other items give 0.
     */
    private int getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }

        int id = stack.getItem().id;

        if(id == Item.redstone.id) {
        	return 500;
        }
        if(id == mod_IndustrialCraft.akkuFull.id)
        {
        	return 8000;
        }
        if(id == mod_IndustrialCraft.itemOneBattery.id)
        {
        	return 8000;
        }

        return 0;
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        // Squared distance, so the player must be within 8 blocks of the block centre.
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    } 
}
