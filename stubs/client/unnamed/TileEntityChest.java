// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The chest's tile entity: 27 slots, saved with its contents. The host's chest block (Block.chest)
 * makes these.
 */
public class TileEntityChest extends TileEntity implements IInventory
{
    private ItemStack[] contents = new ItemStack[27];

    public int getSizeInventory()
    {
        return contents.length;
    }

    public ItemStack getStackInSlot(int i)
    {
        return contents[i];
    }

    public ItemStack decrStackSize(int i, int n)
    {
        ItemStack stack = ItemStack.take(contents, i, n);
        if (stack != null)
        {
            onInventoryChanged();
        }
        return stack;
    }

    public void setInventorySlotContents(int i, ItemStack stack)
    {
        contents[i] = stack;
        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
        onInventoryChanged();
    }

    public String getInvName()
    {
        return "Chest";
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        return usableBy(entityplayer);
    }

    public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        super.readFromNBT(nbttagcompound);
        NBTTagList list = nbttagcompound.getTagList("Items");
        contents = new ItemStack[getSizeInventory()];
        for (int k = 0; k < list.tagCount(); k++)
        {
            NBTTagCompound item = (NBTTagCompound)list.tagAt(k);
            int slot = item.getByte("Slot") & 0xff;
            if (slot < contents.length)
            {
                contents[slot] = new ItemStack(item);
            }
        }
    }

    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
        NBTTagList list = new NBTTagList();
        for (int k = 0; k < contents.length; k++)
        {
            if (contents[k] != null)
            {
                NBTTagCompound item = new NBTTagCompound();
                item.setByte("Slot", (byte)k);
                contents[k].writeToNBT(item);
                list.appendTag(item);
            }
        }
        nbttagcompound.setTag("Items", list);
    }
}
