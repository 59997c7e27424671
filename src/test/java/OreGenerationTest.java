/*
 * Loads the mod once, then generates a seeded chunk to check how many tin, copper and uranium
 * blocks appear and how high the tin and copper reach. It also checks how a plain stone or diamond
 * pickaxe digs and harvests the new ores.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Ore veins placed by GenerateSurface, and the host's pickaxe ItemPickaxe without addMineableOres. */
public class OreGenerationTest
{
    @BeforeAll
    static void load()
    {
        ModLoader.loadMod("mod_IndustrialCraft");
    }

    @Test
    void aNewChunkGetsTinCopperAndUraniumVeinsAtTheirDepths()
    {
        // The fixed seed 7 makes the generated chunk the same on every run.
        World w = new World(7L, false);
        w.generateChunk(0, 0);
        int[] count = new int[Block.blocksList.length], top = new int[Block.blocksList.length];
        // The scan spans x and z from −8 to 23, half a chunk past chunk 0 on each side, so blocks
        // placed just beyond its edges are counted too.
        for (int x = -8; x < 24; x++)
            for (int y = 0; y < World.HEIGHT; y++)
                for (int z = -8; z < 24; z++)
                {
                    count[w.getBlockId(x, y, z)]++;
                    // top keeps the highest y seen for each block id.
                    top[w.getBlockId(x, y, z)] = Math.max(top[w.getBlockId(x, y, z)], y);
                }
        assertTrue(count[mod_IndustrialCraft.oreTin.blockID] > 50);
        assertTrue(count[mod_IndustrialCraft.oreCopper.blockID] > 50);
        assertTrue(count[mod_IndustrialCraft.oreUran.blockID] > 10);
        // Veins start below y 45 (tin) and 50 (copper) and reach at most 5 blocks further.
        assertTrue(top[mod_IndustrialCraft.oreTin.blockID] < 50);
        assertTrue(top[mod_IndustrialCraft.oreCopper.blockID] < 55);
    }

    @Test
    void withoutAddMineableOresAPickaxeDigsTheNewOresAtHandSpeedButHarvestsThemByItsLevel()
    {
        World world = new World();
        EntityPlayer player = new EntityPlayer(world, "miner");
        player.inventory.mainInventory[0] = new ItemStack(Item.pickaxeStone);
        // The stone pickaxe gets no bonus on tin (1), while it cuts iron ore at 4.
        assertEquals(1.0F, player.getCurrentPlayerStrVsBlock(mod_IndustrialCraft.oreTin));
        assertEquals(4.0F, player.getCurrentPlayerStrVsBlock(Block.oreIron));
        world.setBlockWithNotify(0, 80, 0, mod_IndustrialCraft.oreTin.blockID);
        world.setBlockWithNotify(1, 80, 0, mod_IndustrialCraft.oreUran.blockID);
        player.breakBlock(world, 0, 80, 0);
        player.breakBlock(world, 1, 80, 0);
        player.inventory.mainInventory[0] = new ItemStack(Item.pickaxeDiamond);
        world.setBlockWithNotify(2, 80, 0, mod_IndustrialCraft.oreUran.blockID);
        player.breakBlock(world, 2, 80, 0);
        int tin = 0, uranium = 0;
        for (Entity e : world.loadedEntityList)
            if (e instanceof EntityItem)
            {
                int id = ((EntityItem)e).item.itemID;
                tin += id == mod_IndustrialCraft.oreTin.blockID ? 1 : 0;
                uranium += id == mod_IndustrialCraft.itemUran.id ? 1 : 0;
            }
        // The stone pickaxe still yields the tin block, but only the diamond pickaxe's uranium
        // break yields the uranium item, giving one of each.
        assertEquals(1, tin);
        assertEquals(1, uranium, "a stone pickaxe cannot harvest uranium, a diamond one can");
    }
}
