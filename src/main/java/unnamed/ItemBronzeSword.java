package unnamed;

public class ItemBronzeSword extends fg
{

	public ItemBronzeSword(int i, bc enumtoolmaterial)
    {
        super(i);
        be = 1;
        d(350);
        // With enumtoolmaterial.c() at 2, attackDamage is 3 + 4 = 7.
        attackDamage = 3 + enumtoolmaterial.c() * 2;
    }

    /**
     * Every block gets 1.5 regardless of type.
     */
    public float a(hi itemstack, ra block)
    {
        return 1.5F;
    }

    public boolean a(hi itemstack, jm entityliving, jm entityliving1)
    {
        // The entity overload costs 1; the coordinate overload below costs 2.
        itemstack.a(1, entityliving1);
        return true;
    }

    public boolean a(hi itemstack, int i, int j, int k, int l, jm entityliving)
    {
        itemstack.a(2, entityliving);
        return true;
    }

    public int a(pb entity)
    {
        return attackDamage;
    }

    public boolean b()
    {
        return true;
    }

    private int attackDamage;
}
