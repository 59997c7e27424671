// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The chest's tile entity under its short name: 27 slots, saved with its contents. The host's
 * chest block (Block.au) makes TileEntityChest, its readable-named subclass.
 */
public class hx extends ma implements jp
{
    private hi[] contents = new hi[27];

    public int a()
    {
        return contents.length;
    }

    public hi c_(int i)
    {
        return contents[i];
    }

    public hi a(int i, int n)
    {
        hi stack = hi.take(contents, i, n);
        if (stack != null)
        {
            x_();
        }
        return stack;
    }

    public void a(int i, hi stack)
    {
        contents[i] = stack;
        if (stack != null && stack.size() > d())
        {
            stack.setSize(d());
        }
        x_();
    }

    public String c()
    {
        return "Chest";
    }

    public int d()
    {
        return 64;
    }

    public boolean a_(fm entityplayer)
    {
        return usableBy(entityplayer);
    }

    protected void readBase(NBTTagCompound nbttagcompound)
    {
        super.readBase(nbttagcompound);
        NBTTagList list = nbttagcompound.getTagList("Items");
        contents = new hi[a()];
        for (int k = 0; k < list.tagCount(); k++)
        {
            NBTTagCompound item = (NBTTagCompound)list.tagAt(k);
            int slot = item.getByte("Slot") & 0xff;
            if (slot < contents.length)
            {
                contents[slot] = new hi(item);
            }
        }
    }

    protected void writeBase(NBTTagCompound nbttagcompound)
    {
        super.writeBase(nbttagcompound);
        NBTTagList list = new NBTTagList();
        for (int k = 0; k < contents.length; k++)
        {
            if (contents[k] != null)
            {
                NBTTagCompound item = new NBTTagCompound();
                item.setByte("Slot", (byte)k);
                contents[k].a(item);
                list.appendTag(item);
            }
        }
        nbttagcompound.setTag("Items", list);
    }
}
