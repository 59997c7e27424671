// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

import net.minecraft.client.Minecraft;

/**
 * A mod as ModLoader and ModLoaderMp load it: the defaults do nothing. HandleGUI gives the screen
 * for a window number a server opens.
 */
public abstract class BaseModMp
{
    public abstract String Version();

    public void ModsLoaded()
    {
    }

    public void GenerateSurface(World world, Random random, int chunkX, int chunkZ)
    {
    }

    public void OnTickInGame(Minecraft minecraft)
    {
    }

    public void OnTickInGUI(Minecraft minecraft, GuiScreen screen)
    {
    }

    public int AddFuel(int id)
    {
        return 0;
    }

    public GuiScreen HandleGUI(int screenID)
    {
        return null;
    }

    public String toString()
    {
        return getClass().getSimpleName() + " " + Version();
    }
}
