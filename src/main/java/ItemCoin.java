/**
 * Plain item that stacks up to 64 and has no behaviour of its own.
 */
public class ItemCoin extends Item
{
	
	public ItemCoin(int id)
	{
		super(id);
		this.maxStackSize = 64;
	}
}
