/*
 * Tests how mod_IndustrialCraft reads IndustrialCraftConfig.txt and hands out block and item ids.
 * One test loads the mod with no config file present and checks every public block and item field
 * against the registries through reflection. Another writes a config into a temporary folder and
 * starts Child in a separate JVM with that folder as its working directory, because the file is
 * read at class init; it then matches what the child printed. The rest pass lines straight to
 * loadConfig or getId while capturing System.out. Those settings are static and shared by every
 * test in the JVM, so restore() resets them after each test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loading: the ids, the config file read at class init, and addMineableOres=true. */
public class ConfigTest
{
    /** Run in a child JVM: the server example in the config's folder, then what the config changed. */
    public static class Child
    {
        /**
         * Child prints the wind strength right after loading, then runs ServerExample, then prints
         * one facts line in a fixed order: oreTin id, ingotTin id, blockPipe id, whether
         * helmetNano exists, the fuel value of scrap, and the stone pickaxe's speed on tin, copper
         * and uranium ore.
         */
        public static void main(String[] args)
        {
            ModLoader.loadMod("mod_IndustrialCraft");
            System.out.println("wind at start " + mod_IndustrialCraft.windStrength);
            ServerExample.main(args);
            ItemStack pickaxe = new ItemStack(Item.pickaxeStone);
            System.out.println("facts " + mod_IndustrialCraft.oreTin.blockID + " " + mod_IndustrialCraft.ingotTin.id + " "
                + mod_IndustrialCraft.blockPipe.blockID + " " + (mod_IndustrialCraft.helmetNano != null) + " "
                + ModLoader.AddAllFuel(mod_IndustrialCraft.partScrap.id) + " " + Item.pickaxeStone.getStrVsBlock(pickaxe, mod_IndustrialCraft.oreTin) + " "
                + Item.pickaxeStone.getStrVsBlock(pickaxe, mod_IndustrialCraft.oreCopper) + " " + Item.pickaxeStone.getStrVsBlock(pickaxe, mod_IndustrialCraft.oreUran));
        }
    }

    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards.
     */
    @TempDir
    Path dir;

    @Test
    void withoutConfigEveryObjectTakesItsDefaultIdAndIsRegistered() throws Exception
    {
        // If the working directory holds a config, the ids would differ, so the test is skipped
        // rather than failed.
        Assumptions.assumeFalse(new File("IndustrialCraftConfig.txt").exists());
        ModLoader.loadMod("mod_IndustrialCraft");
        assertFalse(mod_IndustrialCraft.configLoaded);
        TreeSet<Integer> blocks = new TreeSet<Integer>(), items = new TreeSet<Integer>();
        // Every public field is read with a null receiver, so each one is expected to be static.
        for (Field f : mod_IndustrialCraft.class.getFields())
        {
            Object o = f.get(null);
            if (o instanceof Block)
            {
                int id = ((Block)o).blockID;
                assertSame(o, Block.blocksList[id], f.getName());
                // Every block must also have an entry in the item list at the same index.
                assertNotNull(Item.itemsList[id], f.getName() + " has no item");
                blocks.add(id);
            }
            else if (o instanceof Item)
            {
                assertSame(o, Item.itemsList[((Item)o).id], f.getName());
                // Item ids are stored with 256 added. Subtracting it gives the number from the id
                // table, for example copperCable's 29953 + 256 below.
                items.add(((Item)o).id - 256);
            }
            else if (f.getType() == Item.class)
                assertTrue(f.getName().contains("Nano"), f.getName() + " is null");
        }
        // 62 blocks fill 189..250; 88 items lie in 29896..30000, outside the nano ids 29936..29951.
        assertEquals(62, blocks.size());
        assertEquals(189, (int)blocks.first());
        assertEquals(250, (int)blocks.last());
        assertEquals(88, items.size());
        assertEquals(29896, (int)items.first());
        assertEquals(30000, (int)items.last());
        // subSet is half-open, so 29936 to 29952 covers the nano range 29936..29951.
        assertTrue(items.subSet(29936, 29952).isEmpty());
        assertEquals(229, mod_IndustrialCraft.oreTin.blockID);
        assertEquals(200, mod_IndustrialCraft.blockDoorStone.blockID);
        assertEquals(29953 + 256, mod_IndustrialCraft.copperCable.id);
    }

