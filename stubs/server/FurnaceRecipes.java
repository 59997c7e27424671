import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the absent host: what the furnace makes of each input id. smelting() is the
 * one list, getSmeltingResult(id) the result (null for an id that does not smelt);
 * ModLoader.AddSmelting fills it.
 */
public class FurnaceRecipes
{
    private static final FurnaceRecipes instance = new FurnaceRecipes();
    private final Map<Integer, ItemStack> results = new HashMap<Integer, ItemStack>();

    public static FurnaceRecipes smelting()
    {
        return instance;
    }

    public void addSmelting(int id, ItemStack result)
    {
        results.put(Integer.valueOf(id), result);
    }

    public ItemStack getSmeltingResult(int id)
    {
        return results.get(Integer.valueOf(id));
    }
}
