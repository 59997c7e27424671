// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

/**
 * The host's item under its readable name. Every member lives here under each name the files
 * use; fg is its subclass and every item object is an fg (the mod's items extend fg, the host's
 * own are fg), so getItem() and a() return the same object. Item ids are shifted past the block
 * ids: an item made with id i has bd = shiftedIndex = itemID = id = 256 + i.
 */
public class Item
{
    public static final int MAX_ID = 32000;
    public static final Item[] itemsList = new Item[MAX_ID];
    /** The random source items share (ItemMiningLaser's pitch). */
    protected static Random b = new Random();

    // The host's own items, numbered in the order of their names (below) after the block ids; a
    // field for each the mod names. What each is, is read from the mod's uses (see the notes):
    // m iron ingot, n gold ingot, l diamond, k coal, aA redstone, B stick, au/av/aw empty, water
    // and lava bucket ...
    public static fg h, k, l, m, n, u, v, x, y, z;
    public static fg A, B, I, K, L, O, Q, S, U;
    public static fg ac, aj, an, ap, as, au, av, aw, ax;
    public static fg aA, aB, aD, aH, aK, aR, aU, aX;
    // Readable names the mod uses for some of them.
    public static fg coal, redstone, dyePowder, bucketEmpty, bucketWater, bucketLava, lightStoneDust, snowball;
    // Host foods by readable name: each is the lettered item of its place (appleRed is h, bread S ...).
    public static uo appleRed, appleGold, bread, porkRaw, porkCooked, fishRaw, fishCooked, bowlSoup, cookie;

    public final int bd;
    public final int shiftedIndex;
    public final int itemID;
    public final int id;
    /** The largest stack. */
    public int be = 64;
    private int maxDamage;
    public String itemName;
    /** Whether damage values name kinds (dye colours, coal) instead of wear. */
    boolean hasSubtypes;
    private int hopHit, hopDamage;

    protected Item(int i1)
    {
        int sid = 256 + i1;
        if (i1 < -256 || sid >= MAX_ID)
        {
            throw new IllegalArgumentException("Item id " + i1 + " is outside 0.." + (MAX_ID - 257));
        }
        if (itemsList[sid] != null)
        {
            throw new IllegalArgumentException("Item slot " + sid + " is already occupied by " + itemsList[sid] + " when adding " + this);
        }
        bd = shiftedIndex = itemID = id = sid;
        itemsList[sid] = this;
    }

    public String toString()
    {
        return getClass().getSimpleName() + "#" + bd + (itemName == null ? "" : "(" + itemName + ")");
    }

    /** Sets the icon index (a sprite from ModLoader.addOverride); the stand-in draws no items. */
    public fg b(int i1)
    {
        return (fg)this;
    }

    /** Sets the name key. */
    public fg a(String s1)
    {
        itemName = "item." + s1;
        return (fg)this;
    }

    /** Sets the largest damage (durability, or charge for the electric items). */
    public fg d(int i1)
    {
        maxDamage = i1;
        return (fg)this;
    }

    /** The largest damage. */
    public int f()
    {
        return maxDamage;
    }

    /** Whether a stack of it wears out with use. */
    public boolean isDamageable()
    {
        return maxDamage > 0 && !hasSubtypes;
    }

    /** Mining speed against a block. */
    public float a(hi itemstack, ra block)
    {
        return 1.0F;
    }

    /** Whether the item can harvest the block. */
    public boolean a(ra block)
    {
        return false;
    }

    /** Held like a tool. */
    public boolean b()
    {
        return false;
    }

    /** Use on a block face: nothing when no class changes it. */
    public boolean a(hi itemstack, fm entityplayer, eb world, int x1, int y1, int z1, int side)
    {
        return false;
    }

    /** Right click in the air: nothing when no class changes it. */
    public hi a(hi itemstack, eb world, fm entityplayer)
    {
        return itemstack;
    }

