/**
 * Plain stand-in for the absent host: a player's inventory. mainInventory holds the 36 main slots
 * (0 to 8 the hotbar), armorInventory the 4 armour slots (armorInventory[3 - armorType]: helmet
 * 3, chest 2, legs 1, boots 0), currentItem the hotbar slot in the hand. As an inventory its slots
 * 0 to 35 are mainInventory and 36 to 39 are armorInventory.
 */
public class InventoryPlayer implements IInventory
{
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;

    public ItemStack getCurrentItem()
    {
        if (currentItem < 0 || currentItem >= 9)
            return null;
        // An exhausted stack in the hand slot is cleared on read; Minecraft's getCurrentItem only
        // returns the slot.
        if (mainInventory[currentItem] != null && mainInventory[currentItem].stackSize <= 0)
            mainInventory[currentItem] = null;
        return mainInventory[currentItem];
    }

    /**
     * Puts the stack into the inventory: first onto stacks of the same kind, then into empty main
     * slots. The stack keeps what did not fit; true when all of it went in.
     */
    public boolean addItemStackToInventory(ItemStack stack)
    {
        for (int n = 0; n < mainInventory.length && stack.stackSize > 0; n++)
        {
            if (mainInventory[n] != null && mainInventory[n].isItemEqual(stack))
            {
                int room = Math.min(mainInventory[n].getMaxStackSize(), getInventoryStackLimit()) - mainInventory[n].stackSize;
                int move = Math.min(room, stack.stackSize);
                if (move > 0)
                {
                    mainInventory[n].stackSize = mainInventory[n].stackSize + move;
                    stack.stackSize = stack.stackSize - move;
                }
            }
        }
        for (int n = 0; n < mainInventory.length && stack.stackSize > 0; n++)
        {
            if (mainInventory[n] == null)
            {
                // The whole remainder goes into the first empty slot, even beyond the stack limit;
                // Minecraft's fills empty slots with stacks capped at that limit.
                mainInventory[n] = stack.copy();
                stack.stackSize = 0;
            }
        }
        return stack.stackSize <= 0;
    }

    public int getSizeInventory()
    {
        return mainInventory.length + armorInventory.length;
    }

    public ItemStack getStackInSlot(int n)
    {
        return n < mainInventory.length ? mainInventory[n] : armorInventory[n - mainInventory.length];
    }

    public void setInventorySlotContents(int n, ItemStack stack)
    {
        if (n < mainInventory.length)
            mainInventory[n] = stack;
        else
            armorInventory[n - mainInventory.length] = stack;
    }

    public String getInvName()
    {
        return "Inventory";
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        return !player.isDead;
    }
}
