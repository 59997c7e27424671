/**
 * Plain stand-in for the absent host: a box between two corners, used to find entities near a
 * point.
 */
public class AxisAlignedBB
{
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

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

    /** The box moved by x, y, z. */
    public AxisAlignedBB offset(double x, double y, double z)
    {
        // The host's offset moves this box in place and returns it; this stub leaves the box
        // unchanged and returns a new one.
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /** The box stretched to take in the point its corner reaches when moved by x, y, z. */
    public AxisAlignedBB addCoord(double x, double y, double z)
    {
        return new AxisAlignedBB(minX + Math.min(0.0D, x), minY + Math.min(0.0D, y), minZ + Math.min(0.0D, z),
            maxX + Math.max(0.0D, x), maxY + Math.max(0.0D, y), maxZ + Math.max(0.0D, z));
    }

    /** The box grown by x, y, z on each side. */
    public AxisAlignedBB expand(double x, double y, double z)
    {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean intersectsWith(AxisAlignedBB box)
    {
        return box.maxX > minX && box.minX < maxX && box.maxY > minY && box.minY < maxY && box.maxZ > minZ && box.minZ < maxZ;
    }
}
