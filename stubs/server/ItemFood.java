/**
 * Plain stand-in for the absent host: food. Eating (right-click) takes one from the stack and
 * heals the player by healAmount.
 */
public class ItemFood extends Item
{
    private final int healAmount;

    /**
     * wolfsFavoriteMeat is dropped here; the game's ItemFood keeps it.
     */
    public ItemFood(int id, int healAmount, boolean wolfsFavoriteMeat)
    {
        super(id);
        this.healAmount = healAmount;
        maxStackSize = 1;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        stack.stackSize = stack.stackSize - 1;
        player.heal(healAmount);
        return stack;
    }
}
