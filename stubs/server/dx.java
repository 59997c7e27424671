/**
 * Plain stand-in for the absent host: a player under its short name (EntityPlayer is the readable
 * one, and every player is one). i is the inventory, r the player's name.
 */
public class dx extends EntityLivingBase
{
    /** inventory */
    public final InventoryPlayer i = new InventoryPlayer(this);
    /** username */
    public final String r;

    public dx(World world, String name)
    {
        super(world);
        r = name;
    }

    /** getCurrentEquippedItem */
    public fg A()
    {
        return i.getCurrentItem();
    }

    /** getDistanceSq to a point */
    public double d(double x, double y, double z)
    {
        return getDistanceSq(x, y, z);
    }

    /** heal */
    public void b(int amount)
    {
        heal(amount);
    }

    /** Gives the player a stack; what the inventory cannot take is dropped at the player's feet. */
    public void b(fg stack)
    {
        ItemStack s = ItemStack.of(stack);
        i.addItemStackToInventory(s);
        if (s.size() > 0 && worldObj != null)
        {
            EntityItem drop = new EntityItem(worldObj, posX, posY, posZ, s);
            drop.setPickupDelay(40);
            worldObj.a(drop);
        }
    }

    /** displayGUIChest: opens a chest's window on the player. */
    public void a(gu inventory)
    {
        ((EntityPlayer)this).openWindow(0, inventory, new ContainerChest(i, inventory));
    }
}
