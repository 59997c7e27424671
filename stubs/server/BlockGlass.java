/**
 * Plain stand-in for the absent host: a glass block, seen through and dropping nothing when
 * broken. The flag tells whether faces against the same block are drawn; the server draws none.
 */
public class BlockGlass extends Block
{
    public BlockGlass(int id, int textureIndex, Material material, boolean renderInside)
    {
        super(id, textureIndex, material);
        see();
        drops(0, 0);
    }
}
