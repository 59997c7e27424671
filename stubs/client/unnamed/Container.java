// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots a window shows and the crafters that watch it. detectAndSendChanges sends every
 * slot whose stack changed to each crafter (a subclass adds its progress values through
 * ICrafting.updateCraftingInventoryInfo); a container on the receiving side applies such a value
 * through func_20112_a(id, value).
 */
public class Container
{
    public final List inventorySlots = new ArrayList();
    public final List crafters = new ArrayList();
    private final List<ItemStack2> lastStacks = new ArrayList<ItemStack2>();
    public int windowId;

    protected Slot addSlot(Slot slot)
    {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        lastStacks.add(null);
        return slot;
    }

    public Slot getSlot(int i)
    {
        return (Slot)inventorySlots.get(i);
    }

    public void detectAndSendChanges()
    {
        for (int i = 0; i < inventorySlots.size(); i++)
        {
            ItemStack2 now = getSlot(i).getStack();
            ItemStack2 before = lastStacks.get(i);
            if (now == null ? before != null : before == null || !now.isItemEqual(before) || now.size() != before.size())
            {
                lastStacks.set(i, now == null ? null : now.copy());
                for (Object c1 : crafters)
                {
                    ((ICrafting)c1).updateCraftingInventorySlot(this, i, now);
                }
            }
        }
    }

    /** Applies a value sent as id; each container knows its own ids. */
    public void func_20112_a(int id, int value)
    {
    }

    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        return true;
    }

    /** The window closes: what the player held on the cursor goes back to the player. */
    public void onContainerClosed(EntityPlayer entityplayer)
    {
    }
}
