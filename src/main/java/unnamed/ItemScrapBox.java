/*
 * A scrap box that stacks to 16. Each right-click takes one box from the stack and gives the
 * player dropAmount single items, and dropAmount is 1 here. Each item's id comes from
 * randomizeDropID, which picks from a fixed table of 35 block and item ids.
 */
package unnamed;

import java.util.Random;

public class ItemScrapBox extends ItemBox 
{

    public ItemScrapBox(int id)
    {
        super(id, 1, 1);
        maxStackSize = 16;
        dropAmount = 1;
    }
    
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        // One box is used up before any drop is handed out.
        stack.stackSize--;
        for(int x = 0; x < dropAmount;x++)
        {
        	// Each drop picks a new id, stores it in dropID and gives a one-item stack with damage
        	// 0.
        	dropID = randomizeDropID();
        	player.giveItemStack(new ItemStack(dropID, 1, 0));
        }
        return stack;
    }

    /**
     * Block ids and item ids come back as one int, since both go straight into the ItemStack(int,
     * int, int) constructor.
     */
    public int randomizeDropID()
    {
    	Random random = new Random();
    	// nextInt(35) yields 0 to 34, so each case has a 1 in 35 chance, and Block.dirt and partScrap,
    	// each listed twice, have 2 in 35. A new Random is made on every call.
    	int roll = random.nextInt(35);
    	switch(roll)
    		{
    		case 0: return Block.dirt.blockID;
    		case 1: return Block.dirt.blockID;
    		case 2: return Block.oreIron.blockID;
    		case 3: return Block.oreGold.blockID;
    		case 4: return Block.sandStone.blockID;
    		case 5: return Block.netherrack.blockID;
    		case 6: return Block.pumpkin.blockID;
    		case 7: return Block.slowSand.blockID;
    		case 8: return Item.appleRed.id;
    		case 9: return Item.hoeWood.id;
    		case 10: return Item.bread.id;
    		case 11: return Item.helmetGold.id;
    		case 12: return Item.porkCooked.id;
    		case 13: return Item.sign.id;
    		case 14: return Item.minecartEmpty.id;
    		case 15: return Item.leather.id;
    		case 16: return Item.slimeBall.id;
    		case 17: return Item.lightStoneDust.id;
    		case 18: return Item.redstone.id;
    		case 19: return Item.cake.id;
    		case 20: return Item.diamond.id;
    		case 21: return mod_IndustrialCraft.oreCopper.blockID;
    		case 22: return mod_IndustrialCraft.oreTin.blockID;
    		case 23: return mod_IndustrialCraft.dustCoal.id;
    		case 24: return mod_IndustrialCraft.dustIron.id;
    		case 25: return mod_IndustrialCraft.dustGold.id;
    		case 26: return mod_IndustrialCraft.dustTin.id;
    		case 27: return mod_IndustrialCraft.dustCopper.id;
    		case 28: return mod_IndustrialCraft.partRubber.id;
    		case 29: return mod_IndustrialCraft.partPlantball.id;
    		case 30: return mod_IndustrialCraft.tincanMeal.id;
    		case 31: return mod_IndustrialCraft.itemOneBattery.id;
    		case 32: return Block.grass.blockID;
    		case 33: return mod_IndustrialCraft.partScrap.id;
    		case 34: return mod_IndustrialCraft.partScrap.id;
    		// nextInt(35) stays within 0 to 34, so dirt here is only a fallback.
    		default: return Block.dirt.blockID;
    		}
    }

}
