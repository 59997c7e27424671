/**
 * Plain stand-in for the absent host: anything in a world that is not a block.
 */
public class Entity
{
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean isDead;
    public float width = 0.6F;
    public float height = 1.8F;

    public Entity(World world)
    {
        worldObj = world;
    }

    public void setPosition(double x, double y, double z)
    {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void setRotation(float yaw, float pitch)
    {
        rotationYaw = yaw;
        rotationPitch = pitch;
    }

    public void setDead()
    {
        isDead = true;
    }

    /** One tick of the entity, run by the world. */
    public void onUpdate()
    {
    }

    /** Damage from source (null for a shock or a blast); true when it took effect. */
    public boolean attackEntityFrom(Entity source, int damage)
    {
        return false;
    }

    public float getEyeHeight()
    {
        return 0.0F;
    }

    public AxisAlignedBB getBoundingBox()
    {
        // Built from position and size on each call; Minecraft's Entity returns null here and
        // keeps its box in a boundingBox field.
        return AxisAlignedBB.getBoundingBox(posX - width / 2.0F, posY, posZ - width / 2.0F, posX + width / 2.0F, posY + height, posZ + width / 2.0F);
    }

    public double getDistanceSq(double x, double y, double z)
    {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }
}
