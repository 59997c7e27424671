import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the absent host: the server side of an open window. It holds the slots and
 * the crafters watching it. The host calls detectAndSendChanges every tick the window is open,
 * where a window sends its progress values to each crafter (ICrafting), and the same channel and
 * value are applied on the other side through updateProgressBar.
 */
public abstract class Container
{
    public final List inventorySlots = new ArrayList();
    public final List crafters = new ArrayList();

    protected Slot addSlot(Slot slot)
    {
        inventorySlots.add(slot);
        return slot;
    }

    public Slot getSlot(int n)
    {
        return (Slot)inventorySlots.get(n);
    }

    /** A crafter starts watching: it is sent the current values at once. */
    public void addCraftingToCrafters(ICrafting crafting)
    {
        // The host's container throws when the same crafter is added twice and sends it every
        // slot; this stub skips duplicates and sends nothing.
        if (!crafters.contains(crafting))
            crafters.add(crafting);
        detectAndSendChanges();
    }

    /**
     * Sends what changed to the crafters. The slots' contents need no sending here: both sides
     * share the inventories.
     */
    public void detectAndSendChanges()
    {
    }

    /** Applies a value sent on a channel. */
    public void updateProgressBar(int channel, int value)
    {
    }

    public abstract boolean canInteractWith(EntityPlayer player);

    public void onContainerClosed(EntityPlayer player)
    {
        crafters.remove(player);
    }
}
