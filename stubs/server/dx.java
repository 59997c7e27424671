/**
 * Plain stand-in for the absent host: a player under its short name (EntityPlayer is the readable
 * one, and every player is one). i is the inventory, r the player's name.
 */
public class dx extends EntityLivingBase
{
    /** inventory */
    public final InventoryPlayer i = new InventoryPlayer();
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
        if (health > 0)
            health = Math.min(20, health + amount);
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

    /**
     * Hurt through the armour worn: each armour point takes a 25th of the damage off (25 points,
     * the nano A set's sum, block it all), and each piece worn wears by one per hit.
     */
    @Override
    public boolean attackEntityFrom(Entity source, int damage)
    {
        int points = 0;
        for (int n = 0; n < i.b.length; n++)
            if (i.b[n] != null && i.b[n].a() instanceof ItemArmor)
                points += ((ItemArmor)i.b[n].a()).damageReduceAmount;
        if (!super.attackEntityFrom(source, damage * (25 - Math.min(points, 25)) / 25))
            return false;
        for (int n = 0; n < i.b.length; n++)
            if (i.b[n] != null && i.b[n].a() instanceof ItemArmor)
                i.b[n].a(1, this);
        return true;
    }

    /** displayGUIChest: opens a chest's window on the player. */
    public void a(gu inventory)
    {
        ((EntityPlayer)this).openWindow(0, inventory, new ContainerChest(i, inventory));
    }
}
