// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** Food: eating one heals the given amount. */
public class ItemFood extends Item
{
    private final int healAmount;

    /**
     * The third argument is ignored here; Minecraft keeps it as whether wolves favour the food.
     */
    public ItemFood(int id, int heal, boolean wolfsFavoriteMeat)
    {
        super(id);
        healAmount = heal;
        maxStackSize = 1;
    }

    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        stack.stackSize--;
        player.heal(healAmount);
        return stack;
    }
}
