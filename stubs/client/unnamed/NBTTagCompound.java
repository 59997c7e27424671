// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named-tag compound under its readable name: it stores each value by name and returns it by
 * name (0, or an empty list, for a name never set). lg is its subclass; the host makes lg. The
 * short names: a(name, value) sets, c(name) reads a byte, d(name) a short, e(name) an int,
 * l(name) a list.
 */
public class NBTTagCompound
{
    final Map<String, Object> tags;

    public NBTTagCompound()
    {
        this(new LinkedHashMap<String, Object>());
    }

    NBTTagCompound(Map<String, Object> tags)
    {
        this.tags = tags;
    }

    private Number number(String name)
    {
        Object o1 = tags.get(name);
        return o1 instanceof Number ? (Number)o1 : 0;
    }

    public void setByte(String name, byte value)
    {
        tags.put(name, value);
    }

    public void setShort(String name, short value)
    {
        tags.put(name, value);
    }

    public void setInteger(String name, int value)
    {
        tags.put(name, value);
    }

    public void setString(String name, String value)
    {
        tags.put(name, value);
    }

    public void setTag(String name, Object tag)
    {
        tags.put(name, tag);
    }

    public byte getByte(String name)
    {
        return number(name).byteValue();
    }

    public short getShort(String name)
    {
        return number(name).shortValue();
    }

    public int getInteger(String name)
    {
        return number(name).intValue();
    }

    public String getString(String name)
    {
        Object o1 = tags.get(name);
        return o1 instanceof String ? (String)o1 : "";
    }

    public NBTTagList getTagList(String name)
    {
        return l(name);
    }

    // Short names.
    public void a(String name, byte value)
    {
        setByte(name, value);
    }

    public void a(String name, short value)
    {
        setShort(name, value);
    }

    public void a(String name, NBTTagList tag)
    {
        setTag(name, tag);
    }

    public byte c(String name)
    {
        return getByte(name);
    }

    public short d(String name)
    {
        return getShort(name);
    }

    /** The list stored under a name, as a pd sharing its entries. */
    public pd l(String name)
    {
        Object o1 = tags.get(name);
        if (o1 instanceof pd)
        {
            return (pd)o1;
        }
        if (o1 instanceof NBTTagList)
        {
            pd list = new pd(((NBTTagList)o1).list);
            tags.put(name, list);
            return list;
        }
        return new pd();
    }
}
