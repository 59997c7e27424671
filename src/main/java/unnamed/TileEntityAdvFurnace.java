/*
 * Runs a fuel-burning smelter with three slots: the input in slot 0, fuel in slot 1 and the result
 * in slot 2. Each tick, updateEntity burns down burnTime. On the server it lights a new fuel item
 * through getItemBurnTime when the fire is out and canSmelt allows, then advances cookTime and
 * calls smeltItem after 140 ticks. The burn and cook counters feed the scaled getters. readFromNBT
 * and writeToNBT carry the counters and the slots across saves. TileEntityGen also calls the
 * static getItemBurnTime for its own fuel.
 */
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
	
	
    /**
     * Indexed by slot number; a null entry is an empty slot.
     */
    private ItemStack inventory[] = new ItemStack[3];
    /**
     * Ticks of fuel left; above zero means the furnace is lit.
     */
    public int burnTime = 0;
    /**
     * The burn time of the last fuel lit, used as the full length of the fuel bar.
     */
    public int maxBurnTime = 0;
    /**
     * Ticks spent on the current item, counting from 0 up to 140.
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
     * object is handed over and the slot is emptied. Otherwise splitStack takes count off the
     * stored stack; for example, 10 items with count 4 returns 4 and leaves 6.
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

            // A slot is never left holding a zero-size stack.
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
        // The stack is stored before it is clamped, so a stack over 64 is cut to 64 on the
        // caller's own object.
        inventory[slot] = stack;

        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Iron Furnace";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // A fresh array replaces the old slots, so any slot missing from the saved list comes back
        // empty.
        inventory = new ItemStack[getSizeInventory()];

        for (int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");

            // Slot numbers outside 0 to 2 in the saved data are skipped instead of throwing.
            if (slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = new ItemStack(itemTag);
            }
        }

        burnTime = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        maxBurnTime = tag.getShort("MaxBurnTime");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        // The casts keep only the low 16 bits; coal's 1600 and lava's 20000 both fit.
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)cookTime);
        tag.setShort("MaxBurnTime", (short)maxBurnTime);
        NBTTagList itemList = new NBTTagList();

        // Only filled slots are written, each tagged with its index, which readFromNBT uses to put
        // it back.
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
        // One item takes 140 ticks; for example cookTime 70 with scale = 24 gives 12.
        return (cookTime * scale) / 140;
    }

    public int getBurnTimeRemainingScaled(int scale)
    {
        // A zero maxBurnTime would divide by zero, so 140 is used in its place.
        if(maxBurnTime == 0)
        {
            maxBurnTime = 140;
        }

        // For example, burnTime 800 after coal's 1600 with scale 14 gives 7.
        return (burnTime * scale) / maxBurnTime;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    public void updateEntity()
    {
        // Sampled before the decrement, so a fire that goes out on this tick counts as a change
        // below.
        boolean wasBurning = burnTime > 0;
        boolean changed = false;
        
        // Fuel burns down on every tick once lit, like the host furnace.
        if (burnTime > 0)
        {
            burnTime--;
        }
        
        // Lighting fuel, cooking and the block state run only where the world is not remote; a
        // client only counts burnTime down.
        if (!worldObj.isRemote)
        {
            if (burnTime == 0 && canSmelt())
            {
                // The full fuel value, with no energyDifficulty division: coal gives 1600 ticks,
                // eleven items. A result of 0 consumes nothing.
                maxBurnTime = burnTime = getItemBurnTime(inventory[1]);

                // A fuel worth 0 is not consumed and burnTime stays 0, so the furnace stays unlit.
                if (burnTime > 0)
                {
                    changed = true;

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

                // cookTime must reach exactly 140 and is reset in the same step, so it never goes
                // past it.
                if (cookTime == 140)
                {
                    cookTime = 0;
                    smeltItem();
                    changed = true;
                }
            }
            else
            {
                // Progress is lost whenever burning stops or the input cannot be smelted.
                cookTime = 0;
            }

            // The block state is changed only when burning starts or stops.
            if (wasBurning != burnTime > 0)
            {
                changed = true;
                BlockAdvFurnace.setActiveState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }

        // onInventoryChanged runs at most once per tick, after fuel use, a finished item or a
        // block-state change.
        if (changed)
        {
            onInventoryChanged();
        }
    }

    /**
     * True when slot 0 has a furnace recipe and slot 2 is empty or holds the same item with room
     * left; for example, 63 ingots with a maximum of 64 still allow one more.
     */
    public boolean canSmelt()
    {
        if (inventory[0] == null)
        {
            return false;
        }

        ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(inventory[0].getItem().id);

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
        // Once the output is at 64 or at its own maximum, the recipe result's max stack size
        // decides instead.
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

        ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(inventory[0].getItem().id);
        if (inventory[2] == null)
        {
        	// copy() puts a separate stack in the slot, so later growth of slot 2 does not change
        	// the stack that the recipe lookup returned.
        	inventory[2] = result.copy();
        }
        else if (inventory[2].itemID == result.itemID)
        {
        	inventory[2].stackSize += result.stackSize;
        }
        // One input item is used per result, whatever the result's count.
        inventory[0].stackSize--;

        if (inventory[0].stackSize <= 0)
        {
            inventory[0] = null;
        }
    }

    // Burns what the host furnace burns: wooden blocks, sticks and saplings, coal and lava buckets,
    // then every fuel the mods list through AddFuel. The Generator burns the same.
    static int getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }

        int id = stack.getItem().id;

        // The bounds check comes before indexing because an id may lie past the block list; any
        // block made of wood gives 300 ticks.
        if(id < Block.blocksList.length && Block.blocksList[id] != null && Block.blocksList[id].blockMaterial == Material.wood)
        {
        	return 300;
        }
        if(id == Item.stick.id || id == Block.sapling.blockID)
        {
        	return 100;
        }
        if(id == Item.coal.id)
        {
        	return 1600;
        }
        if(id == Item.bucketLava.id)
        {
        	return 20000;
        }

        // Any id not matched above is passed to ModLoader.AddAllFuel, and its result becomes the
        // burn time.
        return ModLoader.AddAllFuel(id);
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        // False once this position holds another tile entity. After that the distance is checked,
        // and 64 is 8 squared.
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
}
