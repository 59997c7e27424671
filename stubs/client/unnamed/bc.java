// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * A tool material: a() uses before it breaks, b() mining speed on the blocks its tool is for,
 * c() extra damage against entities, d() harvest level (bc.c reaches 2, bc.d 3: ItemBronzeSword
 * and the pickaxes' rules).
 */
public class bc
{
    public static final bc b = new bc(130, 4.0F, 1, 1);
    public static final bc c = new bc(250, 6.0F, 2, 2);
    public static final bc d = new bc(1560, 8.0F, 3, 3);

    private final int uses;
    private final float speed;
    private final int damage;
    private final int level;

    private bc(int uses, float speed, int damage, int level)
    {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.level = level;
    }

    public int a()
    {
        return uses;
    }

    public float b()
    {
        return speed;
    }

    public int c()
    {
        return damage;
    }

    public int d()
    {
        return level;
    }
}
