/**
 * Plain stand-in for the absent host: an item lying in the world. delayBeforeCanPickup is the
 * pickup delay in ticks. Each tick it counts the delay down; once at 0 a player within reach takes
 * what fits in the inventory. After 6000 ticks it is gone.
 */
public class EntityItem extends Entity
{
    public int delayBeforeCanPickup;
    public final ItemStack item;
    public int age;

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        super(world);
        item = stack;
        width = 0.25F;
        height = 0.25F;
        setPosition(x, y, z);
    }

    @Override
    public void onUpdate()
    {
        // No gravity or motion here; Minecraft's dropped item falls and slides, while this one
        // stays where it was spawned.
        age++;
        if (age >= 6000 || item.stackSize <= 0)
        {
            setDead();
            return;
        }
        if (delayBeforeCanPickup > 0)
        {
            delayBeforeCanPickup--;
            return;
        }
        if (worldObj == null || worldObj.isRemote)
            return;
        for (Object o : worldObj.getEntitiesWithinAABBExcludingEntity(this, getBoundingBox().expand(1.0D, 0.5D, 1.0D)))
        {
            if (o instanceof EntityPlayer && !((EntityPlayer)o).isDead)
            {
                ((EntityPlayer)o).inventory.addItemStackToInventory(item);
                if (item.stackSize <= 0)
                {
                    setDead();
                    return;
                }
            }
        }
    }
}
