/*
 * Alloy armor piece whose protection and durability come from two per-slot tables indexed by
 * armorSlot, so armorSlot must be 0 to 3.
 */
package unnamed;

public class ItemAlloyArmor extends ItemArmor {

	private static final int damageReductionTable[] =
    {
        3, 8, 6, 3
    };
    private static final int durabilityTable[] =
    {
        11, 16, 15, 13
    };
    public final int renderIndex;
    public final int armorSlot;
    public final int damageReduction;
    public final int armorType;
	
	public ItemAlloyArmor(int id, int renderIndex, int armorType, int armorSlot) {
		super(id, renderIndex, armorType, armorSlot);
		this.renderIndex = renderIndex;
        this.armorSlot = armorSlot;
        this.armorType = armorType;
		// Reduction is one more than the table entry; for slot 1 that is 8 + 1 = 9.
		damageReduction = damageReductionTable[armorSlot] + 1;
        // Multiply runs before the shift: slot 0 with renderIndex 2 gives 11 * 9 = 99, then 99 <<
        // 2 = 396.
        setMaxDamage(durabilityTable[armorSlot] * 9 << renderIndex);
        maxStackSize = 1;
	}

}
