import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the absent host: a tile entity under its short name. d is its world and e,
 * f, g its place; a(NBTTagCompound) loads it, b(NBTTagCompound) saves it under the name its
 * class was registered with (ModLoader.RegisterTileEntity), i_() is its tick. TileEntity is the readable name, a subclass
 * whose readable members these call, so a tile entity written either way is saved, loaded and
 * ticked.
 */
public class ih
{
    static final Map<String, Class> nameToClass = new HashMap<String, Class>();
    static final Map<Class, String> classToName = new HashMap<Class, String>();

    /** worldObj */
    public World d;
    /** xCoord, yCoord, zCoord */
    public int e;
    public int f;
    public int g;
    /** Taken out of the world; it is no longer ticked. */
    boolean removed;

    static void register(Class c, String name)
    {
        nameToClass.put(name, c);
        classToName.put(c, name);
    }

    void place(World world, int x, int y, int z)
    {
        d = world;
        e = x;
        f = y;
        g = z;
    }

    /** readFromNBT */
    public void a(NBTTagCompound nbt)
    {
        e = nbt.getInteger("x");
        f = nbt.getInteger("y");
        g = nbt.getInteger("z");
    }

    /** writeToNBT */
    public void b(NBTTagCompound nbt)
    {
        String name = classToName.get(getClass());
        if (name == null)
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        nbt.setString("id", name);
        nbt.setInteger("x", e);
        nbt.setInteger("y", f);
        nbt.setInteger("z", g);
    }

    /** updateEntity, once per world tick. */
    public void i_()
    {
    }

    /** onInventoryChanged; the stand-in keeps no chunk that would need saving. */
    public void i()
    {
    }

    /** Makes the tile entity a saved compound names, and loads it; null for an unknown name. */
    public static ih createAndLoadEntity(NBTTagCompound nbt)
    {
        Class c = nameToClass.get(nbt.getString("id"));
        if (c == null)
            return null;
        try
        {
            ih tileentity = (ih)c.newInstance();
            tileentity.a(nbt);
            return tileentity;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Cannot make tile entity " + nbt.getString("id"), ex);
        }
    }
}
