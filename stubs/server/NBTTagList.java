import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the absent host: an NBT list.
 */
public class NBTTagList extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    public void appendTag(NBTBase tag)
    {
        tags.add(tag);
    }

    public NBTBase tagAt(int index)
    {
        return tags.get(index);
    }

    public int tagCount()
    {
        return tags.size();
    }
}