    @Test
    void theServerStartsWithTheConfigFileOfItsWorkingDirectory() throws Exception
    {
        Files.write(dir.resolve("IndustrialCraftConfig.txt"), Arrays.asList("# IndustrialCraft settings", "addMineableOres=true",
            "enableNano : True", "doubleEnergyConsume=true", "IDoreTin=180", "IDingotTin = 29000", " # indented", "IDblockPipe=abc"));
        // The classpath joins the code locations of ServerExample and Child, so the child JVM sees
        // both the server classes and the test classes.
        String classpath = new File(ServerExample.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
            + new File(Child.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // The working directory is the temporary folder, so the config written there is the one
        // found. Merging stderr into stdout puts every message into out.
        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classpath, Child.class.getName())
            .directory(dir.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe while the
        // parent waits for it.
        String out = new String(readAll(child), "UTF-8");
        assertTrue(child.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, child.exitValue(), out);
        assertTrue(out.contains("Found a config file, reading."), out);
        // The first config line starts with # in the first column, so it is a comment and is not
        // echoed.
        assertFalse(out.contains("settings"), "a comment is not reported");
        // A # after a leading space does not make a comment, so that line is reported as
        // unreadable.
        assertTrue(out.contains("Can't read ' # indented' in the config file!"));
        assertTrue(out.contains("Can't read 'IDblockPipe=abc' in the config file!"));
        assertTrue(out.contains("New ID assigned to object oreTin: 180"));
        // With oreTin given an id in the config, oreCopper has no entry, and a missing entry is
        // reported as an error.
        assertTrue(out.contains("ERROR! Couldn't find IDList entry for object oreCopper"));
        // The number following "wind at start" is cut out of the whole output with a dotall regex.
        int wind = Integer.parseInt(out.replaceAll("(?s).*wind at start (\\d+).*", "$1"));
        assertTrue(wind >= 10 && wind <= 19, "wind " + wind);
        // A positive tin count for chunk 0,0 shows that addMineableOres generated ore.
        assertTrue(out.matches("(?s).*chunk 0,0 holds [1-9]\\d* tin.*"), out);
        // oreTin and ingotTin as configured, blockPipe at its default, nano items, doubled scrap
        // fuel, and with addMineableOres the stone pickaxe digs the three new ores at its speed.
        assertTrue(out.contains("facts 180 29256 215 true 320 4.0 4.0 4.0"), out);
    }

    /**
     * Reads until the child closes its output, which happens when it exits; read blocks until data
     * arrives and returns -1 at the end.
     */
    private static byte[] readAll(Process p) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = p.getInputStream().read(buffer)) > 0;)
            bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    @AfterEach
    void restore()
    {
        // Puts every flag that config lines can set back to its default, so the next test sees the
        // state of a load without a config.
        mod_IndustrialCraft.configLoaded = mod_IndustrialCraft.enableNano = mod_IndustrialCraft.addPickaxe = false;
        mod_IndustrialCraft.disableLight3 = mod_IndustrialCraft.disableEnergySaving = mod_IndustrialCraft.renderPipes = false;
        mod_IndustrialCraft.generatorDropAll = mod_IndustrialCraft.disableCableHiding = mod_IndustrialCraft.disableNuclear = false;
        mod_IndustrialCraft.energyDifficulty = 1;
        mod_IndustrialCraft.windStrength = 0;
        // Overwrites every IDlist entry a test wrote, so getId finds none of them later.
        Arrays.fill(mod_IndustrialCraft.IDlist, "gg");
    }

