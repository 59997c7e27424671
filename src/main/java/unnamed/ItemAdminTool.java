/*
 * Defines a tool item that mines at strength 9001 and can harvest any block. getStrVsBlock ignores
 * the block and returns 9001 for every block. canHarvestBlock returns true for every block. So the
 * block list passed to the ItemTool constructor changes neither answer given in this class.
 */
package unnamed;

public class ItemAdminTool extends ItemTool
{

    protected ItemAdminTool(int id)
    {
        super(id, 9001, EnumToolMaterial.EMERALD, blocksEffectiveAgainst);

        // This runs after the superclass constructor, so whatever durability that constructor set
        // is replaced by 0.
        setMaxDamage(0);
    }

    public float getStrVsBlock(ItemStack stack, Block block)
    {
        // The block argument is never checked, so listed and unlisted blocks get the same
        // strength.
        return 9001;
    }

    public boolean canHarvestBlock(Block block)
    {
        return true;
    }

    /**
     * The static array is filled when the class loads, before any constructor passes it to super.
     * It reads mod_IndustrialCraft block fields, so those must already be set by then.
     */
    private static Block blocksEffectiveAgainst[] =
    {
        Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.sandStone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, 
        Block.oreGold, Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, mod_IndustrialCraft.oreTin,
        mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran, Block.grass, Block.dirt, Block.sand, Block.gravel, Block.snow, Block.blockSnow, Block.blockClay, Block.planks,
        Block.bookShelf, Block.wood, Block.chest, Block.sapling, Block.leaves, Block.glass, Block.cloth, Block.plantYellow, Block.plantRed, Block.mushroomRed, 
        Block.mushroomBrown, Block.tnt, mod_IndustrialCraft.blockItnt, mod_IndustrialCraft.blockNtnt, mod_IndustrialCraft.blockLight0, mod_IndustrialCraft.blockLight1, mod_IndustrialCraft.blockLight2, mod_IndustrialCraft.blockLight3, Block.torchWood, Block.mobSpawner, 
        Block.stairCompactPlanks, Block.redstoneWire, Block.crops, Block.tilledField, Block.signPost, Block.ladder, Block.rail, Block.stairCompactCobblestone, Block.signWall, Block.cactus, 
        Block.reed, Block.fence, Block.bedrock
    };
}
