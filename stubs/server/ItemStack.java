/**
 * Plain stand-in for the absent host: the readable name of an item stack (see fg). Files written
 * against the readable names use count and itemID for what fg calls a and c. Java cannot make two
 * fields one, so each stack keeps both and brings them together whenever a host method touches
 * the stack: a value written under one name is read under the other once the stack has passed
 * through any method of the stack, a slot, an inventory or the world.
 */
public class ItemStack extends fg
{
    public int count;
    public int itemID;
    private int shadowCount;
    private int shadowId;

    public ItemStack(Block block)
    {
        super(block.blockID, 1, 0);
        synced();
    }

    public ItemStack(Block block, int count)
    {
        super(block.blockID, count, 0);
        synced();
    }

    public ItemStack(Item item)
    {
        super(item);
        synced();
    }

    public ItemStack(Item item, int count)
    {
        super(item.bd, count, 0);
        synced();
    }

    public ItemStack(Item item, int count, int damage)
    {
        super(item.bd, count, damage);
        synced();
    }

    public ItemStack(int id, int count, int damage)
    {
        super(id, count, damage);
        synced();
    }

    public ItemStack(NBTTagCompound nbt)
    {
        super(nbt);
        synced();
    }

    /** The stack as an ItemStack: itself, or a copy of a plain fg. */
    public static ItemStack of(fg stack)
    {
        if (stack == null || stack instanceof ItemStack)
            return (ItemStack)stack;
        return new ItemStack(stack.c, stack.a, stack.g());
    }

    private void synced()
    {
        count = shadowCount = a;
        itemID = shadowId = c;
    }

    @Override
    void sync()
    {
        if (a != shadowCount)
            count = a;
        else if (count != shadowCount)
            a = count;
        if (c != shadowId)
            itemID = c;
        else if (itemID != shadowId)
            c = itemID;
        shadowCount = a;
        shadowId = c;
    }

    @Override
    public ItemStack a(int n)
    {
        sync();
        a -= n;
        sync();
        return new ItemStack(c, n, g());
    }

    @Override
    public ItemStack j()
    {
        sync();
        return new ItemStack(c, a, g());
    }

    public Item getItem()
    {
        return a();
    }

    public ItemStack splitStack(int n)
    {
        return a(n);
    }

    public ItemStack copy()
    {
        return j();
    }

    public boolean isItemEqual(ItemStack other)
    {
        return a(other);
    }

    public int getMaxStackSize()
    {
        return b();
    }

    public int getItemDamage()
    {
        return g();
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt)
    {
        a((NBTTagCompound)nbt);
        return nbt;
    }

    public void damageItem(int n, EntityLivingBase entity)
    {
        a(n, entity);
    }
}
