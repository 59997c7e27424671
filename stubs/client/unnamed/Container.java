// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A window's container: the slots it shows and
 * the crafters that watch it (a subclass sends its progress values to them through
 * ICrafting.updateCraftingInventoryInfo; the client's windows have none); a container on the
 * receiving side applies such a value through updateProgressBar(id, value).
 */
public class Container
{
    public final List crafters = new ArrayList();
    public final List inventorySlots = new ArrayList();

    protected Slot addSlot(Slot slot)
    {
        inventorySlots.add(slot);
        return slot;
    }

    /** Sends what changed to the crafters: a subclass sends its progress values. */
    public void detectAndSendChanges()
    {
    }

    /** Applies a value sent as id; each container knows its own ids. */
    public void updateProgressBar(int id, int value)
    {
    }

    public boolean canInteractWith(EntityPlayer player)
    {
        // Every player may use any container in this stub; in Minecraft canInteractWith is
        // abstract and each container makes its own check.
        return true;
    }

    /** The window closes; a subclass adds what its machine does then. */
    public void onContainerClosed(EntityPlayer player)
    {
    }
}
