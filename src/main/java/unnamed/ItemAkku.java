package unnamed;

public class ItemAkku extends Item
{
	private boolean charged;
	
	/**
	 * The charged form takes maxStackSize 1 and the uncharged form takes 16; the flag changes nothing else
	 * shown.
	 */
	public ItemAkku(int id, boolean charge)
    {
        super(id);
        setMaxDamage(64);
        maxStackSize = 1;
        charged = charge;
        if(!charge) maxStackSize = 16;
    }
}
