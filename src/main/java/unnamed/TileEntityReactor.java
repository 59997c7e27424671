/*
 * Each tick, updateEntity first decides isPowered. On the server it then restarts burnTime from
 * slot 1 through getItemBurnTime when burnTime reaches 0, and advances cookTime while canProcess
 * accepts slot 0. A full cycle, 500 ticks powered or 5000 unpowered, ends in processItem, which
 * puts the product in slot 2 and uses one input. When nothing can be processed but the reactor is
 * burning, powered and connected, it sends charge through ElectricCurrent instead. canProcess also
 * changes slot 2 as a side effect.
 */
package unnamed;

/**
 * Three-slot machine: slot 0 holds the input, slot 1 the fuel and slot 2 the output. Uranium in
 * slot 0 yields four uranium ingots, and an empty battery yields a full battery.
 */
public class TileEntityReactor extends TileEntity
    implements IInventory
{

    /**
     * Recomputed at the start of every updateEntity and not saved; it chooses the cycle length and
     * whether fuel in slot 1 counts.
     */
    public boolean isPowered;

    public TileEntityReactor()
    {
        inventory = new ItemStack[3];
        burnTime = 0;
        maxBurnTime = 0;
        cookTime = 0;
        isPowered = false;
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
     * Asking for the whole stack or more returns the stored object and empties the slot; otherwise
     * splitStack takes count items off.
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

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        // The stack is stored before it is clamped, so the caller's object itself is cut down to
        // 64.
        inventory[slot] = stack;
        if(stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Nuclear Reactor";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // The array is rebuilt with the current length of 3, so slots missing from the tag end up
        // empty.
        inventory = new ItemStack[getSizeInventory()];
        for(int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");
            // Slot bytes outside 0 to 2 are skipped, so an unexpected slot index in the tag causes
            // no array error.
            if(slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = new ItemStack(itemTag);
            }
        }

        // Burn and cycle progress resume where they were saved. isPowered is not restored; it is
        // recalculated on the next tick.
        burnTime = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        // maxBurnTime is not saved. It is recomputed from slot 1 with whatever isPowered holds at
        // load time, so it can differ from the value before saving.
        maxBurnTime = getItemBurnTime(inventory[1]);
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        // Both times are saved as shorts. The largest burn time here is 2000 and the longest cycle
        // 5000, so both fit.
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)cookTime);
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

    public int getCookProgressScaled(int scale)
    {
        // A cycle lasts 500 ticks when powered and 5000 otherwise. For example, cookTime 250 with
        // scale = 24 gives 12 when powered and 1 when not.
        if(isPowered)
        {
            return (cookTime * scale) / 500;
        }
        else
        {
            return (cookTime * scale) / 5000;
        }
    }

    public int getBurnTimeRemainingScaled(int scale)
    {
        // A zero maxBurnTime is replaced before the division, so it never divides by zero.
        if(maxBurnTime == 0)
        {
            if(isPowered)
            {
                maxBurnTime = 500;
            }
            maxBurnTime = 5000;
        }
        // Example: burnTime 1000 of a 2000-tick ingot with scale 14 gives 1000 * 14 / 2000 = 7.
        return (burnTime * scale) / maxBurnTime;
    }

    public boolean isBurning()
    {
        // This is also true during the 1-tick burn that an empty fuel slot gives when unpowered.
        return burnTime > 0;
    }

    public void updateEntity()
    {
        // The reactor counts as powered when charging an empty battery. It also counts as powered
        // when connected to a current, unless slot 0 holds uranium.
        if (inventory[0] != null && inventory[0].itemID == mod_IndustrialCraft.akkuEmpty.id)
        {
            isPowered = true;
        }
        else
        {
            isPowered = false;
            if (isConnected())
            {
                isPowered = true;
            }
            
            if (inventory[0] != null && inventory[0].itemID == mod_IndustrialCraft.itemUran.id)
            {
                isPowered = false;
            }
        }
        
        // wasBurning records whether the reactor was burning before this tick, so the block state only
        // changes when that flips.
        boolean wasBurning = burnTime > 0;
        boolean changed = false;
        if(burnTime > 0)
        {
            // The countdown runs on both client and server, but only the server starts new burns.
            burnTime--;
        }
        if(!worldObj.isRemote)
        {
            // A connection alone also starts a new burn, so the reactor can keep running with
            // nothing to process.
            if(burnTime == 0 && canProcess() || burnTime == 0 && isConnected())
            {
                // Example: powered with a uranium ingot in slot 1 gives 2000 ticks and uses up the
                // ingot. Unpowered with uranium in slot 0 and slot 1 empty gives 1 tick, restarted
                // every tick, so the 5000-tick cycle runs without fuel. Any item left in slot 1
                // while unpowered stops this.
                maxBurnTime = burnTime = getItemBurnTime(inventory[1]);
                // A fuel item is only used up when it gave a positive burn time. The 1-tick burn
                // from an empty, unpowered fuel slot consumes nothing.
                if(burnTime > 0)
                {
                    changed = true;
                    if(inventory[1] != null)
                    {
                        inventory[1].stackSize--;
                        if(inventory[1].stackSize == 0)
                        {
                            inventory[1] = null;
                        }
                    }
                }
            }
            if(isBurning() && canProcess())
            {
                // Example: an empty battery in slot 0 makes the reactor powered, so the battery is
                // charged after 500 burning ticks. Uranium forces isPowered off, so it always
                // takes 5000.
                cookTime++;
                if(cookTime >= 5000 && !isPowered || cookTime >= 500 && isPowered)
                {
                    cookTime = 0;
                    processItem();
                    changed = true;
                }
            } else
            {
                // When nothing can be processed, a burning, powered and connected reactor sends 20
                // units of charge per tick.
                if(isBurning() && isPowered && isConnected())
                {
                    ElectricCurrent.sendCharge(worldObj, xCoord, yCoord, zCoord, 20);
                }
                // Progress survives idle ticks only while slot 0 is filled and the machine is
                // powered.
                if(inventory[0] == null || !isPowered)
                {
                    cookTime = 0;
                }
            }
            if(wasBurning != burnTime > 0)
            {
                // Setting changed here makes onInventoryChanged run even when the burning state is
                // the only thing that moved.
                changed = true;
                BlockReactor.setState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }
        if(changed)
        {
            // Runs after a burn start, a finished cycle or a state flip. With 1-tick burns, that
            // means every tick.
            onInventoryChanged();
        }
    }
    public boolean isConnected()
    {
        // ElectricCurrent decides this, and it is asked again at every use, with no stored result.
        return ElectricCurrent.isBlockConnected(worldObj, xCoord, yCoord, zCoord);
    }

    /**
     * This check also changes state. A full battery in slot 2 is moved to an adjacent chest or
     * dropped at the block, and the slot is cleared. update calls it more than once per
     * tick.
     */
    private boolean canProcess()
    {
        if(inventory[0] == null)
        {
            return false;
        }
        // When slot 0 is an empty battery, the second check decides the product. An item that
        // matches neither check gives no product, so nothing runs.
        ItemStack result = null;
        {
            if(inventory[0].itemID == mod_IndustrialCraft.itemUran.id)
            {
                result = new ItemStack(mod_IndustrialCraft.ingotUran, 4);
            }
        }
        {
            if(inventory[0].itemID == mod_IndustrialCraft.akkuEmpty.id)
            {
                result = new ItemStack(mod_IndustrialCraft.akkuFull);
            }
        }
        if(result == null)
        {
            return false;
        }
        if(inventory[2] == null)
        {
            return true;
        }
        // With generatorDropAll set, the full battery is also cleared while uranium is the input.
        if(inventory[2].itemID == mod_IndustrialCraft.akkuFull.id && (inventory[0].itemID == mod_IndustrialCraft.akkuEmpty.id || mod_IndustrialCraft.generatorDropAll))
        {
        	// tryDropInChest gets a new battery stack. Only when it reports failure is the battery
        	// dropped as an entity at the block's own coordinates.
        	if (tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull)))
        	{
        		inventory[2] = null;
        		return true;
        	}
            EntityItem drop = new EntityItem(worldObj, xCoord, yCoord, zCoord, new ItemStack(mod_IndustrialCraft.akkuFull));
			// The 10-tick pickup delay keeps the dropped battery from being collected at once.
			drop.delayBeforeCanPickup = 10;
			worldObj.spawnEntityInWorld(drop);
            inventory[2] = null;
            return true;
        }
        // A different item in slot 2 blocks processing. One example is a full battery that is kept
        // while uranium is the input.
        if(!inventory[2].isItemEqual(result))
        {
            return false;
        }
        // The output must match the product and, with the product added, stay within both 64 and
        // its own max stack size.
        if(inventory[2].stackSize + result.stackSize <= getInventoryStackLimit() && inventory[2].stackSize + result.stackSize <= inventory[2].getMaxStackSize())
        {
            return true;
        } else
        {
            // Example: 60 ingots plus 4 make 64 and fit, while 61 plus 4 make 65 and do not, when
            // the max stack size is 64.
            return inventory[2].stackSize + result.stackSize <= result.getMaxStackSize();
        }
    }

    public void processItem()
    {
        if(!canProcess())
        {
            return;
        }
        ItemStack result = null;
        {
            if(inventory[0].itemID == mod_IndustrialCraft.itemUran.id)
            {
                result = new ItemStack(mod_IndustrialCraft.ingotUran, 4);
            }
        }
        {
            if(inventory[0].itemID == mod_IndustrialCraft.akkuEmpty.id)
            {
                result = new ItemStack(mod_IndustrialCraft.akkuFull);
            }
        }
        if(inventory[2] == null)
        {
            // canProcess has just run, so slot 2 is either empty or holds a matching stack with
            // room. copy gives the slot its own stack.
            inventory[2] = result.copy();
        } else
        if(inventory[2].itemID == result.itemID)
        {
            // Adds the product's full count, so each uranium item adds four ingots.
            inventory[2].stackSize += result.stackSize;
        }
        // One input item is used per product, whether that product is 4 ingots or 1 battery.
        inventory[0].stackSize--;
        if(inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

   /**
    * Fuel only counts while powered, where a uranium ingot gives 2000 ticks. Unpowered, an empty
    * fuel slot gives a 1-tick burn and a filled one gives nothing.
    */
   private int getItemBurnTime(ItemStack stack)
    {
        if(stack == null && isPowered || stack != null && !isPowered)
        {
            return 0;
        }
        if(stack == null && !isPowered)
        {
            return 1;
        }
        // The fuel item is identified only here. Anything other than a uranium ingot gives 0 and
        // is never consumed, because updateEntity uses up fuel only when its burn time is
        // positive.
        int id = stack.getItem().id;
        {
            if(id == mod_IndustrialCraft.ingotUran.id)
            {
                return 2000;
            }
        }
        return 0;
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }
        // 64 is 8 squared, so the player must be within eight blocks of the block centre.
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }

    /**
     * Checks the neighbours in the order above, below, +x, -x, +z and -z. The first chest found
     * decides the result, even if it has no room.
     */
    public boolean tryDropInChest(ItemStack stack)
    {
        if(worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord) instanceof TileEntityChest)
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord);
            // The result is whatever putInChest reports. A false result makes canProcess drop the
            // battery into the world instead.
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if(worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord) instanceof TileEntityChest)
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if(worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord) instanceof TileEntityChest)
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if(worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord) instanceof TileEntityChest)
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1) instanceof TileEntityChest)
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1) instanceof TileEntityChest)
        {
            TileEntityChest chest = (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        return false;
    }
    
    private ItemStack inventory[];
    /**
     * Ticks of burning left; counted down once per tick and saved as a short.
     */
    public int burnTime;
    /**
     * Length of the current burn and the divisor for the burn gauge; it is not saved.
     */
    public int maxBurnTime;
    /**
     * Ticks into the current cycle; reset to 0 when a product is made.
     */
    public int cookTime;
}
