/**
 * Plain stand-in for the absent host: an item lying in the world, under its short name (EntityItem
 * is the readable one). c is the pickup delay in ticks (delayBeforeCanPickup under the readable
 * name). Each tick it counts the delay down; once at 0 a player within reach takes what fits in
 * the inventory. After 6000 ticks it is gone.
 */
public class ej extends Entity
{
    /** delayBeforeCanPickup */
    public int c;
    public int delayBeforeCanPickup;
    private int shadowDelay;
    public final ItemStack item;
    public int age;

    public ej(cw world, double x, double y, double z, fg stack)
    {
        super((World)world);
        item = ItemStack.of(stack);
        width = 0.25F;
        height = 0.25F;
        setPosition(x, y, z);
    }

    /** The pickup delay, whichever name it was last written under. */
    public int pickupDelay()
    {
        if (c != shadowDelay)
            delayBeforeCanPickup = c;
        else if (delayBeforeCanPickup != shadowDelay)
            c = delayBeforeCanPickup;
        return shadowDelay = c;
    }

    public void setPickupDelay(int ticks)
    {
        c = delayBeforeCanPickup = shadowDelay = ticks;
    }

    @Override
    public void onUpdate()
    {
        age++;
        if (age >= 6000 || item.size() <= 0)
        {
            setDead();
            return;
        }
        int delay = pickupDelay();
        if (delay > 0)
        {
            setPickupDelay(delay - 1);
            return;
        }
        if (worldObj == null || worldObj.t)
            return;
        for (Object o : worldObj.getEntitiesWithinAABBExcludingEntity(this, getBoundingBox().expand(1.0D, 0.5D, 1.0D)))
        {
            if (o instanceof EntityPlayer && !((EntityPlayer)o).isDead)
            {
                ((EntityPlayer)o).inventory.addItemStackToInventory(item);
                if (item.size() <= 0)
                {
                    setDead();
                    return;
                }
            }
        }
    }
}
