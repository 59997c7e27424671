// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import net.minecraft.client.Minecraft;

/**
 * The player under its short name; EntityPlayer, the readable name, is its subclass and the host
 * makes EntityPlayers. Its inventory is one hh under both names, inventory and f.
 */
public class fm extends jm
{
    public final hh inventory;
    public final hh f;
    public String username = "Player";
    /** Crouching: the jetpack gives no thrust while it is set (k_()). */
    public boolean sneaking;
    /** The inventory last opened through displayGUIChest. */
    public IInventory2 openedChest;

    public fm(World2 world)
    {
        super(world);
        inventory = f = new hh(this);
    }

    public ItemStack2 getCurrentEquippedItem()
    {
        return inventory.getCurrentItem();
    }

    /** Opens a chest's window on this player's screen. */
    public void displayGUIChest(IInventory2 chest)
    {
        openedChest = chest;
        Minecraft.openScreenFor((EntityPlayer)this, new gp(new ContainerChest(inventory, chest)));
    }

    /** Whether it is crouching. */
    public boolean k_()
    {
        return sneaking;
    }

    /** Heals (short name). */
    public void c(int n)
    {
        heal(n);
    }

    /** Gives a stack: into the inventory, or thrown at its feet when there is no room. */
    public void a(hi stack)
    {
        if (!inventory.addItemStackToInventory(stack))
        {
            dropPlayerItem(stack);
        }
    }

    public void dropPlayerItem(ItemStack2 stack)
    {
        if (stack == null || stack.size() <= 0 || worldObj == null)
        {
            return;
        }
        EntityItem item = new gb(worldObj, posX, posY + getEyeHeight() - 0.3D, posZ, stack);
        item.setPickupDelay(40);
        worldObj.spawnEntityInWorld(item);
    }

    /** Picks up item entities it stands in whose pickup delay has run out. */
    public void onUpdate()
    {
        super.onUpdate();
        if (worldObj == null || worldObj.remote())
        {
            return;
        }
        for (Object o1 : nearby(1.0D))
        {
            if (o1 instanceof EntityItem)
            {
                ((EntityItem)o1).onCollideWithPlayer((EntityPlayer)this);
            }
        }
    }
}
