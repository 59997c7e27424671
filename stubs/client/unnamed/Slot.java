// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * One slot of a window: slot index of an inventory, drawn at x, y.
 */
public class Slot
{
    public final IInventory inventory;
    public final int slotIndex;

    /**
     * x and y are ignored here; Minecraft's Slot keeps them.
     */
    public Slot(IInventory inv, int index, int x, int y)
    {
        inventory = inv;
        slotIndex = index;
    }

    public ItemStack getStack()
    {
        return inventory.getStackInSlot(slotIndex);
    }
}
