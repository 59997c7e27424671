// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The living entity under its short name. */
public class jm extends EntityLivingBase2
{
    public jm(World world)
    {
        super(world);
    }
}
