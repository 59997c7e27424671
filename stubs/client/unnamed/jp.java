// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * An inventory under its short name: a() slots, c_(i) stack in slot, a(i, n) take n from slot,
 * a(i, stack) put, c() name, d() stack limit, a_(player) usable by. One readable name of each
 * ring leads to these (IInventory2's rings lead the others there), so a jp serves wherever an
 * IInventory2 is asked for (Slots).
 */
public interface jp extends IInventory2
{
    int a();

    ItemStack c_(int i);

    ItemStack a(int i, int n);

    void a(int i, ItemStack stack);

    String c();

    int d();

    boolean a_(EntityPlayer entityplayer);

    default int getSizeInventory()
    {
        return a();
    }

    default ItemStack getStackInSlot(int i)
    {
        return c_(i);
    }

    default ItemStack decrStackSize(int i, int n)
    {
        return a(i, n);
    }

    default void setInventorySlotContents(int i, ItemStack stack)
    {
        a(i, stack);
    }

    default String getInvName()
    {
        return c();
    }

    default boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        return a_((EntityPlayer)entityplayer);
    }
}
