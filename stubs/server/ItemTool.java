/**
 * Plain stand-in for the absent host: the readable name of a tool (see bz).
 */
public class ItemTool extends bz
{
    protected ItemTool(int i, int baseDamage, EnumToolMaterial material, Block[] blocks)
    {
        super(i, baseDamage, material, blocks);
    }
}
