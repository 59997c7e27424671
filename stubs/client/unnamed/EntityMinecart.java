// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A minecart of a type (0 to ride, 1 with a chest, 2 with a furnace): it sits on rail (Block.rail),
 * follows the rail it stands on by its motion, and falls when off rails.
 */
public class EntityMinecart extends Entity
{
    public int minecartType;

    public EntityMinecart(World world, double x, double y, double z, int type)
    {
        super(world);
        width = 0.98F;
        height = 0.7F;
        setPosition(x, y, z);
        minecartType = type;
    }

    public void onUpdate()
    {
        int bx = MathHelper.floor(posX), by = MathHelper.floor(posY), bz = MathHelper.floor(posZ);
        if (worldObj.getBlockId(bx, by, bz) == Block.rail.blockID || worldObj.getBlockId(bx, by - 1, bz) == Block.rail.blockID)
        {
            // Moves straight by its motion and stops where no rail lies ahead, whereas Minecraft's
            // cart turns with the rail's shape and runs up and down slopes.
            double nx = posX + motionX, nz = posZ + motionZ;
            if (worldObj.getBlockId(MathHelper.floor(nx), by, MathHelper.floor(nz)) == Block.rail.blockID)
            {
                setPosition(nx, posY, nz);
                setVelocity(motionX * 0.96D, 0.0D, motionZ * 0.96D);
            }
            else
            {
                setVelocity(0.0D, 0.0D, 0.0D);
            }
        }
        else
        {
            moveEntity(motionX, motionY, motionZ);
            setVelocity(motionX * 0.95D, (motionY - 0.04D) * 0.98D, motionZ * 0.95D);
        }
    }
}
