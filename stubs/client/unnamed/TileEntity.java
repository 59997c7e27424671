// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A tile entity: its world and position (the world sets them), ticked by the world through
 * updateEntity, saved through writeToNBT and loaded through readFromNBT.
 */
public class TileEntity
{
    private static final Map<String, Class<?>> nameToClass = new HashMap<String, Class<?>>();
    private static final Map<Class<?>, String> classToName = new HashMap<Class<?>, String>();

    public World worldObj;
    public int xCoord;
    public int yCoord;
    public int zCoord;
    /** Set when the world took it away; a removed tile entity is no longer ticked. */
    protected boolean tileEntityInvalid;

    /** The tile-entity registry that saving and loading go through (ModLoader.RegisterTileEntity). */
    public static void addMapping(Class<?> type, String name)
    {
        if (nameToClass.containsKey(name))
        {
            throw new IllegalArgumentException("Duplicate tile entity id: " + name);
        }
        nameToClass.put(name, type);
        classToName.put(type, name);
    }

    /** Makes the tile entity a saved compound names and loads it; null for an unknown id. */
    public static TileEntity createAndLoadEntity(NBTTagCompound tag)
    {
        Class<?> type = nameToClass.get(tag.getString("id"));
        if (type == null)
        {
            System.out.println("Skipping TileEntity with id " + tag.getString("id"));
            return null;
        }
        TileEntity te;
        try
        {
            te = (TileEntity)type.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException ex)
        {
            // A class that cannot be made throws here; Minecraft's loader prints the error, skips
            // the tile entity and returns null.
            throw new IllegalStateException("Cannot make tile entity " + type, ex);
        }
        te.readFromNBT(tag);
        return te;
    }

    /** Puts it in a world at a position; the world calls this. */
    void place(World world, int x, int y, int z)
    {
        worldObj = world;
        xCoord = x;
        yCoord = y;
        zCoord = z;
        tileEntityInvalid = false;
    }

    /** Whether a player is within 8 blocks of it while it is still the tile entity at its place. */
    final boolean usableBy(EntityPlayer player)
    {
        return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this
            && player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }

    /** One tick: nothing when no class changes it. */
    public void updateEntity()
    {
    }

    /** Loading: the base reads the position. */
    public void readFromNBT(NBTTagCompound tag)
    {
        xCoord = tag.getInteger("x");
        yCoord = tag.getInteger("y");
        zCoord = tag.getInteger("z");
    }

    /** Saving: the base writes the registered id and the position. */
    public void writeToNBT(NBTTagCompound tag)
    {
        String name = classToName.get(getClass());
        if (name == null)
        {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        tag.setString("id", name);
        tag.setInteger("x", xCoord);
        tag.setInteger("y", yCoord);
        tag.setInteger("z", zCoord);
    }

    /** The contents changed; the stand-in saves no chunks, so by default it does nothing. */
    public void onInventoryChanged()
    {
    }
}
