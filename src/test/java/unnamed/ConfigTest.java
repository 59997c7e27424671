/*
 * Checks how the mod reads its configuration text. Lines can be key=value or key : value, # starts
 * a comment, ID lines move block and item ids, and anything else gets a rejection message. The
 * config is written into a temporary directory before anything loads, and the client created once
 * in start() then loads the mod, so the id assertions see the configured values. The same text is
 * also given to a separate process that runs ClientExample in its own working directory, whose
 * console output is checked. loadConfig and getId are also called directly, with the mod's state
 * saved and restored around them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

/** Loading: the config and the ids, and addMineableOres. */
class ConfigTest
{
    /**
     * A comment, an id in key=value form, an id in the spaced key : value form, a boolean written
     * as True, an option the loader rejects and an id it rejects.
     */
    static final String CONFIG = "# moved ids\nIDoreTin=180\nID ingotTin : 20000\naddMineableOres=True\nenableNano=false\nIDcoin=40000\n";
    /**
     * Static so that start() can write into it before any test runs; all tests of the class share
     * it.
     */
    @TempDir
    static Path dir;
    static Minecraft mc;

    @BeforeAll
    static void start() throws IOException
    {
        Files.write(dir.resolve("IndustrialCraftConfig.txt"), CONFIG.getBytes());
        // Points the client's data directory at the temporary one, so the config above is found
        // there.
        Minecraft.minecraftDir = dir.toFile();
        // Created once for the class; the configured ids asserted below come from this load.
        mc = new Minecraft(false);
    }

