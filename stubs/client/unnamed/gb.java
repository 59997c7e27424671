// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The item entity under its short name; the host's item entities are these. */
public class gb extends EntityItem
{
    public gb(World world, double x, double y, double z, ItemStack stack)
    {
        super(world, x, y, z, stack);
    }
}
