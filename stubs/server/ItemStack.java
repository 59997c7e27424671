/**
 * Plain stand-in for the absent host: a stack of items, with stackSize the count, itemID the item
 * id (a block id for blocks) and a damage value (getItemDamage()).
 */
public class ItemStack
{
    public int stackSize;
    public int itemID;
    private int damage;

    public ItemStack(Block block)
    {
        this(block.blockID, 1, 0);
    }

    public ItemStack(Block block, int count)
    {
        this(block.blockID, count, 0);
    }

    public ItemStack(Item item)
    {
        this(item.id, 1, 0);
    }

    public ItemStack(Item item, int count)
    {
        this(item.id, count, 0);
    }

    public ItemStack(Item item, int count, int damage)
    {
        this(item.id, count, damage);
    }

    public ItemStack(int id, int count, int damage)
    {
        itemID = id;
        stackSize = count;
        this.damage = damage;
    }

    /** Reads a stack that writeToNBT wrote. */
    public ItemStack(NBTTagCompound nbt)
    {
        this(nbt.getShort("id"), nbt.getByte("Count"), nbt.getShort("Damage"));
    }

    /** The item, or the block's item for a block id. */
    public Item getItem()
    {
        return Item.forId(itemID);
    }

    /** Takes n off this stack into a new one. */
    public ItemStack splitStack(int n)
    {
        stackSize -= n;
        return new ItemStack(itemID, n, damage);
    }

    /** Same id and damage. */
    public boolean isItemEqual(ItemStack other)
    {
        return other.itemID == itemID && other.damage == damage;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt)
    {
        nbt.setShort("id", (short)itemID);
        nbt.setByte("Count", (byte)stackSize);
        nbt.setShort("Damage", (short)damage);
        return nbt;
    }

    public int getMaxStackSize()
    {
        Item item = getItem();
        // A stack whose id has no item gets 64 here, where the game's ItemStack asks its item with
        // no such fallback.
        return item == null ? 64 : item.maxStackSize;
    }

    public int getMaxDamage()
    {
        Item item = getItem();
        return item == null ? 0 : item.getMaxDamage();
    }

    public int getItemDamage()
    {
        return damage;
    }

    /** The same value as getItemDamage here. */
    public int getItemDamageForDisplay()
    {
        return damage;
    }

    public ItemStack copy()
    {
        return new ItemStack(itemID, stackSize, damage);
    }

    /**
     * Wears an item that has a durability by n. Past its durability it loses one from the stack and
     * starts fresh; a player's emptied held stack is taken out of the hand.
     */
    public void damageItem(int n, EntityLivingBase entity)
    {
        if (getMaxDamage() <= 0)
            return;
        damage += n;
        if (damage > getMaxDamage())
        {
            stackSize--;
            if (stackSize < 0)
                stackSize = 0;
            damage = 0;
            if (stackSize == 0 && entity instanceof EntityPlayer)
                ((EntityPlayer)entity).destroyEmptied(this);
        }
    }

    public String toString()
    {
        return stackSize + "x" + itemID + "@" + damage;
    }
}
