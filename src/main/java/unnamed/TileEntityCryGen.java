package unnamed;

/**
 * Three slots: 0 is the input consumed by smeltItem, 1 is fuel read by getItemBurnTime, and 2
 * receives the CrystalRecipes result.
 */
public class TileEntityCryGen
extends TileEntity
implements IInventory
{
	
	/**
	 * The charge needed before stored charge replaces fuel is 125 points. Each use grants
	 * chargeBurnTime ticks of burn.
	 */
	public int chargeNeeded=100+25;
	public int chargeBurnTime=10;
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

	public TileEntityCryGen()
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
        return "Crystal Charger";
    }
    
    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // Slots are rebuilt empty before loading, so a slot absent from the saved list stays null.
        // Entries whose Slot byte is outside 0..2 are ignored.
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
        // Both timers are stored as shorts, so only values up to 32767 load back unchanged.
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
        // 3200 ticks per item. For example, cookTime 1600 with scale = 24 gives 12.
        return (cookTime * scale) / 3200;
    }

    /**
     * Returns an integer between 0 and the passed value representing how much burn time is left on the current fuel
     * item, where 0 means that the item is exhausted and the passed value means that the item is fresh
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
        if( currentPowered )
            return scale;
        
        // Guards the division below. The 3200 written here stays in the field after the call.
        if (currentBurnTime == 0)
        {
            currentBurnTime = 3200;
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
		// Reaching chargeNeeded marks the machine powered before the charge is spent, so the gauge
		// shows full.
		if(chargePoints >= chargeNeeded)
			currentPowered=true;
		
		boolean wasBurning = burnTime > 0;
        boolean changed = false;
		
		// Burn time only drains while there is something to process, so fuel is not spent on an
		// empty or blocked machine.
		if (burnTime > 0 && !this.worldObj.isRemote && canSmelt())
        {
            burnTime--;
        }
        if (!this.worldObj.isRemote)
        {

            // Stored charge is tried before fuel. When it applies, burnTime is no longer 0, so the
            // fuel branch below is skipped.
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
                currentBurnTime = burnTime = getItemBurnTime(items[1]);

                if (burnTime > 0)
                {
                	currentPowered=false;
                    changed = true;

                    if (items[1] != null)
                    {
	            		  
                    	// A full akku is not used up but turned into an empty one in the same
                    	// slot. Any other fuel loses one from its stack.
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

                if (cookTime == 3200)
                {
                    cookTime = 0;
                    smeltItem();
                    changed = true;
                }
            }
            else
            {
            	currentPowered=false;
            	
                // Progress is kept while the input is present but blocked. It is cleared only once
                // the input slot is empty.
                if( items[0] == null )
                    cookTime = 0;
            }

            // The block state changes only when burning starts or stops, compared with the value
            // taken at the start of the tick.
            if (wasBurning != burnTime > 0)
            {
                changed = true;
                BlockCryGen.setState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
            
        }

        // onInventoryChanged runs at most once per tick, and only when a slot, timer or block state changed above.
        if (changed)
        {
            this.onInventoryChanged();
        }
		
	}

    /**
     * Returns true if the furnace can smelt an item, i.e. has a source item, destination stack isn't full, etc.
     * A charged crystal in the output slot is moved into an adjacent chest or dropped into the world.
     */
    private boolean canSmelt()
    {
        if (items[0] == null)
        {
            return false;
        }

        ItemStack result = CrystalRecipes.smelting().getResult(items[0].getItem().id);

        if (result == null)
            return false;
        if (items[2] == null)
            return true;

        // Side effect inside a check: a charged crystal in the output is removed from slot 2,
        // either into a chest or into the world, and smelting may go on. canSmelt runs several
        // times per tick, so this happens on the first call.
        if( items[2].itemID == mod_IndustrialCraft.itemCrystalCharged.id && ( items[0].itemID == mod_IndustrialCraft.itemCrystal.id || mod_IndustrialCraft.generatorDropAll ) )
        {
        	if( tryDropInChest( new ItemStack( mod_IndustrialCraft.itemCrystalCharged ) ) )
        	{
        		items[2] = null;
        		return true;
        	}
        	
    		// No neighbouring chest took it, so it is spawned at this block's own coordinates.
    		EntityItem drop = new EntityItem(this.worldObj, this.xCoord, this.yCoord, this.zCoord, new ItemStack( mod_IndustrialCraft.itemCrystalCharged ) );
    		drop.delayBeforeCanPickup = 10;
    		this.worldObj.spawnEntityInWorld(drop);
    		
            items[2] = null;
	        return true;
        }
        
        if (!items[2].isItemEqual(result))
            return false;
        // The output still has room while it is below both 64 and the limit returned by getMaxStackSize().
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

        ItemStack result = CrystalRecipes.smelting().getResult(items[0].getItem().id);
        
		if (items[2] == null)
		{
			items[2] = result.copy();
		}
		else if (items[2].itemID == result.itemID)
		{
			// Adds the recipe's full count rather than one per item.
			items[2].stackSize+=result.stackSize;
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
            return 50;
        }
        // Values are ticks. One 800-tick fuel covers a quarter of the 3200-tick cycle, so four
        // fuel items are needed per result.
        if (id == mod_IndustrialCraft.akkuFull.id)
            return 800;
        if (id == mod_IndustrialCraft.itemOneBattery.id)
            return 800; 
        
        return 0;
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        // Usable only while this object is still the one at its own position and the player is
        // within 64 of the block centre by player.getDistanceSq.
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }

    /**
     * Neighbours are checked in the order above, below, +xCoord, -xCoord, +zCoord, -zCoord. The
     * first TileEntityChest found gets the only attempt, and its putInChest result is returned
     * without trying the others.
     */
    public boolean tryDropInChest( ItemStack stack )
    {    	        
        if ( worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord) instanceof TileEntityChest )
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord);
            return mod_IndustrialCraft.putInChest( chest, stack );
        }
        if ( worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord) instanceof TileEntityChest )
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord);
            return mod_IndustrialCraft.putInChest( chest, stack );
        }
        if ( worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord) instanceof TileEntityChest )
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord);
            return mod_IndustrialCraft.putInChest( chest, stack );
        }
        if ( worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord) instanceof TileEntityChest )
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord);
            return mod_IndustrialCraft.putInChest( chest, stack );
        }
        if ( worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1) instanceof TileEntityChest )
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1);
            return mod_IndustrialCraft.putInChest( chest, stack );
        }
        if ( worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1) instanceof TileEntityChest )
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1);
            return mod_IndustrialCraft.putInChest( chest, stack );
        }
        
        return false;
    }
}
