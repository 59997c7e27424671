package unnamed;

public class ItemDDrill extends ItemTool
{

    protected ItemDDrill(int id, EnumToolMaterial material)
    {
        super(id, 2, material, blocksEffectiveAgainstDrill);
        setMaxDamage(120);
		damageVsEntity = 1;
    }
    
    public float efficiencyOnProperMaterial = 16F;
    public int damageVsEntity;

    /**
     * Every block counts as harvestable, with no check on tool level.
     */
    public boolean canHarvestBlock(Block block)
    {
        return true;
    }

    /**
     * This is built once at class initialization, so the three ores must already be set in
     * mod_IndustrialCraft when this class is first used, or those entries are null. Unlike
     * ItemDrill's list, this one includes Block.obsidian.
     */
    public static Block blocksEffectiveAgainstDrill[] = {
        Block.cobblestone, Block.stairDouble, Block.stairSingle, Block.stone, Block.cobblestoneMossy, Block.oreIron, Block.blockSteel, Block.oreCoal, Block.blockGold, Block.oreGold, 
        Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstoneGlowing, Block.oreRedstone, Block.grass, 
        Block.dirt, Block.sand, Block.sandStone, Block.gravel, Block.snow, Block.blockSnow, Block.blockClay, Block.obsidian, mod_IndustrialCraft.oreTin, mod_IndustrialCraft.oreCopper, mod_IndustrialCraft.oreUran
    };
    
    @Override
    public boolean hitBlock(ItemStack stack, int x, int y, int z, int id, EntityLivingBase entity)
    {
        if ((entity instanceof EntityPlayer))
        {
            EntityPlayer player = (EntityPlayer) entity;
            // The cost is 1, or 2 at energyDifficulty 4, plus getItemDamageForDisplay(), minus drainBatPack's share. For
            // example, at difficulty 4 with getItemDamageForDisplay() = 10 and drainBatPack returning 2, score = 10.
            int score = 1;
            if(mod_IndustrialCraft.energyDifficulty==4)
            {
            	score = 2;
            }
            score +=stack.getItemDamageForDisplay();
            score -=mod_IndustrialCraft.drainBatPack(score);
        	// At or past getMaxDamage(), the drill becomes the uncharged item with 0.
        	if(score < getMaxDamage())
        	{
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.pickaxeDDrill.id, 1, score);
           } else {
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.pickaxeDDrillUncharged.id, 1, 0);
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
            // Attacking adds no base cost and never swaps to the uncharged item.
            int score = 0;
            score +=stack.getItemDamageForDisplay();
            score -=mod_IndustrialCraft.drainBatPack(score);
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.pickaxeDDrill.id, 1, score);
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

        // Blocks outside the list mine at 1.5 instead of 16.
        return 1.5F;
    }
    
    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }
}
