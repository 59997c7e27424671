/*
 * Fills tin cans with food in 200-tick cycles and uses no fuel. On the server, each tick
 * updateEntity asks canProcess whether slot 0 has a CannerRecipes entry, slot 1 holds enough tin
 * cans and slot 2 has room. If so, cookTime climbs and processItem runs at 200; otherwise progress
 * resets. The block's on and off state follows that same answer, and readFromNBT and writeToNBT
 * keep the slots and cookTime.
 */
package unnamed;

/**
 * Slot 0 takes the food, slot 1 the empty tin cans and slot 2 collects the canned food. One food
 * item takes 200 ticks and fills as many cans as CannerRecipes gives for it.
 */
public class TileEntityCanner extends TileEntity
	implements IInventory
{

	public TileEntityCanner()
	{
		
	}
	
	
    /**
     * Slot 0 food, slot 1 empty cans, slot 2 canned food; null is an empty slot.
     */
    private ItemStack inventory[] = new ItemStack[3];
    /**
     * Ticks spent on the current food item, counting from 0 up to 200.
     */
    public int cookTime = 0;

    
    public int getSizeInventory()
    {
        return inventory.length;
    }

    public ItemStack getStackInSlot(int slot)
    {
        return inventory[slot];
    }

    /**
     * Takes up to count items from a slot. If the slot holds count or fewer, the whole stack
     * object is returned and the slot is cleared; otherwise splitStack removes count and leaves
     * the rest.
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
        // The stored stack is the caller's own object, so clamping it to 64 changes that object
        // too.
        inventory[slot] = stack;

        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Canning Machine";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // A fresh array means any slot absent from the saved list loads as empty.
        inventory = new ItemStack[getSizeInventory()];

        for (int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");

            // Saved slot numbers outside 0 to 2 are ignored.
            if (slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = new ItemStack(itemTag);
            }
        }

        cookTime = tag.getShort("CookTime");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        // Only cookTime is stored besides the items; the block state is restored by updateEntity
        // comparing against the block in place.
        tag.setShort("CookTime", (short)cookTime);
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
        // One food item takes 200 ticks; for example cookTime 100 with scale = 24 gives 12.
        return (cookTime * scale) / 200;
    }

    public void updateEntity()
    {
        boolean changed = false;

        if (!worldObj.isRemote)
        {
            // Computed once per tick and used both for cooking and for the block state, so the two
            // always agree.
            boolean active = canProcess();

            if (active)
            {
                cookTime++;

                // At exactly 200, progress resets and one food item is canned.
                if (cookTime == 200)
                {
                    cookTime = 0;
                    processItem();
                    changed = true;
                }
            }
            else
            {
                // Progress is lost whenever food or cans run out or the output is full.
                cookTime = 0;
            }

            // The block is on while there is food and cans to work on. It is compared with the
            // block in place, so a machine loaded in either state is put right on its first tick.
            if (active != (worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockCannerOn.blockID))
            {
                changed = true;
                BlockCanner.setActiveState(active, worldObj, xCoord, yCoord, zCoord);
            }
        }

        if (changed)
        {
            // onInventoryChanged runs at most once per tick, only after a finished item or a
            // block-state change.
            onInventoryChanged();
        }
    }

    public boolean canProcess()
    {
        // Both food and cans must be present before any recipe is looked up.
        if (inventory[0] == null || inventory[1] == null)
        {
            return false;
        }

        // The can value is the number of tin cans one food item fills; 0 means it cannot be
        // canned.
        int cans = CannerRecipes.getSmeltingResult(inventory[0].getItem().id);

        if (cans == 0)
        {
            return false;
        }

        // Slot 1 must hold the tin can item, at least as many as the recipe needs; for example, a
        // food worth 3 cans needs 3 or more.
        if (inventory[1].itemID != mod_IndustrialCraft.tincan.id || inventory[1].stackSize < cans)
        {
            return false;
        }

        if (inventory[2] == null)
        {
            return true;
        }

        // The output must already be canned food to be added to.
        if (inventory[2].itemID != mod_IndustrialCraft.tincanNew.id)
        {
            return false;
        }

        // The whole batch must fit; for example, 62 canned items plus 3 would make 65, which is
        // over 64, so the food waits.
        return inventory[2].stackSize + cans <= getInventoryStackLimit() && inventory[2].stackSize + cans <= inventory[2].getMaxStackSize();
    }

    public void processItem()
    {
        // Rechecked so a call from outside cannot take items the slots cannot cover.
        if (!canProcess())
        {
            return;
        }

        int cans = CannerRecipes.getSmeltingResult(inventory[0].getItem().id);

        if (inventory[2] == null)
        {
            // A new output stack of the canned item with count cans and metadata 0.
            inventory[2] = new ItemStack(mod_IndustrialCraft.tincanNew.id, cans, 0);
        }
        else
        {
            inventory[2].stackSize += cans;
        }

        // The cans are taken from slot 1, and the slot is emptied when none are left.
        inventory[1].stackSize -= cans;

        if (inventory[1].stackSize <= 0)
        {
            inventory[1] = null;
        }

        // One food item is used per batch, however many cans it fills.
        inventory[0].stackSize--;

        if (inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        // The player must be at this exact tile entity and within 8 blocks of its centre, since 64
        // is 8 squared.
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
}
