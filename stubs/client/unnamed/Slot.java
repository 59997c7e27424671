// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** One slot of a window: slot index of an inventory, drawn at x, y. */
public class Slot
{
    public final IInventory2 inventory;
    public final int slotIndex;
    public final int xDisplayPosition;
    public final int yDisplayPosition;
    public int slotNumber;

    public Slot(IInventory2 inv, int index, int x, int y)
    {
        inventory = inv;
        slotIndex = index;
        xDisplayPosition = x;
        yDisplayPosition = y;
    }

    public ItemStack2 getStack()
    {
        return inventory.getStackInSlot(slotIndex);
    }

    public void putStack(ItemStack2 stack)
    {
        inventory.setInventorySlotContents(slotIndex, stack);
        onSlotChanged();
    }

    public ItemStack2 decrStackSize(int n)
    {
        return inventory.decrStackSize(slotIndex, n);
    }

    public void onSlotChanged()
    {
        inventory.onInventoryChanged();
    }

}
