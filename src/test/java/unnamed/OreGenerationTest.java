/*
 * Generates one chunk from a fixed seed and counts the mod's three ores in it, keeping the highest
 * y of each. Then checks how a stone pickaxe treats tin ore when addMineableOres is not set. The
 * client is made once, statically, before the tests run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;

/** Ore generation, and no addMineableOres in the config. */
class OreGenerationTest
{
    static Minecraft mc = new Minecraft(false);

    @Test
    void newChunksGetTinCopperAndUraniumVeinsInTheirStone()
    {
        World world = new World(false, 7L);
        // Chunk 3, -2 covers x 48 to 63 and z -32 to -17, the range the loops below scan.
        world.generateChunk(3, -2);
        int[] ores = {mod_IndustrialCraft.oreTin.blockID, mod_IndustrialCraft.oreCopper.blockID, mod_IndustrialCraft.oreUran.blockID};
        // count holds how many blocks of each ore were found, and top the highest y seen; both are
        // indexed like ores.
        int[] count = new int[3], top = new int[3];
        for (int x = 48; x < 64; x++)
        {
            for (int z = -32; z < -16; z++)
            {
                for (int y = 0; y < 128; y++)
                {
                    for (int k = 0; k < 3; k++)
                    {
                        if (world.getBlockId(x, y, z) == ores[k])
                        {
                            count[k]++;
                            top[k] = Math.max(top[k], y);
                        }
                    }
                }
            }
        }
        for (int k = 0; k < 3; k++)
        {
            assertTrue(count[k] > 0, "no ore " + ores[k]);
        }
        // Tin must top out below y 53 (45 + 8) and copper below y 58 (50 + 8); the message shows
        // both heights.
        assertTrue(top[0] < 45 + 8 && top[1] < 50 + 8, top[0] + " " + top[1]);
    }

    @Test
    void withoutAddMineableOresTheHostPickaxeIsNoFasterOnTheNewOres()
    {
        ItemStack pickaxe = new ItemStack(Item.pickaxeStone);
        // The stone pickaxe is 4 times as fast on iron ore but only 1.0 on tin ore, yet it can
        // still harvest tin.
        assertEquals(4.0F, pickaxe.getItem().getStrVsBlock(pickaxe, Block.oreIron));
        assertEquals(1.0F, pickaxe.getItem().getStrVsBlock(pickaxe, mod_IndustrialCraft.oreTin));
        assertTrue(pickaxe.getItem().canHarvestBlock(mod_IndustrialCraft.oreTin));
    }
}
