/*
 * Reshapes the terrain around the machine while it has burn time and slot 0 holds one of seven
 * print items. updateEntity lowers burnTime at random and refills it from chargePoints or from a
 * charged crystal in slot 1. It also advances cookTime and, once cookTime reaches the threshold
 * for the current print, calls terraform, which runs the matching terraform method. Each of those
 * methods picks a target column through getRandomBlock, which keeps the last pick in oldCoord and
 * oldCounter so that later picks drift near it. Slots and progress counters are saved and restored
 * through writeToNBT and readFromNBT.
 */
import java.util.Random;

public class TileEntityTerra extends TileEntity implements IInventory
{
    /**
     * Threshold for chargePoints. It is computed once per instance when the object is constructed,
     * so a later change to energyDifficulty does not affect existing machines.
     */
    public int chargeNeeded = 40*mod_IndustrialCraft.energyDifficulty;
    /**
     * Burn time granted when chargePoints reach chargeNeeded. burnTimeTotal is set to the same
     * value, so the burn gauge starts full.
     */
    public int chargeBurnTime = 10;
    /**
     * While true, getBurnTimeRemainingScaled reports a full gauge. updateEntity clears it when the
     * machine stops working or when slot 1 supplies the fuel.
     */
    public boolean currentPowered = false;
    /**
     * Last target picked by getRandomBlock. A value of -1 in index 0 forces a fresh random pick,
     * and terraformFlat writes that value to force one.
     */
    public int[] oldCoord = new int[]{-1,-1,-1};
    /**
     * Counts the drift picks made since the last fresh pick in getRandomBlock.
     */
    public int oldCounter = 0;
    /**
     * Compared with chargeNeeded in updateEntity and reset to 0 whenever burn time is granted. It
     * is also saved to and restored from NBT.
     */
    public int chargePoints = 0;
    /**
     * Slot 0 holds the print that selects the behaviour, and slot 1 holds the energy item read by
     * getChargeValue.
     */
    private ItemStack slots[];
    /**
     * Remaining burn ticks. The machine works only while this is above 0.
     */
    public int burnTime;
    /**
     * Burn time at the last refill, used as the denominator for the gauge.
     */
    public int burnTimeTotal;
    /**
     * Progress toward the next terraform call. It grows by 4 per working update and is reset to 0
     * when the threshold is met.
     */
    public int cookTime;

    public TileEntityTerra()
    {
    	slots = new ItemStack[3];
        burnTime = 0;
        burnTimeTotal = 0;
        cookTime = 0;
    }

    public int getSizeInventory()
    {
        return slots.length;
    }

    public ItemStack getStackInSlot(int slot)
    {
        return slots[slot];
    }

