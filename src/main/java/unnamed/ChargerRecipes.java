/*
 * Singleton recipe map for the charger. It holds only the akkuEmpty to akkuFull entry itself and
 * defers every other id to ChargeableRecipes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ChargerRecipes
{

    private ChargerRecipes()
    {
        recipes = new HashMap();
        addRecipe(mod_IndustrialCraft.akkuEmpty.id, new ItemStack(mod_IndustrialCraft.akkuFull));
    }

    public void addRecipe(int id, ItemStack stack)
    {
        recipes.put(Integer.valueOf(id), stack);
    }

    /**
     * Own entries take precedence; otherwise it falls back to ChargeableRecipes. The result is
     * null if neither has the id.
     */
    public ItemStack getResult(int id)
    {
        // An id added with a null stack counts as missing here and also falls back.
        if(recipes.get(Integer.valueOf(id)) == null){
        return ChargeableRecipes.smelting().getResult(id);
        }else{
        return (ItemStack)recipes.get(Integer.valueOf(id));
        }
    }

    public static final ChargerRecipes smelting()
    {
        return instance;
    }

    private static final ChargerRecipes instance = new ChargerRecipes();
    private Map recipes;

}
