// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A tool (pickaxe, shovel, axe): faster on its list of blocks, worn by one per block broken and
 * two per hit. The field a is its material.
 */
public class cv extends fg
{
    protected final bc a;
    private final ra[] effective;
    private final float efficiency;
    private final int damageVsEntity;

    protected cv(int i1, int baseDamage, bc material, ra[] blocks)
    {
        super(i1);
        a = material;
        effective = blocks;
        efficiency = material.b();
        damageVsEntity = baseDamage + material.c();
        be = 1;
        d(material.a());
    }

    public float a(hi itemstack, ra block)
    {
        if (effective != null)
        {
            for (ra r : effective)
            {
                if (r == block)
                {
                    return efficiency;
                }
            }
        }
        return 1.0F;
    }

    protected boolean blockDestroyedBase(hi itemstack, EntityLivingBase2 entityliving)
    {
        itemstack.a(1, entityliving);
        return true;
    }

    public boolean a(hi itemstack, jm target, jm attacker)
    {
        itemstack.a(2, attacker);
        return true;
    }

    protected int damageVsEntityBase()
    {
        return damageVsEntity;
    }
}
