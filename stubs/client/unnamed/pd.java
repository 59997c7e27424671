// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.List;

/** The tag list under its short name; the host makes only these. */
public class pd extends NBTTagList
{
    public pd()
    {
    }

    pd(List<Object> list)
    {
        super(list);
    }
}
