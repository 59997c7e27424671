package unnamed;

/**
 * Same layout as the other machines: slot 0 input, slot 1 fuel, slot 2 output. It burns furnace
 * fuel and uses furnace recipes at 140 ticks per item.
 */
public class TileEntityAdvFurnace extends TileEntity
	implements IInventory
{

	public TileEntityAdvFurnace() 
	{
		
	}
	
	
    private ItemStack inventory[] = new ItemStack[3];
    public int burnTime = 0;
    public int maxBurnTime = 0;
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
        return "Iron Furnace";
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

        burnTime = nbttagcompound.getShort("BurnTime");
        cookTime = nbttagcompound.getShort("CookTime");
        maxBurnTime = nbttagcompound.getShort("MaxBurnTime");
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
        nbttagcompound.setShort("BurnTime", (short)burnTime);
        nbttagcompound.setShort("CookTime", (short)cookTime);
        nbttagcompound.setShort("MaxBurnTime", (short)maxBurnTime);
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
        // One item takes 140 ticks; for example cookTime 70 with i = 24 gives 12.
        return (cookTime * i) / 140;
    }

    public int getBurnTimeRemainingScaled(int i)
    {
        // A zero maxBurnTime would divide by zero, so 140 is used in its place.
        if(maxBurnTime == 0)
        {
            maxBurnTime = 140;
        }

        return (burnTime * i) / maxBurnTime;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    public void updateEntity()
    {
        boolean flag = burnTime > 0;
        boolean flag1 = false;
        
        // Fuel burns down on every tick once lit, like the host furnace.
        if (burnTime > 0)
        {
            burnTime--;
        }
        
        if (!worldObj.isRemote)
        {
            if (burnTime == 0 && canSmelt())
            {
                // The full fuel value, with no energyDifficulty division: coal gives 1600 ticks,
                // eleven items. A result of 0 consumes nothing.
                maxBurnTime = burnTime = getItemBurnTime(inventory[1]);

                if (burnTime > 0)
                {
                    flag1 = true;

                    if (inventory[1] != null)
                    {
                        inventory[1].stackSize--;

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

                if (cookTime == 140)
                {
                    cookTime = 0;
                    smeltItem();
                    flag1 = true;
                }
            }
            else
            {
                // Progress is lost whenever burning stops or the input cannot be smelted.
                cookTime = 0;
            }

            // The block state is changed only when burning starts or stops.
            if (flag != burnTime > 0)
            {
                flag1 = true;
                BlockAdvFurnace.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }

        if (flag1)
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

        ItemStack itemstack = FurnaceRecipes.smelting().getSmeltingResult(inventory[0].getItem().id);

        if (itemstack == null)
        {
            return false;
        }

        if (inventory[2] == null)
        {
            return true;
        }

        if (!inventory[2].isItemEqual(itemstack))
        {
            return false;
        }

        if (inventory[2].stackSize < getInventoryStackLimit() && inventory[2].stackSize < inventory[2].getMaxStackSize())
        {
            return true;
        }
        if (inventory[2].stackSize < itemstack.getMaxStackSize())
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

        ItemStack itemstack = FurnaceRecipes.smelting().getSmeltingResult(inventory[0].getItem().id);
        if (inventory[2] == null)
        {
        	inventory[2] = itemstack.copy();
        }
        else if (inventory[2].itemID == itemstack.itemID)
        {
        	inventory[2].stackSize += itemstack.stackSize;
        }
        inventory[0].stackSize--;

        if (inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    // Burns what the host furnace burns: wooden blocks, sticks and saplings, coal and lava buckets,
    // then every fuel the mods list through AddFuel. The Generator burns the same.
    static int getItemBurnTime(ItemStack itemstack)
    {
        if (itemstack == null)
        {
            return 0;
        }

        int i = itemstack.getItem().id;

        if(i < Block.blocksList.length && Block.blocksList[i] != null && Block.blocksList[i].blockMaterial == Material.wood)
        {
        	return 300;
        }
        if(i == Item.stick.id || i == Block.sapling.blockID)
        {
        	return 100;
        }
        if(i == Item.coal.id)
        {
        	return 1600;
        }
        if(i == Item.bucketLava.id)
        {
        	return 20000;
        }

        return ModLoader.AddAllFuel(i);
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
