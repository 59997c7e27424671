// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A stack lying in the world, under its readable name (gb is the short name and the subclass the
 * host makes). It falls, and a player standing in it picks it up once the pickup delay has run
 * out; the delay has three names, pickupDelay, delayBeforeCanPickup and c. After 6000 ticks it goes.
 */
public class EntityItem extends pb
{
    public ItemStack item;
    public int pickupDelay;
    public int delayBeforeCanPickup;
    public int c;
    private int delay0;
    public int age;

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        super(world);
        width = 0.25F;
        height = 0.25F;
        setPosition(x, y, z);
        item = stack;
        rotationYaw = (float)(Math.random() * 360.0D);
        setVelocity(Math.random() * 0.2D - 0.1D, 0.2D, Math.random() * 0.2D - 0.1D);
    }

    /** The pickup delay, whichever of its names was written last. */
    public int pickupDelay()
    {
        int d1 = c != delay0 ? c : delayBeforeCanPickup != delay0 ? delayBeforeCanPickup : pickupDelay;
        setPickupDelay(d1);
        return d1;
    }

    public void setPickupDelay(int d1)
    {
        pickupDelay = delayBeforeCanPickup = c = delay0 = d1;
    }

    public void onUpdate()
    {
        int d1 = pickupDelay();
        if (d1 > 0)
        {
            setPickupDelay(d1 - 1);
        }
        sync();
        moveEntity(motionX, motionY, motionZ);
        double friction = onGround ? 0.5D : 0.98D;
        setVelocity(motionX * friction, (motionY - 0.04D) * 0.98D, motionZ * friction);
        if (++age >= 6000 || item == null || item.stackSize <= 0)
        {
            setDead();
        }
    }

    public void onCollideWithPlayer(EntityPlayer player)
    {
        if (isDead || pickupDelay() > 0 || item == null)
        {
            return;
        }
        int before = item.stackSize;
        if (player.inventory.addItemStackToInventory(item) || item.stackSize < before)
        {
            if (item.stackSize <= 0)
            {
                setDead();
            }
        }
    }
}
