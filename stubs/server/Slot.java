/**
 * Plain stand-in for the absent host: one slot of a window, showing slot index of an inventory;
 * x, y (its place on the client's screen) are not kept on the server.
 */
public class Slot
{
    public final gu inventory;
    public final int slotIndex;

    public Slot(gu inventory, int slotIndex, int x, int y)
    {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
    }

    public ItemStack getStack()
    {
        return inventory.c_(slotIndex);
    }

    public void putStack(ItemStack stack)
    {
        inventory.a(slotIndex, stack);
    }
}
