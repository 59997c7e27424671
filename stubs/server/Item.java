import java.util.Random;

/**
 * Plain stand-in for the absent host: an item type, registered by id. new Item(i) takes id
 * 256 + i (the mod's default 29998 for akkuEmpty is the 30254 TileEntitySolarGen writes); ids
 * below 256 belong to blocks, whose items the host makes when first asked (forId).
 *
 * The host's own items the mod names keep the host's ids: Item.bucketEmpty, bucketWater and
 * bucketLava are the empty, water and lava bucket the mod's putLiquidInChest swaps, Item.ingotIron
 * and Item.ingotGold the iron and gold ingots its dusts smelt to. The stone and diamond pickaxes
 * are the host's pickaxe class ItemPickaxe.
 */
public class Item
{
    public static final Random itemRand = new Random();
    public static final Item[] itemsList = new Item[32256];

    /**
     * A plain Item here, so it cannot be eaten; Minecraft's red apple is a food that heals 4.
     */
    public static final Item appleRed = new Item(4);                             // apple
    public static final Item coal = new Item(7);                                 // coal (damage 1: charcoal)
    public static final Item diamond = new Item(8);                              // diamond
    public static final Item ingotIron = new Item(9);                            // iron ingot
    public static final Item ingotGold = new Item(10);                           // gold ingot
    public static final Item shovelStone = tool(17, EnumToolMaterial.STONE);     // stone shovel
    public static final Item pickaxeStone = new ItemPickaxe(18, EnumToolMaterial.STONE); // stone pickaxe
    public static final Item swordDiamond = tool(20, EnumToolMaterial.EMERALD);  // diamond sword
    public static final Item shovelDiamond = tool(21, EnumToolMaterial.EMERALD); // diamond shovel
    public static final Item pickaxeDiamond = new ItemPickaxe(22, EnumToolMaterial.EMERALD); // diamond pickaxe
    public static final Item axeDiamond = tool(23, EnumToolMaterial.EMERALD);    // diamond axe
    public static final Item stick = new Item(24);                               // stick
    public static final Item bowlSoup = new ItemFood(26, 10, false).stack(1);    // mushroom stew
    public static final Item silk = new Item(31);                                // string
    public static final Item gunpowder = new Item(33);                           // gunpowder
    public static final Item hoeWood = tool(34, EnumToolMaterial.WOOD);          // wooden hoe
    public static final Item hoeDiamond = tool(37, EnumToolMaterial.EMERALD);    // diamond hoe
    public static final Item seeds = new Item(39);                               // seeds
    public static final Item bread = new ItemFood(41, 5, false);                 // bread
    public static final Item plateLeather = new ItemArmor(43, 0, 0, 1);          // leather tunic
    public static final Item plateSteel = new ItemArmor(51, 2, 2, 1);            // iron chestplate
    public static final Item helmetGold = new ItemArmor(58, 4, 4, 0);            // gold helmet
    public static final Item flint = new Item(62);                               // flint
    public static final Item porkRaw = new ItemFood(63, 3, true);                // raw porkchop
    public static final Item porkCooked = new ItemFood(64, 8, true);             // cooked porkchop
    public static final Item appleGold = new ItemFood(66, 42, false);            // golden apple
    public static final Item sign = new Item(67).stack(1);                       // sign
    /**
     * Buckets, sign, minecart, snowball, reed, seeds, redstone and cake are plain Items here, so
     * using them does nothing; in Minecraft each places, fills or throws something.
     */
    public static final Item bucketEmpty = new Item(69).stack(1);                // bucket
    public static final Item bucketWater = new Item(70).stack(1);                // water bucket
    public static final Item bucketLava = new Item(71).stack(1);                 // lava bucket
    public static final Item minecartEmpty = new Item(72).stack(1);              // minecart
    public static final Item redstone = new Item(75);                            // redstone
    public static final Item snowball = new Item(76).stack(16);                  // snowball
    public static final Item leather = new Item(78);                             // leather
    public static final Item reed = new Item(82);                                // reed
    public static final Item slimeBall = new Item(85);                           // slimeball
    public static final Item lightStoneDust = new Item(92);                      // glowstone dust
    public static final Item fishRaw = new ItemFood(93, 2, false);               // raw fish
    public static final Item fishCooked = new ItemFood(94, 5, false);            // cooked fish
    public static final Item dyePowder = new Item(95);                           // dye (damage 4: lapis)
    public static final Item cake = new Item(98).stack(1);                       // cake
    public static final Item cookie = new ItemFood(101, 1, false).stack(8);      // cookie

    public final int id;
    public int maxStackSize = 64;
    private int maxDamage;
    public String name;

    public Item(int id)
    {
        this.id = 256 + id;
        // A second item on the same id silently replaces the first; Minecraft's Item prints a
        // conflict message before replacing it.
        itemsList[this.id] = this;
    }

    /**
     * Tools made here are plain Items with only a stack size of 1 and a durability: Minecraft's
     * swords, shovels, axes and hoes mine faster, hit harder, harvest their blocks, till or are
     * held like tools, and these do none of that.
     */
    private static Item tool(int id, EnumToolMaterial material)
    {
        return new Item(id).stack(1).setMaxDamage(material.getMaxUses());
    }

    Item stack(int n)
    {
        maxStackSize = n;
        return this;
    }

    /** The item of an id; for a block id without one, the block's item is made now. */
    public static Item forId(int id)
    {
        if (id <= 0 || id >= itemsList.length)
            return null;
        if (itemsList[id] == null && id < Block.blocksList.length && Block.blocksList[id] != null)
            new ItemBlock(id);
        return itemsList[id];
    }

    /** A server draws no icons. */
    public Item setIconIndex(int icon)
    {
        return this;
    }

    public Item setItemName(String name)
    {
        this.name = "item." + name;
        return this;
    }

    public Item setMaxDamage(int n)
    {
        maxDamage = n;
        return this;
    }

    public int getMaxDamage()
    {
        return maxDamage;
    }

    // What the host does with an item. Each is called under the name given here.

    /** Right-click with the item on the block at x, y, z; true when it did something. */
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        return false;
    }

    /** Right-click with the item in the air; the stack returned takes the hand's place. */
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    public float getStrVsBlock(ItemStack stack, Block block)
    {
        return 1.0F;
    }

    public boolean canHarvestBlock(Block block)
    {
        return false;
    }

    /** The item hit target in attacker's hand. */
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        return false;
    }

    /** The item mined the block id at x, y, z in the hand of the entity. */
    public boolean hitBlock(ItemStack stack, int id, int x, int y, int z, EntityLivingBase entity)
    {
        return false;
    }

    public int getDamageVsEntity(Entity entity)
    {
        return 1;
    }

    public boolean isFull3D()
    {
        return false;
    }

    public String toString()
    {
        return (name != null ? name : getClass().getName()) + "#" + id;
    }
}
