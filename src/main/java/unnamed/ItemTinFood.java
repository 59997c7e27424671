package unnamed;

public class ItemTinFood extends ItemFood 
{

    public ItemTinFood(int id, int heal)
    {
        super(id, heal, true);
        // The same heal value is passed to super and kept here for healing.
        foodValue = heal;
        maxStackSize = 1;
    }

    private int foodValue;

    // Eating heals the player and hands back an empty tin can
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        stack.stackSize--;
        player.heal(foodValue);
        player.giveItemStack(new ItemStack(mod_IndustrialCraft.tincan.id, 1, 0));
        return stack;
    }
}
