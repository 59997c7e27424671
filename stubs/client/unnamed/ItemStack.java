// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** A stack of items: its size, item id and damage. */
public class ItemStack
{
    public int stackSize;
    public int itemID;
    public int itemDamage;

    public ItemStack(Block block)
    {
        this(block, 1);
    }

    public ItemStack(Block block, int size)
    {
        this(block.blockID, size, 0);
    }

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int size)
    {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage)
    {
        this(item.id, size, damage);
    }

    public ItemStack(int id, int size, int damage)
    {
        itemID = id;
        stackSize = size;
        itemDamage = damage;
    }

    /** Reads a stack saved by writeToNBT. */
    public ItemStack(NBTTagCompound tag)
    {
        this(tag.getShort("id"), tag.getByte("Count"), tag.getShort("Damage"));
    }

    /** The item, for a block the item that places it. */
    public Item getItem()
    {
        return itemFor(itemID);
    }

    static Item itemFor(int id)
    {
        if (id <= 0 || id >= Item.MAX_ID)
        {
            return null;
        }
        Item item = Item.itemsList[id];
        if (item == null && id < Block.MAX_ID && Block.blocksList[id] != null)
        {
            item = new ItemBlock(id - 256);
        }
        return item;
    }

    /** The damage. */
    public int getItemDamage()
    {
        return itemDamage;
    }

    /** The damage as shown on the bar. */
    public int getItemDamageForDisplay()
    {
        return itemDamage;
    }

    /** The largest stack. */
    public int getMaxStackSize()
    {
        Item item = getItem();
        return item == null ? 64 : item.maxStackSize;
    }

    public boolean isStackable()
    {
        // Any damageable item refuses to stack here; Minecraft's isStackable lets a damageable
        // item stack while it is undamaged, if its largest stack is over 1.
        return getMaxStackSize() > 1 && (getItem() == null || !getItem().isDamageable());
    }

    /** Same item and damage. */
    public boolean isItemEqual(ItemStack other)
    {
        return other != null && itemID == other.itemID && itemDamage == other.itemDamage;
    }

    /** Takes n off this stack into a new one. */
    public ItemStack splitStack(int n)
    {
        stackSize -= n;
        return new ItemStack(itemID, n, itemDamage);
    }

    public ItemStack copy()
    {
        return new ItemStack(itemID, stackSize, itemDamage);
    }

    /** Wears the stack by n; worn past its largest damage one item breaks off. */
    public void damageItem(int n, EntityLivingBase entity)
    {
        Item item = getItem();
        if (item == null || !item.isDamageable())
        {
            return;
        }
        itemDamage += n;
        if (itemDamage > item.getMaxDamage())
        {
            stackSize--;
            itemDamage = 0;
            if (stackSize < 0)
            {
                stackSize = 0;
            }
        }
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag)
    {
        tag.setShort("id", (short)itemID);
        tag.setByte("Count", (byte)stackSize);
        tag.setShort("Damage", (short)itemDamage);
        return tag;
    }

    /** Takes count off the stack in slots[slot] (all of it when it holds no more), emptying the slot when none is left. */
    static ItemStack take(ItemStack[] slots, int slot, int count)
    {
        ItemStack stack = slots[slot];
        if (stack != null && stack.stackSize > count)
        {
            stack = stack.splitStack(count);
        }
        if (stack == slots[slot] || slots[slot].stackSize == 0)
        {
            slots[slot] = null;
        }
        return stack;
    }

    public String toString()
    {
        return stackSize + "x" + itemFor(itemID) + "@" + itemDamage;
    }
}
