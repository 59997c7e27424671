// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** Food: eating one heals the given amount. */
public class uo extends fg
{
    private final int healAmount;

    public uo(int i1, int heal, boolean flag)
    {
        super(i1);
        healAmount = heal;
        be = 1;
    }

    public hi a(hi itemstack, eb world, fm entityplayer)
    {
        itemstack.a--;
        entityplayer.c(healAmount);
        return itemstack;
    }
}
