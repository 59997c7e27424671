/**
 * Plain stand-in for the absent host: the furnace (Block.stoneOvenIdle). Slot 0 takes what is
 * smelted, slot 1 the fuel, slot 2 the result. An item takes 200 ticks; the result comes from the smelting
 * list (FurnaceRecipes, filled through ModLoader.AddSmelting), the burn time of a fuel from the
 * host's own fuels and then from the loaded mods' AddFuel.
 */
public class TileEntityFurnace extends TileEntity
{
    /**
     * Unlike the game's furnace this class is no IInventory; its slots are reached only through
     * getStackInSlot and setInventorySlotContents.
     */
    private ItemStack[] slots = new ItemStack[3];
    public int furnaceBurnTime;
    public int currentItemBurnTime;
    public int furnaceCookTime;

    public ItemStack getStackInSlot(int slot)
    {
        return slots[slot];
    }

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        slots[slot] = stack;
    }

    /** Ticks a fuel item burns; 0 for what does not burn. */
    public static int getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
            return 0;
        int id = stack.itemID;
        if (id < Block.blocksList.length && Block.blocksList[id] != null && Block.blocksList[id].blockMaterial == Material.wood)
            return 300;
        if (id == Item.stick.id || id == Block.sapling.blockID)
            return 100;
        if (id == Item.coal.id)
            return 1600;
        if (id == Item.bucketLava.id)
            return 20000;
        return ModLoader.AddAllFuel(id);
    }

    private boolean canSmelt()
    {
        if (slots[0] == null)
            return false;
        ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(slots[0].itemID);
        if (result == null)
            return false;
        if (slots[2] == null)
            return true;
        if (!slots[2].isItemEqual(result))
            return false;
        return slots[2].stackSize + result.stackSize <= Math.min(64, slots[2].getMaxStackSize());
    }

    @Override
    public void updateEntity()
    {
        if (furnaceBurnTime > 0)
            furnaceBurnTime--;
        if (worldObj.isRemote)
            return;
        // The furnace block is never switched between lit and unlit here, as the game's furnace
        // does when burning starts or stops.
        if (furnaceBurnTime == 0 && canSmelt())
        {
            currentItemBurnTime = furnaceBurnTime = getItemBurnTime(slots[1]);
            if (furnaceBurnTime > 0)
            {
                slots[1].stackSize = slots[1].stackSize - 1;
                if (slots[1].stackSize == 0)
                    slots[1] = slots[1].itemID == Item.bucketLava.id ? new ItemStack(Item.bucketEmpty) : null;
            }
        }
        if (furnaceBurnTime > 0 && canSmelt())
        {
            if (++furnaceCookTime == 200)
            {
                furnaceCookTime = 0;
                ItemStack result = FurnaceRecipes.smelting().getSmeltingResult(slots[0].itemID);
                if (slots[2] == null)
                    slots[2] = result.copy();
                else
                    slots[2].stackSize = slots[2].stackSize + result.stackSize;
                slots[0].stackSize = slots[0].stackSize - 1;
                if (slots[0].stackSize <= 0)
                    slots[0] = null;
            }
        }
        else
        {
            furnaceCookTime = 0;
        }
    }
}
