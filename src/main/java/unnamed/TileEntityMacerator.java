/*
 * Runs a grinder that works one item at a time. Each tick, updateEntity drains a fuel timer and
 * refills it from stored charge points or from the fuel slot. It also advances a 320-tick cook
 * counter that calls smeltItem when it completes. Slot 0 holds the input, slot 1 the fuel and slot
 * 2 the output. canSmelt gates every step on a recipe from MaceratorRecipes and on room in the
 * output. The NBT methods save and restore the timers, charge and inventory, and the scaled
 * getters turn the counters into gauge sizes.
 */
package unnamed;

public class TileEntityMacerator extends TileEntity implements IInventory
{
	/**
	 * Scales with energyDifficulty; for example, a difficulty of 2 needs 1250 points before stored
	 * charge can drive a run.
	 */
	public int chargeNeeded = 625*mod_IndustrialCraft.energyDifficulty; //Charge needed for finishing
	/**
	 * 320 ticks equals one full cook cycle, so spending the stored charge pays for exactly one
	 * item.
	 */
	public int chargeBurnTime = 320; //Charge points given
	public boolean currentPowered = false; //fuel processing powered
	public int chargePoints = 0; //Charge points
	private ItemStack[] inventory = new ItemStack[3];
    public int burnTime = 0;
    /**
     * Length of the burn that is currently running, used as the divisor for the fuel gauge.
     */
    public int burnMax = 0; //use this with max burnTime 
    public int cookTime = 0;

    public TileEntityMacerator()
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
     * A stack no larger than count is handed over whole and its slot is emptied. Otherwise
     * splitStack takes count items off and the rest stays in the slot. An empty slot returns null.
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

    /**
     * The stored stack itself is clamped to 64 items, so the caller's object is changed.
     */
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
        return "Macerator";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // A fresh array means slots missing from the saved list come back empty. Entries whose
        // Slot byte is out of range are skipped.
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
        burnMax = tag.getShort("MaxBurnTime");
        chargePoints = tag.getInteger("ChargePoints");
        currentPowered = tag.getByte("CurrentPowered") != 0;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        // Timers are stored as shorts, so values above 32767 would not survive a save and load.
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)cookTime);
        tag.setShort("MaxBurnTime", (short)burnMax);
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

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public int getCookProgressScaled(int scale)
    {
        // For example, cookTime 160 with scale = 24 gives 12.
        return (cookTime * scale) / 320;
    }
    
    /**
     * While running on charge, the gauge shows full. Otherwise it is burnTime/burnMax scaled, and
     * burnMax is set to 320 if it is still 0 so the division works. For example, burnTime 80,
     * burnMax 320 and scale 12 give 3.
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
    	if(currentPowered)return scale;
    	if(burnMax == 0) burnMax = 320;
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

        // This runs on both client and server, so the client counts burnTime down too. Fuel only
        // drains while a recipe can run.
        if (burnTime > 0 && canSmelt())
        {
            burnTime--;
        }

        if (!worldObj.isRemote)
        {
            // Stored charge is checked before the fuel slot, so a full charge is spent first and
            // reset to 0.
            if(burnTime==0 && canSmelt() && chargePoints>=chargeNeeded)
            {
            	currentPowered = true;
            	chargePoints = 0;
                burnMax = burnTime = chargeBurnTime;
            }
             //IF new fuel item can be used
            if (burnTime == 0 && canSmelt())
            {
                // The fuel value is divided by energyDifficulty. For example, a full akku gives
                // 5120 ticks at difficulty 1 (16 cook cycles) or 2560 at difficulty 2 (8 cycles).
                burnMax = burnTime = getItemBurnTime(inventory[1])/mod_IndustrialCraft.energyDifficulty;
                if (burnTime > 0)
                {
                	currentPowered = false;
                    changed = true;

                    if (inventory[1] != null)
                    {
                    	// Consuming a fuel item resets chargePoints to 0, discarding any partial
                    	// charge.
                    	chargePoints=0;
                    	// A full akku is turned into the empty akku item in place; any other fuel
                    	// loses one item from the stack.
                    	if (inventory[1].getItem().id == mod_IndustrialCraft.akkuFull.id) { inventory[1].itemID = mod_IndustrialCraft.akkuEmpty.id; } else
                        { inventory[1].stackSize--; }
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

                // 320 ticks per item, the same constant that getCookProgressScaled divides by.
                if (cookTime == 320)
                {
                    cookTime = 0;
                    smeltItem();
                    changed = true;
                }
            }
            else
            {
            	// Losing fuel or input resets cook progress to zero and clears the charge flag.
            	currentPowered = false;
                cookTime = 0;
            }

            // The block's active state is only updated when burning starts or stops, not on every
            // tick.
            if (wasBurning != (burnTime > 0))
            {
                changed = true;
                BlockMacerator.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }

        if (changed)
        {
        	onInventoryChanged();
        }
    }

    public boolean canSmelt()
    {
        if (inventory[0] == null)
        {
            return false;
        }

        ItemStack result = MaceratorRecipes.smelting().getResult(inventory[0].getItem().id);
        // Coal with damage value 1 is refused even if a recipe for coal exists.
        if(inventory[0].getItem().id == Item.coal.id && inventory[0].getItemDamage()==1) return false;
        if (result == null) return false;

        // An empty output slot has room for any result.
        if (inventory[2] == null) return true;
        if (!inventory[2].isItemEqual(result)) return false;
        // There is room in the output if adding the result keeps it within both 64 and its own max
        // stack size. Otherwise the recipe output's max stack size decides.
        if (inventory[2].stackSize + result.stackSize <= getInventoryStackLimit() && inventory[2].stackSize + result.stackSize <= inventory[2].getMaxStackSize())
        {
            return true;
        }
        else
        {
            return inventory[2].stackSize + result.stackSize <= result.getMaxStackSize();
        }
    }

    public void smeltItem()
    {
        if (!canSmelt())
        {
            return;
        }

        // This is the same lookup canSmelt just passed, so result is non-null here.
        ItemStack result = MaceratorRecipes.smelting().getResult(inventory[0].getItem().id);

        if (inventory[2] == null)
        {
            inventory[2] = result.copy();
        }
        else if (inventory[2].itemID == result.itemID)
        {
            inventory[2].stackSize += result.stackSize;
        }

        inventory[0].stackSize--;

        if (inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    /**
     * Returns raw ticks before the energyDifficulty division: 320 for redstone, 5120 for a full
     * akku or one-battery, and 0 for anything else, which leaves the machine idle.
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
            return 320;
        }
        
        //filledakku
        if (id == mod_IndustrialCraft.akkuFull.id) { return 320*16; }
        
        //onebattery
        if (id == mod_IndustrialCraft.itemOneBattery.id) { return 320*16; }
        
        return 0;
    }
    
    /**
     * The player must be within 8 blocks (distance squared 64) of the block centre, and the block
     * must still hold this entity.
     */
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
}
