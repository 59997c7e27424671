// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** A box between two corners. */
public class AxisAlignedBB
{
    public double minX, minY, minZ, maxX, maxY, maxZ;

    private AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        minX = x1;
        minY = y1;
        minZ = z1;
        maxX = x2;
        maxY = y2;
        maxZ = z2;
    }

    public static AxisAlignedBB getBoundingBox(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    /** The box grown on one side of each axis, so that it takes in its corner moved by the given amounts. */
    public AxisAlignedBB addCoord(double x, double y, double z)
    {
        return new AxisAlignedBB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0), maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    /** The box moved by the given amounts. */
    public AxisAlignedBB offset(double x, double y, double z)
    {
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /** The box grown by the given amounts on each side. */
    public AxisAlignedBB expand(double x, double y, double z)
    {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean intersectsWith(AxisAlignedBB o)
    {
        return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
    }
}
