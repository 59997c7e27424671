public class ItemNanoArmor extends ItemArmor
{
	
	public ItemNanoArmor(int i, int j, int l, int i1, boolean flag)
	{
		super(i, 3, l, i1);
		tier = 3;
		armorMode = i1;
		// Durability is maxDamageFactors[i1] * 4 + 3 * j. For i1 = 1 and j = 2 that is 64 + 6 =
		// 70, then doubled to 140.
		setMaxDamage(maxDamageFactors[i1]*4+3*j);
		if ( j == 2 && i1 == 1) {
			setMaxDamage(2*this.getMaxDamage());
		}
		charged = flag;
		// A j of 1 reads chargeLevels and any other j reads damageReduceAmountArray2. i1 must be
		// 0..3 for all three tables.
		if (j == 1) {
			damageReduce = chargeLevels[i1];
		} else {
			damageReduce = damageReduceAmountArray2[i1];
		}
		materialLevel = l;
	}
	
	/**
	 * Armor points are looked up by item id. The plain set gives 4/8/6/3, the A set 5/9/7/4, and
	 * the E and AE sets 0 to 2. Any other item gives 0.
	 */
	public static int getArmorValue(int par0, ItemStack par1ItemStack)
	{
		if(par1ItemStack.itemID == mod_IndustrialCraft.helmetNano.id)
		{
			return 4;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.plateNano.id)
		{
			return 8;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.legsNano.id)
		{
			return 6;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.bootsNano.id)
		{
			return 3;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.helmetNanoE.id)
		{
			return 1;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.plateNanoE.id)
		{
			return 2;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.legsNanoE.id)
		{
			return 1;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.bootsNanoE.id)
		{
			return 0;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.helmetNanoA.id)
		{
			return 5;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.plateNanoA.id)
		{
			return 9;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.legsNanoA.id)
		{
			return 7;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.bootsNanoA.id)
		{
			return 4;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.helmetNanoAE.id)
		{
			return 1;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.plateNanoAE.id)
		{
			return 2;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.legsNanoAE.id)
		{
			return 2;
		}
		if(par1ItemStack.itemID == mod_IndustrialCraft.bootsNanoAE.id)
		{
			return 1;
		}else
		{
			return 0;
		}
		
	}
	
	private static final int chargeLevels[] =
	{
		1, 2, 1, 0
	};
	private static final int damageReduceAmountArray2[] =
	{
		1, 2, 2, 1
	};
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
