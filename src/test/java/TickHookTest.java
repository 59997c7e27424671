/*
 * Loads the mod and drives it through the server's tick, checking three effects of its per-tick
 * hook in order. A nearly empty jetpack worn in armour slot 2 is swapped for the empty jetpack
 * item. A current reading started with ElectricCurrent.getCurrent ends after its set number of
 * ticks. The static windStrength drifts. The player must use an item first, since that sets
 * mod_IndustrialCraft.thePlayer. All state checked is static on the mod class, so it carries over
 * from one step to the next.
 */
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** The mod's OnTickInGame hook, run by the stand-in server's tick. */
public class TickHookTest
{
    @Test
    void theTickHookSwapsANearlyEmptyJetpackEndsTheCurrentReadingAndDriftsTheWind()
    {
        // loadMod returns the mod instance, which is needed to call updateWind directly further
        // down.
        mod_IndustrialCraft ic = (mod_IndustrialCraft)ModLoader.loadMod("mod_IndustrialCraft");
        assertTrue(mod_IndustrialCraft.windStrength >= 10 && mod_IndustrialCraft.windStrength <= 19, "without a config the wind starts at 10 to 19");
        World world = new World();
        MinecraftServer server = new MinecraftServer();
        // Each server tick now ticks this world.
        server.addWorld(world::tick);
        EntityPlayer player = new EntityPlayer(world, "flyer");
        player.inventory.mainInventory[0] = new ItemStack(mod_IndustrialCraft.armorJetpackFull);
        // Using the jetpack item sets the mod's thePlayer to this player.
        player.useCurrentItem(world);
        assertSame(player, mod_IndustrialCraft.thePlayer);
        // A jetpack with damage 9900 in armour slot 2 stays a full jetpack.
        player.inventory.armorInventory[2] = new ItemStack(mod_IndustrialCraft.armorJetpackFull, 1, 9900);
        server.tick();
        assertEquals(mod_IndustrialCraft.armorJetpackFull.id, player.inventory.armorInventory[2].itemID, "100 left is kept");
        // One more point of damage, 9901, is enough for the swap.
        player.inventory.armorInventory[2] = new ItemStack(mod_IndustrialCraft.armorJetpackFull, 1, 9901);
        server.tick();
        assertEquals(mod_IndustrialCraft.armorJetpackEmpty.id, player.inventory.armorInventory[2].itemID);
        player.inventory.armorInventory[2] = new ItemStack(mod_IndustrialCraft.armorBatPackFull, 1, 9950);
        server.tick();
        assertEquals(mod_IndustrialCraft.armorBatPackFull.id, player.inventory.armorInventory[2].itemID, "only a jetpack is swapped");

        // Starts a reading with 2 as its last argument: it is still active after two server ticks
        // and over after the third.
        ElectricCurrent.getCurrent(1, 2, 3, 2);
        server.tick();
        server.tick();
        assertTrue(ElectricCurrent.readingActive);
        server.tick();
        assertFalse(ElectricCurrent.readingActive, "a reading of 2 lasts 3 ticks");

        // From 0 the wind moves by at most one per tick, mostly up, and a fall chance of 0 lowers it no further.
        for (int t = 0; t < 200000; t++)
        {
            // Reset to 0 before every call, so each of the 200000 calls tests a step down from 0.
            mod_IndustrialCraft.windStrength = 0;
            ic.updateWind();
            assertTrue(mod_IndustrialCraft.windStrength >= 0);
        }
        // Reset to 0 again; before tracks the previous value and highest the peak.
        int start = mod_IndustrialCraft.windStrength = 0, before = start, highest = start;
        for (int t = 0; t < 50000; t++)
        {
            // Each server tick runs the hook once, so the wind may change by at most 1 per tick.
            server.tick();
            assertTrue(Math.abs(mod_IndustrialCraft.windStrength - before) <= 1);
            before = mod_IndustrialCraft.windStrength;
            highest = Math.max(highest, before);
        }
        // The peak must pass 3 within 50000 ticks, showing that from 0 the drift goes upward.
        assertTrue(highest > start + 3, "wind reached " + highest);
    }
}
