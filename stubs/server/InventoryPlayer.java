/**
 * Plain stand-in for the absent host: a player's inventory. a holds the 36 main slots (0 to 8 the
 * hotbar), b the 4 armour slots (b[3 - armorType]: helmet 3, chest 2, legs 1, boots 0), c the
 * hotbar slot in the hand. As an inventory its slots 0 to 35 are a and 36 to 39 are b.
 */
public class InventoryPlayer implements IInventory
{
    /** mainInventory */
    public ItemStack[] a = new ItemStack[36];
    /** armorInventory */
    public ItemStack[] b = new ItemStack[4];
    /** currentItem */
    public int c;

    public ItemStack getCurrentItem()
    {
        if (c < 0 || c >= 9)
            return null;
        if (a[c] != null && a[c].stackSize <= 0)
            a[c] = null;
        return a[c];
    }

    /**
     * Puts the stack into the inventory: first onto stacks of the same kind, then into empty main
     * slots. The stack keeps what did not fit; true when all of it went in.
     */
    public boolean addItemStackToInventory(ItemStack stack)
    {
        for (int n = 0; n < a.length && stack.stackSize > 0; n++)
        {
            if (a[n] != null && a[n].isItemEqual(stack))
            {
                int room = Math.min(a[n].getMaxStackSize(), getInventoryStackLimit()) - a[n].stackSize;
                int move = Math.min(room, stack.stackSize);
                if (move > 0)
                {
                    a[n].stackSize = a[n].stackSize + move;
                    stack.stackSize = stack.stackSize - move;
                }
            }
        }
        for (int n = 0; n < a.length && stack.stackSize > 0; n++)
        {
            if (a[n] == null)
            {
                a[n] = stack.copy();
                stack.stackSize = 0;
            }
        }
        return stack.stackSize <= 0;
    }

    public int getSizeInventory()
    {
        return a.length + b.length;
    }

    public ItemStack getStackInSlot(int n)
    {
        return n < a.length ? a[n] : b[n - a.length];
    }

    public void setInventorySlotContents(int n, ItemStack stack)
    {
        if (n < a.length)
            a[n] = stack;
        else
            b[n - a.length] = stack;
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
