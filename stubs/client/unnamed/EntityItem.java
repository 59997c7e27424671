// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A stack lying in the world. It falls, and a player standing in it picks it up once the pickup
 * delay has run out. After 6000 ticks it goes.
 */
public class EntityItem extends Entity
{
    public ItemStack item;
    public int delayBeforeCanPickup;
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

    public void onUpdate()
    {
        if (delayBeforeCanPickup > 0)
        {
            delayBeforeCanPickup--;
        }
        moveEntity(motionX, motionY, motionZ);
        // Ground friction is a flat 0.5 in this stub; Minecraft uses the block's slipperiness
        // times 0.98, about 0.588 on most blocks.
        double friction = onGround ? 0.5D : 0.98D;
        setVelocity(motionX * friction, (motionY - 0.04D) * 0.98D, motionZ * friction);
        if (++age >= 6000 || item == null || item.stackSize <= 0)
        {
            setDead();
        }
    }

    public void onCollideWithPlayer(EntityPlayer player)
    {
        if (isDead || delayBeforeCanPickup > 0 || item == null)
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
