// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

/**
 * The host's item. Item ids are shifted past the block ids: an item made with i has the id
 * 256 + i.
 */
public class Item
{
    public static final int MAX_ID = 32000;
    public static final Item[] itemsList = new Item[MAX_ID];
    /** The random source items share (ItemMiningLaser's pitch). */
    protected static Random itemRand = new Random();

    // The host's own items, numbered in the order of their names (below) after the block ids; a
    // field for each the mod names. What each is, is read from the mod's uses (see the notes):
    // m iron ingot, n gold ingot, l diamond, k coal, aA redstone, B stick, au/av/aw empty, water
    // and lava bucket ...
    public static Item h, k, l, m, n, u, v, x, y, z;
    public static Item A, B, I, K, L, O, Q, S, U;
    public static Item ac, aj, an, ap, as, au, av, aw, ax;
    public static Item aA, aB, aD, aH, aK, aR, aU, aX;
    // Readable names the mod uses for some of them.
    public static Item coal, redstone, dyePowder, bucketEmpty, bucketWater, bucketLava, lightStoneDust, snowball;
    // Host foods by readable name: each is the lettered item of its place (appleRed is h, bread S ...).
    public static ItemFood appleRed, appleGold, bread, porkRaw, porkCooked, fishRaw, fishCooked, bowlSoup, cookie;

    public final int id;
    /** The largest stack. */
    public int maxStackSize = 64;
    private int maxDamage;
    public String itemName;
    /** Whether damage values name kinds (dye colours, coal) instead of wear. */
    boolean hasSubtypes;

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
        id = sid;
        itemsList[sid] = this;
    }

    public String toString()
    {
        return getClass().getSimpleName() + "#" + id + (itemName == null ? "" : "(" + itemName + ")");
    }

    /** Sets the icon index (a sprite from ModLoader.addOverride); the stand-in draws no items. */
    public Item setIconIndex(int i1)
    {
        return this;
    }

    /** Sets the name key. */
    public Item setItemName(String s1)
    {
        itemName = "item." + s1;
        return this;
    }

    /** Sets the largest damage (durability, or charge for the electric items). */
    public Item setMaxDamage(int i1)
    {
        maxDamage = i1;
        return this;
    }

    /** The largest damage. */
    public int getMaxDamage()
    {
        return maxDamage;
    }

    /** Whether a stack of it wears out with use. */
    public boolean isDamageable()
    {
        return maxDamage > 0 && !hasSubtypes;
    }

    /** Mining speed against a block. */
    public float getStrVsBlock(ItemStack itemstack, Block block)
    {
        return 1.0F;
    }

    /** Whether the item can harvest the block. */
    public boolean canHarvestBlock(Block block)
    {
        return false;
    }

    /** Held like a tool. */
    public boolean isFull3D()
    {
        return false;
    }

    /** Use on a block face: nothing when no class changes it. */
    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int x1, int y1, int z1, int side)
    {
        return false;
    }

    /** Right click in the air: nothing when no class changes it. */
    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
        return itemstack;
    }

    /** A block broken with it: nothing when no class changes it. */
    public boolean hitBlock(ItemStack itemstack, int x1, int y1, int z1, int id1, EntityLivingBase entityliving)
    {
        return false;
    }

    /** A living thing hit with it (the first is hit, the second the attacker). */
    public boolean hitEntity(ItemStack itemstack, EntityLivingBase target, EntityLivingBase attacker)
    {
        return false;
    }

    /** Damage dealt to an entity. */
    public int getDamageVsEntity(Entity entity)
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
            // pickaxe class ItemPickaxe, of stone and of diamond.
            int food = foods.indexOf(names[k1]);
            Item item = (names[k1].equals("v") ? new ItemPickaxe(k1, EnumToolMaterial.STONE) : names[k1].equals("z") ? new ItemPickaxe(k1, EnumToolMaterial.EMERALD)
                : food >= 0 ? new ItemFood(k1, 4, false) : new Item(k1)).setItemName(names[k1]);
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
        av.maxStackSize = 1;
        aw.maxStackSize = 1;
        au.maxStackSize = 16;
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
