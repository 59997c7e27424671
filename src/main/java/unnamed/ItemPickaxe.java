/*
 * A pickaxe tool whose harvest check is an ordered list of block and harvest-level rules, and
 * whose dig speed comes from a static block list that addIndustrialBlocks widens with three added
 * ores.
 */
package unnamed;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(int id, EnumToolMaterial material) {
        super(id, 2, material, blocksEffectiveAgainst);
        // Runs after the field initializer, so the 4.0F default is always replaced by the
        // material's value.
        efficiencyOnProperMaterial = material.getEfficiencyOnProperMaterial();
    }

    /**
     * Rules are checked in order and the first match decides. Blocks not listed are allowed only
     * when their blockMaterial is Material.stone or Material.iron. Block.obsidian needs exactly 3.
     */
    public boolean canHarvestBlock(Block block)
    {
        if (block == Block.obsidian)		return toolMaterial.getHarvestLevel() == 3;
        // Each rule returns at once, so a listed block never reaches the material checks below;
        // with level 1, diamond ore is refused whatever its material.
        if (block == Block.blockDiamond || block == Block.oreDiamond) return toolMaterial.getHarvestLevel() >= 2;
        if(block == Block.blockGold || block == Block.oreGold)	return toolMaterial.getHarvestLevel() >= 2;
        // Level 1 covers this line and the lapis line; gold, diamond, redstone and uranium need
        // level 2.
        if(block == Block.blockSteel || block == Block.oreIron || block == mod_IndustrialCraft.oreTin || block == mod_IndustrialCraft.oreCopper) return toolMaterial.getHarvestLevel() >= 1;
        if(block == Block.blockLapis || block == Block.oreLapis) 			return toolMaterial.getHarvestLevel() >= 1;
        if(block == Block.oreRedstone || block == Block.oreRedstoneGlowing || block ==mod_IndustrialCraft.oreUran) 		return toolMaterial.getHarvestLevel() >= 2;
        // Reached only by unlisted blocks, which need no level at all when their material is stone
        // or iron.
        if(block.blockMaterial == Material.stone) return true;
        if(block.blockMaterial == Material.iron)  return true;
        else return false;
    }

    /**
     * The constructor hands super whichever array is current at construction time.
     */
    private static Block blocksEffectiveAgainst[] =
    {
        Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.sandStone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone
    };
    private float efficiencyOnProperMaterial = 4.0F;

    /**
     * Adds tin, copper and uranium ores. Until this runs, getStrVsBlock returns 1.0 for them.
     */
    public static void addIndustrialBlocks()
    {
        // Reads the three ore fields when called, so it must run after they are set, since a null
        // entry never equals a real block; calling it again rebuilds the same list.
        blocksEffectiveAgainst = new Block[]
        {
            Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.sandStone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
        }
        ;
    }
    /**
     * Listed blocks get the material's getEfficiencyOnProperMaterial() speed and all others 1.0.
     */
    public float getStrVsBlock(ItemStack stack, Block block) {
        // Reads the static field on every call, so one call to addIndustrialBlocks changes the
        // speed of every pickaxe, including ones built before it.
        for (int i = 0; i < blocksEffectiveAgainst.length; i++) {
            if (blocksEffectiveAgainst[i] == block) {
                return efficiencyOnProperMaterial;
            }
        }

        return 1.0F;
    }
}
