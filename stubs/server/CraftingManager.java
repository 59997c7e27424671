import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the absent host: the crafting recipes. A shaped recipe is pattern rows
 * followed by character and ingredient pairs (an Item, a Block or an ItemStack; a space is an
 * empty cell); it matches a grid where the pattern sits anywhere, every pattern cell holds its
 * ingredient and every other cell is empty. An Item or Block ingredient takes any damage, an
 * ItemStack ingredient only its own.
 */
public class CraftingManager
{
    private static final CraftingManager instance = new CraftingManager();
    private final List<Recipe> recipes = new ArrayList<Recipe>();

    public static CraftingManager getInstance()
    {
        return instance;
    }

    private static ItemStack ingredient(Object o)
    {
        if (o instanceof Item)
            return new ItemStack(((Item)o).id, 1, -1);
        if (o instanceof Block)
            return new ItemStack(((Block)o).blockID, 1, -1);
        if (o instanceof ItemStack)
            return (ItemStack)o;
        throw new IllegalArgumentException("Not an ingredient: " + o);
    }

    private static boolean accepts(ItemStack want, ItemStack have)
    {
        if (want == null || have == null)
            return want == null && have == null;
        return want.itemID == have.itemID && (want.getItemDamage() == -1 || want.getItemDamage() == have.getItemDamage());
    }

    public void addRecipe(ItemStack result, Object... pattern)
    {
        List<String> rows = new ArrayList<String>();
        int n = 0;
        // Rows come only as separate String arguments; Minecraft also takes them as one String[]
        // argument, which here stops this loop and then fails the Character cast below.
        while (n < pattern.length && pattern[n] instanceof String)
            rows.add((String)pattern[n++]);
        int width = 0;
        for (String row : rows)
            width = Math.max(width, row.length());
        ItemStack[] cells = new ItemStack[width * rows.size()];
        for (; n + 1 < pattern.length; n += 2)
        {
            char key = ((Character)pattern[n]).charValue();
            ItemStack want = ingredient(pattern[n + 1]);
            for (int r = 0; r < rows.size(); r++)
                for (int c = 0; c < rows.get(r).length(); c++)
                    if (rows.get(r).charAt(c) == key)
                        cells[r * width + c] = want;
        }
        for (int r = 0; r < rows.size(); r++)
            for (int c = 0; c < rows.get(r).length(); c++)
                if (rows.get(r).charAt(c) != ' ' && cells[r * width + c] == null)
                    throw new IllegalArgumentException("No ingredient for '" + rows.get(r).charAt(c) + "' in a recipe for " + result);
        recipes.add(new Recipe(result, width, rows.size(), cells));
    }

    /**
     * The result for a square grid (4 cells for 2x2, 9 for 3x3, row by row), as a new stack; null
     * when no recipe matches.
     */
    public ItemStack findMatchingRecipe(ItemStack[] grid)
    {
        int size = (int)Math.round(Math.sqrt(grid.length));
        for (Recipe recipe : recipes)
        {
            if (recipe.matches(grid, size))
                return recipe.result.copy();
        }
        return null;
    }

    private static class Recipe
    {
        final ItemStack result;
        final int width;
        final int height;
        final ItemStack[] cells;

        Recipe(ItemStack result, int width, int height, ItemStack[] cells)
        {
            this.result = result;
            this.width = width;
            this.height = height;
            this.cells = cells;
        }

        /**
         * Only the pattern as written is tried; Minecraft's shaped recipes also match it mirrored
         * left to right.
         */
        boolean matches(ItemStack[] grid, int size)
        {
            for (int x = 0; x + width <= size; x++)
                for (int y = 0; y + height <= size; y++)
                    if (matchesAt(grid, size, x, y))
                        return true;
            return false;
        }

        private boolean matchesAt(ItemStack[] grid, int size, int ox, int oy)
        {
            for (int r = 0; r < size; r++)
                for (int c = 0; c < size; c++)
                {
                    int pr = r - oy;
                    int pc = c - ox;
                    ItemStack want = pr >= 0 && pc >= 0 && pr < height && pc < width ? cells[pr * width + pc] : null;
                    ItemStack have = grid[r * size + c];
                    if (have != null && have.stackSize <= 0)
                        have = null;
                    if (!accepts(want, have))
                        return false;
                }
            return true;
        }
    }
}
