/**
 * Plain stand-in for the absent host: a living entity. It has health; damage lowers it and at 0
 * it dies.
 */
public class EntityLivingBase extends Entity
{
    public int health = 20;

    public EntityLivingBase(World world)
    {
        super(world);
    }

    @Override
    public boolean attackEntityFrom(Entity source, int damage)
    {
        if (isDead || worldObj != null && worldObj.isRemote)
            return false;
        // Every hit lands in full; Minecraft's living entities briefly ignore hits after one.
        health -= damage;
        if (health <= 0)
        {
            health = 0;
            setDead();
        }
        return true;
    }

    @Override
    public float getEyeHeight()
    {
        return height * 0.85F;
    }
}
