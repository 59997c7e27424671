// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * Armour: made with (id, render index, armour material index from ModLoader.AddArmor, slot).
 * Slot 0 helmet, 1 chest, 2 legs, 3 boots; worn in the player's armour array at
 * armorInventory[3 - slot], so a chest piece (jetpack, bat-pack) sits in armorInventory[2].
 */
public class ItemArmor extends Item
{
    private static final int[] reduction = {3, 8, 6, 3};
    private static final int[] durability = {11, 16, 15, 13};

    public final int armorSlotIndex;
    public final int damageReduceOfArmor;

    public ItemArmor(int id, int materialLevel, int render, int slot)
    {
        super(id);
        armorSlotIndex = slot;
        damageReduceOfArmor = reduction[slot];
        setMaxDamage(durability[slot] * 3 << materialLevel);
        maxStackSize = 1;
    }

    /** Right click puts the piece on when its armour slot is free. */
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        int index = 3 - armorSlotIndex;
        if (player.inventory.armorInventory[index] == null)
        {
            player.inventory.armorInventory[index] = stack.copy();
            stack.stackSize = 0;
        }
        return stack;
    }
}
