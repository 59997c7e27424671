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
        addSmelting(Block.H.blockID, new ItemStack(Item.m));
        addSmelting(Block.G.blockID, new ItemStack(Item.n));
        addSmelting(Block.E.blockID, new ItemStack(Block.M));
        addSmelting(Block.w.blockID, new ItemStack(Block.t));
        addSmelting(Block.aw.blockID, new ItemStack(Item.l));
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
