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
	
	
    private ItemStack inventory[] = new ItemStack[3];
    public int cookTime = 0;

    
    public int getSizeInventory()
    {
        return inventory.length;
    }

    public ItemStack getStackInSlot(int i)
    {
        return inventory[i];
    }

    public ItemStack decrStackSize(int i, int j)
    {
        if (inventory[i] != null)
        {
            if (inventory[i].stackSize <= j)
            {
                ItemStack itemstack = inventory[i];
                inventory[i] = null;
                return itemstack;
            }

            ItemStack itemstack1 = inventory[i].splitStack(j);

            if (inventory[i].stackSize == 0)
            {
                inventory[i] = null;
            }

            return itemstack1;
        }
        else
        {
            return null;
        }
    }

    public void setInventorySlotContents(int i, ItemStack itemstack)
    {
        inventory[i] = itemstack;

        if (itemstack != null && itemstack.stackSize > getInventoryStackLimit())
        {
            itemstack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Canning Machine";
    }

    @Override
    public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        super.readFromNBT(nbttagcompound);
        NBTTagList nbttaglist = nbttagcompound.getTagList("Items");
        inventory = new ItemStack[getSizeInventory()];

        for (int i = 0; i < nbttaglist.tagCount(); i++)
        {
            NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttaglist.tagAt(i);
            byte byte0 = nbttagcompound1.getByte("Slot");

            if (byte0 >= 0 && byte0 < inventory.length)
            {
                inventory[byte0] = new ItemStack(nbttagcompound1);
            }
        }

        cookTime = nbttagcompound.getShort("CookTime");
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
        nbttagcompound.setShort("CookTime", (short)cookTime);
        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < inventory.length; i++)
        {
            if (inventory[i] != null)
            {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.setByte("Slot", (byte)i);
                inventory[i].writeToNBT(nbttagcompound1);
                nbttaglist.appendTag(nbttagcompound1);
            }
        }

        nbttagcompound.setTag("Items", nbttaglist);
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public int getCookProgressScaled(int i)
    {
        // One food item takes 200 ticks; for example cookTime 100 with i = 24 gives 12.
        return (cookTime * i) / 200;
    }

    public void updateEntity()
    {
        boolean flag1 = false;

        if (!worldObj.isRemote)
        {
            boolean flag = canProcess();

            if (flag)
            {
                cookTime++;

                if (cookTime == 200)
                {
                    cookTime = 0;
                    processItem();
                    flag1 = true;
                }
            }
            else
            {
                // Progress is lost whenever food or cans run out or the output is full.
                cookTime = 0;
            }

            // The block is on while there is food and cans to work on. It is compared with the
            // block in place, so a machine loaded in either state is put right on its first tick.
            if (flag != (worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockCannerOn.blockID))
            {
                flag1 = true;
                BlockCanner.setActiveState(flag, worldObj, xCoord, yCoord, zCoord);
            }
        }

        if (flag1)
        {
            onInventoryChanged();
        }
    }

    public boolean canProcess()
    {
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

        if (inventory[1].itemID != mod_IndustrialCraft.tincan.id || inventory[1].stackSize < cans)
        {
            return false;
        }

        if (inventory[2] == null)
        {
            return true;
        }

        if (inventory[2].itemID != mod_IndustrialCraft.tincanNew.id)
        {
            return false;
        }

        return inventory[2].stackSize + cans <= getInventoryStackLimit() && inventory[2].stackSize + cans <= inventory[2].getMaxStackSize();
    }

    public void processItem()
    {
        if (!canProcess())
        {
            return;
        }

        int cans = CannerRecipes.getSmeltingResult(inventory[0].getItem().id);

        if (inventory[2] == null)
        {
            inventory[2] = new ItemStack(mod_IndustrialCraft.tincanNew.id, cans, 0);
        }
        else
        {
            inventory[2].stackSize += cans;
        }

        inventory[1].stackSize -= cans;

        if (inventory[1].stackSize <= 0)
        {
            inventory[1] = null;
        }

        inventory[0].stackSize--;

        if (inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    public boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return entityplayer.getDistanceSq((double)xCoord + 0.5D, (double)yCoord + 0.5D, (double)zCoord + 0.5D) <= 64D;
    }
}