    /**
     * Swaps System.out for a buffer only while loadConfig runs and restores it in finally, even if
     * loadConfig throws. Returns everything loadConfig printed.
     */
    private static String read(BufferedReader reader)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try
        {
            mod_IndustrialCraft.loadConfig(reader);
        }
        finally
        {
            System.setOut(out);
        }
        return log.toString();
    }

    @Test
    void configLinesAreNormalisedAndWhatCannotBeReadIsReportedAndSkipped()
    {
        // Covers each separator ('=', ' ; ', ': '), True in mixed case, two energy lines, and
        // several unreadable forms: TRUE, an id of 32000, a non-numeric id, an empty line and a
        // key without a value.
        String log = read(new BufferedReader(new StringReader("#enableNano=true\n # note\ndisableLight3 ; True\nrenderPipes: true\n"
            + "disableNuclear=TRUE\nquadroubleEnergyConsume=true\ndoubleEnergyConsume=true\nIDblockPipe=300\nIDcoin=32000\nIDcoin=x\n\n"
            + "IDcoin\ngeneratorDropAll=true\n")));
        assertFalse(mod_IndustrialCraft.enableNano, "only a # in the first column makes a comment");
        assertTrue(mod_IndustrialCraft.disableLight3 && mod_IndustrialCraft.renderPipes && mod_IndustrialCraft.generatorDropAll);
        assertFalse(mod_IndustrialCraft.disableNuclear);
        // Both energy lines are accepted, and doubleEnergyConsume, which comes last, leaves the
        // value at 2.
        assertEquals(2, mod_IndustrialCraft.energyDifficulty, "the later energy line wins");
        // IDlist is indexed by id and holds the object's name.
        assertEquals("blockPipe", mod_IndustrialCraft.IDlist[300]);
        for (String line : new String[] {" # note", "disableNuclear=TRUE", "IDcoin=32000", "IDcoin=x", "", "IDcoin"})
            assertTrue(log.contains("Can't read '" + line + "' in the config file!"), line);
        assertFalse(log.contains("#enableNano"));
        // A read that reaches the end sets the wind to a value from 10 to 19.
        assertTrue(mod_IndustrialCraft.windStrength >= 10 && mod_IndustrialCraft.windStrength <= 19);
    }

    @Test
    void aReadErrorEndsTheConfigAndLeavesTheWindAlone()
    {
        // 3 lies outside 10..19, so finding it unchanged shows that the wind step was skipped.
        mod_IndustrialCraft.windStrength = 3;
        String log = read(new BufferedReader(new StringReader("enableNano=true\naddMineableOres=true\n"))
        {
            int lines;

            // The reader throws on its second readLine, so only the first line is ever parsed.
            public String readLine() throws IOException
            {
                if (++lines > 1)
                    throw new IOException("disk gone");
                return super.readLine();
            }
        });
        assertTrue(mod_IndustrialCraft.enableNano);
        // addPickaxe stays false because the addMineableOres line was never reached.
        assertFalse(mod_IndustrialCraft.addPickaxe);
        assertTrue(log.contains("Couldn't read new line in config file."));
        assertEquals(3, mod_IndustrialCraft.windStrength);
    }

    @Test
    void getIdTakesTheLowestConfiguredNumberOnlyWhenAConfigWasLoaded()
    {
        // Two slots name coin. getId consults them only when configLoaded is true, and then
        // returns the lowest index, 120.
        mod_IndustrialCraft.IDlist[300] = "coin";
        mod_IndustrialCraft.IDlist[120] = "coin";
        assertEquals(29897, mod_IndustrialCraft.getId("coin", 29897), "no config file: the default");
        mod_IndustrialCraft.configLoaded = true;
        assertEquals(120, mod_IndustrialCraft.getId("coin", 29897));
        assertEquals(29896, mod_IndustrialCraft.getId("coinstack", 29896), "not in the config: the default");
    }
}
