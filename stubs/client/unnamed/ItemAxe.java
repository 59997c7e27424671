// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * An axe: a tool for wood (Block.planks, Block.bookShelf, Block.wood, Block.chest, the list
 * ItemBronzeAxe repeats).
 */
public class ItemAxe extends ItemTool
{
    private static final Block[] axeBlocks = {Block.planks, Block.bookShelf, Block.wood, Block.chest};

    protected ItemAxe(int id, EnumToolMaterial material)
    {
        super(id, 3, material, axeBlocks);
    }
}
