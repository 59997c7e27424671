/*
 * Singleton map from an input id to the compressor's output stack. The private constructor fills
 * it once and getResult reads it. Item ids and block ids are mixed as keys, for example sand
 * beside coal dust and snowballs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CompressorRecipes
{

    private CompressorRecipes()
    {
        // Created before the addRecipe calls below, which put into it.
        recipes = new HashMap();
        addRecipe(mod_IndustrialCraft.partPlantball.id, new ItemStack(mod_IndustrialCraft.partComPlants));
        addRecipe(mod_IndustrialCraft.wetdustCoal.id, new ItemStack(mod_IndustrialCraft.partComCoal));
        addRecipe(mod_IndustrialCraft.coalball.id, new ItemStack(mod_IndustrialCraft.coalblock));
        addRecipe(mod_IndustrialCraft.coaldiamond.id, new ItemStack(mod_IndustrialCraft.fakediamond));
        // Block ids and item ids share one key space here, so a block id and an item id with the
        // same number would overwrite each other.
        addRecipe(Block.sand.blockID, new ItemStack(Block.sandStone));
        addRecipe(mod_IndustrialCraft.carbonForm2.id, new ItemStack(mod_IndustrialCraft.carbon));
        addRecipe(mod_IndustrialCraft.partMixPlate.id, new ItemStack(mod_IndustrialCraft.partAlloy));
        addRecipe(Item.lightStoneDust.id, new ItemStack(Block.glowStone));
        addRecipe(Item.snowball.id, new ItemStack(Block.ice));
    }

    public void addRecipe(int id, ItemStack stack)
    {
        // A repeated id replaces the earlier entry.
        recipes.put(Integer.valueOf(id), stack);
    }

    /**
     * Returns null for an id with no entry.
     */
    public ItemStack getResult(int id)
    {
        // Returns the stored ItemStack itself, so a caller that alters it alters the recipe.
        return (ItemStack)recipes.get(Integer.valueOf(id));
    }

    public static final CompressorRecipes smelting()
    {
        return instance;
    }

    private static final CompressorRecipes instance = new CompressorRecipes();
    private Map recipes;

}
