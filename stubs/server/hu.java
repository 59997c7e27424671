import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the absent host: an NBT compound under its short name; NBTTagCompound is the
 * readable name, a subclass, and the host makes every compound one. It keeps each value under its
 * key; a key never set reads as 0, "" or an empty list.
 */
public class hu extends NBTBase
{
    protected final Map<String, Object> values = new LinkedHashMap<String, Object>();

    /** setShort */
    public void a(String key, short value)
    {
        values.put(key, Short.valueOf(value));
    }

    /** setByte */
    public void a(String key, byte value)
    {
        values.put(key, Byte.valueOf(value));
    }

    /** setTag, for a list */
    public void a(String key, kk list)
    {
        values.put(key, list);
    }

    private Number number(String key)
    {
        Object o = values.get(key);
        return o instanceof Number ? (Number)o : Integer.valueOf(0);
    }

    /** getByte */
    public byte c(String key)
    {
        return number(key).byteValue();
    }

    /** getShort */
    public short d(String key)
    {
        return number(key).shortValue();
    }

    /** getTagList */
    public kk l(String key)
    {
        Object o = values.get(key);
        return o instanceof kk ? (kk)o : new kk();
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
