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

    public fg getStack()
    {
        fg stack = inventory.c_(slotIndex);
        if (stack != null)
            stack.sync();
        return stack;
    }

    public void putStack(fg stack)
    {
        inventory.a(slotIndex, stack);
    }
}
