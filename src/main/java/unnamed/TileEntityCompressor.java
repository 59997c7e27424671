package unnamed;

public class TileEntityCompressor extends TileEntity implements IInventory
{
	/**
	 * The charge needed to run on stored charge grows with the energy difficulty. For example,
	 * difficulty 2 needs 1250 charge points.
	 */
	public int chargeNeeded = 625*mod_IndustrialCraft.energyDifficulty; //Charge needed for finishing
	public int chargeBurnTime = 320; //Charge points given
	public boolean currentPowered = false; //fuel processing powered
	public int chargePoints = 0; //Charge points
	private ItemStack[] inventory = new ItemStack[3];
    public int burnTime = 0;
    public int burnMax = 0; //use this with max burnTime 
    public int cookTime = 0;

    public TileEntityCompressor()
    {
    }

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

        // The stack is stored first and then clamped to 64 in place.
        if (itemstack != null && itemstack.stackSize > getInventoryStackLimit())
        {
            itemstack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Compressor";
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
        burnMax = nbttagcompound.getShort("MaxBurnTime");
        chargePoints = nbttagcompound.getInteger("ChargePoints");
        currentPowered = nbttagcompound.getByte("CurrentPowered") != 0;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
        // Times are stored as shorts, so values above 32767 wrap when saved.
        nbttagcompound.setShort("BurnTime", (short)burnTime);
        nbttagcompound.setShort("CookTime", (short)cookTime);
        nbttagcompound.setShort("MaxBurnTime", (short)burnMax);
        nbttagcompound.setInteger("ChargePoints", chargePoints);
        nbttagcompound.setByte("CurrentPowered", (byte)(currentPowered ? 1 : 0));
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
        // For example, cookTime 160 with i = 24 gives 12.
        return (cookTime * i) / 320;
    }
    
    public int getBurnTimeRemainingScaled(int i)
    {
    	// While running on charge, the fuel bar is drawn full.
    	if(currentPowered)return i;
    	// The fallback to 320 keeps a zero burnMax from dividing by zero.
    	if(burnMax == 0) burnMax = 320;
        return (burnTime * i) / burnMax;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    public void updateEntity()
    {
    	if(chargePoints>=chargeNeeded) currentPowered = true; //activated when ready to use
        boolean flag = burnTime > 0;
        boolean flag1 = false;

        // Burn time only runs down while an item can be processed, so fuel is not spent on an
        // empty or blocked input. This runs on every side, but the steps below only run where the
        // world is not a multiplayer client.
        if (burnTime > 0 && canSmelt())
        {
            burnTime--;
        }

        if (!worldObj.isRemote)
        {
            // Charge is tried before the fuel slot. Setting burnTime to 320 here makes the fuel
            // check below fail, so the fuel item is only used when there is not enough charge.
            if(burnTime==0 && canSmelt() && chargePoints>=chargeNeeded)
            {
            	currentPowered = true;
            	chargePoints = 0;
                burnMax = burnTime = chargeBurnTime;
            }
             //IF new fuel item can be used
            if (burnTime == 0 && canSmelt())
            {
                // Fuel burn time is divided by the energy difficulty. For example, at difficulty 2
                // redstone gives 320/2 = 160 ticks, which is half an item, and a full akku gives
                // 5120/2 = 2560 ticks.
                burnMax = burnTime = getItemBurnTime(inventory[1])/mod_IndustrialCraft.energyDifficulty;
                if (burnTime > 0)
                {
                	currentPowered = false;
                    flag1 = true;

                    if (inventory[1] != null)
                    {
                    	// Starting on a fuel item throws away any charge collected so far.
                    	chargePoints=0;
                    	// A full akku is not used up. Its item id becomes the empty akku and the
                    	// stack size stays the same. Any other fuel loses one item.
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

                // One item takes 320 ticks. This must match the divisor in getCookProgressScaled.
                if (cookTime == 320)
                {
                    cookTime = 0;
                    smeltItem();
                    flag1 = true;
                }
            }
            else
            {
            	// Any stop, for no fuel or no valid input, drops partial progress back to zero.
            	currentPowered = false;
                cookTime = 0;
            }

            // The block's active state is only updated when burning starts or stops.
            if (flag != (burnTime > 0))
            {
                flag1 = true;
                BlockCompressor.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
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

        ItemStack itemstack = CompressorRecipes.smelting().getResult(inventory[0].getItem().id);
        if (itemstack == null) return false;

        if (inventory[2] == null) return true;
        if (!inventory[2].isItemEqual(itemstack)) return false;
        // There is room in the output if it is below both 64 and its own max stack size. Otherwise
        // the recipe output's max stack size decides.
        if (inventory[2].stackSize < getInventoryStackLimit() && inventory[2].stackSize < inventory[2].getMaxStackSize())
        {
            return true;
        }
        else
        {
            return inventory[2].stackSize < itemstack.getMaxStackSize();
        }
    }

    public void smeltItem()
    {
        if (!canSmelt())
        {
            return;
        }

        ItemStack itemstack = CompressorRecipes.smelting().getResult(inventory[0].getItem().id);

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

    private int getItemBurnTime(ItemStack itemstack)
    {
        if (itemstack == null)
        {
            return 0;
        }

        int i = itemstack.getItem().id;

        if (i == Item.redstone.id)
        {
            return 320;
        }
        
        //filledakku
        if (i == mod_IndustrialCraft.akkuFull.id) { return 320*16; }
        
        //onebattery
        if (i == mod_IndustrialCraft.itemOneBattery.id) { return 320*16; }
        
        return 0;
    }
    
    public boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        // 64 is 8 squared, so the player must be within 8 blocks of the block's centre.
        return entityplayer.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
}
