/*
 * Bronze armor piece whose protection and durability come from per-slot tables indexed by
 * armorSlot, so armorSlot must be 0 to 3.
 */
package unnamed;

public class ItemBronzeArmor extends ItemArmor {

	private static final int damageReductionTable[] =
    {
        3, 7, 5, 3
    };
    private static final int durabilityTable[] =
    {
        11, 16, 15, 13
    };
    public final int renderIndex;
    public final int armorSlot;
    public final int damageReduction;
    public final int armorType;
	
	public ItemBronzeArmor(int id, int renderIndex, int armorType, int armorSlot) {
		super(id, renderIndex, armorType, armorSlot);
		this.renderIndex = renderIndex;
        this.armorSlot = armorSlot;
        this.armorType = armorType;
		damageReduction = damageReductionTable[armorSlot];
        // Slot 1 gives 16 * 15 = 240 durability, and a damageReduction of 7 taken straight from
        // the table.
        setMaxDamage(durabilityTable[armorSlot] * 15);
        maxStackSize = 1;
	}

}