    static String where(Class<?> c) throws Exception
    {
        // The directory or jar the class was loaded from, used to build the child process's
        // classpath.
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    @Test
    void theExampleReadsTheConfigInItsWorkingDirectory() throws Exception
    {
        // A working directory of its own, so the child finds this copy of the config by a relative
        // path.
        Path wd = Files.createDirectory(dir.resolve("wd"));
        Files.write(wd.resolve("IndustrialCraftConfig.txt"), CONFIG.getBytes());
        // Uses the test JVM's java executable and native library path; the classpath holds the
        // example's location and the one holding Keyboard.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", where(ClientExample.class) + File.pathSeparator + where(Keyboard.class), "unnamed.ClientExample")
            .directory(wd.toFile()).redirectErrorStream(true).start();
        // Reads all output to the end of the stream before waitFor, so a full pipe cannot stall
        // the child; error output is merged in.
        String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        // Exit code 0, with the output shown if it fails.
        assertEquals(0, p.waitFor(), out);
        for (String s : new String[] {"via direct MCP-access...", "Found a config file", "New ores added to basic pickaxe list",
            "New ID assigned to object oreTin: 180", "New ID assigned to object ingotTin: 20000", "Couldn't find IDList entry for object oreCopper",
            "Can't read 'enableNano=false'", "Can't read 'IDcoin=40000'", "Mods: [mod_IndustrialCraft 6.37], ticks: 20"})
        {
            assertTrue(out.contains(s), s + " in:\n" + out);
        }
        // No text from the rejected enableNano line and no text of the # comment may be printed.
        assertFalse(out.contains("NanoSuit") || out.contains("moved ids"), out);
    }

    @Test
    void configuredIdsReachTheObjectsAndOthersKeepTheirDefaults()
    {
        // Tin ore moved to block id 180.
        assertSame(mod_IndustrialCraft.oreTin, Block.blocksList[180]);
        // Item ids sit 256 above the configured number, so 20000 is index 20256.
        assertSame(mod_IndustrialCraft.ingotTin, Item.itemsList[20256]);
        // There is no entry for oreCopper, so it keeps its default of 246.
        assertEquals(246, mod_IndustrialCraft.oreCopper.blockID);
        // IDcoin=40000 was rejected, so the coin keeps its default.
        assertEquals(29897 + 256, mod_IndustrialCraft.coin.id);
        // The furnace recipe follows both moves: block 180 smelts to item 20256.
        assertEquals(20256, FurnaceRecipes.smelting().getSmeltingResult(180).itemID);
        assertNull(mod_IndustrialCraft.helmetNano);
        // The config sets no wind, so the start value falls from 10 to 19.
        assertTrue(mod_IndustrialCraft.windStrength >= 10 && mod_IndustrialCraft.windStrength < 20);
    }

    @Test
    void configLinesAndIdLookups() throws IOException
    {
        // Saves standard output, the id table and the two numbers, so the finally block can
        // restore them for the other tests.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        String[] ids = mod_IndustrialCraft.IDlist.clone();
        int difficulty = mod_IndustrialCraft.energyDifficulty, wind = mod_IndustrialCraft.windStrength;
        System.setOut(new PrintStream(log, true));
        try
        {
            // The commented line is skipped without a message. A leading space and ; as separator
            // are accepted, both energy flags together give difficulty 4, the later IDfoo wins
            // over the first, and each bad line is reported.
            mod_IndustrialCraft.loadConfig(new BufferedReader(new StringReader("#disableLight3=true\n disableNuclear ; True\n"
                + "disableCableHiding=false\ndoubleEnergyConsume=true\nquadroubleEnergyConsume=true\nIDfoo=5\nID bar : 6\nIDfoo=3\nIDbaz=32000\nIDqux\n\n")));
            assertTrue(mod_IndustrialCraft.disableNuclear);
            // disableCableHiding=false is rejected, so that flag stays false; disableLight3 stays
            // false because its line is a comment.
            assertFalse(mod_IndustrialCraft.disableLight3 || mod_IndustrialCraft.disableCableHiding);
            assertEquals(4, mod_IndustrialCraft.energyDifficulty);
            assertEquals(3, mod_IndustrialCraft.getId("foo", 9));
            assertEquals(6, mod_IndustrialCraft.getId("bar", 9));
            // IDbaz=32000 was rejected, so getId returns the default 9.
            assertEquals(9, mod_IndustrialCraft.getId("baz", 9));
            // The blank line at the end is reported as ''.
            for (String s : new String[] {"'disableCableHiding=false'", "'IDbaz=32000'", "'IDqux'", "''"})
            {
                assertTrue(log.toString().contains("Can't read " + s), s);
            }
            assertFalse(log.toString().contains("disableLight3"));
            mod_IndustrialCraft.windStrength = 0;
            // A reader whose every read fails, to reach the loader's error path.
            mod_IndustrialCraft.loadConfig(new BufferedReader(new Reader()
            {
                public int read(char[] b, int off, int len) throws IOException
                {
                    throw new IOException("unreadable");
                }

                public void close()
                {
                }
            }));
            // windStrength stays at the 0 set above, so a failed read leaves it as it was.
            assertEquals(0, mod_IndustrialCraft.windStrength);
            assertTrue(log.toString().contains("Couldn't read new line in config file."));
            mod_IndustrialCraft.configLoaded = false;
            // With configLoaded false, getId returns the default even for foo.
            assertEquals(9, mod_IndustrialCraft.getId("foo", 9));
        }
        finally
        {
            System.setOut(out);
            // Copies back into the same array, keeping the reference the mod holds.
            System.arraycopy(ids, 0, mod_IndustrialCraft.IDlist, 0, ids.length);
            mod_IndustrialCraft.configLoaded = true;
            mod_IndustrialCraft.disableNuclear = false;
            mod_IndustrialCraft.energyDifficulty = difficulty;
            mod_IndustrialCraft.windStrength = wind;
        }
    }

    @Test
    void addMineableOresLetsTheHostPickaxeMineTheNewOres()
    {
        // A world with seed 1 and chunk 0, 0 generated, loaded into the client to get a player.
        World world = new World(false, 1L);
        world.generateChunk(0, 0);
        EntityPlayer player = mc.loadWorld(world);
        player.inventory.mainInventory[0] = new ItemStack(Item.pickaxeStone);
        // With addMineableOres=True the stone pickaxe mines the new ores at strength 4.
        assertEquals(4.0F, player.getCurrentPlayerStrVsBlock(mod_IndustrialCraft.oreCopper));
        assertEquals(4.0F, player.getCurrentPlayerStrVsBlock(mod_IndustrialCraft.oreUran));
        world.setBlockWithNotify(0, 10, 0, 180);
        world.setBlockWithNotify(1, 10, 0, mod_IndustrialCraft.oreUran.blockID);
        // Tin ore, block id 180, drops itself.
        player.breakBlock(0, 10, 0);
        // The stone pickaxe removes the uranium ore but leaves no drop.
        player.breakBlock(1, 10, 0);
        player.inventory.mainInventory[0] = new ItemStack(Item.pickaxeDiamond);
        world.setBlockWithNotify(2, 10, 0, mod_IndustrialCraft.oreUran.blockID);
        // The diamond pickaxe gets the uranium item.
        player.breakBlock(2, 10, 0);
        StringBuilder drops = new StringBuilder();
        for (Object o : world.loadedEntityList)
        {
            if (o instanceof EntityItem)
            {
                drops.append(((EntityItem)o).item.itemID).append(' ');
            }
        }
        // Exactly two drops, in this order: the tin ore block, then the uranium item.
        assertEquals("180 " + mod_IndustrialCraft.itemUran.id + " ", drops.toString());
        assertEquals(0, world.getBlockId(1, 10, 0));
        // One break costs the diamond pickaxe one point of damage.
        assertEquals(1, player.inventory.mainInventory[0].getItemDamageForDisplay());
    }
}
