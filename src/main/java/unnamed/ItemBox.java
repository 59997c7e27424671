package unnamed;

public class ItemBox extends Item
{

	public ItemBox(int id, int dropID, int dropAmount)
    {
        super(id);
        maxStackSize = 64;
        this.dropID = dropID;
        this.dropAmount = dropAmount;
    }
	
	@Override
    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
		// Takes one from the stack before the loop; with dropAmount 0 the item is used up and
		// nothing is given.
		itemstack.stackSize--;
	    for (int x = 0; x < dropAmount; ++x)
        {
            entityplayer.giveItemStack(new ItemStack(dropID, 1, 0));
        }
		return itemstack;	
    }
	
	protected int dropID;
	protected int dropAmount;
}
