/**
 * Plain stand-in for the absent host: the readable name of an item lying in the world (see ej).
 */
public class EntityItem extends ej
{
    public EntityItem(World world, double x, double y, double z, fg stack)
    {
        super(world, x, y, z, stack);
    }
}
