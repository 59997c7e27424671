// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The player's inventory (short name; EntityPlayer.inventory and fm.f). a holds the 36 main slots
 * (0 to 8 the hotbar), b the four armour slots (b[3 - armour slot]: b[2] is the chest piece), c the
 * hotbar slot in hand. As an inventory (for Slots) slots 0 to 35 are a and 36 to 39 are b.
 */
public class hh implements jp
{
    public ItemStack[] a = new ItemStack[36];
    public ItemStack[] b = new ItemStack[4];
    public int c;
    public final fm player;

    public hh(fm player)
    {
        this.player = player;
    }

    public ItemStack getCurrentItem()
    {
        return c >= 0 && c < 9 ? a[c] : null;
    }

    /**
     * Puts a stack in: first onto stacks of the same item and damage with room, then into the first
     * empty main slot. The stack given shrinks by what went in; returns whether all of it did.
     */
    public boolean addItemStackToInventory(ItemStack stack)
    {
        if (stack == null || stack.stackSize <= 0)
        {
            return true;
        }
        for (int i = 0; i < a.length && stack.stackSize > 0; i++)
        {
            ItemStack here = a[i];
            if (here != null && here.isItemEqual(stack) && stack.isStackable())
            {
                int room = Math.min(here.getMaxStackSize(), d()) - here.stackSize;
                int n = Math.min(room, stack.stackSize);
                if (n > 0)
                {
                    here.stackSize += n;
                    stack.stackSize -= n;
                }
            }
        }
        for (int i = 0; i < a.length && stack.stackSize > 0; i++)
        {
            if (a[i] == null)
            {
                a[i] = new ItemStack(stack.itemID, stack.stackSize, stack.itemDamage);
                stack.stackSize = 0;
            }
        }
        return stack.stackSize <= 0;
    }

    public int a()
    {
        return a.length + b.length;
    }

    public ItemStack c_(int i)
    {
        return i < a.length ? a[i] : b[i - a.length];
    }

    public ItemStack a(int i, int n)
    {
        return i < a.length ? ItemStack.take(a, i, n) : ItemStack.take(b, i - a.length, n);
    }

    public void a(int i, ItemStack stack)
    {
        if (i < a.length)
        {
            a[i] = stack;
        }
        else
        {
            b[i - a.length] = stack;
        }
    }

    public String c()
    {
        return "Inventory";
    }

    public int d()
    {
        return 64;
    }

    public boolean a_(fm entityplayer)
    {
        return !player.isDead && entityplayer.getDistanceSq(player.posX, player.posY, player.posZ) <= 64D;
    }
}
