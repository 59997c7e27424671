/**
 * Three-slot machine: slot 0 is the recipe input, slot 1 the fuel, slot 2 the output. It runs on
 * fuel from slot 1, or on a charge refill once chargePoints reaches chargeNeeded.
 */
public class TileEntityCryGen extends TileEntity
	implements IInventory
{

	/**
	 * A charge refill needs chargePoints of at least 125 and grants chargeBurnTime, 10 ticks, of burn
	 * time.
	 */
	public int chargeNeeded = 125;
    public int chargeBurnTime = 10;
    /**
     * Set true when chargePoints reaches chargeNeeded or a charge refill starts, and false when
     * fuel starts a burn or the machine cannot cook; while it is true, getBurnTimeRemainingScaled
     * reports a full bar.
     */
    public boolean currentPowered = false;
    /**
     * Compared with chargeNeeded every tick; only readFromNBT and the charge refill in
     * updateEntity assign it, and the refill sets it back to 0, so this class never raises it.
     */
    public int chargePoints = 0;

    
	public TileEntityCryGen() 
	{
		
	}
	
	
    private ItemStack inventory[] = new ItemStack[3];
    /**
     * Ticks of burn left; it counts down only on the server and only while canSmelt holds, so a
     * blocked machine keeps the burn it has.
     */
    public int burnTime = 0;
    /**
     * Length of the current burn, used as the divisor of the fuel bar.
     */
    public int maxBurnTime = 0;
    /**
     * Ticks spent on the current item; the item is finished at 3200.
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
        // When count covers the slot, the whole stack is returned and the slot emptied; otherwise
        // count items are split off and the slot is cleared only if splitStack left it at zero; an
        // empty slot gives null.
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

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        inventory[slot] = stack;

        // The stack is stored first and then clamped to 64 in place, so the caller's stack object
        // is shortened too.
        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    @Override
    public String getInvName()
    {
        return "Crystal Charger";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // A fresh array drops the current contents, so slots missing from the list stay empty, and
        // entries whose Slot byte falls outside 0 to 2 are skipped.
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

        // Read as shorts to match writeToNBT; the burn and cook values this class sets stay at or
        // below 3200, which fits a short.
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

        // Only non-empty slots are written, each tagged with its index so readFromNBT can put it
        // back in place.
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
        // One item takes 3200 ticks; for example cookTime 1600 with scale = 24 gives 12.
        return (cookTime * scale) / 3200;
    }

    public int getBurnTimeRemainingScaled(int scale)
    {
        // A pending or used charge shows as a full bar; otherwise a zero maxBurnTime is replaced
        // by 3200 so it never divides by zero, and for example burnTime 400 of 800 with scale 14
        // gives 7.
        if (currentPowered) { return scale;}
        if(maxBurnTime == 0)
        {
            maxBurnTime = 3200;
        }

        return (burnTime * scale) / maxBurnTime;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    /**
     * The charge refill is tried before fuel, so when both are available slot 1 is left untouched
     * that tick.
     */
    public void updateEntity()
    {
    	// This runs before any other step, and the idle branch further down can clear the flag
    	// again in the same tick.
    	if (chargePoints >= chargeNeeded) {
    		currentPowered = true;
        }
    	
        // Burn state at the start of the tick, compared at the end to decide whether the block
        // must switch.
        boolean wasBurning = burnTime > 0;
        boolean changed = false;
        
        // With no recipe or no room in slot 2 the burn is paused rather than spent.
        if (burnTime > 0 && !worldObj.isRemote && canSmelt())
        {
            burnTime--;
        }
        
        if (!worldObj.isRemote)
        {
            // The refill spends every charge point for a 10-tick burn, after which the fuel check
            // below sees burnTime above 0 and skips.
            if (burnTime == 0 && canSmelt() && chargePoints >= chargeNeeded)
            {
            	currentPowered = true;
            	chargePoints = 0;
            	maxBurnTime = burnTime = chargeBurnTime;
            }
            
            
            
            // Redstone gives 50 ticks and a full akku or itemOneBattery 800, so one 3200-tick item
            // needs 64 redstone or 4 battery burns; any other item gives 0 and nothing is used up.
            if (burnTime == 0 && canSmelt())
            {
                maxBurnTime = burnTime = getItemBurnTime(inventory[1]);

                if (burnTime > 0)
                {
                	currentPowered = false;
                    changed = true;

                    if (inventory[1] != null)
                    {
                    	// A full akku is not used up: its id is changed to the empty akku in
                    	// place, so the stack keeps its size.
                    	if (inventory[1].getItem().id == mod_IndustrialCraft.akkuFull.id)
                        {
                    		inventory[1].itemID = mod_IndustrialCraft.akkuEmpty.id;
                        }
                    	else
                    	{
	                        inventory[1].stackSize--;
	                        
                    	}
                        // Clears the slot once the last item is burned so it reads as empty.
                        if (inventory[1].stackSize == 0)
                        {
                            inventory[1] = null;
                        }
                    }
                }
            }
            

            // cookTime grows only while burning and a recipe can run; reaching 3200 resets it and
            // calls smeltItem.
            if (isBurning() && canSmelt())
            {
                cookTime++;

                if (cookTime == 3200)
                {
                    cookTime = 0;
                    smeltItem();
                    changed = true;
                }
            }
            else
            {
            	// Idle drops the power flag, and progress is kept unless slot 0 is empty, so a
            	// machine that runs out of fuel resumes where it stopped.
            	currentPowered = false;
                if (inventory[0] == null)
                {
                    cookTime = 0;
                }
            }

            // The block is switched only on a change between burning and not burning, not every
            // tick.
            if (wasBurning != burnTime > 0)
            {
                changed = true;
                BlockCryGen.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }

        // onInventoryChanged runs at most once per tick, however many steps changed state.
        if (changed)
        {
            onInventoryChanged();
        }
    }

    /**
     * Besides answering, this can move a charged crystal out of slot 2; updateEntity calls it
     * several times per tick, so the first call that meets the condition performs the move.
     */
    private boolean canSmelt()
    {
        if (inventory[0] == null)
        {
            return false;
        }

        ItemStack result = CrystalRecipes.smelting().getResult(inventory[0].getItem().id);

        if (result == null)
        {
            return false;
        }

        if (inventory[2] == null)
        {
            return true;
        }

        // A charged crystal in the output slot goes to an adjacent chest or is dropped into the world.
        if (inventory[2].itemID == mod_IndustrialCraft.itemCrystalCharged.id && (inventory[0].itemID == mod_IndustrialCraft.itemCrystal.id || mod_IndustrialCraft.generatorDropAll))
        {
        	if (tryDropInChest(new ItemStack(mod_IndustrialCraft.itemCrystalCharged))) {
        		inventory[2] = null;
        		return true;
        	} else {
        		// When tryDropInChest returns false, the crystal is spawned as an item entity at
        		// the block's corner coordinates with a 10-tick pickup delay.
        		EntityItem drop = new EntityItem(worldObj, xCoord, yCoord, zCoord, new ItemStack(mod_IndustrialCraft.itemCrystalCharged));
                drop.delayBeforeCanPickup = 10;
                worldObj.spawnEntityInWorld(drop);
                inventory[2] = null;
        		return true;
        	}
        }

        // The output can only grow if it is the same item as the recipe result.
        if (!inventory[2].isItemEqual(result))
        {
            return false;
        }

        // Room exists while the output is under both 64 and its own max stack size; failing that,
        // it is still accepted while under the result's max stack size.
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

    /**
     * Rechecks canSmelt, then adds the recipe result's full count to slot 2 and takes one item
     * from slot 0; for example a result of 2 onto an output of 5 gives 7.
     */
    public void smeltItem()
    {
        if (!canSmelt())
        {
            return;
        }

        ItemStack result = CrystalRecipes.smelting().getResult(inventory[0].getItem().id);
        if (inventory[2] == null)
        {
        	inventory[2] = result.copy();
        }
        else if (inventory[2].itemID == result.itemID)
        {
        	inventory[2].stackSize = inventory[2].stackSize +result.stackSize;
        }
        inventory[0].stackSize--;

        if (inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    /**
     * Fuel values in ticks; null or unlisted items give 0, which updateEntity treats as no fuel.
     */
    private int getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }

        int id = stack.getItem().id;

        if(id == Item.redstone.id) {
        	return 50;
        }
        if(id == mod_IndustrialCraft.akkuFull.id)
        {
        	return 400*2;
        }
        if(id == mod_IndustrialCraft.itemOneBattery.id)
        {
        	return 400*2;
        }

        return 0;
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        // Closes access once this tile entity is no longer the one at its position.
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        // 64 is a squared distance, so the player must stay within 8 blocks of the block centre.
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    } 


	/**
	 * Tries the six neighbours in order above, below, +x, -x, +z, -z; only the first chest found
	 * is offered the stack, its putInChest result is returned, and false comes back when no
	 * neighbour is a chest.
	 */
	public boolean tryDropInChest(ItemStack stack)
	{
		if (worldObj.getBlockTileEntity(xCoord,yCoord+1,zCoord) instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord+1,zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		else if (worldObj.getBlockTileEntity(xCoord,yCoord-1,zCoord) instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord-1,zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		else if (worldObj.getBlockTileEntity(xCoord+1,yCoord,zCoord) instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord+1,yCoord,zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		else if (worldObj.getBlockTileEntity(xCoord-1,yCoord,zCoord) instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord-1,yCoord,zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		else if (worldObj.getBlockTileEntity(xCoord,yCoord,zCoord+1) instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord,zCoord+1);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		else if (worldObj.getBlockTileEntity(xCoord,yCoord,zCoord-1) instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord,zCoord-1);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		return false;
	}
}
