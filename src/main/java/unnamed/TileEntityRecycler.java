/*
 * Runs a tick-driven recycling machine. Each server tick, updateEntity spends burn time and
 * advances cookTime while canProcess reports input in slot 0 and room in slot 2. That burn time is
 * granted either by stored charge or by a fuel item in slot 1. When cookTime completes a cycle,
 * processItem consumes one input item and sometimes adds one scrap to slot 2. burnTime, cookTime,
 * maxBurnTime, chargePoints and currentPowered are shared by the tick logic, the scaled gauge
 * getters and NBT save and load. The block's lit state follows burnTime through
 * BlockRecycler.setState whenever it crosses zero.
 */
package unnamed;

import java.util.Random;

/**
 * Slot 0 is recycled, slot 1 holds fuel and slot 2 collects scrap. Each item takes 35 ticks.
 */
public class TileEntityRecycler extends TileEntity  
	implements IInventory
{

	/**
	 * Stored charge needed for one 35-tick cycle without fuel. It scales with energyDifficulty,
	 * for example 70 at difficulty 2.
	 */
	int chargeNeeded = 35 * mod_IndustrialCraft.energyDifficulty;
	/**
	 * Burn ticks granted when stored charge pays for a cycle, exactly one full 35-tick cycle.
	 */
	int chargeBurnTime = 35;
	/**
	 * True while the current burn was paid from chargePoints. It is set once charge reaches
	 * chargeNeeded, and cleared when a fuel item is burned or work pauses.
	 */
	public boolean currentPowered;
	/**
	 * Charge held by the machine. This class only compares it with chargeNeeded and resets it to
	 * zero when charge or a fuel item starts a burn.
	 */
	public int chargePoints;
	
    public TileEntityRecycler()
    {
    	currentPowered = false;
    	chargePoints = 0; 
        inventory = new ItemStack[3];
        burnTime = 0;
        maxBurnTime = 0;
        cookTime = 0;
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
     * Removes up to count items from a slot and returns them. A request of at least the stack size
     * hands over the stack object itself and empties the slot, otherwise splitStack takes count
     * off. An empty slot gives null.
     */
    public ItemStack decrStackSize(int slot, int count)
    {
        if(inventory[slot] != null)
        {
            if(inventory[slot].stackSize <= count)
            {
                ItemStack stack = inventory[slot];
                inventory[slot] = null;
                return stack;
            }
            ItemStack split = inventory[slot].splitStack(count);
            if(inventory[slot].stackSize == 0)
            {
                inventory[slot] = null;
            }
            return split;
        } else
        {
            return null;
        }
    }

    /**
     * Stores the given stack object itself and clamps its size to 64 in place, so the caller's
     * stack is changed too.
     */
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        inventory[slot] = stack;
        if(stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Recycler";
    }

    /**
     * Rebuilds the inventory from the Items list. Slots absent from the list stay null, and
     * entries with an out-of-range Slot byte are dropped.
     */
    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        inventory = new ItemStack[getSizeInventory()];
        for(int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");
            if(slot >= 0 && slot < inventory.length)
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

    /**
     * Only occupied slots are written, each tagged with its index so readFromNBT can put it back
     * in the same place.
     */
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
        for(int i = 0; i < inventory.length; i++)
        {
            if(inventory[i] != null)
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
     * Maps cookTime 0 to 35 onto 0 to scale. With scale 24, cookTime 14 gives 14 * 24 / 35 = 9.
     */
    public int getCookProgressScaled(int scale)
    {
    	return (cookTime * scale) / 35;
    }

    public int getBurnTimeRemainingScaled(int scale)
    {
    	if (currentPowered)
    	{
    		// While running on stored charge the fuel bar is shown full.
    		return scale;
    	}
        // Prevents a division by zero before the first burn. The value written here stays in the
        // field.
        if(maxBurnTime == 0)
        {
        	maxBurnTime = 35;
        }
        // With maxBurnTime 4480 and burnTime 1120, scale 14 gives 15680 / 4480 = 3 after integer
        // division.
        return (burnTime * scale) / maxBurnTime;
    }
    

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    /**
     * Runs once per tick on both sides. Only the charge check and the burn countdown also run on
     * clients; refuelling, progress and the block state change are server-only.
     */
    public void updateEntity()
    {
      	// Reaching the threshold marks the machine powered even before a burn starts, which shows
      	// the fuel gauge as full.
      	if (chargePoints >= chargeNeeded)
    	{
    		currentPowered = true;
    	}
    	
        // Captured before the countdown so the check near the end can detect burnTime crossing
        // zero in this tick.
        boolean wasBurning = burnTime > 0;
        boolean changed = false;
        // The burn timer only counts down while there is work, so fuel is not spent when idle.
        if(burnTime > 0 && canProcess())
        {
            burnTime--;
        }
        if(!worldObj.isRemote)
        {

            // Stored charge is tried before fuel. The 35 ticks it grants make the next check fail,
            // so no fuel item is taken in the same tick.
            if(burnTime == 0 && canProcess() && chargePoints >= chargeNeeded)
            {
            	currentPowered = true;
            	chargePoints = 0;
                maxBurnTime = burnTime = chargeBurnTime;
            }
            if(burnTime == 0 && canProcess())
            {
                // Fuel time is divided by energyDifficulty. At difficulty 2 a full battery gives
                // 8960 / 2 = 4480 ticks.
                maxBurnTime = burnTime = getItemBurnTime(inventory[1]) / mod_IndustrialCraft.energyDifficulty;
                // A zero result leaves the machine idle and the fuel untouched. It comes from an
                // empty slot, an item that is not fuel, or a quotient rounded down to 0.
                if(burnTime > 0)
                {
                	currentPowered = false;
                    changed = true;
                    if(inventory[1] != null)
                    {
                    	// Burning a fuel item discards any partial stored charge.
                    	chargePoints = 0;
                    	// A full battery is not used up but turned into an empty one in the same
                    	// slot.
                    	if (inventory[1].getItem().id == mod_IndustrialCraft.akkuFull.id)
                    	{
                    		inventory[1].itemID = mod_IndustrialCraft.akkuEmpty.id;
                    	}
                    	else
                    	{
                    		inventory[1].stackSize--;
                    	}
                        // Only the decremented path can reach zero; a swapped battery keeps its
                        // stack size.
                        if(inventory[1].stackSize == 0)
                        {
                            inventory[1] = null;
                        }
                    }
                }
            }
            // Progress needs both live burn time and workable input. The 35th such tick finishes
            // one item and restarts the count.
            if(isBurning() && canProcess())
            {
                cookTime++;
                if(cookTime == 35)
                {
                    cookTime = 0;
                    processItem();
                    changed = true;
                }
            } else
            {
            	// Any pause resets progress, so a partly recycled item starts over.
            	currentPowered = false;
                cookTime = 0;
            }
            // The block is updated only on a transition, such as the last burn tick running out,
            // not on every tick.
            if(wasBurning != burnTime > 0)
            {
                changed = true;
                BlockRecycler.setState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }
        // Reports the inventory change to the game after fuel was taken or an item finished.
        if(changed)
        {
            onInventoryChanged();
        }
    }

    /**
     * Requires an input stack and an output slot that is either empty or holding fewer than 64
     * items.
     */
    public boolean canProcess()
    {
        if(inventory[0] == null)
        {
            return false;
        }
        if(inventory[2] == null)
        {
            return true;
        }
        if(inventory[2].stackSize < getInventoryStackLimit() && inventory[2].stackSize < inventory[2].getMaxStackSize())
        {
            return true;
        } else
        {
            return inventory[2].stackSize < 64;
        }
    }

    /**
     * Does nothing unless canProcess holds. Otherwise it always consumes exactly one item from
     * slot 0.
     */
    public void processItem()
    {
        if(!canProcess())
        {
            return;
        }
        Random random = new Random();
        // Only one roll in seven yields scrap. The input item is used up either way.
        if(random.nextInt(7) != 5)
        {
        	inventory[0].stackSize--;
            if(inventory[0].stackSize <= 0)
            {
                inventory[0] = null;
            }
            return;
        }
        // A winning roll starts a new scrap stack in an empty slot or adds one to a scrap stack
        // already there.
        ItemStack result = new ItemStack(mod_IndustrialCraft.partScrap);
        if(inventory[2] == null)
        {
            inventory[2] = result.copy();
        } else
        if(inventory[2].itemID == result.itemID)
        {
            inventory[2].stackSize++;
        }
        inventory[0].stackSize--;
        if(inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    /**
     * Maps a fuel item to ticks before the energyDifficulty division. Any other item, and an empty
     * slot, yields 0.
     */
    private int getItemBurnTime(ItemStack stack)
    {
        if(stack == null)
        {
            return 0;
        }
        int id = stack.getItem().id;
        if(id == Item.redstone.id)
        {
            // Burn times carry a 40% bonus, so 800 becomes 1120 and 6400 becomes 8960.
            return 800 + (int) (800d * 0.4d);
        }
        if (id == mod_IndustrialCraft.akkuFull.id)
        {
        	return 6400 + (int) (6400d * 0.4d);
        }
        // A single battery gives the same time as the full akku, but updateEntity consumes it
        // instead of swapping it.
        if (id == mod_IndustrialCraft.itemOneBattery.id)
        {
        	return 6400 + (int) (6400d * 0.4d);
        }
        return 0;
    }

    /**
     * A player may use the block only while this object is still the one at its position and the
     * player is within 8 blocks of its centre (distance squared 64).
     */
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
    
    private ItemStack inventory[];
    public int burnTime;
    public int maxBurnTime;
    /**
     * Ticks spent on the current item, 0 to 34. It is reset to 0 when an item completes or work
     * pauses.
     */
    public int cookTime;
}
