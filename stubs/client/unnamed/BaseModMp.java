// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

import net.minecraft.client.Minecraft;

/**
 * A mod as ModLoader and ModLoaderMp load it: the defaults do nothing. HandleGUI and
 * func_26507_HandleGUI are one call (the screen for a window number a server opens).
 */
public abstract class BaseModMp
{
    private int hopGui;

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

    public void OnTickInGUI(Minecraft minecraft, cf screen)
    {
    }

    public int AddFuel(int id)
    {
        return 0;
    }

    public cf HandleGUI(int screenID)
    {
        if (hopGui++ < 1) try { return func_26507_HandleGUI(screenID); } finally { hopGui--; }
        hopGui--;
        return null;
    }

    public cf func_26507_HandleGUI(int screenID)
    {
        if (hopGui++ < 1) try { return HandleGUI(screenID); } finally { hopGui--; }
        hopGui--;
        return null;
    }

    public String toString()
    {
        return getClass().getSimpleName() + " " + Version();
    }
}
