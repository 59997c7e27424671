// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The host's block under its readable name. All members live in ra; the host's own blocks are
 * Blocks, so Block.stoneBlock and ra.t, or Block.blocksList and ra.m, are the same objects.
 */
public class Block extends ra
{
    protected Block(int id, Material2 material)
    {
        super(id, material);
    }

    public Block(int id, int texture, Material2 material)
    {
        super(id, texture, material);
    }
}
