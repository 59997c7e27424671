import net.minecraft.server.MinecraftServer;

/**
 * Plain stand-in for the absent host: what the server does with the mod, and no more. It loads
 * mod_IndustrialCraft through ModLoader (class init, constructor, registration), makes a world,
 * generates one chunk (the mod's GenerateSurface places its ores there) and runs a few ticks.
 */
public class ServerExample
{
    public static void main(String[] args)
    {
        BaseModMp mod = ModLoader.loadMod("mod_IndustrialCraft");
        MinecraftServer server = new MinecraftServer();
        World world = new World(args.length > 0 ? Long.parseLong(args[0]) : 1L, false);
        server.addWorld(world::tick);
        world.generateChunk(0, 0);
        int[] counts = new int[Block.blocksList.length];
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < World.HEIGHT; y++)
                for (int z = 0; z < 16; z++)
                    counts[world.getBlockId(x, y, z)]++;
        for (int tick = 0; tick < 20; tick++)
            server.tick();
        System.out.println("Loaded " + mod + "; chunk 0,0 holds " + counts[mod_IndustrialCraft.oreTin.blockID] + " tin, "
            + counts[mod_IndustrialCraft.oreCopper.blockID] + " copper and " + counts[mod_IndustrialCraft.oreUran.blockID] + " uranium ore");
        System.out.println("Ran " + server.tickCounter + " ticks; world time " + world.worldTime + ", wind " + mod_IndustrialCraft.windStrength);
    }
}
