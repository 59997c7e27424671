// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** A box between two corners. */
public class AxisAlignedBB
{
    public double minX, minY, minZ, maxX, maxY, maxZ;

    private AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public static AxisAlignedBB getBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** The box grown on one side of each axis, so that it takes in its corner moved by the given amounts. */
    public AxisAlignedBB addCoord(double x, double y, double z)
    {
        return new AxisAlignedBB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0), maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    /** The box moved by the given amounts. */
    public AxisAlignedBB offset(double x, double y, double z)
    {
        // Returns a new box here; the real class moves this box in place and returns it.
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /** The box grown by the given amounts on each side. */
    public AxisAlignedBB expand(double x, double y, double z)
    {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean intersectsWith(AxisAlignedBB box)
    {
        return box.maxX > minX && box.minX < maxX && box.maxY > minY && box.minY < maxY && box.maxZ > minZ && box.minZ < maxZ;
    }
}
