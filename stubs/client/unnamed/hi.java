// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The item stack under its short name; every stack the host makes is one of these. */
public class hi extends ItemStack2
{
    public hi(Block block)
    {
        super(block);
    }

    public hi(Block block, int size)
    {
        super(block, size);
    }

    public hi(Item item)
    {
        super(item);
    }

    public hi(Item item, int size)
    {
        super(item, size);
    }

    public hi(Item item, int size, int damage)
    {
        super(item, size, damage);
    }

    public hi(int id, int size, int damage)
    {
        super(id, size, damage);
    }

    public hi(NBTTagCompound nbttagcompound)
    {
        super(nbttagcompound);
    }

    /** The same stack as a hi: itself when it is one, otherwise a hi with its size, id and damage. */
    public static hi of(ItemStack2 stack)
    {
        if (stack == null || stack instanceof hi)
        {
            return (hi)stack;
        }
        stack.sync();
        return new hi(stack.itemID, stack.stackSize, stack.itemDamage);
    }

    /** Takes n off the stack in slots[i] (all of it when it holds no more), emptying the slot when none is left. */
    static hi take(hi[] slots, int i, int n)
    {
        hi stack = slots[i];
        if (stack != null && stack.size() > n)
        {
            stack = stack.a(n);
        }
        if (stack == slots[i] || slots[i].size() == 0)
        {
            slots[i] = null;
        }
        return stack;
    }
}
