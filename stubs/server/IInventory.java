/**
 * Plain stand-in for the absent host: the readable name of an inventory (see gu). The name is
 * asked as getInvName or getInventoryName; an inventory gives one and the other follows.
 */
public interface IInventory extends gu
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

    default int getInventoryStackLimit()
    {
        return 64;
    }

    boolean isUseableByPlayer(EntityPlayer player);

    default String getInvName()
    {
        return getInventoryName();
    }

    default String getInventoryName()
    {
        return getInvName();
    }

    default int q_()
    {
        return getSizeInventory();
    }

    default ItemStack c_(int slot)
    {
        return getStackInSlot(slot);
    }

    default ItemStack a(int slot, int n)
    {
        return decrStackSize(slot, n);
    }

    default void a(int slot, ItemStack stack)
    {
        setInventorySlotContents(slot, stack);
    }

    default String c()
    {
        return getInvName();
    }

    default int r_()
    {
        return getInventoryStackLimit();
    }

    default boolean a_(EntityPlayer player)
    {
        return isUseableByPlayer((EntityPlayer)player);
    }
}
