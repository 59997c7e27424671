// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** An ore: rock that drops itself. */
public class BlockOre extends Block
{
    /**
     * This stub has no drop override, while Minecraft's coal and diamond ores drop coal and
     * diamonds.
     */
    public BlockOre(int id, int texture)
    {
        super(id, texture, Material.stone);
    }
}
