package unnamed;

public class ItemCoin extends fg
{
    public ItemCoin(int i)
    {
        super(i);
        // Only the constructor differs from fg, and it sets be to 64.
        be = 64;
    }
}
