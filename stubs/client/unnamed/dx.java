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
        addSmelting(Block.H.blockID, new hi(Item.m));
        addSmelting(Block.G.blockID, new hi(Item.n));
        addSmelting(Block.E.blockID, new hi(Block.M));
        addSmelting(Block.w.blockID, new hi(Block.t));
        addSmelting(Block.aw.blockID, new hi(Item.l));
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