    // A block broken with it: a(hi, x, y, z, id, jm) and hitBlock are one call.
    public boolean a(hi itemstack, int x1, int y1, int z1, int id1, jm entityliving)
    {
        if (hopHit++ < 1) try { return hitBlock(itemstack, x1, y1, z1, id1, entityliving); } finally { hopHit--; }
        hopHit--;
        return blockDestroyedBase(itemstack, entityliving);
    }

    public boolean hitBlock(hi itemstack, int x1, int y1, int z1, int id1, jm entityliving)
    {
        if (hopHit++ < 1) try { return a(itemstack, x1, y1, z1, id1, entityliving); } finally { hopHit--; }
        hopHit--;
        return blockDestroyedBase(itemstack, entityliving);
    }

    /** What breaking a block with it does when no class changes it: nothing. */
    protected boolean blockDestroyedBase(hi itemstack, EntityLivingBase2 entityliving)
    {
        return false;
    }

    /** A living thing hit with it (the first is hit, the second the attacker). */
    public boolean a(hi itemstack, jm target, jm attacker)
    {
        return false;
    }

    // Damage dealt to an entity: a(pb) and getDamageVsEntity are one question.
    public int a(pb entity)
    {
        if (hopDamage++ < 1) try { return getDamageVsEntity(entity); } finally { hopDamage--; }
        hopDamage--;
        return damageVsEntityBase();
    }

    public int getDamageVsEntity(pb entity)
    {
        if (hopDamage++ < 1) try { return a(entity); } finally { hopDamage--; }
        hopDamage--;
        return damageVsEntityBase();
    }

    /** Damage dealt when no class changes it. */
    protected int damageVsEntityBase()
    {
        return 1;
    }

    static
    {
        String[] names = {"a", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "aa", "ab", "ac", "ad", "ae", "af", "ag", "ah", "ai", "aj", "ak", "al", "am", "an", "ao", "ap", "aq", "ar", "as", "at", "au", "av", "aw", "ax", "ay", "az",
            "aA", "aB", "aC", "aD", "aE", "aF", "aG", "aH", "aI", "aJ", "aK", "aL", "aM", "aN", "aO", "aP", "aQ", "aR", "aS", "aT", "aU", "aV", "aW", "aX", "aY", "aZ", "ba"};
        // The foods: each letter, then the readable name of the same item.
        java.util.List<String> foods = java.util.Arrays.asList("h", "appleRed", "ar", "appleGold", "S", "bread", "ao", "porkRaw",
            "ap", "porkCooked", "aS", "fishRaw", "aT", "fishCooked", "D", "bowlSoup", "ba", "cookie");
        for (int k1 = 0; k1 < names.length; k1++)
        {
            // v and z are the host's pickaxes (the mod's recipes lay them out as pickaxes): its
            // pickaxe class ak, of stone and of diamond.
            int food = foods.indexOf(names[k1]);
            fg item = (names[k1].equals("v") ? new ak(k1, bc.b) : names[k1].equals("z") ? new ak(k1, bc.d)
                : food >= 0 ? new uo(k1, 4, false) : new fg(k1)).a(names[k1]);
            try
            {
                if (food >= 0)
                {
                    Item.class.getField(foods.get(food + 1)).set(null, item);
                }
                Item.class.getField(names[k1]).set(null, item);
            }
            catch (ReflectiveOperationException ex)
            {
                // no field: the mod does not name this item
            }
        }
        // A filled bucket is one to a slot (putLiquidInChest swaps a bucket stack for one).
        av.be = 1;
        aw.be = 1;
        au.be = 16;
        aU.hasSubtypes = k.hasSubtypes = true;
        coal = k;
        redstone = aA;
        dyePowder = aU;
        bucketEmpty = au;
        bucketWater = av;
        bucketLava = aw;
        lightStoneDust = aR;
        snowball = aB;
    }
}
