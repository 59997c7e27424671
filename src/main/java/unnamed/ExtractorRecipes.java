/*
 * One shared table from input block id to output stack, filled by the constructor and open to
 * addRecipe afterwards.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ExtractorRecipes
{
	private static final ExtractorRecipes instance = new ExtractorRecipes();
	
	public static final ExtractorRecipes smelting()
	{
		return instance;
	}
	
    private ExtractorRecipes()
    {
    	recipes = new HashMap();
        // Rubber from wood, as the crafting grid makes it with a treetap.
        addRecipe(Block.wood.blockID, new ItemStack(mod_IndustrialCraft.partRubber));
    }

    public void addRecipe(int id, ItemStack stack)
    {
        // A later recipe for the same id replaces the earlier one.
        recipes.put(Integer.valueOf(id), stack);
    }

    /**
     * Returns the stored stack itself, so a caller that changes it changes the recipe.
     */
    public ItemStack getResult(int id)
    {
        // Returns null for an id with no recipe.
        return (ItemStack)recipes.get(Integer.valueOf(id));
    }

    private Map recipes;
    
}
