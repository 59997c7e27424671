/*
 * A shovel that mines its listed soil blocks at 5.0 and anything else at 1. Its canHarvestBlock
 * returns true only for Block.snow and Block.blockSnow; every other block, listed or not, gets
 * false.
 */
package unnamed;

public class ItemBronzeSpade extends ItemTool
{

	public ItemBronzeSpade(int id, EnumToolMaterial material)
    {
        super(id, 1, material, effectiveBlocks);
        setMaxDamage(350);
    }

    public boolean canHarvestBlock(Block block)
    {
        if(block == Block.snow)
        {
            return true;
        }
        return block == Block.blockSnow;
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
        Block.grass, Block.dirt, Block.sand, Block.gravel, Block.snow, Block.blockSnow, Block.blockClay
    };
    public float efficiencyOnProperMaterial = 5.0F;
}
