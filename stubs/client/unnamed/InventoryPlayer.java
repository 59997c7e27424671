// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The player's inventory (EntityPlayer.inventory). mainInventory holds the 36 main slots (0 to 8
 * the hotbar), armorInventory the four armour slots (armorInventory[3 - armour slot]:
 * armorInventory[2] is the chest piece), currentItem the hotbar slot in hand. As an inventory (for
 * Slots) slots 0 to 35 are mainInventory and 36 to 39 are armorInventory.
 */
public class InventoryPlayer implements IInventory
{
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    public final EntityPlayer player;

    public InventoryPlayer(EntityPlayer player)
    {
        this.player = player;
    }

    public ItemStack getCurrentItem()
    {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    /**
     * Puts a stack in: first onto stacks of the same item and damage with room, then into the first
     * empty main slot. The stack given shrinks by what went in; returns whether all of it did.
     */
    public boolean addItemStackToInventory(ItemStack stack)
    {
        if (stack == null || stack.stackSize <= 0)
        {
            return true;
        }
        for (int i = 0; i < mainInventory.length && stack.stackSize > 0; i++)
        {
            ItemStack here = mainInventory[i];
            if (here != null && here.isItemEqual(stack) && stack.isStackable())
            {
                int room = Math.min(here.getMaxStackSize(), getInventoryStackLimit()) - here.stackSize;
                int n = Math.min(room, stack.stackSize);
                if (n > 0)
                {
                    here.stackSize += n;
                    stack.stackSize -= n;
                }
            }
        }
        for (int i = 0; i < mainInventory.length && stack.stackSize > 0; i++)
        {
            if (mainInventory[i] == null)
            {
                mainInventory[i] = new ItemStack(stack.itemID, stack.stackSize, stack.itemDamage);
                stack.stackSize = 0;
            }
        }
        return stack.stackSize <= 0;
    }

    public int getSizeInventory()
    {
        return mainInventory.length + armorInventory.length;
    }

    public ItemStack getStackInSlot(int slot)
    {
        return slot < mainInventory.length ? mainInventory[slot] : armorInventory[slot - mainInventory.length];
    }

    public ItemStack decrStackSize(int slot, int count)
    {
        return slot < mainInventory.length ? ItemStack.take(mainInventory, slot, count) : ItemStack.take(armorInventory, slot - mainInventory.length, count);
    }

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        if (slot < mainInventory.length)
        {
            mainInventory[slot] = stack;
        }
        else
        {
            armorInventory[slot - mainInventory.length] = stack;
        }
    }

    public String getInvName()
    {
        return "Inventory";
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public boolean isUseableByPlayer(EntityPlayer user)
    {
        return !player.isDead && user.getDistanceSq(player.posX, player.posY, player.posZ) <= 64D;
    }
}
