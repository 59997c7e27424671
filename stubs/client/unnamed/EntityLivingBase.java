// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A living entity: it has health, falls under gravity with drag, and dies at 0 health.
 */
public class EntityLivingBase extends Entity
{
    public int health = 20;
    public int maxHealth = 20;

    public EntityLivingBase(World world)
    {
        super(world);
    }

    public boolean attackEntityFrom(Entity source, int damage)
    {
        if (worldObj != null && worldObj.isRemote)
        {
            return false;
        }
        // There is no hurt cooldown here, and death removes the entity at once; in Minecraft a
        // living entity ignores most hits for a short time and plays out its death first.
        health -= damage;
        if (health <= 0)
        {
            setDead();
        }
        return true;
    }

    /**
     * Pushes along the way it faces: strafe sideways, forward ahead, scaled so their sum is at
     * most speed.
     */
    public void moveFlying(float strafe, float forward, float speed)
    {
        float scale = strafe * strafe + forward * forward;
        if (scale < 1.0E-4F)
        {
            return;
        }
        scale = (float)Math.sqrt(scale);
        if (scale < 1.0F)
        {
            scale = 1.0F;
        }
        scale = speed / scale;
        strafe *= scale;
        forward *= scale;
        double sin = Math.sin(Math.toRadians(rotationYaw));
        double cos = Math.cos(Math.toRadians(rotationYaw));
        setVelocity(motionX + strafe * cos - forward * sin, motionY, motionZ + forward * cos + strafe * sin);
    }

    /** One tick: moves by its motion, then gravity (0.08) and drag (0.98, 0.91 sideways) act. */
    public void onUpdate()
    {
        moveEntity(motionX, motionY, motionZ);
        double friction = onGround ? 0.546D : 0.91D;
        setVelocity(motionX * friction, (motionY - 0.08D) * 0.98D, motionZ * friction);
        if (posY < -64.0D)
        {
            setDead();
        }
    }
}
