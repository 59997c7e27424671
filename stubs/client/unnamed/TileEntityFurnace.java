// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The host's furnace (the tile entity of Block.stoneOvenIdle): slot 0 input, 1 fuel, 2 output. A
 * fuel item burns for its burn time (the host's own fuels, else what the mods' AddFuel give it); an
 * input with a smelting result (FurnaceRecipes) is done after 200 burning ticks.
 */
public class TileEntityFurnace extends TileEntity implements IInventory
{
    /**
     * Nothing here is saved beyond id and position; Minecraft's furnace also writes Items,
     * BurnTime and CookTime.
     */
    private ItemStack[] slots = new ItemStack[3];
    public int furnaceBurnTime;
    public int furnaceCookTime;

    /** Ticks a stack of fuel burns for. */
    public static int getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }
        int id = stack.itemID;
        if (id < Block.MAX_ID && Block.blocksList[id] != null && Block.blocksList[id].blockMaterial == Material.wood)
        {
            return 300;
        }
        if (id == Item.stick.id || id == Block.sapling.blockID)
        {
            return 100;
        }
        if (id == Item.coal.id)
        {
            return 1600;
        }
        if (id == Item.bucketLava.id)
        {
            return 20000;
        }
        return ModLoader.AddAllFuel(id);
    }

    public int getSizeInventory()
    {
        return slots.length;
    }

    public ItemStack getStackInSlot(int slot)
    {
        return slots[slot];
    }

    public ItemStack decrStackSize(int slot, int count)
    {
        return ItemStack.take(slots, slot, count);
    }

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        // No cap to the stack limit here; Minecraft's furnace cuts a larger stack to 64.
        slots[slot] = stack;
    }

    public String getInvName()
    {
        return "Furnace";
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        return usableBy(player);
    }

    private boolean canSmelt()
    {
        if (slots[0] == null)
        {
            return false;
        }
        ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(slots[0].itemID);
        if (result == null)
        {
            return false;
        }
        if (slots[2] == null)
        {
            return true;
        }
        return slots[2].isItemEqual(result) && slots[2].stackSize + result.stackSize <= Math.min(getInventoryStackLimit(), slots[2].getMaxStackSize());
    }

    public void updateEntity()
    {
        if (furnaceBurnTime > 0)
        {
            furnaceBurnTime--;
        }
        if (worldObj.isRemote)
        {
            return;
        }
        if (furnaceBurnTime == 0 && canSmelt())
        {
            furnaceBurnTime = getItemBurnTime(slots[1]);
            if (furnaceBurnTime > 0 && slots[1] != null)
            {
                slots[1].stackSize--;
                if (slots[1].stackSize == 0)
                {
                    slots[1] = null;
                }
            }
        }
        // The lit and idle furnace blocks are never swapped and onInventoryChanged is never
        // called, as Minecraft's furnace does when burning starts or stops.
        if (furnaceBurnTime > 0 && canSmelt())
        {
            if (++furnaceCookTime == 200)
            {
                furnaceCookTime = 0;
                ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(slots[0].itemID);
                if (slots[2] == null)
                {
                    slots[2] = result.copy();
                }
                else
                {
                    slots[2].stackSize += result.stackSize;
                }
                slots[0].stackSize--;
                if (slots[0].stackSize <= 0)
                {
                    slots[0] = null;
                }
            }
        }
        else
        {
            furnaceCookTime = 0;
        }
    }
}
