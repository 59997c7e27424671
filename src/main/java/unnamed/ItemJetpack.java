package unnamed;

public class ItemJetpack extends ItemArmor
{
	public ItemJetpack(int i, int k, boolean f)
	{
        super(i, 2, k, 1);
        armorType = k;
        thrustLevel = 1;
        setMaxDamage(10000);
        if(!f)
        {
        	// This replaces the 10000 set above, so an uncharged jetpack passes 0 to setMaxDamage.
        	setMaxDamage(0);
        }
		maxStackSize = 1;
        charged = f;
	}
    
    public final int thrustLevel;
    public final int armorType;
    public final boolean charged;
    public final int energyTier = 2;
   	public final int jumpBoost = 1;
    
   	@Override
    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
   	{
        // Only the latest user is held. A later use by any player overwrites it.
        mod_IndustrialCraft.player = entityplayer; // Register that this is the user
        System.out.println(new StringBuilder().append("[IndustrialCraft] Registered Player").toString());
        return itemstack;
   	}

}
