package unnamed;

public class ItemDrill extends ItemTool
{

    protected ItemDrill(int id, EnumToolMaterial material)
    {
        super(id, 2, material, blocksEffectiveAgainstDrill);
        setMaxDamage(120);
		damageVsEntity = 1;
    }
    
    public float efficiencyOnProperMaterial = 9F;
    public int damageVsEntity;

    // Harvest checks depend on the tool material's level
    public boolean canHarvestBlock(Block block)
    {
        // These block checks run before the material test at the end, so none of these blocks can
        // pass on material alone.
        if(block == Block.obsidian)
        {
            // Block.obsidian needs toolMaterial.getHarvestLevel() to equal 3 exactly.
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
            return toolMaterial.getHarvestLevel() >= 1;
        }

        if(block == Block.blockLapis || block == Block.oreLapis)
        {
            return toolMaterial.getHarvestLevel() >= 1;
        }

        if(block == Block.oreRedstone || block == Block.oreRedstoneGlowing)
        {
            return toolMaterial.getHarvestLevel() >= 2;
        }

        // Any other block is harvestable when its blockMaterial is Material.stone or Material.iron,
        // whatever the tool level.
        if(block.blockMaterial == Material.stone)
        {
            return true;
        }
        return block.blockMaterial == Material.iron;
    }

    /**
     * This is built once at class initialization, so the three ores must be set in
     * mod_IndustrialCraft before this class is first used, or those entries are null. Block.obsidian is
     * absent, so it mines at 1.0.
     */
    public static Block blocksEffectiveAgainstDrill[] = 
    	{
        Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, 
        Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, Block.grass, 
        Block.dirt, Block.sand, Block.sandStone, Block.gravel, Block.snow, Block.blockSnow, Block.blockClay, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
    	};
    
    @Override
    public boolean hitBlock(ItemStack stack, int x, int y, int z, int id, EntityLivingBase entity)
    {
        if ((entity instanceof EntityPlayer))
        {
            EntityPlayer player = (EntityPlayer) entity;
            // Breaking a block costs 1, or 2 at energyDifficulty 4, plus getItemDamageForDisplay(), minus what
            // drainBatPack covers.
            int score = 1;
            if(mod_IndustrialCraft.energyDifficulty==4)
            {
            	score = 2;
            }
            score +=stack.getItemDamageForDisplay();
            score -=mod_IndustrialCraft.drainBatPack(score);
        	// The new stack is written into player.inventory.mainInventory at index
        	// player.inventory.currentItem instead of changing stack. Reaching getMaxDamage()
        	// swaps in the uncharged drill.
        	if(score < getMaxDamage())
        	{
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.pickaxeDrill.id, 1, score);
           } else {
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.pickaxeDrillUncharged.id, 1, 0);
           }
           	return true;
        } else
        {
            return false;
        }
    }

    @Override
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        if ((attacker instanceof EntityPlayer))
        {
            EntityPlayer player = (EntityPlayer) attacker;
            // Hitting a mob adds no base cost and never swaps to the uncharged drill.
            int score = 0;
            score +=stack.getItemDamageForDisplay();
            score -=mod_IndustrialCraft.drainBatPack(score);
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.pickaxeDrill.id, 1, score);
           	return false;
        } else
        {
            return false;
        }
    }
    
    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        for(int i = 0; i < blocksEffectiveAgainstDrill.length; i++)
        {
            if(blocksEffectiveAgainstDrill[i] == block)
            {
                return efficiencyOnProperMaterial;
            }
        }

        return 1.0F;
    }
    
    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }
}
