// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A stack of items under its readable name. hi is its subclass and the host makes only hi
 * stacks; ItemStack2 holds every member under each name the files use. The size and id each
 * have a field per name (stackSize/a, itemID/c); whichever the mod wrote last is taken up by
 * every host method before it reads them (sync). The damage is itemDamage.
 */
public class ItemStack2
{
    public int stackSize;
    public int a;
    public int itemID;
    public int c;
    public int itemDamage;
    private int size0;
    private int id0;

    public ItemStack2(Block block)
    {
        this(block, 1);
    }

    public ItemStack2(Block block, int size)
    {
        this(block.blockID, size, 0);
    }

    public ItemStack2(Item item)
    {
        this(item, 1);
    }

    public ItemStack2(Item item, int size)
    {
        this(item, size, 0);
    }

    public ItemStack2(Item item, int size, int damage)
    {
        this(item.bd, size, damage);
    }

    public ItemStack2(int id, int size, int damage)
    {
        set(id, size, damage);
    }

    /** Reads a stack saved by writeToNBT. */
    public ItemStack2(NBTTagCompound nbttagcompound)
    {
        set(nbttagcompound.getShort("id"), nbttagcompound.getByte("Count"), nbttagcompound.getShort("Damage"));
    }

    private void set(int id, int size, int damage)
    {
        itemID = c = id0 = id;
        stackSize = a = size0 = size;
        itemDamage = damage;
    }

    /** Takes up whichever name of each field the mod changed since the host last looked. */
    public final ItemStack2 sync()
    {
        set(c != id0 ? c : itemID, a != size0 ? a : stackSize, itemDamage);
        return this;
    }

    public int size()
    {
        return sync().stackSize;
    }

    public void setSize(int size)
    {
        sync();
        set(itemID, size, itemDamage);
    }

    public int id()
    {
        return sync().itemID;
    }

    public int damage()
    {
        return sync().itemDamage;
    }

    /** The item, for a block the item that places it. */
    public Item getItem()
    {
        return itemFor(id());
    }

    /** The item (short name). */
    public Item a()
    {
        return itemFor(id());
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
        return (Item)item;
    }

    public int getItemDamage()
    {
        return damage();
    }

    /** The damage. */
    public int h()
    {
        return damage();
    }

    /** The damage as shown on the bar. */
    public int i()
    {
        return damage();
    }

    public int getMaxStackSize()
    {
        Item item = getItem();
        return item == null ? 64 : item.maxStackSize;
    }

    /** The largest stack. */
    public int c()
    {
        return getMaxStackSize();
    }

    public boolean isStackable()
    {
        return getMaxStackSize() > 1 && (getItem() == null || !getItem().isDamageable());
    }

    /** Same item and damage. */
    public boolean isItemEqual(ItemStack2 other)
    {
        return other != null && id() == other.id() && damage() == other.damage();
    }

    public boolean a(ItemStack2 other)
    {
        return isItemEqual(other);
    }

    /** Takes n off this stack into a new one. */
    public ItemStack2 splitStack(int n)
    {
        return a(n);
    }

    public hi a(int n)
    {
        sync();
        set(itemID, stackSize - n, itemDamage);
        return new hi(itemID, n, itemDamage);
    }

    public ItemStack2 copy()
    {
        return k();
    }

    public hi k()
    {
        sync();
        return new hi(itemID, stackSize, itemDamage);
    }

    /** Wears the stack by n; worn past its largest damage one item breaks off. */
    public void damageItem(int n, EntityLivingBase2 entity)
    {
        a(n, entity);
    }

    public void a(int n, EntityLivingBase2 entity)
    {
        Item item = getItem();
        if (item == null || !item.isDamageable())
        {
            return;
        }
        sync();
        int damage = itemDamage + n;
        int size = stackSize;
        if (damage > item.getMaxDamage())
        {
            size--;
            damage = 0;
            if (size < 0)
            {
                size = 0;
            }
        }
        set(itemID, size, damage);
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbttagcompound)
    {
        return a(nbttagcompound);
    }

    public NBTTagCompound a(NBTTagCompound nbttagcompound)
    {
        sync();
        nbttagcompound.setShort("id", (short)itemID);
        nbttagcompound.setByte("Count", (byte)stackSize);
        nbttagcompound.setShort("Damage", (short)itemDamage);
        return nbttagcompound;
    }

    public String toString()
    {
        sync();
        return stackSize + "x" + itemFor(itemID) + "@" + itemDamage;
    }
}
