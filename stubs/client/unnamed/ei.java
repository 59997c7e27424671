// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

/**
 * A see-through block such as glass (the mod's reinforced glass): it does not fill its cell and,
 * like glass, drops nothing when broken. The flag says whether faces against the same block are drawn.
 */
public class ei extends Block
{
    private final boolean drawInnerFaces;

    public ei(int id, int texture, Material2 material, boolean flag)
    {
        super(id, texture, material);
        drawInnerFaces = flag;
    }

    protected boolean opaqueBase()
    {
        return false;
    }

    public int quantityDropped(Random random)
    {
        return 0;
    }

    public boolean shouldSideBeRendered(IBlockAccess iblockaccess, int x1, int y1, int z1, int side)
    {
        if (!drawInnerFaces && iblockaccess.getBlockId(x1, y1, z1) == bl)
        {
            return false;
        }
        return super.shouldSideBeRendered(iblockaccess, x1, y1, z1, side);
    }
}
