/**
 * Plain stand-in for the absent host: the readable name of a living entity (see gq).
 */
public class EntityLivingBase extends gq
{
    public EntityLivingBase(World world)
    {
        super(world);
    }
}
