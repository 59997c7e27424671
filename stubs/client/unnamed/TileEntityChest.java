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

    public ItemStack getStackInSlot(int slot)
    {
        return contents[slot];
    }

    public ItemStack decrStackSize(int slot, int count)
    {
        ItemStack stack = ItemStack.take(contents, slot, count);
        if (stack != null)
        {
            onInventoryChanged();
        }
        return stack;
    }

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        contents[slot] = stack;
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

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        return usableBy(player);
    }

    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList list = tag.getTagList("Items");
        contents = new ItemStack[getSizeInventory()];
        for (int k = 0; k < list.tagCount(); k++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)list.tagAt(k);
            int slot = itemTag.getByte("Slot") & 0xff;
            if (slot < contents.length)
            {
                contents[slot] = new ItemStack(itemTag);
            }
        }
    }

    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        NBTTagList list = new NBTTagList();
        for (int k = 0; k < contents.length; k++)
        {
            if (contents[k] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte("Slot", (byte)k);
                contents[k].writeToNBT(itemTag);
                list.appendTag(itemTag);
            }
        }
        tag.setTag("Items", list);
    }
}
