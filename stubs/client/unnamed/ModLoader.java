// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;

/**
 * The stand-in mod loader. init finds the classes named mod_* beside it (in package unnamed) and
 * makes one of each, as the loader does at start. It hands out sprite indices for overrides and
 * armour indices, registers blocks and tile entities, passes recipes and smelting to
 * the crafting manager and furnace, asks the mods for fuel values, runs the in-game hooks every
 * frame, opens screens and lets the mods populate new chunks.
 */
public class ModLoader
{
    private static final List<BaseModMp> mods = new ArrayList<BaseModMp>();
    private static final List<BaseModMp> inGameHooks = new ArrayList<BaseModMp>();
    private static final List<BaseModMp> inGUIHooks = new ArrayList<BaseModMp>();
    private static final Map<String, TreeSet<Integer>> freeSprites = new HashMap<String, TreeSet<Integer>>();
    public static final List<String> armorNames = new ArrayList<String>(Arrays.asList("cloth", "chain", "iron", "diamond", "gold"));

    static
    {
        // Sprites the host's own blocks and items do not use, free for overrides.
        for (String atlas : new String[] {"/terrain.png", "/gui/items.png"})
        {
            TreeSet<Integer> free = new TreeSet<Integer>();
            for (int k = 96; k < 256; k++)
            {
                free.add(k);
            }
            freeSprites.put(atlas, free);
        }
    }

    /** Starts the loader: makes one of each mod_* class found beside it, once. */
    public static void init()
    {
        if (!mods.isEmpty())
        {
            return;
        }
        try
        {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("unnamed")))
            {
                // Only directories are listed here, so a resource inside a jar gives no files and
                // mods packed in jars are never found; ModLoader also reads the jar and zip files
                // in the mods folder.
                String[] files = url.getProtocol().equals("file") ? new File(url.toURI()).list() : null;
                for (String f : files == null ? new String[0] : files)
                {
                    if (f.startsWith("mod_") && f.endsWith(".class") && !f.contains("$"))
                    {
                        BaseModMp mod = (BaseModMp)Class.forName("unnamed." + f.substring(0, f.length() - 6)).getDeclaredConstructor().newInstance();
                        mods.add(mod);
                        System.out.println("[ModLoader] Mod Loaded: " + mod);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            throw new IllegalStateException("Cannot load the mods", ex);
        }
        for (BaseModMp mod : mods)
        {
            mod.ModsLoaded();
        }
    }

    public static List<BaseModMp> getLoadedMods()
    {
        return mods;
    }

    public static Minecraft getMinecraftInstance()
    {
        return Minecraft.getInstance();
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
        // Here the image is neither loaded nor kept, only an index is handed out; ModLoader also
        // keeps the image to paint over that sprite.
        return free.pollFirst();
    }

    /** The armour index of a name, added the first time it is asked for. */
    public static int AddArmor(String name)
    {
        int index = armorNames.indexOf(name);
        if (index < 0)
        {
            armorNames.add(name);
            index = armorNames.size() - 1;
        }
        return index;
    }

    /** A display name for a block, item or stack; the stand-in shows no names. */
    public static void AddName(Object thing, String name)
    {
    }

    /** Registers a block: it gets the item that places it. */
    public static void RegisterBlock(Block block)
    {
        if (Item.itemsList[block.blockID] == null)
        {
            new ItemBlock(block.blockID - 256);
        }
    }

    public static void RegisterTileEntity(Class<? extends TileEntity> type, String name)
    {
        TileEntity.addMapping(type, name);
    }

    public static void AddRecipe(ItemStack result, Object[] spec)
    {
        CraftingManager.addRecipe(result, spec);
    }

    public static void AddSmelting(int input, ItemStack result)
    {
        FurnaceRecipes.smelting().addSmelting(input, result);
    }

    /** The burn time the mods give an item id (the first mod that knows it), 0 if none does. */
    public static int AddAllFuel(int id)
    {
        for (BaseModMp mod : mods)
        {
            int ticks = mod.AddFuel(id);
            if (ticks != 0)
            {
                return ticks;
            }
        }
        return 0;
    }

    /** Turns a mod's in-game hook on or off. */
    public static void SetInGameHook(BaseModMp mod, boolean enable, boolean useClock)
    {
        // useClock is ignored here and every hook runs on each OnTick; in ModLoader a hook set
        // with useClock runs once per game tick instead of every frame.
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
        if (minecraft.theWorld == null)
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
    public static void OpenGUI(EntityPlayer player, GuiScreen screen)
    {
        Minecraft.openScreenFor(player, screen);
    }

    /** Lets every mod add to a chunk just made, with a Random fixed by the world and the chunk. */
    public static void PopulateChunk(World world, int chunkX, int chunkZ)
    {
        Random random = new Random(world.seed);
        long a = random.nextLong() / 2L * 2L + 1L;
        long b = random.nextLong() / 2L * 2L + 1L;
        random.setSeed(chunkX * a + chunkZ * b ^ world.seed);
        // Every chunk goes to GenerateSurface here; ModLoader calls GenerateNether instead for
        // chunks made by the nether's generator.
        for (BaseModMp mod : mods)
        {
            mod.GenerateSurface(world, random, chunkX * 16, chunkZ * 16);
        }
    }
}
