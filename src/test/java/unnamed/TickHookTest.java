/*
 * Runs the client's tick hook against one static world and player that both tests share. A worn
 * jetpack set 99 below its maximum damage turns empty on the next tick, a current reading started
 * by getCurrent ends on the fourth tick, and the wind strength changes over many ticks. The flight
 * test sends real key events to the game window through the xdotool program, and runs only when a
 * display exists. Armour slot 2 is cleared after each use so that one test's jetpack does not
 * reach the other.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;

/** The in-game tick hook (wind, current reading, jetpack on real keys). */
class TickHookTest
{
    static Minecraft mc = new Minecraft(Minecraft.canCreateDisplay());
    static World world = new World(false, 1L);
    static EntityPlayer player;
    /**
     * Read once when the class loads, before any tick, so it holds the wind the mod started with.
     */
    static int wind = mod_IndustrialCraft.windStrength;

    @BeforeAll
    static void start()
    {
        // Chunk 0, 0 is generated before the player is loaded into the world.
        world.generateChunk(0, 0);
        player = mc.loadWorld(world);
    }

    @Test
    void theHookEndsTheCurrentReadingAndDriftsTheWind()
    {
        assertTrue(wind >= 10 && wind <= 19, "without a config the wind starts at 10 to 19, not " + wind);
        // With no screen opened and no right-click the hook still sees the worn jetpack.
        mod_IndustrialCraft.player = null;
        player.inventory.armorInventory[2] = new ItemStack(mod_IndustrialCraft.armorJetpackFull, 1, mod_IndustrialCraft.armorJetpackFull.getMaxDamage() - 99);
        mc.runTick();
        assertEquals(mod_IndustrialCraft.armorJetpackEmpty.id, player.inventory.armorInventory[2].itemID);
        player.inventory.armorInventory[2] = null;
        // The reading stays active through three ticks and ends on the fourth.
        ElectricCurrent.getCurrent(1, 2, 3, 4);
        for (int t = 0; t < 3; t++)
        {
            mc.runTick();
        }
        assertTrue(ElectricCurrent.readingActive);
        mc.runTick();
        assertFalse(ElectricCurrent.readingActive);
        Set<Integer> winds = new HashSet<Integer>();
        // Over 10000 ticks, at least two different wind values must appear.
        for (int t = 0; t < 10000; t++)
        {
            mc.runTick();
            winds.add(mod_IndustrialCraft.windStrength);
        }
        assertTrue(winds.size() > 1, "wind " + winds);
    }

    static void keys(String action, String... keys) throws Exception
    {
        for (String key : keys)
        {
            // Finds windows titled like the client and sends the action to the first match, %1; a
            // nonzero exit code fails the test.
            Process p = new ProcessBuilder("xdotool", "search", "--name", Minecraft.TITLE, action, "--window", "%1", key).start();
            assertEquals(0, p.waitFor(), "xdotool " + action + " " + key);
        }
        Thread.sleep(100);
    }

    static double fly(int ticks, String... keys) throws Exception
    {
        double y = player.posY;
        keys("keydown", keys);
        try
        {
            for (int t = 0; t < ticks; t++)
            {
                mc.runTick();
            }
        }
        finally
        {
            // The keys are released in finally, so a failing tick never leaves them held down.
            keys("keyup", keys);
        }
        // Returns the height gained over the ticks, which may be negative.
        return player.posY - y;
    }

    @Test
    void aChargedJetpackLiftsThePlayerWhileSpaceIsHeldDown() throws Exception
    {
        assumeTrue(Minecraft.canCreateDisplay());
        ItemStack pack = new ItemStack(mod_IndustrialCraft.armorJetpackFull);
        // Right-clicks the pack first, then puts it in armour slot 2.
        pack.getItem().onItemRightClick(pack, world, player);
        player.inventory.armorInventory[2] = pack;
        try
        {
            // Holding crouch and space for 20 ticks may use at most 3 charge.
            fly(20, "Shift_L", "space");
            int used = player.inventory.armorInventory[2].getItemDamageForDisplay();
            assertTrue(used <= 3, "charge used crouching " + used);
            // Space alone for 40 ticks must lift the player more than 10 blocks and use between 61
            // and 120 charge.
            assertTrue(fly(40, "space") > 10, "rose " + player.posY);
            used = player.inventory.armorInventory[2].getItemDamageForDisplay() - used;
            assertTrue(used > 60 && used <= 120, "charge used " + used);
            used = player.inventory.armorInventory[2].getItemDamageForDisplay();
            double z = player.posZ;
            // Space with W for 20 ticks must move the player more than 0.3 toward positive z and
            // still use over 60 charge.
            fly(20, "space", "w");
            assertTrue(player.posZ - z > 0.3, "pushed " + (player.posZ - z));
            assertTrue(player.inventory.armorInventory[2].getItemDamageForDisplay() - used > 60, "charge used with W " + player.inventory.armorInventory[2].getItemDamageForDisplay());
            player.inventory.armorInventory[2] = new ItemStack(mod_IndustrialCraft.armorJetpackFull, 1, mod_IndustrialCraft.armorJetpackFull.getMaxDamage() - 99);
            mc.runTick();
            assertEquals(mod_IndustrialCraft.armorJetpackEmpty.id, player.inventory.armorInventory[2].itemID);
        }
        finally
        {
            player.inventory.armorInventory[2] = null;
        }
    }
}
