/**
 * Plain stand-in for the absent host: a stack of items under its short name, with a the count, c
 * the item id (a block id for blocks) and a damage value (g() and h()). ItemStack is the readable
 * name, a subclass that also has count and itemID; a stack the host makes is an ItemStack.
 */
public class fg
{
    /** stackSize */
    public int a;
    /** itemID */
    public int c;
    private int damage;

    public fg(Item item)
    {
        this(item.bd, 1, 0);
    }

    public fg(int id, int count, int damage)
    {
        c = id;
        a = count;
        this.damage = damage;
    }

    /** Reads a stack that a(NBTTagCompound) wrote. */
    public fg(NBTTagCompound nbt)
    {
        this(nbt.getShort("id"), nbt.getByte("Count"), nbt.getShort("Damage"));
    }

    /**
     * Brings the count and id fields of both names together after the mod wrote one of them; a
     * plain fg has one name only.
     */
    void sync()
    {
    }

    /** getItem: the item, or the block's item for a block id. */
    public Item a()
    {
        sync();
        return Item.forId(c);
    }

    /** splitStack: takes n off this stack into a new one. */
    public fg a(int n)
    {
        sync();
        a -= n;
        sync();
        return new fg(c, n, damage);
    }

    /** isItemEqual: same id and damage. */
    public boolean a(fg other)
    {
        sync();
        other.sync();
        return other.c == c && other.damage == damage;
    }

    /** writeToNBT */
    public NBTTagCompound a(NBTTagCompound nbt)
    {
        sync();
        nbt.setShort("id", (short)c);
        nbt.setByte("Count", (byte)a);
        nbt.setShort("Damage", (short)damage);
        return nbt;
    }

    /** getMaxStackSize */
    public int b()
    {
        Item item = a();
        return item == null ? 64 : item.maxStackSize;
    }

    /** getMaxDamage */
    public int d()
    {
        Item item = a();
        return item == null ? 0 : item.d();
    }

    /** getItemDamage */
    public int g()
    {
        return damage;
    }

    /** getItemDamageForDisplay; the same value here. */
    public int h()
    {
        return damage;
    }

    /** copy */
    public fg j()
    {
        sync();
        return new fg(c, a, damage);
    }

    /**
     * damageItem: wears an item that has a durability by n. Past its durability it loses one from
     * the stack and starts fresh; a player's emptied held stack is taken out of the hand.
     */
    public void a(int n, EntityLivingBase entity)
    {
        sync();
        if (d() <= 0)
            return;
        damage += n;
        if (damage > d())
        {
            a--;
            if (a < 0)
                a = 0;
            damage = 0;
            sync();
            if (a == 0 && entity instanceof EntityPlayer)
                ((EntityPlayer)entity).destroyEmptied(this);
        }
    }

    /** The count, whichever name it was last written under. */
    public int size()
    {
        sync();
        return a;
    }

    /** The id, whichever name it was last written under. */
    public int id()
    {
        sync();
        return c;
    }

    public void setSize(int n)
    {
        sync();
        a = n;
        sync();
    }

    public String toString()
    {
        sync();
        return a + "x" + c + "@" + damage;
    }
}
