public class ItemCounter extends Item
{
  
  public ItemCounter(int i)
  {
    super(i);
    maxStackSize = 1;
    setMaxDamage(0);
  }

  public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World worldObj, int i, int j, int k,
      int l)
  {
	  if (worldObj.getBlockId(i, j, k) != mod_IndustrialCraft.copperWire.blockID && worldObj.getBlockId(i, j, k) != mod_IndustrialCraft.copperWireRed.blockID)
	    {
	      return false;
	    } else
    {
	    	// The stack's getItemDamage() value is passed along with the clicked wire position.
	    	ElectricCurrent.getCurrent(i, j, k, itemstack.getItemDamage());
	    	return true;
    }
  }
  
  /**
   * Cycles getItemDamage() 1→2→3→4→1. Values of 1 or less go to 2 and values of 4 or more go to 1. A new stack
   * is returned every time.
   */
  public ItemStack onItemRightClick( ItemStack itemstack, World world, EntityPlayer entityplayer ) {
      if (itemstack.getItemDamage() <= 1) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 2);
      } else if (itemstack.getItemDamage() == 2) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 3);
      } else if (itemstack.getItemDamage() == 3) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 4);
      } else if (itemstack.getItemDamage() >= 4) {
    	  return new ItemStack(mod_IndustrialCraft.itemCounter,1, 1);
      }
      return itemstack;
  }
  
}
