/*
 * Bronze pickaxe. getStrVsBlock gives efficiencyOnProperMaterial (5.0) for blocks in its list and
 * 1 for others. canHarvestBlock checks named ores against toolMaterial.getHarvestLevel(). The two
 * are independent: a stone-material block outside the list is still harvestable, and a listed
 * ore's harvestability depends only on the level.
 */
package unnamed;

public class ItemBronzePickaxe extends ItemTool
{

	protected ItemBronzePickaxe(int id, EnumToolMaterial material)
    {
        super(id, 2, material, effectiveBlocks);
        setMaxDamage(350);
    }

    /**
     * Checks run top to bottom. A listed block returns its own toolMaterial.getHarvestLevel() test and never reaches the
     * Material.stone / Material.iron fallback.
     */
    public boolean canHarvestBlock(Block block)
    {
        if(block == Block.obsidian)
        {
            // Only this block needs an exact match with 3; the others need toolMaterial.getHarvestLevel() to reach at least
            // 1 or 2.
            return toolMaterial.getHarvestLevel() == 3;
        }
        if(block == Block.blockDiamond || block == Block.oreDiamond)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block == Block.blockGold || block == Block.oreGold)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }
        if(block == Block.blockSteel || block == Block.oreIron)
        {
            // A level-1 material passes this check and the lapis one, but fails the diamond, gold
            // and redstone checks.
            return toolMaterial.getHarvestLevel() >= 1;
        }
        if(block == Block.blockLapis || block == Block.oreLapis)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }
        if(block == Block.oreRedstone || block == Block.oreRedstoneGlowing)
        {
            // Redstone ores need level 2, the same as diamond and gold, while iron and lapis need
            // only 1.
            return toolMaterial.getHarvestLevel() >= 2;
        }
        // Any other block made of Material.stone is harvestable at every harvest level.
        if(block.blockMaterial == Material.stone)
        {
            return true;
        }
        // Remaining blocks are harvestable only if their material is Material.iron; a wooden block
        // gets false.
        return block.blockMaterial == Material.iron;
    }

    public float getStrVsBlock(ItemStack stack, Block block)
    {
    	for(int i = 0; i < effectiveBlocks.length; i++)
    	{
    		if(effectiveBlocks[i] == block)return efficiencyOnProperMaterial;
    	}
    	return 1;
    }

    /**
     * The three mod_IndustrialCraft ores at the end get speed 5.0; none of the named checks
     * matches them, so canHarvestBlock decides them by material alone.
     */
    private static Block effectiveBlocks[] =
    {
        Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, 
        Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, 
        mod_IndustrialCraft.oreUran
    };
    public float efficiencyOnProperMaterial = 5.0F;
}
