/**
 * Plain stand-in for the absent host: the readable name of an NBT compound (see hu).
 */
public class NBTTagCompound extends hu
{
    /** getTagList; a list stored under the short name comes back as an NBTTagList copy. */
    @Override
    public NBTTagList l(String key)
    {
        kk list = super.l(key);
        if (list instanceof NBTTagList)
            return (NBTTagList)list;
        NBTTagList copy = new NBTTagList();
        for (int i = 0; i < list.c(); i++)
            copy.a(list.a(i));
        return copy;
    }

    public NBTTagList getTagList(String key)
    {
        return l(key);
    }

    public void setShort(String key, short value)
    {
        a(key, value);
    }

    public void setByte(String key, byte value)
    {
        a(key, value);
    }

    public void setTag(String key, NBTBase tag)
    {
        values.put(key, tag);
    }

    public short getShort(String key)
    {
        return d(key);
    }

    public byte getByte(String key)
    {
        return c(key);
    }
}
