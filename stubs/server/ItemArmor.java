/**
 * Plain stand-in for the absent host: a piece of armour. armorType 0 helmet, 1 chest, 2 legs,
 * 3 boots; it is worn in the player's armour slot 3 - armorType (a chest piece such as the
 * jetpack in slot 2).
 */
public class ItemArmor extends Item
{
    private static final int[] reduction = {3, 8, 6, 3};
    private static final int[] durability = {11, 16, 15, 13};

    public final int armorType;
    public final int damageReduceAmount;

    public ItemArmor(int id, int material, int renderIndex, int armorType)
    {
        super(id);
        this.armorType = armorType;
        damageReduceAmount = reduction[armorType];
        setMaxDamage(durability[armorType] * 5 * (material + 1));
        maxStackSize = 1;
    }
}
