/*
 * A single shared table that maps block or item ids to macerator output stacks. The private
 * constructor fills it once, when the class is first loaded, and smelting() returns that one
 * instance. getResult looks up an id and returns the stored stack, or null when no recipe is
 * registered.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MaceratorRecipes
{
	/**
	 * This is built at class initialization, so the mod_IndustrialCraft ores, dusts and ingots
	 * must already be set; reading blockID or id from a null field throws.
	 */
	private static final MaceratorRecipes instance = new MaceratorRecipes();
	
	public static final MaceratorRecipes smelting()
	{
		return instance;
	}
	
    private MaceratorRecipes()
    {
    	recipes = new HashMap();
        // Ores give two dusts each, and the ingots and coal below give one.
        addRecipe(Block.oreIron.blockID, new ItemStack(mod_IndustrialCraft.dustIron, 2));
        addRecipe(Block.oreGold.blockID, new ItemStack(mod_IndustrialCraft.dustGold, 2));
        addRecipe(mod_IndustrialCraft.oreTin.blockID, new ItemStack(mod_IndustrialCraft.dustTin, 2));
        addRecipe(mod_IndustrialCraft.oreCopper.blockID, new ItemStack(mod_IndustrialCraft.dustCopper, 2));
        
        addRecipe(Item.coal.id, new ItemStack(mod_IndustrialCraft.dustCoal));
        addRecipe(mod_IndustrialCraft.ingotAdvIron.id, new ItemStack(mod_IndustrialCraft.dustIron));
        addRecipe(mod_IndustrialCraft.ingotTin.id, new ItemStack(mod_IndustrialCraft.dustTin));
        addRecipe(mod_IndustrialCraft.ingotCopper.id, new ItemStack(mod_IndustrialCraft.dustCopper));
        addRecipe(Item.ingotIron.id, new ItemStack(mod_IndustrialCraft.dustIron));
        addRecipe(Item.ingotGold.id, new ItemStack(mod_IndustrialCraft.dustGold));
        addRecipe(Block.cloth.blockID, new ItemStack(Item.silk));
        addRecipe(Block.gravel.blockID, new ItemStack(Item.flint));
        addRecipe(Block.stone.blockID, new ItemStack(Block.cobblestone));
        addRecipe(Block.cobblestone.blockID, new ItemStack(Block.sand));
        addRecipe(Block.sandStone.blockID, new ItemStack(Block.sand));
    }

    /**
     * Recipes are keyed by id alone, so block and item ids share one key space and a repeated id
     * replaces the earlier recipe.
     */
    public void addRecipe(int id, ItemStack stack)
    {
        recipes.put(Integer.valueOf(id), stack);
    }

    public ItemStack getResult(int id)
    {
        // The stored stack itself is returned, so a caller that changes it changes the recipe.
        return (ItemStack)recipes.get(Integer.valueOf(id));
    }

    private Map recipes;
    
}
