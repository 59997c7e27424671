// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The player under its readable name: the host's players are these. */
public class EntityPlayer extends fm
{
    public EntityPlayer(World world)
    {
        super(world);
    }
}
