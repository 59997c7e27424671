/**
 * Plain stand-in for the absent host: anything in a world that is not a block. Position, motion
 * and facing have a short and a readable field each (aK/posX, aL/posY, aM/posZ, aN/motionX,
 * aO/motionY, aP/motionZ, aQ/rotationYaw); the host sets both of a pair, and reads the one
 * written last.
 */
public class Entity
{
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double aK;
    public double aL;
    public double aM;
    public double motionX;
    public double motionY;
    public double motionZ;
    public double aN;
    public double aO;
    public double aP;
    public float rotationYaw;
    public float rotationPitch;
    public float aQ;
    public boolean isDead;
    public float width = 0.6F;
    public float height = 1.8F;
    private final double[] shadow = new double[6];
    private float shadowYaw;

    public Entity(World world)
    {
        worldObj = world;
    }

    /** Brings each short and readable field pair together after the mod wrote one of them. */
    void syncFields()
    {
        posX = pick(0, posX, aK);
        posY = pick(1, posY, aL);
        posZ = pick(2, posZ, aM);
        motionX = pick(3, motionX, aN);
        motionY = pick(4, motionY, aO);
        motionZ = pick(5, motionZ, aP);
        aK = posX;
        aL = posY;
        aM = posZ;
        aN = motionX;
        aO = motionY;
        aP = motionZ;
        if (aQ != shadowYaw)
            rotationYaw = aQ;
        aQ = shadowYaw = rotationYaw;
    }

    private double pick(int i, double readable, double shortName)
    {
        if (shortName != shadow[i])
            readable = shortName;
        shadow[i] = readable;
        return readable;
    }

    public void setPosition(double x, double y, double z)
    {
        syncFields();
        posX = x;
        posY = y;
        posZ = z;
        syncFields();
    }

    public void setRotation(float yaw, float pitch)
    {
        syncFields();
        rotationYaw = yaw;
        rotationPitch = pitch;
        syncFields();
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
        syncFields();
        return AxisAlignedBB.getBoundingBox(posX - width / 2.0F, posY, posZ - width / 2.0F, posX + width / 2.0F, posY + height, posZ + width / 2.0F);
    }

    public double getDistanceSq(double x, double y, double z)
    {
        syncFields();
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }
}
