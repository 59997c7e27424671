/*
 * Right-clicking uses up one box and gives the player dropAmount separate one-item stacks of
 * dropID; with dropAmount 0 the box is still used up.
 */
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
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
		stack.stackSize--;
	    for (int x = 0; x < dropAmount; ++x)
        {
            player.giveItemStack(new ItemStack(dropID, 1, 0));
        }
		return stack;	
    }
	
	protected int dropID;
	protected int dropAmount;
}
