/*
 * Checks the client side of windows opened by a server: ModLoaderMp.HandleGUI must turn window ids
 * 12 to 32 into the screen classes named in GUI and show that screen, and must return null outside
 * that range or when there is no player. Each screen must draw its title from TITLE and a progress
 * arrow driven by HandleProgress. One static client with a World built with true is loaded once
 * for the whole class.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;

/** The screen the client builds for each window number a server opens. */
class HandleGUITest
{
    /**
     * Both arrays are indexed by window id minus 12, so id 19 maps to Macerator; GUI and TITLE
     * must stay in the same order.
     */
    static final String[] GUI = {"Energyomat", "Sellomat", "Itemomat", "WindGen", "AdvFurnace", "ElecFurnace", "Compressor", "Macerator",
        "Extractor", "Gen", "WaterGen", "LavaGen", "SolarGen", "Charger", "Canner", "Recycler", "Reactor", "Miner", "CryGen", "Terra", "Transmit"};
    static final String[] TITLE = {"Energy-O-Mat", "Sell-O-Mat", "Item-O-Mat", "Windmill", "Iron Furnace", "Electro Furnace", "Compressor",
        "Macerator", "Extractor", "Generator", "Water Mill", "Geothermal Generator", "Solar Collector", "Mobile Charger", "Canning Machine",
        "Recycler", "Nuclear Reactor", "Miner", "Crystal Charger", "Terraformer", "MFE Transmitter"};
    static Minecraft mc = new Minecraft(Minecraft.canCreateDisplay());

    @BeforeAll
    static void start()
    {
        mc.loadWorld(new World(true, 1L));
    }

    @Test
    void eachWindowNumberGivesItsScreenAndOthersNone()
    {
        for (int id = 12; id <= 32; id++)
        {
            GuiScreen screen = ModLoaderMp.HandleGUI(id);
            assertEquals("Gui" + GUI[id - 12], screen == null ? null : screen.getClass().getSimpleName(), "window " + id);
            assertSame(screen, mc.currentScreen);
        }
        // Opening windows is expected to record the client's player in mod_IndustrialCraft.player.
        assertSame(mc.thePlayer, mod_IndustrialCraft.player);
        assertNull(ModLoaderMp.HandleGUI(11));
        assertNull(ModLoaderMp.HandleGUI(33));
        EntityPlayer player = mc.thePlayer;
        // With no player HandleGUI returns null; the finally block restores the player so the
        // other test still has one.
        mc.thePlayer = null;
        try
        {
            assertNull(ModLoaderMp.HandleGUI(19));
        }
        finally
        {
            mc.thePlayer = player;
        }
    }

    /**
     * The progress arrow is the rect drawn from texture offset 176, 14; the method returns null if
     * the screen drew no such rect.
     */
    static Drawn arrow(GuiScreen screen)
    {
        for (Drawn d : screen.drawnRects())
        {
            if (d.u == 176 && d.v == 14)
            {
                return d;
            }
        }
        return null;
    }

    @Test
    void eachScreenDrawsItsTitleAndTheProgressTheServerSends()
    {
        assumeTrue(Minecraft.canCreateDisplay());
        for (int id = 12; id <= 32; id++)
        {
            GuiScreen screen = ModLoaderMp.HandleGUI(id);
            // The second round draws after channels 0 to 4 each got 100, so the title and arrow
            // must appear both before and after values arrive.
            for (int round = 0; round < 2; round++)
            {
                mc.drawFrame();
                assertTrue(screen.drawnStrings().contains(TITLE[id - 12]), screen.drawnStrings() + " in window " + id);
                assertNotNull(arrow(screen), "progress arrow of window " + id);
                for (int channel = 0; channel < 5; channel++)
                {
                    ModLoaderMp.HandleProgress(channel, 100);
                }
            }
        }
        GuiScreen screen = ModLoaderMp.HandleGUI(19);
        // On window 19, a value of 160 on channel 0 gives an arrow 13 wide.
        ModLoaderMp.HandleProgress(0, 160);
        mc.drawFrame();
        assertEquals(13, arrow(screen).w);
    }
}
