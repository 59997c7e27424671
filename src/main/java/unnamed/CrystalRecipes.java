/*
 * Keeps one shared map from input item id to output stack, filled with the single
 * crystal-to-charged-crystal entry. Callers reach it through smelting() and getResult.
 */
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

    public void addRecipe(int id, ItemStack stack)
    {
        // A second addRecipe with the same id replaces the earlier stack.
        recipes.put(Integer.valueOf(id), stack);
    }

    /**
     * Returns null for an id with no entry.
     */
    public ItemStack getResult(int id)
    {
        return (ItemStack)recipes.get(Integer.valueOf(id));
    }

    public static final CrystalRecipes smelting()
    {
        return instance;
    }

    /**
     * Built when the class is first used, so mod_IndustrialCraft.itemCrystal and
     * itemCrystalCharged must already be set by then.
     */
    private static final CrystalRecipes instance = new CrystalRecipes();
    private Map recipes;

}
