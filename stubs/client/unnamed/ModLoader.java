// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.client.Minecraft;

/**
 * The stand-in mod loader. init finds the classes named mod_* beside it (in package unnamed) and
 * makes one of each, as the loader does at start. It hands out sprite indices for overrides and
 * armour indices, keeps names, registers blocks and tile entities, passes recipes and smelting to
 * the crafting manager and furnace, asks the mods for fuel values, runs the in-game hooks every
 * frame, opens screens and lets the mods populate new chunks.
 */
public class ModLoader
{
    private static Minecraft instance;
    private static final List<BaseModMp> mods = new ArrayList<BaseModMp>();
    private static final List<BaseModMp> inGameHooks = new ArrayList<BaseModMp>();
    private static final List<BaseModMp> inGUIHooks = new ArrayList<BaseModMp>();
    private static final Map<String, TreeSet<Integer>> freeSprites = new HashMap<String, TreeSet<Integer>>();
    /** Every override asked for: sprite index by image path, per atlas. */
    public static final Map<String, Map<String, Integer>> overrides = new HashMap<String, Map<String, Integer>>();
    public static final List<String> armorNames = new ArrayList<String>();
    private static final Map<String, String> names = new LinkedHashMap<String, String>();

    static
    {
        // Sprites the host's own blocks and items do not use, free for overrides.
        TreeSet<Integer> terrain = new TreeSet<Integer>();
        for (int k = 96; k < 256; k++)
        {
            terrain.add(k);
        }
        freeSprites.put("/terrain.png", terrain);
        TreeSet<Integer> items = new TreeSet<Integer>();
        for (int k = 96; k < 256; k++)
        {
            items.add(k);
        }
        freeSprites.put("/gui/items.png", items);
        for (String s : new String[] {"cloth", "chain", "iron", "diamond", "gold"})
        {
            armorNames.add(s);
        }
    }

    /** Starts the loader for a game: remembers it and loads every mod_* class found. */
    public static void init(Minecraft minecraft)
    {
        instance = minecraft;
        if (!mods.isEmpty())
        {
            return;
        }
        for (String name : findModClasses())
        {
            loadMod(name);
        }
        for (BaseModMp mod : mods)
        {
            mod.ModsLoaded();
        }
    }

    /** Makes one of a mod class, as init does for each mod_* it finds. */
    public static BaseModMp loadMod(String className)
    {
        for (BaseModMp mod : mods)
        {
            if (mod.getClass().getName().equals(className))
            {
                return mod;
            }
        }
        try
        {
            Class<?> type = Class.forName(className);
            BaseModMp mod = (BaseModMp)type.getDeclaredConstructor().newInstance();
            mods.add(mod);
            System.out.println("[ModLoader] Mod Loaded: " + mod);
            return mod;
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IllegalStateException("Cannot load mod " + className, ex);
        }
    }

