// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * An inventory: its slots, the stack in a slot, taking n from a slot, putting a stack in, its name,
 * the largest stack it holds and who may use it. What an inventory does not say is the default here.
 */
public interface IInventory
{
    default int getSizeInventory()
    {
        return 0;
    }

    default ItemStack getStackInSlot(int i)
    {
        return null;
    }

    default ItemStack decrStackSize(int i, int n)
    {
        return null;
    }

    default void setInventorySlotContents(int i, ItemStack stack)
    {
    }

    default String getInvName()
    {
        return "";
    }

    default int getInventoryStackLimit()
    {
        return 64;
    }

    default void onInventoryChanged()
    {
    }

    default boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        return true;
    }
}
