/**
 * Plain stand-in for the absent host: a chest's 27 slots, as the host's chest block keeps them.
 * The machines store into an adjacent chest and the shops trade from one.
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

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        // Unlike the game's chest, no onInventoryChanged call follows the store.
        contents[slot] = stack;
        if (stack != null && stack.stackSize > getInventoryStackLimit())
            stack.stackSize = getInventoryStackLimit();
    }

    public String getInvName()
    {
        return "Chest";
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
            return false;
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        super.readFromNBT(nbt);
        NBTTagList list = nbt.getTagList("Items");
        contents = new ItemStack[getSizeInventory()];
        for (int n = 0; n < list.tagCount(); n++)
        {
            NBTTagCompound tag = (NBTTagCompound)list.tagAt(n);
            int slot = tag.getByte("Slot") & 255;
            if (slot < contents.length)
                contents[slot] = new ItemStack(tag);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt)
    {
        super.writeToNBT(nbt);
        NBTTagList list = new NBTTagList();
        for (int n = 0; n < contents.length; n++)
        {
            if (contents[n] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();
                tag.setByte("Slot", (byte)n);
                contents[n].writeToNBT(tag);
                list.appendTag(tag);
            }
        }
        nbt.setTag("Items", list);
    }
}