    private static List<String> findModClasses()
    {
        List<String> found = new ArrayList<String>();
        try
        {
            String here = ModLoader.class.getName().replace('.', '/') + ".class";
            Enumeration<URL> roots = ModLoader.class.getClassLoader().getResources("unnamed");
            while (roots.hasMoreElements())
            {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file"))
                {
                    String[] files = new File(url.toURI()).list();
                    for (String f : files == null ? new String[0] : files)
                    {
                        if (f.startsWith("mod_") && f.endsWith(".class") && !f.contains("$"))
                        {
                            found.add("unnamed." + f.substring(0, f.length() - 6));
                        }
                    }
                }
                else if (url.getProtocol().equals("jar"))
                {
                    String path = url.getPath();
                    try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf('!'))).toURI())))
                    {
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();)
                        {
                            String n = en.nextElement().getName();
                            if (n.startsWith("unnamed/mod_") && n.endsWith(".class") && !n.contains("$"))
                            {
                                found.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            throw new IllegalStateException("Cannot look for mods", ex);
        }
        return found;
    }

    public static List<BaseModMp> getLoadedMods()
    {
        return mods;
    }

    public static Minecraft getMinecraftInstance()
    {
        return instance != null ? instance : Minecraft.getInstance();
    }

    /** A free sprite index in an atlas ("/terrain.png" or "/gui/items.png") for an image. */
    public static int addOverride(String atlas, String image)
    {
        TreeSet<Integer> free = freeSprites.get(atlas);
        if (free == null)
        {
            throw new IllegalArgumentException("No sprites to override in " + atlas);
        }
        if (free.isEmpty())
        {
            throw new IllegalStateException("No more empty sprites in " + atlas + " for " + image);
        }
        int index = free.pollFirst();
        Map<String, Integer> byImage = overrides.get(atlas);
        if (byImage == null)
        {
            byImage = new LinkedHashMap<String, Integer>();
            overrides.put(atlas, byImage);
        }
        byImage.put(image, index);
        return index;
    }

    /** The armour index of a name, added the first time it is asked for. */
    public static int AddArmor(String name)
    {
        int k = armorNames.indexOf(name);
        if (k < 0)
        {
            armorNames.add(name);
            k = armorNames.size() - 1;
        }
        return k;
    }

    public static void AddName(Object thing, String name)
    {
        names.put(key(thing), name);
    }

    /** The name given to a block, item or stack, or null. */
    public static String getName(Object thing)
    {
        return names.get(key(thing));
    }

    private static String key(Object thing)
    {
        if (thing instanceof ra)
        {
            return ((ra)thing).blockName + ".name";
        }
        if (thing instanceof Item)
        {
            return ((Item)thing).itemName + ".name";
        }
        if (thing instanceof ItemStack2)
        {
            ItemStack2 s = (ItemStack2)thing;
            Item item = s.getItem();
            return (item == null ? "?" : item.itemName) + "." + s.damage() + ".name";
        }
        throw new IllegalArgumentException("Cannot name " + thing);
    }

    /** Registers a block: it gets the item that places it. */
    public static void RegisterBlock(ra block)
    {
        if (Item.itemsList[block.bl] == null)
        {
            new ItemBlock(block.bl - 256);
        }
    }

    public static void RegisterTileEntity(Class<? extends TileEntity2> type, String name)
    {
        TileEntity2.addMapping(type, name);
    }

    public static void AddRecipe(ItemStack2 result, Object[] spec)
    {
        CraftingManager.addRecipe(result, spec);
    }

    public static void AddShapelessRecipe(ItemStack2 result, Object[] ingredients)
    {
        CraftingManager.addShapelessRecipe(result, ingredients);
    }

    public static void AddSmelting(int input, ItemStack2 result)
    {
        dx.a().addSmelting(input, hi.of(result));
    }

    /** The burn time the mods give an item id (the first mod that knows it), 0 if none does. */
    public static int AddAllFuel(int id)
    {
        for (BaseModMp mod : mods)
        {
            int n = mod.AddFuel(id);
            if (n != 0)
            {
                return n;
            }
        }
        return 0;
    }

    /** Turns a mod's in-game hook on or off. */
    public static void SetInGameHook(BaseModMp mod, boolean enable, boolean useClock)
    {
        inGameHooks.remove(mod);
        if (enable)
        {
            inGameHooks.add(mod);
        }
    }

    public static void SetInGUIHook(BaseModMp mod, boolean enable, boolean useClock)
    {
        inGUIHooks.remove(mod);
        if (enable)
        {
            inGUIHooks.add(mod);
        }
    }

    /** One frame: the in-game hooks run while there is a world, the GUI hooks while a screen is open. */
    public static void OnTick(Minecraft minecraft)
    {
        if (minecraft.f == null)
        {
            return;
        }
        for (BaseModMp mod : new ArrayList<BaseModMp>(inGameHooks))
        {
            mod.OnTickInGame(minecraft);
        }
        if (minecraft.currentScreen != null)
        {
            for (BaseModMp mod : new ArrayList<BaseModMp>(inGUIHooks))
            {
                mod.OnTickInGUI(minecraft, minecraft.currentScreen);
            }
        }
    }

    /** Opens a screen for a player (the game's own player). */
    public static void OpenGUI(fm player, cf screen)
    {
        Minecraft.openScreenFor(player, screen);
    }

    /** Lets every mod add to a chunk just made, with a Random fixed by the world and the chunk. */
    public static void PopulateChunk(eb world, int chunkX, int chunkZ)
    {
        Random random = new Random(world.seed);
        long a = random.nextLong() / 2L * 2L + 1L;
        long b = random.nextLong() / 2L * 2L + 1L;
        random.setSeed(chunkX * a + chunkZ * b ^ world.seed);
        for (BaseModMp mod : mods)
        {
            mod.GenerateSurface(world, random, chunkX * 16, chunkZ * 16);
        }
    }
}
