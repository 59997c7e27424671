// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Map;

/** The compound under its short name; the host makes only these. */
public class lg extends NBTTagCompound
{
    public lg()
    {
    }

    lg(Map<String, Object> tags)
    {
        super(tags);
    }

    /** The same compound as an lg: itself when it is one, otherwise an lg sharing its entries. */
    static lg of(NBTTagCompound tag)
    {
        return tag instanceof lg ? (lg)tag : new lg(tag.tags);
    }
}
