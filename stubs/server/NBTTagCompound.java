import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the absent host: an NBT compound. It keeps each value under its key; a key
 * never set reads as 0, "" or an empty list.
 */
public class NBTTagCompound extends NBTBase
{
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setShort(String key, short value)
    {
        values.put(key, Short.valueOf(value));
    }

    public void setByte(String key, byte value)
    {
        values.put(key, Byte.valueOf(value));
    }

    public void setTag(String key, NBTBase tag)
    {
        values.put(key, tag);
    }

    private Number number(String key)
    {
        // Any stored number is converted here; the game's compound throws a ClassCastException
        // when a key holds a tag of another type.
        Object o = values.get(key);
        return o instanceof Number ? (Number)o : Integer.valueOf(0);
    }

    public byte getByte(String key)
    {
        return number(key).byteValue();
    }

    public short getShort(String key)
    {
        return number(key).shortValue();
    }

    public NBTTagList getTagList(String key)
    {
        Object o = values.get(key);
        return o instanceof NBTTagList ? (NBTTagList)o : new NBTTagList();
    }

    public void setInteger(String key, int value)
    {
        values.put(key, Integer.valueOf(value));
    }

    public int getInteger(String key)
    {
        return number(key).intValue();
    }

    public void setString(String key, String value)
    {
        values.put(key, value);
    }

    public String getString(String key)
    {
        Object o = values.get(key);
        return o instanceof String ? (String)o : "";
    }
}
