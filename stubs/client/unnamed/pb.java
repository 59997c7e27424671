// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The entity under its short name. */
public class pb extends Entity2
{
    public pb(World world)
    {
        super(world);
    }
}
