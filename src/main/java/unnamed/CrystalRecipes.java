package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the Crystal Charger makes: an energy crystal comes out charged.
 */
public class CrystalRecipes
{

    private CrystalRecipes()
    {
        recipes = new HashMap();
        addRecipe(mod_IndustrialCraft.itemCrystal.id, new ItemStack(mod_IndustrialCraft.itemCrystalCharged));
    }

    public void addRecipe(int i, ItemStack itemstack)
    {
        recipes.put(Integer.valueOf(i), itemstack);
    }

    /**
     * Returns null for an id with no entry.
     */
    public ItemStack getResult(int i)
    {
        return (ItemStack)recipes.get(Integer.valueOf(i));
    }

    public static final CrystalRecipes smelting()
    {
        return instance;
    }

    private static final CrystalRecipes instance = new CrystalRecipes();
    private Map recipes;

}
