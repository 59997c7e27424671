import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the absent host: an NBT list under its short name; NBTTagList is the
 * readable name, a subclass.
 */
public class kk extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    /** appendTag */
    public void a(NBTBase tag)
    {
        tags.add(tag);
    }

    /** tagAt */
    public NBTBase a(int i)
    {
        return tags.get(i);
    }

    /** tagCount */
    public int c()
    {
        return tags.size();
    }
}
