/**
 * Plain stand-in for the absent host: an inventory under its short name. IInventory is the
 * readable name, a sub-interface whose defaults answer these short members from its readable
 * ones, so the host asks every inventory through these.
 */
public interface gu
{
    /** getSizeInventory */
    int q_();

    /** getStackInSlot */
    ItemStack c_(int slot);

    /** decrStackSize: takes up to n from a slot. */
    ItemStack a(int slot, int n);

    /** setInventorySlotContents */
    void a(int slot, ItemStack stack);

    /** getInvName */
    String c();

    /** getInventoryStackLimit */
    int r_();

    /** isUseableByPlayer */
    boolean a_(EntityPlayer player);
}
