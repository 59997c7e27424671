/*
 * Checks every recipe, smelting and fuel value of the mod against the crafting grid and the
 * furnace of the game it runs in. Each recipe's cells are laid back out from its registered shape
 * into a 3 by 3 grid and must make the registered result. Each smelting runs a real furnace for
 * 200 ticks. Burn times are read straight from the furnace.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;

/** Crafting and smelting, and fuel, the mod loaded without a config. */
class CraftingTest
{
    /**
     * Created when the class loads, before any test; the recipe and fuel checks rely on the mod it
     * loads.
     */
    static Minecraft mc = new Minecraft(false);

    static ItemStack stack(Object o)
    {
        // A Block or Item becomes a stack of one, null stays an empty cell, and an ItemStack is
        // copied so the grid never shares the recipe's own stack.
        return o instanceof Block ? new ItemStack((Block)o) : o instanceof Item ? new ItemStack((Item)o) : o == null ? null : ((ItemStack)o).copy();
    }

    @Test
    void everyRecipeOfTheModIsMadeInTheCraftingGrid()
    {
        // 158 recipes in all.
        assertEquals(158, CraftingManager.getRecipeList().size());
        for (Object[] r : CraftingManager.getRecipeList())
        {
            // Each entry holds the result at 0, the width at 1 and the cells at 3.
            Object[] cells = (Object[])r[3];
            int w = (Integer)r[1];
            ItemStack[] grid = new ItemStack[9];
            for (int k = 0; k < cells.length; k++)
            {
                // A negative width marks a shapeless recipe, laid out cell by cell. Otherwise cell
                // k goes to row k / w, column k % w of the 3-wide grid; for example, w = 2 and k =
                // 3 give row 1, column 1, index 4.
                grid[w < 0 ? k : k / w * 3 + k % w] = stack(cells[k]);
            }
            ItemStack made = CraftingManager.findMatchingRecipe(grid);
            ItemStack result = (ItemStack)r[0];
            assertNotNull(made, "nothing made for " + result);
            // Id and count are compared as one string, so a failure shows both.
            assertEquals(result.itemID + "x" + result.stackSize, made.itemID + "x" + made.stackSize, "made instead of " + result);
        }
    }

    @Test
    void everySmeltingOfTheModIsMadeInTheHostFurnaceBurningModFuel()
    {
        World world = new World(false, 1L);
        mc.loadWorld(world);
        // Inputs and their expected outputs pair up by index.
        Object[] in = {Item.ingotIron, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.dustIron, mod_IndustrialCraft.dustGold,
            mod_IndustrialCraft.dustTin, mod_IndustrialCraft.dustCopper, mod_IndustrialCraft.wetdustCoal, mod_IndustrialCraft.dustBronze};
        Item[] out = {mod_IndustrialCraft.ingotAdvIron, mod_IndustrialCraft.ingotTin, mod_IndustrialCraft.ingotCopper, Item.ingotIron, Item.ingotGold,
            mod_IndustrialCraft.ingotTin, mod_IndustrialCraft.ingotCopper, mod_IndustrialCraft.dustCoal, mod_IndustrialCraft.ingotBronze};
        for (int k = 0; k < in.length; k++)
        {
            // One furnace per input, at x = k.
            world.setBlockWithNotify(k, 64, 0, Block.stoneOvenIdle.blockID);
            TileEntityFurnace furnace = (TileEntityFurnace)world.getBlockTileEntity(k, 64, 0);
            furnace.setInventorySlotContents(0, stack(in[k]));
            // The mod's plant fuel burns in every furnace.
            furnace.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.itemPlantFuel));
        }
        // 200 ticks, which the assertions expect to be enough to smelt one item.
        for (int t = 0; t < 200; t++)
        {
            world.tick();
        }
        for (int k = 0; k < in.length; k++)
        {
            ItemStack made = ((TileEntityFurnace)world.getBlockTileEntity(k, 64, 0)).getStackInSlot(2);
            // An empty output slot reads as id 0, which fails against any expected id.
            assertEquals(out[k].id, made == null ? 0 : made.itemID, "smelting " + in[k]);
        }
    }

    @Test
    void fuelValuesOfTheModReachTheHostFurnace()
    {
        Object[] fuels = {Item.reed, Block.cactus, mod_IndustrialCraft.partScrap, mod_IndustrialCraft.itemFuel, mod_IndustrialCraft.itemPlantFuel,
            mod_IndustrialCraft.itemSuperFuel, mod_IndustrialCraft.ingotTin};
        // Burn times in ticks, by index: reed and cactus 50, then the mod's items; the tin ingot's
        // 0 means it is no fuel.
        int[] ticks = {50, 50, 160, 19200, 12800, 57600, 0};
        for (int k = 0; k < fuels.length; k++)
        {
            assertEquals(ticks[k], TileEntityFurnace.getItemBurnTime(stack(fuels[k])), "burn time of " + fuels[k]);
        }
    }
}
