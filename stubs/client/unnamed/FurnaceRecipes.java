// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The furnace's recipes: smelting() is the one list, getSmeltingResult(id) what an item smelts into. It
 * starts with the host's own (iron and gold ore to ingots, sand to glass, cobblestone to stone,
 * diamond ore to diamond); ModLoader.AddSmelting adds the mods'.
 */
public class FurnaceRecipes
{
    private static final FurnaceRecipes instance = new FurnaceRecipes();
    private final Map<Integer, ItemStack> results = new HashMap<Integer, ItemStack>();

    private FurnaceRecipes()
    {
        // Only five of Minecraft's smelting recipes are here; foods, charcoal, brick and others
        // are absent, so those inputs give null.
        addSmelting(Block.oreIron.blockID, new ItemStack(Item.ingotIron));
        addSmelting(Block.oreGold.blockID, new ItemStack(Item.ingotGold));
        addSmelting(Block.sand.blockID, new ItemStack(Block.glass));
        addSmelting(Block.cobblestone.blockID, new ItemStack(Block.stone));
        addSmelting(Block.oreDiamond.blockID, new ItemStack(Item.diamond));
    }

    public static FurnaceRecipes smelting()
    {
        return instance;
    }

    public void addSmelting(int id, ItemStack result)
    {
        results.put(id, result);
    }

    /** The result for an input id, or null. */
    public ItemStack getSmeltingResult(int id)
    {
        return results.get(id);
    }
}
