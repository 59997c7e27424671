import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Job 5 of the server half: the mod's OnTickInGame hook, run by the stand-in server's tick. */
public class TickHookTest
{
    @Test
    void theTickHookSwapsANearlyEmptyJetpackEndsTheCurrentReadingAndDriftsTheWind()
    {
        ModLoader.loadMod("mod_IndustrialCraft");
        World world = new World();
        MinecraftServer server = new MinecraftServer();
        server.addWorld(world::tick);
        EntityPlayer player = new EntityPlayer(world, "flyer");
        player.inventory.a[0] = new ItemStack(mod_IndustrialCraft.armorJetpackFull);
        player.useCurrentItem(world);
        assertSame(player, mod_IndustrialCraft.thePlayer);
        player.inventory.b[2] = new ItemStack(mod_IndustrialCraft.armorJetpackFull, 1, 9900);
        server.tick();
        assertEquals(mod_IndustrialCraft.armorJetpackFull.bd, player.inventory.b[2].id(), "100 left is kept");
        player.inventory.b[2] = new ItemStack(mod_IndustrialCraft.armorJetpackFull, 1, 9901);
        server.tick();
        assertEquals(mod_IndustrialCraft.armorJetpackEmpty.bd, player.inventory.b[2].id());
        player.inventory.b[2] = new ItemStack(mod_IndustrialCraft.armorBatPackFull, 1, 9950);
        server.tick();
        assertEquals(mod_IndustrialCraft.armorBatPackFull.bd, player.inventory.b[2].id(), "only a jetpack is swapped");

        ElectricCurrent.getCurrent(1, 2, 3, 2);
        server.tick();
        server.tick();
        assertTrue(ElectricCurrent.getCur);
        server.tick();
        assertFalse(ElectricCurrent.getCur, "a reading of 2 lasts 3 ticks");

        // Without a config the wind starts at 0; it moves by at most one per tick, mostly up.
        int start = mod_IndustrialCraft.windStrength, before = start, highest = start;
        assertTrue(start <= 1);
        for (int t = 0; t < 50000; t++)
        {
            server.tick();
            assertTrue(Math.abs(mod_IndustrialCraft.windStrength - before) <= 1);
            before = mod_IndustrialCraft.windStrength;
            highest = Math.max(highest, before);
        }
        assertTrue(highest > start + 3, "wind reached " + highest);
    }
}
