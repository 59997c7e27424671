// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The furnace's recipes (short name): a() is the one list, a(id) what an item smelts into. It
 * starts with the host's own (iron and gold ore to ingots, sand to glass, cobblestone to stone,
 * diamond ore to diamond); ModLoader.AddSmelting adds the mods'.
 */
public class dx
{
    private static final dx instance = new dx();
    private final Map<Integer, hi> results = new HashMap<Integer, hi>();

    private dx()
    {
        addSmelting(ra.H.bl, new hi(Item.m));
        addSmelting(ra.G.bl, new hi(Item.n));
        addSmelting(ra.E.bl, new hi(ra.M));
        addSmelting(ra.w.bl, new hi(ra.t));
        addSmelting(ra.aw.bl, new hi(Item.l));
    }

    public static dx a()
    {
        return instance;
    }

    public void addSmelting(int id, hi result)
    {
        results.put(id, result);
    }

    /** The result for an input id, or null. */
    public hi a(int id)
    {
        return results.get(id);
    }
}
