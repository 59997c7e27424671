public class ItemTinFood extends ItemFood
{
	
	public ItemTinFood(int id, int heal)
	{
		super(id, heal, true);
		healAmount = heal;
		this.maxStackSize = 1;
	}
	
	public ItemStack onItemRightClick( ItemStack stack, World world, EntityPlayer player )
	{
		// Removes one from the stack, passes healAmount to player.heal, then gives it a new
		// tincan stack through player.giveItemStack.
		--stack.stackSize;
		player.heal( healAmount );
		player.giveItemStack(new ItemStack( mod_IndustrialCraft.tincan.id, 1, 0));
		return stack;
	}
	
	private int healAmount;
}
