public class ItemCoin extends Item
{
	
	public ItemCoin(int j)
	{
		super(j);
		// Stacks to 64. Beyond the base Item it adds no behaviour.
		this.maxStackSize = 64;
	}
}
