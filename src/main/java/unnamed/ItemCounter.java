/*
 * A single meter item that cannot be damaged. Using it on either copper wire block calls
 * ElectricCurrent.getCurrent with the stack's damage value. Right-clicking returns a new stack
 * whose damage steps 1, 2, 3, 4 and back to 1, naming each timeframe in chat.
 */
package unnamed;

public class ItemCounter extends Item {

	public ItemCounter(int id) 
	{
		super(id);
		maxStackSize = 1;
		setMaxDamage(0);
	}
	
	@Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
    	if(world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWire.blockID && world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWireRed.blockID)
    	{
    		return false;
    	}
    	// The stack's getItemDamage() value, which the method below cycles, is passed on unchanged.
    	ElectricCurrent.getCurrent(x, y, z, stack.getItemDamage());
    	return true;
    }
	
	// Cycles the measuring timeframe stored in the item's damage value
	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) 
	{
		// Damage 0 counts like 1 here, so a fresh stack goes to 2 (Medium) first.
		if(stack.getItemDamage() <= 1)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Medium");
			// The returned stack carries the next damage value, and stack itself is not modified.
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 2);
		}else
		if(stack.getItemDamage() == 2)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Long");
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 3);
		}else
		if(stack.getItemDamage() == 3)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Very Long");
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 4);
		}else
		if(stack.getItemDamage() >= 4)
		{
			ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measuring timeframe set to: Short");
			return new ItemStack(mod_IndustrialCraft.itemCounter, 1, 1);
		}
		return stack;
	}

}
