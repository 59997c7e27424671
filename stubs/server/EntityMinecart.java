/**
 * Plain stand-in for the absent host: a minecart of a type (0 plain, 1 chest, 2 furnace) standing
 * where it was put. A hit breaks it into its item.
 */
public class EntityMinecart extends Entity
{
    public final int minecartType;

    public EntityMinecart(World world, double x, double y, double z, int type)
    {
        super(world);
        minecartType = type;
        width = 0.98F;
        height = 0.7F;
        setPosition(x, y, z);
    }

    @Override
    public boolean attackEntityFrom(Entity source, int damage)
    {
        if (isDead || worldObj == null || worldObj.isRemote)
            return false;
        // One hit breaks it; Minecraft's cart takes several and also drops its chest or furnace.
        setDead();
        EntityItem item = new EntityItem(worldObj, posX, posY, posZ, new ItemStack(Item.minecartEmpty));
        item.delayBeforeCanPickup = 10;
        worldObj.spawnEntityInWorld(item);
        return true;
    }
}
