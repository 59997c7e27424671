// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** A big tree: the same as a tree, with a trunk 8 to 12 high and a wider crown. */
public class WorldGenBigTree extends WorldGenShrub
{
    public WorldGenBigTree()
    {
        // The host's big tree grows branches around a tall trunk; this stub only scales up the
        // plain tree.
        minHeight = 8;
        extraHeight = 5;
        crown = 3;
    }
}
