package unnamed;

public class ItemJetpack extends ItemArmor
{
	public ItemJetpack(int id, int level, boolean isCharged)
	{
        super(id, 2, level, 1);
        armorType = level;
        thrustLevel = 1;
        setMaxDamage(10000);
        if(!isCharged)
        {
        	// This replaces the 10000 set above, so an uncharged jetpack passes 0 to setMaxDamage.
        	setMaxDamage(0);
        }
		maxStackSize = 1;
        charged = isCharged;
	}
    
    public final int thrustLevel;
    public final int armorType;
    public final boolean charged;
    public final int energyTier = 2;
   	public final int jumpBoost = 1;
    
   	@Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
   	{
        // Only the latest user is held. A later use by any player overwrites it.
        mod_IndustrialCraft.player = player; // Register that this is the user
        System.out.println("[IndustrialCraft] Registered Player");
        return stack;
   	}

}
