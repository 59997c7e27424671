import java.util.Random;

import net.minecraft.server.MinecraftServer;

/**
 * Plain stand-in for the absent ModLoaderMP: a mod on the server. ModLoader calls these; each
 * does nothing until the mod overrides it.
 */
public abstract class BaseModMp
{
    /** Every game tick while the mod's in-game hook is on (ModLoader.SetInGameHook). */
    public void OnTickInGame(MinecraftServer server)
    {
    }

    /** Burn ticks of a fuel id in a furnace; 0 when the mod has none for it. */
    public int AddFuel(int id)
    {
        return 0;
    }

    /** Decorates a newly made chunk whose first block is at x, z. */
    public void GenerateSurface(World world, Random random, int x, int z)
    {
    }

    public abstract String Version();

    public String toString()
    {
        return getClass().getName() + " " + Version();
    }
}
