/**
 * Plain stand-in for the absent host: an inventory.
 */
public interface IInventory
{
    int getSizeInventory();

    ItemStack getStackInSlot(int slot);

    /** Takes up to n from a slot. */
    default ItemStack decrStackSize(int slot, int n)
    {
        ItemStack s = getStackInSlot(slot);
        if (s == null || s.stackSize <= n)
        {
            setInventorySlotContents(slot, null);
            return s;
        }
        return s.splitStack(n);
    }

    void setInventorySlotContents(int slot, ItemStack stack);

    String getInvName();

    default int getInventoryStackLimit()
    {
        return 64;
    }

    boolean isUseableByPlayer(EntityPlayer player);
}
