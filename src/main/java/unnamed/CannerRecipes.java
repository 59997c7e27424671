/*
 * Singleton with a canner recipe map keyed by item id, plus a static table that gives each food
 * item its can value. addRecipe writes to the map, but getSmeltingResult answers only from its own
 * chain of id checks.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CannerRecipes
{

    /**
     * Private, so smelting() returns the only instance. Its map starts empty.
     */
    private CannerRecipes(){
        
    }

    public void addRecipe(int id, ItemStack stack)
    {
        recipes.put(Integer.valueOf(id), stack);
    }

    public static final CannerRecipes smelting()
    {
        return instance;
    }

    private static final CannerRecipes instance = new CannerRecipes();
    private Map recipes = new HashMap();

	/**
	 * Returns the can value for a food item id, and 0 for any other id. The recipes map is not
	 * consulted here.
	 */
	public static int getSmeltingResult(int type) {
		int canvalue = 0;
		if(type == Item.appleRed.id){
			canvalue = 2;
		}
		if(type == Item.bread.id){
			canvalue = 3;
		}
		if(type == Item.porkRaw.id){
			canvalue = 2;
		}
		if(type == Item.porkCooked.id){
			canvalue = 4;
		}
		if(type == Item.appleGold.id){
			canvalue = 12;
		}
		if(type == Item.fishRaw.id){
			canvalue = 1;
		}
		if(type == Item.fishCooked.id){
			canvalue = 2;
		}
		if(type == Item.bowlSoup.id){
			canvalue = 4;
		}
		if(type == Item.cookie.id){
			canvalue = 1;
		}
		return canvalue;
	}

}
