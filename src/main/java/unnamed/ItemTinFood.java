package unnamed;

public class ItemTinFood extends ItemFood 
{

    public ItemTinFood(int i, int j)
    {
        super(i, j, true);
        // The same j is passed to super and kept here for healing.
        foodValue = j;
        maxStackSize = 1;
    }

    private int foodValue;

    // Eating heals the player and hands back an empty tin can
    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
        itemstack.stackSize--;
        entityplayer.heal(foodValue);
        entityplayer.giveItemStack(new ItemStack(mod_IndustrialCraft.tincan.id, 1, 0));
        return itemstack;
    }
}
