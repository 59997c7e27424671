/*
 * A worn item that, on right-click, stores the clicking player in the static
 * mod_IndustrialCraft.player field and prints a log line; the stack is returned unchanged.
 */
package unnamed;

public class ItemBatPack extends ItemArmor
{

	public ItemBatPack(int id, int type, boolean charged)
    {
        super(id, 2, type, 1);
        renderIndex = 2;
        armorSlot = 1;
        armorType = type;
        damageReduction = 1;
        setMaxDamage(720);
        // For an uncharged pack, max damage is reset from 720 to 0.
        if (!charged) setMaxDamage(0);
        maxStackSize = 1;
        this.charged = charged;
    }
	
	@Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
		mod_IndustrialCraft.player = player;
		System.out.println("[IndustrialCraft] Registered Player");
		return stack;	
    }
	
	public final boolean charged;
    public final int renderIndex;
    public final int armorSlot;
    public final int damageReduction;
    public final int armorType;
}
