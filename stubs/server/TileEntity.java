/**
 * Plain stand-in for the absent host: the readable name of a tile entity (see ih). world and
 * worldObj are its world, xCoord, yCoord and zCoord its place; the host sets them together with
 * ih's d, e, f and g.
 */
public class TileEntity extends ih
{
    public World world;
    public World worldObj;
    public int xCoord;
    public int yCoord;
    public int zCoord;

    @Override
    void place(World w, int x, int y, int z)
    {
        super.place(w, x, y, z);
        world = worldObj = w;
        xCoord = x;
        yCoord = y;
        zCoord = z;
    }

    @Override
    public void a(NBTTagCompound nbt)
    {
        readFromNBT((NBTTagCompound)nbt);
    }

    @Override
    public void b(NBTTagCompound nbt)
    {
        writeToNBT((NBTTagCompound)nbt);
    }

    @Override
    public void i_()
    {
        updateEntity();
    }

    public void readFromNBT(NBTTagCompound nbt)
    {
        super.a(nbt);
        xCoord = e;
        yCoord = f;
        zCoord = g;
    }

    public void writeToNBT(NBTTagCompound nbt)
    {
        super.b(nbt);
    }

    public void updateEntity()
    {
    }

    public void onInventoryChanged()
    {
        i();
    }

    public void markDirty()
    {
        onInventoryChanged();
    }
}
