import java.util.Random;

/**
 * Plain stand-in for the absent host: the readable name of a world (cw is the short one, and
 * holds the work). A test makes one with new World() and runs it with tick().
 */
public class World extends cw
{
    public final Random rand = k;
    public final boolean isRemote = t;

    public World()
    {
        this(0L, false);
    }

    /**
     * remote: a multiplayer client's copy of the world (the flag the mod reads as t or isRemote).
     */
    public World(long seed, boolean remote)
    {
        super(seed, remote);
    }

    public boolean isAirBlock(int x, int y, int z)
    {
        return getBlockId(x, y, z) == 0;
    }

    public boolean setBlockWithNotify(int x, int y, int z, int id)
    {
        return e(x, y, z, id);
    }

    public boolean setBlockId(int x, int y, int z, int id)
    {
        return b(x, y, z, id);
    }

    public void setBlockMetadata(int x, int y, int z, int meta)
    {
        d(x, y, z, meta);
    }

    /**
     * The tile entity at x, y, z as a TileEntity; one written only against the short name ih
     * cannot be handed out under this name.
     */
    public TileEntity getBlockTileEntity(int x, int y, int z)
    {
        return (TileEntity)m(x, y, z);
    }

    public TileEntity getTileEntity(int x, int y, int z)
    {
        return (TileEntity)m(x, y, z);
    }

    public void setBlockTileEntity(int x, int y, int z, ih tileentity)
    {
        a(x, y, z, tileentity);
    }

    public boolean spawnEntityInWorld(Entity entity)
    {
        return a(entity);
    }

    /**
     * Particles are only drawn by a client; the server sends none.
     */
    public void spawnParticle(String name, double x, double y, double z, double mx, double my, double mz)
    {
    }
}
