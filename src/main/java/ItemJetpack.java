/**
 * Armor item whose tier, speed, efficiency and material levels are fixed at construction. An
 * uncharged instance gets a max damage of 0 instead of 10000.
 */
public class ItemJetpack extends ItemArmor
{
	
	public ItemJetpack(int id, int level, boolean isCharged)
	{
		super(id, 2, level, 1);
		tier = 2;
		speedLevel = 1;
		materialLevel = level;
		efficiencyLevel = 1;
		setMaxDamage(10000);
		if (!isCharged) {
			setMaxDamage(0);
		}
		maxStackSize = 1;
		charged = isCharged;
	}
	
	/**
	 * Stores the player in the static mod_IndustrialCraft.thePlayer and prints a console line; the
	 * stack comes back unchanged.
	 */
	public ItemStack onItemRightClick( ItemStack stack, World world, EntityPlayer player )
	{
		mod_IndustrialCraft.thePlayer = player;
		System.out.println("[IndustrialCraft] Registered Player");
		return stack;
	}
	
	public final boolean charged;
	public final int tier;
	public final int speedLevel;
	public final int efficiencyLevel;
	public final int materialLevel;
	
}
