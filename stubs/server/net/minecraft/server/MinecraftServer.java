/*
 * Ticks each added world and then the mods, with no server loop, networking or saving as the
 * game's server has.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Plain stand-in for the absent Minecraft server. tick() runs one game tick: each world added
 * with addWorld, then the mods' in-game hooks (ModLoader.OnTick). ModLoader lives in the unnamed
 * package, which a named package cannot import, so ModLoader hands its OnTick in as modTick when
 * it starts; before that no mod is hooked.
 */
public class MinecraftServer
{
    public static Consumer<MinecraftServer> modTick;
    private final List<Runnable> worlds = new ArrayList<Runnable>();
    public int tickCounter;

    /** A world's tick, run every game tick. */
    public void addWorld(Runnable worldTick)
    {
        worlds.add(worldTick);
    }

    public void tick()
    {
        tickCounter++;
        for (Runnable world : worlds)
            world.run();
        if (modTick != null)
            modTick.accept(this);
    }
}
