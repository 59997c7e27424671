/*
 * Loads the mod once, then reads CraftingManager's private recipe list by reflection and replays
 * each recipe in a 3x3 grid, expecting the same result id and count back. It also checks one 2x2
 * grid, smelts nine inputs in furnaces on a World ticked through MinecraftServer, and checks the
 * burn times of the mod's fuels, including how energyDifficulty scales scrap.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Recipes and smelting, and the fuels given through AddFuel, in the stand-in grid and furnace. */
public class CraftingTest
{
    @BeforeAll
    static void load()
    {
        ModLoader.loadMod("mod_IndustrialCraft");
    }

    /**
     * getDeclaredField looks only at the object's own class and not its superclasses.
     * setAccessible lets private fields be read.
     */
    static Object field(Object o, String name) throws Exception
    {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    void everyRecipeCraftsInTheGridAndTheSmeltingResultsComeOutOfTheFurnace() throws Exception
    {
        List<?> recipes = (List<?>)field(CraftingManager.getInstance(), "recipes");
        // 147 recipes are registered with the default settings.
        assertEquals(147, recipes.size());
        for (Object r : recipes)
        {
            int w = (Integer)field(r, "width"), h = (Integer)field(r, "height");
            ItemStack[] cells = (ItemStack[])field(r, "cells");
            ItemStack result = (ItemStack)field(r, "result");
            ItemStack[] grid = new ItemStack[9];
            // Cell n of a recipe that is w wide goes to row n / w and column n % w of the 3-wide
            // grid. For example, with w = 2 and n = 3 it lands at row 1, column 1, which is grid
            // index 4.
            for (int n = 0; n < w * h; n++)
                if (cells[n] != null)
                    grid[n / w * 3 + n % w] = new ItemStack(cells[n].itemID, 1, Math.max(0, cells[n].getItemDamage()));
            ItemStack got = CraftingManager.getInstance().findMatchingRecipe(grid);
            assertNotNull(got, "no result for a recipe of " + result);
            // Id and count are compared as one string, so a failure shows both.
            assertEquals(result.itemID + "x" + result.stackSize, got.itemID + "x" + got.stackSize);
            assertNotNull(Item.forId(got.itemID));
        }
        // The player's 2x2 grid: three copper dust and one tin dust give two bronze dust.
        ItemStack copper = new ItemStack(mod_IndustrialCraft.dustCopper);
        // The four-element array is the 2x2 grid, with tin dust at index 2, the lower left.
        ItemStack bronze = CraftingManager.getInstance().findMatchingRecipe(new ItemStack[] {copper, copper, new ItemStack(mod_IndustrialCraft.dustTin), copper});
        assertEquals(mod_IndustrialCraft.dustBronze.id, bronze.itemID);
        assertEquals(2, bronze.stackSize);

        Object[][] smelt = {
            {Item.ingotIron, mod_IndustrialCraft.ingotAdvIron}, {mod_IndustrialCraft.oreTin, mod_IndustrialCraft.ingotTin},
            {mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.ingotCopper}, {mod_IndustrialCraft.dustIron, Item.ingotIron},
            {mod_IndustrialCraft.dustGold, Item.ingotGold}, {mod_IndustrialCraft.dustTin, mod_IndustrialCraft.ingotTin},
            {mod_IndustrialCraft.dustCopper, mod_IndustrialCraft.ingotCopper}, {mod_IndustrialCraft.wetdustCoal, mod_IndustrialCraft.dustCoal},
            {mod_IndustrialCraft.dustBronze, mod_IndustrialCraft.ingotBronze}};
        World world = new World();
        MinecraftServer server = new MinecraftServer();
        // addWorld hooks the world's tick into the server, so each server.tick() advances the
        // world.
        server.addWorld(world::tick);
        for (int n = 0; n < smelt.length; n++)
        {
            // Each furnace gets its own x at height 70, so every input has its own tile entity.
            world.setBlockWithNotify(n, 70, 0, Block.stoneOvenIdle.blockID);
            TileEntityFurnace furnace = (TileEntityFurnace)world.getBlockTileEntity(n, 70, 0);
            Object in = smelt[n][0];
            furnace.setInventorySlotContents(0, in instanceof Block ? new ItemStack((Block)in) : new ItemStack((Item)in));
            furnace.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.itemFuel));
        }
        // After 200 ticks every furnace must have finished one item while its fuel is still
        // burning.
        for (int t = 0; t < 200; t++)
            server.tick();
        for (int n = 0; n < smelt.length; n++)
        {
            TileEntityFurnace furnace = (TileEntityFurnace)world.getBlockTileEntity(n, 70, 0);
            assertEquals(((Item)smelt[n][1]).id, furnace.getStackInSlot(2).itemID, "smelting " + smelt[n][0]);
            // 19200 is itemFuel's burn time, the same value listed in the next test.
            assertEquals(19200, furnace.currentItemBurnTime);
        }
    }

    @Test
    void theFurnaceBurnsTheModsFuelsForTheListedTicks()
    {
        // Each pair is a fuel and its expected burn ticks; itemUFuel burns for 0.
        Object[][] fuels = {{Item.reed, 50}, {Block.cactus, 50}, {mod_IndustrialCraft.partScrap, 160}, {mod_IndustrialCraft.itemFuel, 19200},
            {mod_IndustrialCraft.itemPlantFuel, 12800}, {mod_IndustrialCraft.itemSuperFuel, 57600}, {mod_IndustrialCraft.itemUFuel, 0}};
        for (Object[] fuel : fuels)
        {
            ItemStack stack = fuel[0] instanceof Block ? new ItemStack((Block)fuel[0]) : new ItemStack((Item)fuel[0]);
            assertEquals(fuel[1], TileEntityFurnace.getItemBurnTime(stack), "fuel " + stack);
        }
        // Scrap burn time scales with energyDifficulty: 160 at 1 becomes 640 at 4. The finally
        // block restores 1 because the field is static and shared.
        mod_IndustrialCraft.energyDifficulty = 4;
        try
        {
            assertEquals(640, TileEntityFurnace.getItemBurnTime(new ItemStack(mod_IndustrialCraft.partScrap)));
        }
        finally
        {
            mod_IndustrialCraft.energyDifficulty = 1;
        }
    }
}
