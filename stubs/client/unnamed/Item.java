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
    // field for each the mod names.
    public static Item coal, diamond, ingotIron, ingotGold, shovelStone, pickaxeStone, swordDiamond;
    public static Item shovelDiamond, pickaxeDiamond, axeDiamond, stick, silk, gunpowder, hoeWood;
    public static Item hoeDiamond, seeds, plateLeather, plateSteel, helmetGold, flint, sign, bucketEmpty;
    public static Item bucketWater, bucketLava, minecartEmpty, redstone, snowball, leather, reed, slimeBall;
    public static Item lightStoneDust, dyePowder, cake;
    public static ItemFood appleRed, appleGold, bread, porkRaw, porkCooked, fishRaw, fishCooked, bowlSoup, cookie;

    public final int id;
    /** The largest stack. */
    public int maxStackSize = 64;
    private int maxDamage;
    public String itemName;
    /** Whether damage values name kinds (dye colours, coal) instead of wear. */
    boolean hasSubtypes;

    protected Item(int id)
    {
        int sid = 256 + id;
        if (id < -256 || sid >= MAX_ID)
        {
            throw new IllegalArgumentException("Item id " + id + " is outside 0.." + (MAX_ID - 257));
        }
        // This stub throws on a taken id, where Minecraft prints a conflict and lets the new item
        // replace the old one.
        if (itemsList[sid] != null)
        {
            throw new IllegalArgumentException("Item slot " + sid + " is already occupied by " + itemsList[sid] + " when adding " + this);
        }
        this.id = sid;
        itemsList[sid] = this;
    }

    public String toString()
    {
        return getClass().getSimpleName() + "#" + id + (itemName == null ? "" : "(" + itemName + ")");
    }

    /** Sets the icon index (a sprite from ModLoader.addOverride); the stand-in draws no items. */
    public Item setIconIndex(int icon)
    {
        return this;
    }

    /** Sets the name key. */
    public Item setItemName(String name)
    {
        itemName = "item." + name;
        return this;
    }

    /** Sets the largest damage (durability, or charge for the electric items). */
    public Item setMaxDamage(int maxDamage)
    {
        this.maxDamage = maxDamage;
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
    public float getStrVsBlock(ItemStack stack, Block block)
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
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        return false;
    }

    /** Right click in the air: nothing when no class changes it. */
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    /** A block broken with it: nothing when no class changes it. */
    public boolean hitBlock(ItemStack stack, int x, int y, int z, int id, EntityLivingBase entity)
    {
        return false;
    }

    /** A living thing hit with it (the first is hit, the second the attacker). */
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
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
        // The host's items in id order; null where the mod names none.
        String[] names = {
            null, null, null, null, null, null, "appleRed", null, null, "coal", "diamond", "ingotIron", "ingotGold",
            null, null, null, null, null, null, "shovelStone", "pickaxeStone", null, "swordDiamond", "shovelDiamond",
            "pickaxeDiamond", "axeDiamond", "stick", null, "bowlSoup", null, null, null, null, "silk", null,
            "gunpowder", "hoeWood", null, null, "hoeDiamond", null, "seeds", null, "bread", null, "plateLeather",
            null, null, null, null, null, null, null, "plateSteel", null, null, null, null, null, null, "helmetGold",
            null, null, null, "flint", "porkRaw", "porkCooked", null, "appleGold", "sign", null, "bucketEmpty",
            "bucketWater", "bucketLava", "minecartEmpty", null, null, "redstone", "snowball", null, "leather", null,
            null, null, "reed", null, null, "slimeBall", null, null, null, null, null, null, "lightStoneDust",
            "fishRaw", "fishCooked", "dyePowder", null, null, "cake", null, null, "cookie"};
        java.util.List<String> foods = java.util.Arrays.asList("appleRed", "appleGold", "bread", "porkRaw", "porkCooked",
            "fishRaw", "fishCooked", "bowlSoup", "cookie");
        for (int k = 0; k < names.length; k++)
        {
            // The host's pickaxes (the mod's recipes lay them out as pickaxes) are its pickaxe class
            // ItemPickaxe, of stone and of diamond.
            String name = names[k];
            // Only the two pickaxes and the foods get their own classes here; other tools, armour
            // and buckets are plain Items that stack to 64 and do nothing on use, unlike
            // Minecraft's. Every food heals 4, where Minecraft's differ (bread heals 5, cooked
            // pork 8).
            Item item = "pickaxeStone".equals(name) ? new ItemPickaxe(k, EnumToolMaterial.STONE)
                : "pickaxeDiamond".equals(name) ? new ItemPickaxe(k, EnumToolMaterial.EMERALD)
                : foods.contains(name) ? new ItemFood(k, 4, false) : new Item(k);
            if (name != null)
            {
                try
                {
                    Item.class.getField(name).set(null, item.setItemName(name));
                }
                catch (ReflectiveOperationException ex)
                {
                    throw new IllegalStateException("No field for the host item " + name, ex);
                }
            }
        }
        // A filled bucket is one to a slot (putLiquidInChest swaps a bucket stack for one).
        bucketWater.maxStackSize = 1;
        bucketLava.maxStackSize = 1;
        bucketEmpty.maxStackSize = 16;
        dyePowder.hasSubtypes = coal.hasSubtypes = true;
    }
}
