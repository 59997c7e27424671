// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * An inventory under its readable name. The files name each member several ways (getSizeInventory,
 * getInventorySize and getSlotCount; getStackInSlot and getStack; decrStackSize and takeStack;
 * setInventorySlotContents and setStack; getInvName, getDeviceName and getName; isUseableByPlayer
 * and isUsableByPlayer): each name's default passes the call on round its ring, so an inventory
 * implements whichever name it likes. jp, the short name, extends it.
 */
public interface IInventory2
{
    default int getSizeInventory()
    {
        if (HostRing.pass(HostRing.SIZE, 3)) try { return getInventorySize(); } finally { HostRing.back(HostRing.SIZE); }
        HostRing.back(HostRing.SIZE);
        return 0;
    }

    default int getInventorySize()
    {
        if (HostRing.pass(HostRing.SIZE, 3)) try { return getSlotCount(); } finally { HostRing.back(HostRing.SIZE); }
        HostRing.back(HostRing.SIZE);
        return 0;
    }

    default int getSlotCount()
    {
        if (HostRing.pass(HostRing.SIZE, 3)) try { return getSizeInventory(); } finally { HostRing.back(HostRing.SIZE); }
        HostRing.back(HostRing.SIZE);
        return 0;
    }

    default ItemStack getStackInSlot(int i)
    {
        if (HostRing.pass(HostRing.GET, 2)) try { return getStack(i); } finally { HostRing.back(HostRing.GET); }
        HostRing.back(HostRing.GET);
        return null;
    }

    default ItemStack getStack(int i)
    {
        if (HostRing.pass(HostRing.GET, 2)) try { return getStackInSlot(i); } finally { HostRing.back(HostRing.GET); }
        HostRing.back(HostRing.GET);
        return null;
    }

    default ItemStack decrStackSize(int i, int n)
    {
        if (HostRing.pass(HostRing.DECR, 2)) try { return takeStack(i, n); } finally { HostRing.back(HostRing.DECR); }
        HostRing.back(HostRing.DECR);
        return null;
    }

    default ItemStack takeStack(int i, int n)
    {
        if (HostRing.pass(HostRing.DECR, 2)) try { return decrStackSize(i, n); } finally { HostRing.back(HostRing.DECR); }
        HostRing.back(HostRing.DECR);
        return null;
    }

    default void setInventorySlotContents(int i, ItemStack stack)
    {
        if (HostRing.pass(HostRing.SET, 2)) try { setStack(i, stack); return; } finally { HostRing.back(HostRing.SET); }
        HostRing.back(HostRing.SET);
    }

    default void setStack(int i, ItemStack stack)
    {
        if (HostRing.pass(HostRing.SET, 2)) try { setInventorySlotContents(i, stack); return; } finally { HostRing.back(HostRing.SET); }
        HostRing.back(HostRing.SET);
    }

    default String getInvName()
    {
        if (HostRing.pass(HostRing.NAME, 3)) try { return getDeviceName(); } finally { HostRing.back(HostRing.NAME); }
        HostRing.back(HostRing.NAME);
        return "";
    }

    default String getDeviceName()
    {
        if (HostRing.pass(HostRing.NAME, 3)) try { return getName(); } finally { HostRing.back(HostRing.NAME); }
        HostRing.back(HostRing.NAME);
        return "";
    }

    default String getName()
    {
        if (HostRing.pass(HostRing.NAME, 3)) try { return getInvName(); } finally { HostRing.back(HostRing.NAME); }
        HostRing.back(HostRing.NAME);
        return "";
    }

    default int getInventoryStackLimit()
    {
        return 64;
    }

    default void onInventoryChanged()
    {
    }

    default boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        if (HostRing.pass(HostRing.USE, 2)) try { return isUsableByPlayer(entityplayer); } finally { HostRing.back(HostRing.USE); }
        HostRing.back(HostRing.USE);
        return true;
    }

    default boolean isUsableByPlayer(EntityPlayer entityplayer)
    {
        if (HostRing.pass(HostRing.USE, 2)) try { return isUseableByPlayer(entityplayer); } finally { HostRing.back(HostRing.USE); }
        HostRing.back(HostRing.USE);
        return true;
    }
}
