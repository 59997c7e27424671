package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the absent Minecraft server. tick() runs one game tick: each world added
 * with addWorld, then the mods' in-game hooks (ModLoader.OnTick). ModLoader lives in the unnamed
 * package, which a named package cannot import, so it is reached by name.
 */
public class MinecraftServer
{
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
        try
        {
            Class.forName("ModLoader").getMethod("OnTick", MinecraftServer.class).invoke(null, this);
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            throw new RuntimeException(cause);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("The host's ModLoader is missing", e);
        }
    }
}
