// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of tags under its readable name; pd is its subclass. Short names: a(tag) appends,
 * a(i) reads entry i (a compound comes back as an lg sharing its entries), c() counts.
 */
public class NBTTagList
{
    final List<Object> list;

    public NBTTagList()
    {
        this(new ArrayList<Object>());
    }

    NBTTagList(List<Object> list)
    {
        this.list = list;
    }

    public void appendTag(Object tag)
    {
        list.add(tag);
    }

    public Object tagAt(int i)
    {
        return a(i);
    }

    public int tagCount()
    {
        return list.size();
    }

    public void a(Object tag)
    {
        appendTag(tag);
    }

    public Object a(int i)
    {
        Object o1 = list.get(i);
        if (o1 instanceof NBTTagCompound)
        {
            o1 = lg.of((NBTTagCompound)o1);
            list.set(i, o1);
        }
        return o1;
    }

    public int c()
    {
        return tagCount();
    }
}
