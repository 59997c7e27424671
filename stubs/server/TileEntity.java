import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the absent host: a tile entity. worldObj is its world and xCoord, yCoord,
 * zCoord its place; readFromNBT loads it, writeToNBT saves it under the name its class was
 * registered with (ModLoader.RegisterTileEntity), updateEntity is its tick.
 */
public class TileEntity
{
    static final Map<String, Class> nameToClass = new HashMap<String, Class>();
    static final Map<Class, String> classToName = new HashMap<Class, String>();

    public World worldObj;
    public int xCoord;
    public int yCoord;
    public int zCoord;
    /** Taken out of the world; it is no longer ticked. */
    boolean removed;

    static void register(Class c, String name)
    {
        // A repeated name overwrites here; the game's TileEntity throws IllegalArgumentException
        // on a duplicate id.
        nameToClass.put(name, c);
        classToName.put(c, name);
    }

    void place(World world, int x, int y, int z)
    {
        worldObj = world;
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }

    public void readFromNBT(NBTTagCompound nbt)
    {
        xCoord = nbt.getInteger("x");
        yCoord = nbt.getInteger("y");
        zCoord = nbt.getInteger("z");
    }

    public void writeToNBT(NBTTagCompound nbt)
    {
        String name = classToName.get(getClass());
        if (name == null)
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        nbt.setString("id", name);
        nbt.setInteger("x", xCoord);
        nbt.setInteger("y", yCoord);
        nbt.setInteger("z", zCoord);
    }

    /** Once per world tick. */
    public void updateEntity()
    {
    }

    /** The stand-in keeps no chunk that would need saving. */
    public void onInventoryChanged()
    {
    }

    /** Makes the tile entity a saved compound names, and loads it; null for an unknown name. */
    public static TileEntity createAndLoadEntity(NBTTagCompound nbt)
    {
        Class c = nameToClass.get(nbt.getString("id"));
        if (c == null)
            return null;
        try
        {
            TileEntity tileEntity = (TileEntity)c.newInstance();
            tileEntity.readFromNBT(nbt);
            return tileEntity;
        }
        catch (Exception ex)
        {
            // The game's TileEntity prints the failure and returns null instead of throwing.
            throw new RuntimeException("Cannot make tile entity " + nbt.getString("id"), ex);
        }
    }
}
