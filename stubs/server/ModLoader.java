import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

/**
 * Plain stand-in for the absent ModLoader and ModLoaderMP on the server: loads mods and takes
 * what they register (sprites, armour, blocks, tile entities, recipes, smelting), and carries the
 * host's calls to them: fuel (AddAllFuel), new chunks (PopulateChunk), game ticks (OnTick).
 */
public class ModLoader
{
    private static final List<BaseModMp> mods = new ArrayList<BaseModMp>();
    private static final Set<BaseModMp> inGameHooks = new LinkedHashSet<BaseModMp>();
    /** The next free sprite index of each sheet. */
    private static final Map<String, Integer> nextSprite = new HashMap<String, Integer>();
    /** Armour texture names by render index; the host's own five come first. */
    public static final List<String> armor = new ArrayList<String>();

    static
    {
        MinecraftServer.modTick = ModLoader::OnTick;
        armor.add("cloth");
        armor.add("chain");
        armor.add("iron");
        armor.add("diamond");
        armor.add("gold");
    }

    /**
     * Loads a mod as the host does at start: its class is initialised, one object is made (its
     * constructor registers), and it joins the loaded mods. A mod loaded before is returned as it
     * is.
     */
    public static BaseModMp loadMod(String className)
    {
        // Mods load one at a time here, by class name; the game's ModLoader finds every mod_ class
        // by itself at start.
        for (BaseModMp mod : mods)
            if (mod.getClass().getName().equals(className))
                return mod;
        try
        {
            Class c = Class.forName(className);
            BaseModMp mod = (BaseModMp)c.newInstance();
            mods.add(mod);
            System.out.println("Mod loaded: " + mod);
            return mod;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Cannot load mod " + className, e);
        }
    }

    /**
     * Gives an image a free sprite index on a sheet ("/terrain.png" for blocks, "/gui/items.png"
     * for items) and returns it. The host's own sprites hold 0 to 255 of each sheet; the image is
     * only drawn by a client.
     */
    public static int addOverride(String sheet, String image)
    {
        // Indices here count up from 256 without end, while ModLoader hands out free indices below
        // 256 and fails when none is left.
        Integer next = nextSprite.get(sheet);
        int index = next == null ? 256 : next.intValue();
        nextSprite.put(sheet, Integer.valueOf(index + 1));
        return index;
    }

    /** The render index of an armour texture name, added when new. */
    public static int AddArmor(String name)
    {
        int index = armor.indexOf(name);
        if (index < 0)
        {
            armor.add(name);
            index = armor.size() - 1;
        }
        return index;
    }

    /** Makes the block's item, so it can be held, crafted and smelted. */
    public static void RegisterBlock(Block block)
    {
        Item.forId(block.blockID);
    }

    /** Tile entities of this class are saved and loaded under the name. */
    public static void RegisterTileEntity(Class c, String name)
    {
        TileEntity.register(c, name);
    }

    public static void AddRecipe(ItemStack result, Object... pattern)
    {
        CraftingManager.getInstance().addRecipe(result, pattern);
    }

    public static void AddSmelting(int id, ItemStack result)
    {
        FurnaceRecipes.smelting().addSmelting(id, result);
    }

    /** Turns the mod's OnTickInGame on or off. */
    public static void SetInGameHook(BaseModMp mod, boolean enable, boolean useClock)
    {
        if (enable)
            inGameHooks.add(mod);
        else
            inGameHooks.remove(mod);
    }

    /** The window id ModLoaderMP tells the player's client to open, on this inventory. */
    public static void OpenGUI(EntityPlayer player, int id, IInventory inventory, Container container)
    {
        player.openWindow(id, inventory, container);
    }

    /** The burn ticks the first loaded mod gives the fuel id; 0 when none does. */
    public static int AddAllFuel(int id)
    {
        for (BaseModMp mod : mods)
        {
            int ticks = mod.AddFuel(id);
            if (ticks != 0)
                return ticks;
        }
        return 0;
    }

    /** A new chunk at chunk coordinates cx, cz: every mod decorates it. */
    public static void PopulateChunk(World world, int cx, int cz)
    {
        Random random = new Random(world.seed);
        long a = random.nextLong() / 2L * 2L + 1L;
        long b = random.nextLong() / 2L * 2L + 1L;
        random.setSeed(cx * a + cz * b ^ world.seed);
        for (BaseModMp mod : mods)
            mod.GenerateSurface(world, random, cx * 16, cz * 16);
    }

    /** One game tick of the server: every mod whose in-game hook is on gets OnTickInGame. */
    public static void OnTick(MinecraftServer server)
    {
        for (BaseModMp mod : new ArrayList<BaseModMp>(inGameHooks))
            mod.OnTickInGame(server);
    }
}
