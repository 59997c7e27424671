// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A list of tags, kept in the order they were appended. */
public class NBTTagList
{
    private final List<Object> list = new ArrayList<Object>();

    public void appendTag(Object tag)
    {
        list.add(tag);
    }

    public Object tagAt(int index)
    {
        return list.get(index);
    }

    public int tagCount()
    {
        return list.size();
    }
}
