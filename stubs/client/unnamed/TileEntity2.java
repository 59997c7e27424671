// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A tile entity under its readable name. ma is its subclass; TileEntity2 holds every member under
 * each name the files use: the world as worldObj, world and d, the position as xCoord/yCoord/zCoord
 * and e/f/g (the world sets all of them). The world ticks it through n_(); saving goes through
 * b(NBTTagCompound), loading through a(NBTTagCompound). Each of these behaviours has several names in the files, and each
 * name's default passes the call on to the others, so whichever a class overrides runs.
 */
public class TileEntity2
{
    private static final Map<String, Class<?>> nameToClass = new HashMap<String, Class<?>>();
    private static final Map<Class<?>, String> classToName = new HashMap<Class<?>, String>();

    public World worldObj;
    public World world;
    public World d;
    public int xCoord;
    public int yCoord;
    public int zCoord;
    public int e;
    public int f;
    public int g;
    /** Set when the world took it away; a removed tile entity is no longer ticked. */
    protected boolean tileEntityInvalid;
    private int hopTick, hopRead, hopWrite, hopChanged;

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
    public static TileEntity2 createAndLoadEntity(NBTTagCompound nbttagcompound)
    {
        Class<?> type = nameToClass.get(nbttagcompound.getString("id"));
        if (type == null)
        {
            System.out.println("Skipping TileEntity with id " + nbttagcompound.getString("id"));
            return null;
        }
        TileEntity2 te;
        try
        {
            te = (TileEntity2)type.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IllegalStateException("Cannot make tile entity " + type, ex);
        }
        te.a(nbttagcompound);
        return te;
    }

    /** Puts it in a world at a position; the world calls this. */
    void place(World w, int x1, int y1, int z1)
    {
        worldObj = world = w;
        d = (World)w;
        xCoord = e = x1;
        yCoord = f = y1;
        zCoord = g = z1;
        tileEntityInvalid = false;
    }

    /** The world it is in, whichever name a constructor wrote. */
    public World worldIn()
    {
        return d != null ? d : worldObj != null ? worldObj : world;
    }

    /** Whether a player is within 8 blocks of it while it is still the tile entity at its place. */
    final boolean usableBy(fm player)
    {
        return worldIn().getBlockTileEntity(xCoord, yCoord, zCoord) == this
            && player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }

    // One tick: n_(), update() and updateEntity() are one call.
    public void n_()
    {
        if (hopTick++ < 2) try { update(); return; } finally { hopTick--; }
        hopTick--;
        tickBase();
    }

    public void update()
    {
        if (hopTick++ < 2) try { updateEntity(); return; } finally { hopTick--; }
        hopTick--;
        tickBase();
    }

    /** What a tick does when no class changes it: nothing. */
    protected void tickBase()
    {
    }

    public void updateEntity()
    {
        if (hopTick++ < 2) try { n_(); return; } finally { hopTick--; }
        hopTick--;
        tickBase();
    }

    // Loading: a(NBTTagCompound) and readFromNBT are one call; the base reads the position.
    public void a(NBTTagCompound nbttagcompound)
    {
        if (hopRead++ < 1) try { readFromNBT(nbttagcompound); return; } finally { hopRead--; }
        hopRead--;
        readBase(nbttagcompound);
    }

    public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        if (hopRead++ < 1) try { a(nbttagcompound); return; } finally { hopRead--; }
        hopRead--;
        readBase(nbttagcompound);
    }

    /** What loading reads when no class adds to it: the position. */
    protected void readBase(NBTTagCompound nbttagcompound)
    {
        xCoord = e = nbttagcompound.getInteger("x");
        yCoord = f = nbttagcompound.getInteger("y");
        zCoord = g = nbttagcompound.getInteger("z");
    }

    // Saving: b(NBTTagCompound) and writeToNBT are one call; the base writes the registered id and the position.
    public void b(NBTTagCompound nbttagcompound)
    {
        if (hopWrite++ < 1) try { writeToNBT(nbttagcompound); return; } finally { hopWrite--; }
        hopWrite--;
        writeBase(nbttagcompound);
    }

    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        if (hopWrite++ < 1) try { b(nbttagcompound); return; } finally { hopWrite--; }
        hopWrite--;
        writeBase(nbttagcompound);
    }

    /** What saving writes when no class adds to it: the registered id and the position. */
    protected void writeBase(NBTTagCompound nbttagcompound)
    {
        String name = classToName.get(getClass());
        if (name == null)
        {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        nbttagcompound.setString("id", name);
        nbttagcompound.setInteger("x", xCoord);
        nbttagcompound.setInteger("y", yCoord);
        nbttagcompound.setInteger("z", zCoord);
    }

    // Contents changed: x_(), onInventoryChanged() and markDirty() are one call; the stand-in
    // saves no chunks, so by default it does nothing.
    public void x_()
    {
        if (hopChanged++ < 2) try { onInventoryChanged(); return; } finally { hopChanged--; }
        hopChanged--;
    }

    public void onInventoryChanged()
    {
        if (hopChanged++ < 2) try { markDirty(); return; } finally { hopChanged--; }
        hopChanged--;
    }

    public void markDirty()
    {
        if (hopChanged++ < 2) try { x_(); return; } finally { hopChanged--; }
        hopChanged--;
    }
}
