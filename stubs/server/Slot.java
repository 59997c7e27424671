/**
 * Plain stand-in for the absent host: one slot of a window, showing slot index of an inventory;
 * x, y (its place on the client's screen) are not kept on the server.
 */
public class Slot
{
    public final IInventory inventory;
    public final int slotIndex;

    public Slot(IInventory inventory, int slotIndex, int x, int y)
    {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
    }

    public ItemStack getStack()
    {
        return inventory.getStackInSlot(slotIndex);
    }

    public void putStack(ItemStack stack)
    {
        // The game's Slot also calls onSlotChanged after storing.
        inventory.setInventorySlotContents(slotIndex, stack);
    }
}
