package unnamed;

public class ItemAkku extends fg
{
	private boolean ischarged;
	
	/**
	 * The charged form takes be 1 and the uncharged form takes 16; the flag changes nothing else
	 * shown.
	 */
	public ItemAkku(int i, boolean charge)
    {
        super(i);
        d(64);
        be = 1;
        ischarged = charge;
        if(!charge) be = 16;
    }
}
