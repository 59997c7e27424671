/*
 * An electric saw built on ItemAxe that keeps its charge as item damage. Each block broken or mob
 * hit by a player computes a new damage value, less what drainBatPack covers, and writes a fresh
 * stack into the player's selected hotbar slot. When that value reaches 100, the slot gets the
 * uncharged saw instead. getStrVsBlock gives 22 against planks, bookshelves, wood and chests, and
 * 2 for anything else. getDamageVsEntity returns 10.
 */
package unnamed;

public class ItemSaw extends ItemAxe
{

    protected ItemSaw(int id, EnumToolMaterial material)
    {
        // blocksEffectiveAgainst is not passed to super. It is read only in getStrVsBlock below.
        super(id, material);
        setMaxDamage(100);
		damageVsEntity = 10;
    }
    
    public float efficiencyOnProperMaterial = 22F;
    public int damageVsEntity;
    
    @Override
    public boolean hitBlock(ItemStack stack, int x, int y, int z, int id, EntityLivingBase entity)
    {
        if ((entity instanceof EntityPlayer))
        {
            EntityPlayer player = (EntityPlayer) entity;
            // Unlike the drills, breaking a block and hitting a mob charge the same here: 1, or 2
            // at energyDifficulty 4, plus getItemDamageForDisplay(), minus drainBatPack's share.
            int score = 1;
            if(mod_IndustrialCraft.energyDifficulty==4)
            {
            	score = 2;
            }
            score +=stack.getItemDamageForDisplay();
            // For example, at energyDifficulty 4 with damage 97 and drainBatPack returning 0,
            // score is 99, below 100, so the charged saw stays; the next use gives 101 and swaps
            // in the uncharged saw.
            score -=mod_IndustrialCraft.drainBatPack(score);
        	// Reaching getMaxDamage() swaps in axeSawUncharged with 0.
        	if(score < getMaxDamage())
        	{
            // The new stack goes into mainInventory at currentItem, the player's selected slot,
            // instead of changing stack.
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.axeSaw.id, 1, score);
           } else {
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.axeSawUncharged.id, 1, 0);
           }
           	// True is returned for any player, whether or not the saw ran out.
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
            int score = 1;
            if(mod_IndustrialCraft.energyDifficulty==4)
            {
            	score = 2;
            }
            score +=stack.getItemDamageForDisplay();
            score -=mod_IndustrialCraft.drainBatPack(score);
        	if(score < getMaxDamage())
        	{
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.axeSaw.id, 1, score);
           } else {
            player.inventory.mainInventory[player.inventory.currentItem] = 
            	new ItemStack(mod_IndustrialCraft.axeSawUncharged.id, 1, 0);
           }
           	return true;
        } else
        {
            return false;
        }
    }
    
    /**
     * getStrVsBlock compares with ==, so only these exact Block instances get the 22 speed.
     */
    private static Block blocksEffectiveAgainst[] = {
        Block.planks, Block.bookShelf, Block.wood, Block.chest
    };
    
    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        for(int i = 0; i<blocksEffectiveAgainst.length; i++)
        {
            if(blocksEffectiveAgainst[i] == block)
            {
                return efficiencyOnProperMaterial;
            }
        }

        return 2.0F;
    }
    
    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }

}
