package unnamed;

public class ItemNanoArmor extends ItemArmor
{
    private static final int chargeLevels[] = { 1, 2, 1, 0 };
    private static final int damageReduceAmounts[] = { 1, 2, 2, 1 };
    private static final int maxDamageFactors[] = { 11, 16, 15, 13 };

    /**
     * type is never read; the result depends only on armor.itemID. Unknown items give 0. The plain set
     * sums to 21 and the A set to 25.
     */
    public static int getArmorValue(int type, ItemStack armor)
    {
    	if (armor.itemID == mod_IndustrialCraft.helmetNano.id) //Nano Helm
    	{
    		return 4;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.plateNano.id) //Nano Plate
    	{
    		return 8;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.legsNano.id) //Nano Leg
    	{
    		return 6;
    	}else
    	if (armor.itemID == mod_IndustrialCraft.bootsNano.id) //Nano Boots
    	{
    		return 3;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.helmetNanoE.id) //Nano Helm E
    	{
    		return 1;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.plateNanoE.id) //Nano Plate E
    	{
    		return 2;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.legsNanoE.id) //Nano Leg E
    	{
    		return 1;
    	}else
    	if (armor.itemID == mod_IndustrialCraft.bootsNanoE.id) //Nano Boots E
    	{
    		return 0;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.helmetNanoA.id) //Nano Helm
    	{
    		return 5;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.plateNanoA.id) //Nano Plate
    	{
    		return 9;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.legsNanoA.id) //Nano Leg
    	{
    		return 7;
    	}else
    	if (armor.itemID == mod_IndustrialCraft.bootsNanoA.id) //Nano Boots
    	{
    		return 4;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.helmetNanoAE.id) //Nano Helm E
    	{
    		return 1;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.plateNanoAE.id) //Nano Plate E
    	{
    		return 2;
    	} else
    	if (armor.itemID == mod_IndustrialCraft.legsNanoAE.id) //Nano Leg E
    	{
    		return 2;
    	}else
    	if (armor.itemID == mod_IndustrialCraft.bootsNanoAE.id) //Nano Boots E
    	{
    		return 1;
    	} else
    	{
    		return 0;
    	}
    }
    
    public ItemNanoArmor(int id, int level, int renderIndex, int slot, boolean isCharged) //id, level, renderIndex, slot
    {
        super(id, 3, renderIndex, slot);
        // This matches the 3 passed to super.
        armorTexture = 3;
        armorSlot = slot;
        // slot indexes four-entry arrays, so it must be 0 to 3. For example, level = 1 and slot = 1
        // give 16 * 4 * 7 = 448.
        setMaxDamage(maxDamageFactors[slot] * 4 * (4 + 3 * level));
        // For level 2 in slot 1, d first gets 16 * 4 * 10 = 640, then 2 * getMaxDamage().
        if(level == 2 && slot == 1)
        {
        	setMaxDamage(2 * getMaxDamage());
        }
        charged = isCharged;
        // Any level other than 1 uses the second reduction table.
        if (level == 1)
        {
        	damageReduceAmount = chargeLevels[slot];
        } else
        {
        	damageReduceAmount = damageReduceAmounts[slot];
        }
        armorMaterial = renderIndex;
    }

    public final int armorTexture;
    public final int armorSlot;
    public final int damageReduceAmount;
    public final int armorMaterial;
    public boolean charged;
}
