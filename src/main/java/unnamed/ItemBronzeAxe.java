/*
 * An axe whose getStrVsBlock returns efficiencyOnProperMaterial (5.0) for the four blocks in its
 * list, matched by reference, and 1 for any other block.
 */
package unnamed;

public class ItemBronzeAxe extends ItemTool
{

    protected ItemBronzeAxe(int id, EnumToolMaterial material)
    {
        super(id, 3, material, effectiveBlocks);
        setMaxDamage(350);
    }

    public float getStrVsBlock(ItemStack stack, Block block)
    {
    	for(int i = 0; i < effectiveBlocks.length; i++)
    	{
    		if(effectiveBlocks[i] == block)return efficiencyOnProperMaterial;
    	}
    	return 1;
    }

    private static Block effectiveBlocks[] =
    {
        Block.planks, Block.bookShelf, Block.wood, Block.chest
    };
    public float efficiencyOnProperMaterial = 5.0F;
}
