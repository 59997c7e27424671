// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * An inventory: its slots, the stack in a slot, taking n from a slot, putting a stack in, its name,
 * the largest stack it holds and who may use it. What an inventory does not say is the default here.
 */
public interface IInventory
{
    /**
     * Every method has a body here, where Minecraft's interface leaves them all abstract for each
     * inventory to supply.
     */
    default int getSizeInventory()
    {
        return 0;
    }

    default ItemStack getStackInSlot(int slot)
    {
        return null;
    }

    default ItemStack decrStackSize(int slot, int count)
    {
        return null;
    }

    default void setInventorySlotContents(int slot, ItemStack stack)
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

    default boolean isUseableByPlayer(EntityPlayer player)
    {
        return true;
    }
}
