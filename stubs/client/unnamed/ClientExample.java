// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Does the host's part and no more: makes the stand-in client (with the LWJGL display when the
 * machine can make one), which loads unnamed.mod_IndustrialCraft through ModLoader, puts a player
 * in a newly generated world and ticks it.
 */
public class ClientExample
{
    public static void main(String[] args)
    {
        Minecraft minecraft = new Minecraft(Minecraft.canCreateDisplay());
        World world = new World(false, 1L);
        for (int cx = -1; cx <= 1; cx++)
        {
            for (int cz = -1; cz <= 1; cz++)
            {
                world.generateChunk(cx, cz);
            }
        }
        minecraft.loadWorld(world);
        for (int tick = 0; tick < 20; tick++)
        {
            minecraft.runTick();
            minecraft.drawFrame();
        }
        System.out.println("Mods: " + ModLoader.getLoadedMods() + ", ticks: " + minecraft.ticks + ", player at y " + minecraft.thePlayer.posY);
        minecraft.shutdown();
    }
}
