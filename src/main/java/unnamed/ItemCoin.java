package unnamed;

public class ItemCoin extends Item
{
    public ItemCoin(int id)
    {
        super(id);
        // Only the constructor differs from Item, and it sets maxStackSize to 64.
        maxStackSize = 64;
    }
}