    public ItemStack decrStackSize(int slot, int count)
    {
        // An empty slot yields null. A request for at least the whole stack empties the slot and
        // returns the original stack. Otherwise splitStack is used, so a stack of 10 with a count
        // of 4 returns 4 and leaves 6.
        if(slots[slot] != null)
        {
            if(slots[slot].stackSize <= count)
            {
                ItemStack stack = slots[slot];
                slots[slot] = null;
                return stack;
            }
            ItemStack split = slots[slot].splitStack(count);
            // Clears the slot if the split left nothing behind.
            if(slots[slot].stackSize == 0)
            {
                slots[slot] = null;
            }
            return split;
        } else
        {
            return null;
        }
    }

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        slots[slot] = stack;
        // The stored stack object itself is trimmed to 64, so the caller's stack is changed too.
        if(stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Terraformer";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // Starts from an empty array so that any slot missing from the tag ends up empty.
        slots = new ItemStack[getSizeInventory()];
        for(int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");
            // Slot bytes outside 0..2 are ignored.
            if(slot >= 0 && slot < slots.length)
            {
                slots[slot] = new ItemStack(itemTag);
            }
        }

        burnTime = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        burnTimeTotal = tag.getShort("MaxBurnTime");
        chargePoints = tag.getInteger("ChargePoints");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        // Counters are written as shorts, matching the getShort reads in readFromNBT, so they
        // round-trip only within the short range. For example, 10000 / energyDifficulty fits.
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)cookTime);
        tag.setShort("MaxBurnTime", (short)burnTimeTotal);
        tag.setInteger("ChargePoints", chargePoints);
        NBTTagList itemList = new NBTTagList();
        for(int i = 0; i < slots.length; i++)
        {
            if(slots[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                // Only non-empty slots are written, each tagged with its index so readFromNBT can
                // put it back in place.
                itemTag.setByte("Slot", (byte)i);
                slots[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }

        tag.setTag("Items", itemList);
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    public int getCookProgressScaled(int scale)
    {
        // Reports all or nothing: the full scale while the machine is working, otherwise 0. It
        // does not reflect cookTime.
        if(isBurning() && hasValidPrint())
		{
			return scale;
		}
		return 0;
    }

    public int getBurnTimeRemainingScaled(int scale)
    {
    	// On charge power the gauge shows full whatever burnTime is.
    	if(currentPowered)
    	{
    		return scale;
    	}
        // Replaces a zero total with 10000 to avoid dividing by zero. This writes the field as a
        // side effect.
        if(burnTimeTotal == 0)
        {
            burnTimeTotal = 10000;
        }
        // Integer division rounds down. For example, burnTime 2500 of 10000 at scale 14 gives
        // 35000 / 10000 = 3.
        return (burnTime * scale) / burnTimeTotal;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    public void updateEntity()
    {
    	// Sets the flag as soon as charge suffices, before any charge is spent later in this
    	// update.
    	if(chargePoints >= chargeNeeded)
    	{
    		currentPowered = true;
    	}
        boolean wasBurning = burnTime > 0;
        boolean changed = false;
        Random random = new Random();
        // nextInt(100) returns 0..99 and the test passes for 0..10, so burn time drains on about
        // 11 updates in 100. This block sits outside the isRemote check, so it runs on both sides.
        if((burnTime > 0) && (hasValidPrint()) && (10 >= random.nextInt(100)))
        {
            burnTime--;
            // Extra drain per print on top of the 1 above: plant 4 in total, humid 2, compress 3,
            // hollow and flat 6. Dry and snow lose 1.
            if(slots[0].itemID == mod_IndustrialCraft.printPlant.id){burnTime = burnTime - 3;}
            if(slots[0].itemID == mod_IndustrialCraft.printHumid.id){burnTime--;}
            if(slots[0].itemID == mod_IndustrialCraft.printCompress.id){burnTime = burnTime - 2;}
            if(slots[0].itemID == mod_IndustrialCraft.printHollow.id){burnTime = burnTime - 5;}
            if(slots[0].itemID == mod_IndustrialCraft.printFlat.id){burnTime = burnTime - 5;}
            // The larger drains can overshoot, so the value is clamped at 0.
            if(burnTime < 0){burnTime = 0;}
        }
        if(!worldObj.isRemote)
        {
            // Enough charge points grant chargeBurnTime ticks without using slot 1. burnTime is then
            // non-zero, so the next block is skipped.
            if(burnTime == 0 && hasValidPrint() && chargePoints >= chargeNeeded)
            {
        		currentPowered = true;
        		chargePoints = 0;
        		burnTime = chargeBurnTime;
        		burnTimeTotal = burnTime;
            }
        	// Reached only if the charge branch above did not already refill burnTime.
        	if(burnTime == 0 && hasValidPrint())
            {
                // A charged crystal gives 10000 / energyDifficulty; for example, difficulty 2
                // gives 5000. An empty or other slot 1 gives 0, so burnTime stays 0 and nothing is
                // consumed.
                burnTimeTotal = (burnTime = getChargeValue(slots[1]) / mod_IndustrialCraft.energyDifficulty);
                if(burnTime > 0)
                {
                	currentPowered = false;
                    changed = true;
                    if(slots[1] != null)
                    {
                    	chargePoints = 0;
                    	// A charged crystal is not used up. Its item id is swapped for the
                    	// uncharged crystal, keeping the stack size.
                    	if(slots[1].getItem().id == mod_IndustrialCraft.itemCrystalCharged.id){slots[1].itemID = mod_IndustrialCraft.itemCrystal.id;}else{slots[1].stackSize--;}
                        // Clears the slot if the decrement took the stack to zero.
                        if(slots[1].stackSize == 0)
                        {
                            slots[1] = null;
                        }
                    }
                }
            }
            if(isBurning() && hasValidPrint())
            {
            	// At 4 per update, the default threshold of 100 takes 25 working updates. Plant
            	// and compress take 200, hollow takes 13 (52 reaches 50) and flat takes 19 (76
            	// reaches 75).
            	cookTime = cookTime + 4;
            	int terratime = 100;
            	if(slots[0].itemID == mod_IndustrialCraft.printPlant.id){terratime = 800;}
            	if(slots[0].itemID == mod_IndustrialCraft.printCompress.id){terratime = 800;}
            	if(slots[0].itemID == mod_IndustrialCraft.printHollow.id){terratime = 50;}
            	if(slots[0].itemID == mod_IndustrialCraft.printFlat.id){terratime = 75;}
                if(cookTime >= terratime)
                {
                    cookTime = 0;
                    terraform();
                }
            }else
            {
            	// Any update without burn time or a valid print drops the charge-power flag.
            	currentPowered = false;
            }
            // The block state is swapped only when the burning state flips in this update, not on
            // every update.
            if(wasBurning != burnTime > 0)
            {
                changed = true;
                BlockTerra.updateBlockState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }
        // Marks the inventory as changed when fuel was consumed or the burning state flipped.
        if(changed)
        {
            onInventoryChanged();
        }
    }

    private boolean hasValidPrint()
    {
        // An empty slot 0 is never a valid print.
        if(slots[0] == null)
        {
            return false;
        }
        if(slots[0].itemID == mod_IndustrialCraft.printPlant.id)
        {
            return true;
        }
        if(slots[0].itemID == mod_IndustrialCraft.printDry.id)
        {
            return true;
        }
        if(slots[0].itemID == mod_IndustrialCraft.printHumid.id)
        {
            return true;
        }
        if(slots[0].itemID == mod_IndustrialCraft.printSnow.id)
        {
            return true;
        }
        if(slots[0].itemID == mod_IndustrialCraft.printCompress.id)
        {
            return true;
        }
        if(slots[0].itemID == mod_IndustrialCraft.printHollow.id)
        {
            return true;
        }
        if(slots[0].itemID == mod_IndustrialCraft.printFlat.id)
        {
            return true;
        } else
        {
            return false;
        }
    }

    private int getChargeValue(ItemStack stack)
    {
        // Only a charged crystal has energy, worth 10000 before the difficulty divide. Every other
        // item, and null, gives 0.
        if(stack == null)
        {
            return 0;
        }
        int id = stack.getItem().id;
        if(id == mod_IndustrialCraft.itemCrystalCharged.id){return 10000;}else{return 0;}
    }

    public boolean isUseableByPlayer(EntityPlayer player)
    {
        // Refuses use once this tile entity is no longer the one stored at its position.
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        } else
        {
            // 64 is 8 squared, so players must be within 8 blocks of the block centre.
            return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
        }
    }
    
    public void terraform()
    {
    	// Expects slot 0 to be non-null, which updateEntity checks through hasValidPrint before
    	// calling.
    	if(slots[0].itemID == mod_IndustrialCraft.printPlant.id){terraformPlant();}
    	if(slots[0].itemID == mod_IndustrialCraft.printDry.id){terraformDry();}
    	if(slots[0].itemID == mod_IndustrialCraft.printHumid.id){terraformHumid();}
    	if(slots[0].itemID == mod_IndustrialCraft.printSnow.id){terraformSnow();}
    	if(slots[0].itemID == mod_IndustrialCraft.printCompress.id){terraformCompress();}
    	if(slots[0].itemID == mod_IndustrialCraft.printHollow.id){terraformHollow();}
    	if(slots[0].itemID == mod_IndustrialCraft.printFlat.id){terraformFlat();}
    }
    
    public void terraformPlant()
    {
    	// Each range adds an offset of -r..r-1 on x and z, so ranges of 20, 15 and 10 reach about
    	// 45 blocks either way.
    	int[] coords = getRandomBlock(this.xCoord, yCoord, zCoord, 20, 15, 10);
    	int x = coords[0];
    	int y = coords[1];
    	int z = coords[2];
    	int id = worldObj.getBlockId(x,y,z);
    	Random random = new Random();
    	if(id == Block.dirt.blockID)
    	{
    		worldObj.setBlockWithNotify(x,y,z,Block.grass.blockID);
    	}else if(id == Block.sand.blockID)
    	{
    		coords = getLowestBlock(x,y,z,Block.sand.blockID);
    		x = coords[0];
    		y = coords[1];
    		z = coords[2];
    		// nextInt(100) of 0..25 passes, so the lowest sand block becomes dirt with a chance of
    		// 26 in 100.
    		if(random.nextInt(100) <= 25)
    		{
    			worldObj.setBlockWithNotify(x,y,z,Block.dirt.blockID);
    		}
    	}else if(id == Block.grass.blockID)
    	{
    		// Of the 20 rolls, id 6 gets five (0, 1 and 17 to 19 via the default), 37, 38 and 60
    		// get three each, 39 and 40 get two each, and 83 and 86 get one each.
    		int roll = random.nextInt(20);
    		int newid = 0;
			switch (roll) 
			{
				case 0: newid = 6; break;
				case 1: newid = 6; break;
				case 2: newid = 37; break;
				case 3: newid = 37; break;
				case 4: newid = 37; break;
				case 5: newid = 38; break;
				case 6: newid = 38; break;
				case 7: newid = 38; break;
				case 8: newid = 39; break;
				case 9: newid = 39; break;
				case 10: newid = 40; break;
				case 11: newid = 40; break;
				case 12: newid = 60; break;
				case 13: newid = 60; break;
				case 14: newid = 60; break;
				case 15: newid = 83; break;
				case 16: newid = 86; break;
				default: newid = 6;
			}
			if(newid == 60)
			{
				// The grass block itself is replaced, not the spot above it.
				worldObj.setBlockWithNotify(x,y,z,Block.tilledField.blockID);
				return;
			}
    		y++;
			// 39 and 40 are only placed where worldObj.getBlockLightValue above the chosen block is 13 or less.
			if((newid == 39 || newid == 40) && worldObj.getBlockLightValue(x, y, z) > 13)
    		{
    		}else
    		{
    			// 83 is placed only where canPlaceReedAt allows; otherwise nothing happens this
    			// call.
    			if(newid == 83){if (!canPlaceReedAt(worldObj, x, y, z)){return;}}
    			// A block already in the spot gets its dropBlockAsItem call before it is overwritten.
    			if(worldObj.getBlockId(x, y, z) != 0){Block.blocksList[worldObj.getBlockId(x, y, z)].dropBlockAsItem(worldObj, x, y, z, worldObj.getBlockMetadata(x, y, z));}
    			worldObj.setBlockWithNotify(x,y,z,newid);
    		}
    	}else if(id == Block.tilledField.blockID)
    	{
        	// Crops are placed only on tilled ground with air directly above.
        	if(worldObj.getBlockId(x , y + 1, z) == 0){worldObj.setBlockWithNotify(x , y + 1, z, Block.crops.blockID);}
    	}
    }
    
    public void growTree(World world, int x, int y, int z, Random random)
    {
        // The spot is cleared first so the generator can use it. If generation fails, Block.sapling is
        // put back.
        world.setBlockId(x, y, z, 0);
        WorldGenerator generator = new WorldGenTrees();
        // One call in 10 uses WorldGenBigTree.
        if(random.nextInt(10) == 0)
        {
            generator = new WorldGenBigTree();
        }
        if(!generator.generate(world, random, x, y, z))
        {
            world.setBlockId(x, y, z, Block.sapling.blockID);
        }
    }
    
    public boolean canPlaceReedAt(World world, int x, int y, int z){
    	// Reads worldObj for every check. The block below must be reed, or grass or dirt with
    	// water beside it on one of the four horizontal sides at the same level.
    	int idBelow = worldObj.getBlockId(x, y - 1, z);
        if(idBelow == Block.reed.blockID)
        {
            return true;
        }
        if(idBelow == Block.grass.blockID || idBelow == Block.dirt.blockID)
        {
        	if(worldObj.getBlockMaterial(x - 1, y - 1, z) == Material.water)
            {
                return true;
            }
            if(worldObj.getBlockMaterial(x + 1, y - 1, z) == Material.water)
            {
                return true;
            }
            if(worldObj.getBlockMaterial(x, y - 1, z - 1) == Material.water)
            {
                return true;
            }
            if(worldObj.getBlockMaterial(x, y - 1, z + 1) == Material.water)
            {
                return true;
            }
        }
        return false;
    }
    
    public void terraformDry()
    {
    	// Ranges 30, 25 and 20 reach about 75 blocks either way.
    	int[] coords = getRandomBlock(this.xCoord, yCoord, zCoord, 30, 25, 20);
    	int x = coords[0];
    	int y = coords[1];
    	int z = coords[2];
    	int id = worldObj.getBlockId(x,y,z);
    	Random random = new Random();
    	if(id == Block.sapling.blockID || 
	    	id == Block.plantYellow.blockID || 
	    	id == Block.plantRed.blockID || 
	    	id == Block.mushroomBrown.blockID || 
	    	id == Block.mushroomRed.blockID || 
	    	id == Block.crops.blockID || 
	    	id == Block.snow.blockID ||
	    	id == Block.ice.blockID ||
	    	id == Block.waterStill.blockID ||
	    	id == Block.blockSnow.blockID ||
	    	id == Block.pumpkin.blockID)
    	{
    		// id is not updated after this removal, so the checks below still compare against the
    		// original block.
    		worldObj.setBlockWithNotify(x,y,z,0);
    	}
    	if(id == Block.wood.blockID)
    	{
    		// nextInt(600) of 0 or 1 passes, so wood catches fire 2 times in 600 and is otherwise
    		// removed.
    		if(random.nextInt(600) <= 1)
    		{
        		worldObj.setBlockWithNotify(x,y,z,Block.fire.blockID);
    		}else
    		{
        		worldObj.setBlockWithNotify(x,y,z,0);
    		}
    	}
    	if(id == Block.reed.blockID)
    	{
    		// Removes the bottom segment of the reed column, not the one that was picked.
    		coords = getLowestBlock(x,y,z,Block.reed.blockID);
    		x = coords[0];
    		y = coords[1];
    		z = coords[2];
    		worldObj.setBlockWithNotify(x,y,z,0);
    	}
    	else if(id == Block.grass.blockID || 
    			id == Block.dirt.blockID ||
    			id == Block.tilledField.blockID)
    	{
    		worldObj.setBlockWithNotify(x,y,z,Block.sand.blockID);
    	}else if(id == Block.sand.blockID)
    	{
    		int topY = y;
    		coords = getLowestBlock(x,y,z,Block.sand.blockID);
    		x = coords[0];
    		y = coords[1];
    		z = coords[2];
    		
    		// True once the run of sand is at least three deep. For example, a top at 64 with the
    		// lowest at 62 stops growing downward and only rarely (2 in 200) places cactus above the
    		// top. Shallower runs extend one block down into grass or dirt.
    		if(y <= topY-2)
    		{
    			if(random.nextInt(200) <= 1)
    			{
        			worldObj.setBlockWithNotify(x,topY+1,z,Block.cactus.blockID);
    			}
    			return;
    		}
    		// Looks at the block just under the lowest sand.
    		y--;
    		id = worldObj.getBlockId(x,y,z);
    		if(id == Block.grass.blockID || id == Block.dirt.blockID)
    		{
    			worldObj.setBlockWithNotify(x,y,z,Block.sand.blockID);
    		}
    	}
    }
    
    public void terraformHumid()
    {
    	// Ranges 25, 20 and 15 reach about 60 blocks either way.
    	int[] coords = getRandomBlock(this.xCoord, yCoord, zCoord, 25, 20, 15);
    	int x = coords[0];
    	int y = coords[1];
    	int z = coords[2];
    	int id = worldObj.getBlockId(x,y,z);
    	Random random = new Random();
    	if(id == Block.sand.blockID)
    	{
    		// The lowest sand in the column becomes dirt, so sand turns to dirt from the bottom
    		// up.
    		coords = getLowestBlock(x,y,z,Block.sand.blockID);
    		x = coords[0];
    		y = coords[1];
    		z = coords[2];
    		worldObj.setBlockWithNotify(x,y,z,Block.dirt.blockID);
    	}else if(id == Block.wood.blockID)
    	{
    		// A leaves block right above the wood stops growth. Otherwise the trunk extends by one
    		// with two leaves above it, overwriting whatever was there, and leaves are added on
    		// the four sides only where there is air.
    		if(worldObj.getBlockId(x , y+1, z) != Block.leaves.blockID)
    		{
        		worldObj.setBlockWithNotify(x , y+1, z, Block.wood.blockID);
        		worldObj.setBlockWithNotify(x , y+2, z, Block.leaves.blockID);
        		worldObj.setBlockWithNotify(x , y+3, z, Block.leaves.blockID);
        		if(worldObj.getBlockId(x+1 , y+1, z) == 0){worldObj.setBlockWithNotify(x+1 , y+1, z, Block.leaves.blockID);}
        		if(worldObj.getBlockId(x-1 , y+1, z) == 0){worldObj.setBlockWithNotify(x-1 , y+1, z, Block.leaves.blockID);}
        		if(worldObj.getBlockId(x , y+1, z+1) == 0){worldObj.setBlockWithNotify(x , y+1, z+1, Block.leaves.blockID);}
        		if(worldObj.getBlockId(x , y+1, z-1) == 0){worldObj.setBlockWithNotify(x , y+1, z-1, Block.leaves.blockID);}
    		}
    	}else if(id == Block.sapling.blockID)
    	{
    	    growTree(worldObj, x, y, z, random);
    	}else if(id == Block.crops.blockID)
    	{
    	    // Writes metadata 7 straight to the crop block.
    	    worldObj.setBlockMetadataWithNotify(x, y, z, 7);
    	}else if(id == Block.reed.blockID)
    	{
    		// Extends reed upward by one only into air.
    		if(worldObj.getBlockId(x , y + 1, z) == 0){worldObj.setBlockWithNotify(x , y + 1, z, Block.reed.blockID);}
    	}else
    	{
    		// Water goes on top of the block unless it is Block.snow. It is placed only below the
    		// machine's level, with a chance of 2 in 300.
    		if(id != Block.snow.blockID)
    		{
    			y++;
    		}
    		//occasionally place water below the machine's level
			if(random.nextInt(300) <= 1 && y < this.yCoord)
			{
	    		worldObj.setBlockWithNotify(x,y,z,Block.waterStill.blockID);
			}
    	}
    }
    
    public void terraformSnow()
    {
    	// Same reach as the dry print, about 75 blocks either way.
    	int[] coords = getRandomBlock(this.xCoord, yCoord, zCoord, 30, 25, 20);
    	int x = coords[0];
    	int y = coords[1];
    	int z = coords[2];
    	int id = worldObj.getBlockId(x,y,z);
    	Random random = new Random();
    	
    	if(id == Block.snow.blockID)
    	{
    		int xmod, zmod;
    		// The first spot in the 5x5 area that is not Block.snow gets snow, and the method returns.
    		// Only when all 25 spots are Block.snow does the centre become Block.blockSnow.
    		for(xmod = -2; xmod < 3; xmod++)
    		{
    			for(zmod = -2; zmod < 3; zmod++)
    			{
    	    		if(worldObj.getBlockId(x+xmod , y, z+zmod) != Block.snow.blockID)
    	    		{
        	    		tryPlaceSnow(x+xmod , y, z+zmod); return;
    	    		}
    			}
    		}
    		
    		worldObj.setBlockWithNotify(x  , y, z, Block.blockSnow.blockID);
    		return;
    	}
    	
    	// Matches any block whose material is water, so both still and flowing water freeze.
    	if(worldObj.getBlockMaterial(x,y,z) == Material.water)
    	{
    		worldObj.setBlockWithNotify(x,y,z,Block.ice.blockID);
    	}else
    	{
    		y++;
    		// Climbs past stacked leaves to reach the first spot above them.
    		while(worldObj.getBlockId(x,y,z) == Block.leaves.blockID)
        	{
        		y++;
        	}
    		
    		tryPlaceSnow(x,y,z);
    	}
    }
    
    public void tryPlaceSnow(int x, int y, int z)
    {
		// Snow goes only into an air spot that rests on a non-air block whose id is not in the
		// list below.
		if(worldObj.getBlockId(x , y, z) != 0){return;}
		int id = worldObj.getBlockId(x , y-1, z);
		if(id == 0){return;}

		if(id == Block.sapling.blockID || 
			id == Block.plantYellow.blockID ||
			id == Block.plantRed.blockID ||
			id == Block.mushroomBrown.blockID ||
			id == Block.mushroomRed.blockID ||
			id == Block.stairSingle.blockID ||
			id == Block.stairDouble.blockID ||
			id == Block.torchWood.blockID ||
			id == Block.fire.blockID ||
			id == Block.stairCompactPlanks.blockID ||
			id == Block.redstoneWire.blockID ||
			id == Block.crops.blockID ||
			id == Block.signPost.blockID ||
			id == Block.doorWood.blockID ||
			id == Block.ladder.blockID ||
			id == Block.rail.blockID ||
			id == Block.stairCompactCobblestone.blockID ||
			id == Block.signWall.blockID ||
			id == Block.lever.blockID ||
			id == Block.pressurePlateStone.blockID ||
			id == Block.doorSteel.blockID ||
			id == Block.pressurePlatePlanks.blockID ||
			id == Block.torchRedstoneIdle.blockID ||
			id == Block.torchRedstoneActive.blockID ||
			id == Block.button.blockID ||
			id == Block.snow.blockID ||
			id == Block.fence.blockID ||
			id == Block.cake.blockID){}else
		{
    		worldObj.setBlockWithNotify(x , y, z, Block.snow.blockID);
		}
	}
    	
    public void terraformCompress()
    {
    	// Ranges 20 and 15 reach about 35 blocks either way.
    	int[] coords = getRandomBlock(this.xCoord, yCoord, zCoord, 20, 15, 0);
    	int x = coords[0];
    	int y = coords[1];
    	int z = coords[2];
    	int id;
    	Random random = new Random();
    	
    	// Steps down past still and flowing water to reach the ground under them.
    	while(worldObj.getBlockId(x,y,z) == Block.waterStill.blockID || worldObj.getBlockId(x,y,z) == Block.waterMoving.blockID){y--;}
    	// A single sandstone or cobblestone on top is skipped, and the block under it is the one
    	// inspected below.
    	if(worldObj.getBlockId(x,y,z) == Block.sandStone.blockID || worldObj.getBlockId(x,y,z) == Block.cobblestone.blockID)
    	{
    		// Two stacked sandstone/cobblestone blocks merge: the upper one is removed and the lower one becomes stone.
    		if(worldObj.getBlockId(x,y-1,z) == Block.sandStone.blockID || worldObj.getBlockId(x,y-1,z) == Block.cobblestone.blockID)
    		{
        		worldObj.setBlockWithNotify(x, y, z,0);
        		worldObj.setBlockWithNotify(x, y-1, z,Block.stone.blockID);
        		return;
    		}
    		y--;
    	}
    	id = worldObj.getBlockId(x , y, z);
		
    	if(id == Block.sapling.blockID || 
	    	id == Block.plantYellow.blockID || 
	    	id == Block.plantRed.blockID || 
	    	id == Block.mushroomBrown.blockID || 
	    	id == Block.mushroomRed.blockID || 
	    	id == Block.crops.blockID || 
	    	id == Block.snow.blockID ||
	    	id == Block.pumpkin.blockID)
    	{
    		worldObj.setBlockWithNotify(x,y,z,0);
    	}
    	else if(id == Block.blockSnow.blockID)
    	{
    		worldObj.setBlockWithNotify(x,y,z,Block.snow.blockID);
    	}
    	else if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID|| id == Block.gravel.blockID)
    	{
			// Up to three matching blocks in the column collapse into one cobblestone at the lowest matched
			// height. For example, three become one and two become one, and a single block is
			// converted in place. pullStoneDown then drops any sandstone or cobblestone above into the gap.
			worldObj.setBlockWithNotify(x,y,z,0);
			
	    	id = worldObj.getBlockId(x , y-1, z);
	    	if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID || id == Block.gravel.blockID)
	    	{	
	    		worldObj.setBlockWithNotify(x,y-1,z,0);
	    		
		    	id = worldObj.getBlockId(x , y-2, z);
		    	if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID || id == Block.gravel.blockID)
		    	{
		    		worldObj.setBlockWithNotify(x,y-2,z,Block.cobblestone.blockID);
		    	}else
		    	{
		    		worldObj.setBlockWithNotify(x,y-1,z,Block.cobblestone.blockID);
		    	}
	    	}else
	    	{
	    		worldObj.setBlockWithNotify(x,y,z,Block.cobblestone.blockID);
	    	}
	    	
	    	// Starts at the spot above the original top. For example, after a three-block collapse
	    	// at y, y-1 and y-2, a cobblestone at y+1 falls two steps to y-1 and rests on the new
	    	// cobblestone.
	    	pullStoneDown(x, y+1, z);
    	}else if(id == Block.sand.blockID)
    	{
			// Same collapse for sand, leaving one sandstone.
			worldObj.setBlockWithNotify(x,y,z,0);
			
	    	id = worldObj.getBlockId(x , y-1, z);
	    	if(id == Block.sand.blockID)
	    	{	
	    		worldObj.setBlockWithNotify(x,y-1,z,0);
	    		
		    	id = worldObj.getBlockId(x , y-2, z);
		    	if(id == Block.sand.blockID)
		    	{
		    		worldObj.setBlockWithNotify(x,y-2,z,Block.sandStone.blockID);
		    	}else
		    	{
		    		worldObj.setBlockWithNotify(x,y-1,z,Block.sandStone.blockID);
		    	}
	    	}else
	    	{
	    		worldObj.setBlockWithNotify(x,y,z,Block.sandStone.blockID);
	    	}
	    	
	    	// Works the same way as the cobblestone case, above the sandstone left in the column.
	    	pullStoneDown(x, y+1, z);
    	}
    }
    
    public void pullStoneDown(int x, int y, int z)
    {
    	// Only this one block moves. Anything stacked above it stays in place. The block id is
    	// copied, but its metadata is not.
    	if(worldObj.getBlockId(x , y, z) == Block.sandStone.blockID || worldObj.getBlockId(x , y, z) == Block.cobblestone.blockID)
    	{
    		// Moves the sandstone or cobblestone block down one step at a time until the block under it is no longer
    		// empty.
    		while (worldObj.getBlockId(x , y-1, z) == 0) 
    		{
    			worldObj.setBlockWithNotify(x,y-1, z,worldObj.getBlockId(x , y, z));
    			worldObj.setBlockWithNotify(x,y, z,0);
    			y--;
    		}
    	}
    }
    
    public void terraformHollow()
    {
    	// Ranges 3 and 3 keep digging within about 6 blocks of the machine, one block per call.
    	int[] coords = getRandomBlock(this.xCoord, yCoord, zCoord, 3, 3, 0);
    	int x = coords[0];
    	int y = coords[1];
    	int z = coords[2];
    	
    	// Steps past air and the machine's own blocks so the machine never removes itself. Block.bedrock
    	// is never removed.
    	while(worldObj.getBlockId(x, y, z) == 0 || worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.blockTerraOn.blockID || worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.blockTerraOff.blockID){y--;}
    	int id = worldObj.getBlockId(x, y, z);
    	if(id != Block.bedrock.blockID)
    	{
    		worldObj.setBlockWithNotify(x, y, z, 0);
    	}
    }
    
    public void terraformFlat()
    {
    	// Only range1 is used, so columns are within about 10 blocks of the machine.
    	int[] coords = getRandomBlock(this.xCoord, yCoord, zCoord, 10, 0, 0);
    	int x = coords[0];
    	int y = coords[1];
    	int z = coords[2];
    	int id;
    	
    	// A surface above the machine's height is lowered by removing one natural block per call.
    	// Other blocks are left in place.
    	if(y > yCoord)
    	{
   	    	id = worldObj.getBlockId(x , y, z);
   	    	if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.sand.blockID  || id == Block.gravel.blockID  || id == Block.wood.blockID  || id == Block.leaves.blockID  || id == Block.sandStone.blockID)
   	    	{
   	    		worldObj.setBlockWithNotify(x , y, z, 0);
   	    	}
   	    	return;
    	}
    	
    	// Walks down past air and blocks whose isOpaqueCube() is false, stopping at y 1. The fill then goes
    	// into the spot above.
    	while((worldObj.getBlockId(x, y, z) == 0 || !Block.blocksList[worldObj.getBlockId(x, y, z)].isOpaqueCube()) && y != 1){y--;}
    	
    	y++;
    	
    	// Dirt is added only below the machine's height, so columns build up to that level.
    	if(y < this.yCoord)
    	{
    		id = worldObj.getBlockId(x, y, z);
    	    // && binds tighter than ||, so this fills air, water, or any non-air block that is not
    	    // an opaque cube.
    	    if(id == 0 || worldObj.getBlockMaterial(x , y, z) == Material.water || id != 0 && !Block.blocksList[id].isOpaqueCube())
    	    {
    	    	worldObj.setBlockWithNotify(x, y, z, Block.dirt.blockID);
    	    }
    	}else
    	{
    		// The column is already level, so the next getRandomBlock call makes a fresh pick
    		// instead of drifting here.
    		oldCoord[0] = -1;
    	}
    }
    
    public int[] getLowestBlock(int x, int y, int z, int id)
    {
    	// Recurses down while the block below has the same id. For example, sand at 64, 63 and 62
    	// with stone under it, starting at 64, returns 62. The recursion depth equals the length
    	// of the run.
    	if(worldObj.getBlockId(x , y-1, z) != id)
    	{
    		return new int[]{x,y,z};
    	}else
    	{
    		return getLowestBlock(x,y-1,z,id);
    	}
    }
    
    public int[] getRandomBlock(int x, int y, int z, int range1, int range2, int range3)
    {
    	Random random = new Random();
    	
    	// For the next seven calls after a fresh pick, the point drifts by nextInt(4)-2, which is
    	// -2..+1, on x and z. The range arguments are ignored during these calls. The eighth call
    	// resets the counter and picks anew. The shared oldCoord array itself is returned, so
    	// callers must not keep it across calls.
    	if(this.oldCoord[0] != -1)
    	{
    		oldCounter++;
    		
    		if(oldCounter < 8)
    		{
        		// Each step is -2..+1 per axis, so seven drifts can move up to 14 toward lower x
        		// or z and up to 7 toward higher, wherever the machine is.
        		oldCoord[0] = oldCoord[0] + random.nextInt(4) - 2;
        		oldCoord[2] = oldCoord[2] + random.nextInt(4) - 2;        		
        		x = oldCoord[0];
        		z = oldCoord[2];
        		// Scans down from the top. The same list of ids as the fresh pick counts as
        		// passable, and the scan stops at y 1.
        		y = 127;

        	    while (true) 
        	    {
        	    	int id = worldObj.getBlockId(x,y,z);
        	    	if(y <= 1 || id != 0 && 
        	    			id != 18 && 
            	    		id != 50 && 
            	    		id != 51 &&
            	    		id != 55 &&
            	    		id != 63 &&
            	    		id != 65 &&
            	    		id != 66 &&
            	    		id != 68 &&
            	    		id != 69 &&
            	    		id != 70 &&
            	    		id != 72 &&
            	    		id != 75 &&
            	    		id != 76 &&
            	    		id != 77 &&
            	    		id != 85 &&
            	    		id != 90 &&
            	    		id != 92 &&
            	    		id != 93 &&
            	    		id != 94){break;}else{y--;}
        	    }
        		
        		// Only the height is refreshed. x and z already hold the drifted values.
        		oldCoord[1] = y;

        		return oldCoord;
    		}else
    		{
    			oldCounter = 0;
    		}
    	}
    	
    	if(range1 > 0)
    	{
    		// nextInt(2r) - r gives -r..r-1. For example, range 20 gives -20..19, and each range
    		// adds its own offset.
    		x = x + random.nextInt(range1*2) - range1;
    		z = z + random.nextInt(range1*2) - range1;
    	}
    	if(range2 > 0)
    	{
    		x = x + random.nextInt(range2*2) - range2;
    		z = z + random.nextInt(range2*2) - range2;
    	}
    	if(range3 > 0)
    	{
    		x = x + random.nextInt(range3*2) - range3;
    		z = z + random.nextInt(range3*2) - range3;
    	}
    	
		y = 127;
		//walk down past air and the listed block ids to find the surface
	    while (true) 
	    {
	    	int id = worldObj.getBlockId(x,y,z);
	    	if(y > 1 && (id == 0 || 
    	    	id == 18 || 
        		id == 50 || 
        		id == 51 ||
        		id == 55 ||
        		id == 63 ||
        		id == 65 ||
        		id == 66 ||
        		id == 68 ||
        		id == 69 ||
        		id == 70 ||
        		id == 72 ||
        		id == 75 ||
        		id == 76 ||
        		id == 77 ||
        		id == 85 ||
        		id == 90 ||
        		id == 92 ||
        		id == 93 ||
        		id == 94)){y--;}else{break;}
	    }

		// Replaces oldCoord with a new array, so later drift calls start from this pick.
		oldCoord = new int[]{x,y,z};
    	return oldCoord;
    }
}
