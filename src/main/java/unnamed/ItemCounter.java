package unnamed;

public class ItemCounter extends Item {

	public ItemCounter(int i) 
	{
		super(i);
		maxStackSize = 1;
		setMaxDamage(0);
	}
	
	@Override
    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
    	// Only the two copper wire blocks can be measured. Other targets return false.
    	if(world.getBlockId(i, j, k) != mod_IndustrialCraft.copperWire.blockID && world.getBlockId(i, j, k) != mod_IndustrialCraft.copperWireRed.blockID)
    	{
    		return false;
    	}
    	// The stack's getItemDamage() value, which the method below cycles, is passed on unchanged.
    	ElectricCurrent.getCurrent(i, j, k, itemstack.getItemDamage());
    	return true;
    }
	
	// Cycles the measuring timeframe stored in the item's damage value
	public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer) 
	{
		// The cycle is 1 → 2 → 3 → 4 → 1. A value of 0 or less acts like 1, and anything above 4
		// acts like 4. A new single-item stack is returned rather than the old one being changed.
		if(itemstack.getItemDamage() <= 1)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Medium");
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 2);
		}else
		if(itemstack.getItemDamage() == 2)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Long");
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 3);
		}else
		if(itemstack.getItemDamage() == 3)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Very Long");
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 4);
		}else
		if(itemstack.getItemDamage() >= 4)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Short");
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 1);
		}
		return itemstack;
	}

}
