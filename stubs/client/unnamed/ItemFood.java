// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** Food: eating one heals the given amount. */
public class ItemFood extends Item
{
    private final int healAmount;

    public ItemFood(int i1, int heal, boolean flag)
    {
        super(i1);
        healAmount = heal;
        maxStackSize = 1;
    }

    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
        itemstack.stackSize--;
        entityplayer.heal(healAmount);
        return itemstack;
    }
}
