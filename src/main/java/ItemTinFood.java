public class ItemTinFood extends ItemFood
{
	
	public ItemTinFood(int i, int j)
	{
		super(i, j, true);
		healAmount = j;
		this.maxStackSize = 1;
	}
	
	public ItemStack onItemRightClick( ItemStack itemstack, World world, EntityPlayer entityplayer )
	{
		// Removes one from the stack, passes healAmount to entityplayer.heal, then gives it a new
		// tincan stack through entityplayer.giveItemStack.
		--itemstack.stackSize;
		entityplayer.heal( healAmount );
		entityplayer.giveItemStack(new ItemStack( mod_IndustrialCraft.tincan.id, 1, 0));
		return itemstack;
	}
	
	private int healAmount;
}
