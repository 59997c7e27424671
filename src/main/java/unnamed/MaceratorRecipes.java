package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MaceratorRecipes
{
	/**
	 * The instance is built when the class loads, so the mod's items must already exist when this
	 * class is first used.
	 */
	private static final MaceratorRecipes instance = new MaceratorRecipes();
	
	public static final MaceratorRecipes smelting()
	{
		return instance;
	}
	
    private MaceratorRecipes()
    {
    	// recipes must be created before the first addRecipe, because the field has no
    	// initializer.
    	recipes = new HashMap();
        // Ores yield two dust each. Ingots and the single items below yield one.
        addRecipe(Block.H.blockID, new hi(mod_IndustrialCraft.dustIron, 2));
        addRecipe(Block.G.blockID, new hi(mod_IndustrialCraft.dustGold, 2));
        addRecipe(mod_IndustrialCraft.oreTin.blockID, new hi(mod_IndustrialCraft.dustTin, 2));
        addRecipe(mod_IndustrialCraft.oreCopper.blockID, new hi(mod_IndustrialCraft.dustCopper, 2));
        
        addRecipe(Item.k.bd, new hi(mod_IndustrialCraft.dustCoal));
        addRecipe(mod_IndustrialCraft.ingotAdvIron.bd, new hi(mod_IndustrialCraft.dustIron));
        addRecipe(mod_IndustrialCraft.ingotTin.bd, new hi(mod_IndustrialCraft.dustTin));
        addRecipe(mod_IndustrialCraft.ingotCopper.bd, new hi(mod_IndustrialCraft.dustCopper));
        addRecipe(Item.m.bd, new hi(mod_IndustrialCraft.dustIron));
        addRecipe(Item.n.bd, new hi(mod_IndustrialCraft.dustGold));
        addRecipe(Block.ab.blockID, new hi(Item.I));
        addRecipe(Block.F.blockID, new hi(Item.an));
        addRecipe(Block.t.blockID, new hi(Block.w));
        addRecipe(Block.w.blockID, new hi(Block.E));
        addRecipe(Block.Q.blockID, new hi(Block.E));
    }

    public void addRecipe(int i, hi itemstack)
    {
        // Adding a recipe for an id that already has one replaces the earlier recipe.
        recipes.put(Integer.valueOf(i), itemstack);
    }

    public hi getOutput(int i)
    {
        // Returns null for an id with no recipe, and otherwise returns the stored stack itself
        // rather than a copy.
        return (hi)recipes.get(Integer.valueOf(i));
    }

    private Map recipes;
    
}
