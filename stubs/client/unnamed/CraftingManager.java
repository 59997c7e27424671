// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crafting recipes ModLoader.AddRecipe adds, and the matching of a
 * crafting grid against them. A shaped recipe matches when its pattern, as written (not mirrored),
 * sits anywhere in the grid with every other cell empty. An item or block in a recipe matches a
 * stack of it with any damage (so a charged tool counts); a stack in a recipe needs its damage too.
 */
public class CraftingManager
{
    private static final List<Object[]> recipes = new ArrayList<Object[]>();

    /** Adds a shaped recipe: rows of the pattern, then pairs of character and item, block or stack. */
    public static void addRecipe(ItemStack result, Object[] spec)
    {
        List<String> rows = new ArrayList<String>();
        int k = 0;
        if (spec[0] instanceof String[])
        {
            for (String r : (String[])spec[k++])
            {
                rows.add(r);
            }
        }
        else
        {
            while (k < spec.length && spec[k] instanceof String)
            {
                rows.add((String)spec[k++]);
            }
        }
        Map<Character, Object> key = new HashMap<Character, Object>();
        for (; k + 1 < spec.length; k += 2)
        {
            key.put((Character)spec[k], spec[k + 1]);
        }
        int w = 0;
        for (String r : rows)
        {
            w = Math.max(w, r.length());
        }
        Object[] cells = new Object[w * rows.size()];
        for (int y = 0; y < rows.size(); y++)
        {
            String r = rows.get(y);
            for (int x = 0; x < r.length(); x++)
            {
                char ch = r.charAt(x);
                if (ch != ' ')
                {
                    if (!key.containsKey(ch))
                    {
                        // Throws in this stub, whereas Minecraft treats a pattern character with
                        // no ingredient as an empty cell.
                        throw new IllegalArgumentException("Recipe for " + result + " uses '" + ch + "' with no ingredient");
                    }
                    cells[y * w + x] = key.get(ch);
                }
            }
        }
        recipes.add(new Object[] {result, w, rows.size(), cells});
    }

    /** The recipes added so far, each {result, width, height, cells row by row}. */
    public static List<Object[]> getRecipeList()
    {
        return recipes;
    }

    /** What a square grid (4 cells for 2 by 2, 9 for 3 by 3, row by row, nulls empty) crafts into, or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid)
    {
        int size = (int)Math.round(Math.sqrt(grid.length));
        for (Object[] r : recipes)
        {
            // Tries each pattern only as written, whereas Minecraft's shaped recipes also match
            // the pattern mirrored left to right.
            if (matchesShaped((Integer)r[1], (Integer)r[2], (Object[])r[3], grid, size))
            {
                return ((ItemStack)r[0]).copy();
            }
        }
        return null;
    }

    private static boolean matchesShaped(int w, int h, Object[] cells, ItemStack[] grid, int size)
    {
        for (int ox = 0; ox + w <= size; ox++)
        {
            for (int oy = 0; oy + h <= size; oy++)
            {
                boolean ok = true;
                for (int x = 0; x < size && ok; x++)
                {
                    for (int y = 0; y < size && ok; y++)
                    {
                        int rx = x - ox, ry = y - oy;
                        Object want = rx >= 0 && ry >= 0 && rx < w && ry < h ? cells[ry * w + rx] : null;
                        ok = matches(want, grid[y * size + x]);
                    }
                }
                if (ok)
                {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matches(Object want, ItemStack have)
    {
        if (want == null || have == null)
        {
            return want == null && have == null;
        }
        if (want instanceof Block)
        {
            return have.itemID == ((Block)want).blockID;
        }
        if (want instanceof Item)
        {
            return have.itemID == ((Item)want).id;
        }
        ItemStack s = (ItemStack)want;
        return have.itemID == s.itemID && (s.itemDamage == -1 || have.itemDamage == s.itemDamage);
    }
}
