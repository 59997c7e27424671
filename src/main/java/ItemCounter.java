public class ItemCounter extends Item
{
  
  public ItemCounter(int id)
  {
    super(id);
    maxStackSize = 1;
    setMaxDamage(0);
  }

  public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z,
      int side)
  {
	  if (world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWire.blockID && world.getBlockId(x, y, z) != mod_IndustrialCraft.copperWireRed.blockID)
	    {
	      return false;
	    } else
    {
	    	// The stack's getItemDamage() value is passed along with the clicked wire position.
	    	ElectricCurrent.getCurrent(x, y, z, stack.getItemDamage());
	    	return true;
    }
  }
  
  /**
   * Cycles getItemDamage() 1→2→3→4→1. Values of 1 or less go to 2 and values of 4 or more go to 1. A new stack
   * is returned every time.
   */
  public ItemStack onItemRightClick( ItemStack stack, World world, EntityPlayer player ) {
      if (stack.getItemDamage() <= 1) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 2);
      } else if (stack.getItemDamage() == 2) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 3);
      } else if (stack.getItemDamage() == 3) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 4);
      } else if (stack.getItemDamage() >= 4) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 1);
      }
      return stack;
  }
  
}
