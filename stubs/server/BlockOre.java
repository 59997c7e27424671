/**
 * Plain stand-in for the absent host: an ore block of rock that drops itself. The mod builds tin
 * and copper ore from it (and uranium ore through BlockOreUran).
 */
public class BlockOre extends Block
{
    public BlockOre(int id, int textureIndex)
    {
        super(id, textureIndex, Material.stone);
    }
}
