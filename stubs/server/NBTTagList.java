/**
 * Plain stand-in for the absent host: the readable name of an NBT list (see kk).
 */
public class NBTTagList extends kk
{
    public void appendTag(NBTBase tag)
    {
        a(tag);
    }

    public NBTBase tagAt(int i)
    {
        return a(i);
    }

    public int tagCount()
    {
        return c();
    }
}
