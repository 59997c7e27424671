/**
 * Plain stand-in for the absent host: one slot of a window, showing slot index of an inventory at
 * x, y on screen.
 */
public class Slot
{
    public final gu inventory;
    public final int slotIndex;
    public final int xDisplayPosition;
    public final int yDisplayPosition;

    public Slot(gu inventory, int slotIndex, int x, int y)
    {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        xDisplayPosition = x;
        yDisplayPosition = y;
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
