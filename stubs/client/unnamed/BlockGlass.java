// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.Random;

/**
 * A see-through block such as glass (the mod's reinforced glass): it does not fill its cell and,
 * like glass, drops nothing when broken.
 */
public class BlockGlass extends Block
{
    public BlockGlass(int id, int texture, Material material, boolean renderInside)
    {
        // Ignores renderInside, which Minecraft uses for faces between like blocks.
        super(id, texture, material);
    }

    public boolean isOpaqueCube()
    {
        return false;
    }

    public int quantityDropped(Random random)
    {
        return 0;
    }
}
