/*
 * Singleton lookup table, keyed by item id, that is filled once by the constructor when the class
 * initialises and is then read through getResult. ChargerRecipes falls back to it for every id it
 * does not hold itself. getResult hands out the stored ItemStack, not a copy, so a caller that
 * changes it changes every later result for that id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps an item id to what charging it yields. Uncharged and charged variants map to the same
 * charged item. All print variants reset to printEmpty.
 */
public class ChargeableRecipes
{

    /**
     * Runs at class initialisation, so every referenced mod_IndustrialCraft item must already
     * exist, or a NullPointerException is thrown.
     */
    private ChargeableRecipes(){
        // The field has no initialiser, so the map must be created here before the addRecipe calls
        // below write into it.
        recipes = new HashMap();
        addRecipe(mod_IndustrialCraft.pickaxeDrillUncharged.id, new ItemStack(mod_IndustrialCraft.pickaxeDrill));
        addRecipe(mod_IndustrialCraft.pickaxeDrill.id, new ItemStack(mod_IndustrialCraft.pickaxeDrill));
        addRecipe(mod_IndustrialCraft.pickaxeDDrillUncharged.id, new ItemStack(mod_IndustrialCraft.pickaxeDDrill));
        addRecipe(mod_IndustrialCraft.pickaxeDDrill.id, new ItemStack(mod_IndustrialCraft.pickaxeDDrill));
        addRecipe(mod_IndustrialCraft.axeSawUncharged.id, new ItemStack(mod_IndustrialCraft.axeSaw));
        addRecipe(mod_IndustrialCraft.axeSaw.id, new ItemStack(mod_IndustrialCraft.axeSaw));
        addRecipe(mod_IndustrialCraft.itemScanner.id, new ItemStack(mod_IndustrialCraft.itemScanner));
        // itemScannerE maps to the plain itemScanner, not to itemScannerE.
        addRecipe(mod_IndustrialCraft.itemScannerE.id, new ItemStack(mod_IndustrialCraft.itemScanner));
        addRecipe(mod_IndustrialCraft.printPlant.id, new ItemStack(mod_IndustrialCraft.printEmpty));
        addRecipe(mod_IndustrialCraft.printDry.id, new ItemStack(mod_IndustrialCraft.printEmpty));
        addRecipe(mod_IndustrialCraft.printHumid.id, new ItemStack(mod_IndustrialCraft.printEmpty));
        addRecipe(mod_IndustrialCraft.printSnow.id, new ItemStack(mod_IndustrialCraft.printEmpty));
        addRecipe(mod_IndustrialCraft.printCompress.id, new ItemStack(mod_IndustrialCraft.printEmpty));
        addRecipe(mod_IndustrialCraft.printHollow.id, new ItemStack(mod_IndustrialCraft.printEmpty));
        addRecipe(mod_IndustrialCraft.printFlat.id, new ItemStack(mod_IndustrialCraft.printEmpty));
    }

    /**
     * A second call with the same id replaces the earlier result, as HashMap.put does.
     */
    public void addRecipe(int id, ItemStack stack)
    {
        recipes.put(Integer.valueOf(id), stack);
    }

    /**
     * Returns null for an id with no entry.
     */
    public ItemStack getResult(int id)
    {
        return (ItemStack)recipes.get(Integer.valueOf(id));
    }

    public static final ChargeableRecipes smelting()
    {
        return instance;
    }

    /**
     * Built when the class first initialises, which is also when the constructor's reads of
     * mod_IndustrialCraft fields take place.
     */
    private static final ChargeableRecipes instance = new ChargeableRecipes();
    private Map recipes;

}
