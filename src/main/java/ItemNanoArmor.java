/**
 * Armor piece whose durability and damage reduction come from level and slot through three static
 * per-slot tables. getArmorValue() is a separate static lookup. It maps each of sixteen nano
 * helmet, plate, legs and boots variants (plain, E, A and AE) to a fixed armor value, and any
 * other item to 0.
 */
public class ItemNanoArmor extends ItemArmor
{
	
	public ItemNanoArmor(int id, int level, int renderIndex, int slot, boolean isCharged)
	{
		super(id, 3, renderIndex, slot);
		tier = 3;
		armorMode = slot;
		// Durability is maxDamageFactors[slot] * 4 + 3 * level. For slot = 1 and level = 2 that is 64 + 6 =
		// 70, then doubled to 140.
		setMaxDamage(maxDamageFactors[slot]*4+3*level);
		// Only the level-2 piece in slot 1 gets its durability doubled.
		if ( level == 2 && slot == 1) {
			setMaxDamage(2*this.getMaxDamage());
		}
		charged = isCharged;
		// A level of 1 reads chargeLevels and any other level reads damageReduceAmounts. slot must be
		// 0..3 for all three tables.
		if (level == 1) {
			damageReduce = chargeLevels[slot];
		} else {
			damageReduce = damageReduceAmounts[slot];
		}
		materialLevel = renderIndex;
	}
	
	/**
	 * par0 is not read; the result depends only on stack.itemID. Checks run in order, so an ID
	 * equal to two entries returns the first one's value.
	 */
	public static int getArmorValue(int par0, ItemStack stack)
	{
		if(stack.itemID == mod_IndustrialCraft.helmetNano.id)
		{
			return 4;
		}
		if(stack.itemID == mod_IndustrialCraft.plateNano.id)
		{
			return 8;
		}
		if(stack.itemID == mod_IndustrialCraft.legsNano.id)
		{
			return 6;
		}
		if(stack.itemID == mod_IndustrialCraft.bootsNano.id)
		{
			return 3;
		}
		if(stack.itemID == mod_IndustrialCraft.helmetNanoE.id)
		{
			return 1;
		}
		if(stack.itemID == mod_IndustrialCraft.plateNanoE.id)
		{
			return 2;
		}
		if(stack.itemID == mod_IndustrialCraft.legsNanoE.id)
		{
			return 1;
		}
		if(stack.itemID == mod_IndustrialCraft.bootsNanoE.id)
		{
			return 0;
		}
		if(stack.itemID == mod_IndustrialCraft.helmetNanoA.id)
		{
			return 5;
		}
		if(stack.itemID == mod_IndustrialCraft.plateNanoA.id)
		{
			return 9;
		}
		if(stack.itemID == mod_IndustrialCraft.legsNanoA.id)
		{
			return 7;
		}
		if(stack.itemID == mod_IndustrialCraft.bootsNanoA.id)
		{
			return 4;
		}
		if(stack.itemID == mod_IndustrialCraft.helmetNanoAE.id)
		{
			return 1;
		}
		if(stack.itemID == mod_IndustrialCraft.plateNanoAE.id)
		{
			return 2;
		}
		if(stack.itemID == mod_IndustrialCraft.legsNanoAE.id)
		{
			return 2;
		}
		if(stack.itemID == mod_IndustrialCraft.bootsNanoAE.id)
		{
			return 1;
		}else
		{
			return 0;
		}
		
	}
	
	/**
	 * Read by slot only when level is 1; slot 3 then gives a damageReduce of 0.
	 */
	private static final int chargeLevels[] =
	{
		1, 2, 1, 0
	};
	private static final int damageReduceAmounts[] =
	{
		1, 2, 2, 1
	};
	/**
	 * Per-slot base for durability: slot 0 with level 1 gives 11*4 + 3 = 47.
	 */
	private static final int maxDamageFactors[] =
	{
		11, 16, 15, 13
	};
	public boolean charged;
	public final int tier;
	public final int armorMode;
	public final int damageReduce;
	public final int materialLevel;
	
}
