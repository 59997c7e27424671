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
    public hi onItemRightClick(hi itemstack, World world, fm entityplayer)
    {
        itemstack.a--;
        entityplayer.c(foodValue);
        entityplayer.a(new hi(mod_IndustrialCraft.tincan.bd, 1, 0));
        return itemstack;
    }
}
