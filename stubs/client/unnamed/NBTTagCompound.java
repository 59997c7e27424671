// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named-tag compound: it stores each value by name and returns it by name (0, or an empty list,
 * for a name never set).
 */
public class NBTTagCompound
{
    private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

    private Number number(String name)
    {
        Object o = tags.get(name);
        // Any number type is converted here, so getByte on a stored int cuts it; Minecraft's
        // compound casts to the exact tag type and throws ClassCastException.
        return o instanceof Number ? (Number)o : 0;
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
        Object o = tags.get(name);
        return o instanceof String ? (String)o : "";
    }

    /** The list stored under a name (an empty list for a name never set). */
    public NBTTagList getTagList(String name)
    {
        Object o = tags.get(name);
        return o instanceof NBTTagList ? (NBTTagList)o : new NBTTagList();
    }
}
