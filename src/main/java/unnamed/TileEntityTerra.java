/*
 * Runs a fuel-driven terraforming machine whose print item in slot 0 chooses one of seven kinds of
 * terrain edit, while a charged crystal in slot 1 or stored charge points supply burn time. Each
 * tick, updateEntity randomly burns fuel down; on the server it also refuels, adds 4 to cookTime,
 * and calls terraform once cookTime reaches the print's threshold. terraform dispatches to the
 * matching terraform method. That method picks a surface column through getRandomBlock, whose
 * shared oldCoord and oldCounter keep several edits in a row near one spot, then rewrites blocks
 * through worldObj. Inventory and burn state persist through readFromNBT and writeToNBT.
 */
package unnamed;

import java.util.Random;

public class TileEntityTerra extends TileEntity implements IInventory
{
    /**
     * Charge points needed before stored charge can fuel the machine. It scales with
     * energyDifficulty and is fixed when the tile is built.
     */
    public int chargeNeeded = 40*mod_IndustrialCraft.energyDifficulty;
    /**
     * Burn time granted when stored charge points are spent instead of a crystal.
     */
    public int chargeBurnTime = 10;
    /**
     * Set at the start of a tick once charge suffices, or when charge is spent. Cleared on a
     * crystal refuel or when the machine is idle. getBurnProgressScaled reports full progress
     * while it is true.
     */
    public boolean currentPowered = false;
    /**
     * Last target column from getRandomBlock, as x, y, z. An x of -1 means no stored target, so
     * the next call makes a fresh pick.
     */
    public int[] oldCoord = new int[]{-1, -1, -1};
    /**
     * Counts the calls that have reused oldCoord since the last fresh pick.
     */
    public int oldCounter = 0;
    /**
     * Compared with chargeNeeded in updateEntity and reset to 0 when charge or a crystal is used
     * as fuel. It is saved as an int in NBT.
     */
    public int chargePoints = 0;
    /**
     * The tick logic reads slot 0 as the print and slot 1 as the fuel item.
     */
    private ItemStack[] inventory;
    /**
     * Remaining fuel. The machine counts as burning while this is above 0, and the refuel paths
     * set it equal to burnMax.
     */
    public int burnTime;
    /**
     * The burnTime value at the last refuel, used as the divisor for the progress bar.
     */
    public int burnMax;
    /**
     * Progress toward the next terraform step. It grows by 4 per burning server tick, resets to 0
     * after each step, and is left untouched while the machine is idle.
     */
    public int cookTime;

    public TileEntityTerra()
    {
        // Three slots, all empty at construction.
        inventory = new ItemStack[3];
        burnTime = 0;
        burnMax = 0;
        cookTime = 0;
    }

    public int getSizeInventory()
    {
        return inventory.length;
    }

    public ItemStack getStackInSlot(int slot)
    {
        return inventory[slot];
    }

    public ItemStack decrStackSize(int slot, int count)
    {
        if(inventory[slot] != null)
        {
            // If inventory[slot].stackSize is at most count, the stack itself is handed over and the slot
            // emptied. Otherwise splitStack(count) splits off a stack, and the slot is cleared if its stackSize reaches
            // 0.
            if(inventory[slot].stackSize <= count)
            {
                ItemStack stack = inventory[slot];
                inventory[slot] = null;
                return stack;
            }
            ItemStack split = inventory[slot].splitStack(count);
            if(inventory[slot].stackSize == 0)
            {
                inventory[slot] = null;
            }
            return split;
        } else
        {
            return null;
        }
    }

    /**
     * The stack object is stored first and then trimmed in place. A stack of 70 is kept in the
     * slot with stackSize 64, and the caller's object sees the same change.
     */
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        inventory[slot] = stack;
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
        // The array is rebuilt empty first, so any slot missing from the saved list reads back as
        // null.
        inventory = new ItemStack[getSizeInventory()];
        for(int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");
            // Slot bytes outside 0..2 are skipped rather than indexing past the array.
            if(slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = new ItemStack(itemTag);
            }
        }
        // The three counters are saved as shorts, so a value above 32767 would come back negative.
        // A crystal refuel gives at most 10000, which fits.
        burnTime = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        burnMax = tag.getShort("MaxBurnTime");
        chargePoints = tag.getInteger("ChargePoints");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        // The short casts keep the low 16 bits. They must match the getShort reads in readFromNBT.
        tag.setShort("BurnTime", (short)burnTime);
        tag.setShort("CookTime", (short)cookTime);
        tag.setShort("MaxBurnTime", (short)burnMax);
        tag.setInteger("ChargePoints", chargePoints);
        // Only non-empty slots are written, each tagged with its index, so readFromNBT can put
        // them back in place.
        NBTTagList itemList = new NBTTagList();
        for(int i = 0; i < inventory.length; i++)
        {
            if(inventory[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte("Slot", (byte)i);
                inventory[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }
        tag.setTag("Items", itemList);
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    /**
     * Passes the requested output through only while fuel remains and slot 0 holds a print.
     * Otherwise it returns 0.
     */
    public int getEnergyOutput(int output)
    {
        if(isBurning() && hasValidPrint())
        {
            return output;
        }
        return 0;
    }

    /**
     * While currentPowered is true the bar shows full, whatever burnTime is. When burnMax is 0,
     * the substitute 10000 is written back to the field and is not just used locally.
     */
    public int getBurnProgressScaled(int scale)
    {
        if(currentPowered)
        {
            return scale;
        }
        // burnMax 0 is replaced before dividing, to avoid division by zero. Example: burnTime
        // 2500, scale 14 and burnMax 10000 give 3.
        if(burnMax == 0)
        {
            burnMax = 10000;
        }
        return (burnTime * scale) / burnMax;
    }

    public boolean isBurning()
    {
        return burnTime > 0;
    }

    public void updateEntity()
    {
        // Reaching chargeNeeded (40 per energyDifficulty step) marks the machine powered.
        if(chargePoints >= chargeNeeded)
        {
            currentPowered = true;
        }
        // Taken before this tick's burn-down, so the check at the end compares against the state
        // at the start of the tick.
        boolean wasBurning = burnTime > 0;
        boolean changed = false;
        Random rand = new Random();
        // Fuel drops on about 11 ticks in 100, since nextInt(100) yields 0..10 in 11 of its 100
        // outcomes. Together with the extras below, each drop removes 4 for the plant print, 2 for
        // humid, 3 for compress, 6 for hollow or flat, and 1 for dry or snow.
        if(burnTime > 0 && hasValidPrint() && 10 >= rand.nextInt(100))
        {
            burnTime--;
            // These checks run in sequence against the same item id. burnTime can briefly go below
            // 0 here, which the clamp after them corrects.
            if(inventory[0].itemID == mod_IndustrialCraft.printPlant.id)
            {
                burnTime-=3;
            }
            if(inventory[0].itemID == mod_IndustrialCraft.printHumid.id)
            {
                burnTime-=1;
            }
            if(inventory[0].itemID == mod_IndustrialCraft.printCompress.id)
            {
                burnTime-=2;
            }
            if(inventory[0].itemID == mod_IndustrialCraft.printHollow.id || inventory[0].itemID == mod_IndustrialCraft.printFlat.id)
            {
                burnTime-=5;
            }
            if(burnTime < 0) {burnTime = 0;}
        }
        // Refuelling, progress and the block-state switch happen only while world.isRemote is false. The
        // burn-down above runs either way.
        if(!worldObj.isRemote)
        {
            // Charge points are tried before the crystal. This sets burnTime to chargeBurnTime (10),
            // so the crystal refuel below is skipped on the same tick.
            if(burnTime == 0 && hasValidPrint() && chargePoints >= chargeNeeded)
            {
                this.currentPowered = true;
                chargePoints = 0;
                burnMax = burnTime = chargeBurnTime;
            }
            if(burnTime == 0 && hasValidPrint())
            {
                // A charged crystal gives 10000 divided by energyDifficulty. Difficulty 1 gives
                // 10000 and difficulty 4 gives 2500. Any other item, or an empty slot, gives 0, so
                // nothing is consumed and the machine stays idle.
                burnMax = burnTime = getChargeValue(inventory[1]) / mod_IndustrialCraft.energyDifficulty;
                if(burnTime > 0)
                {
                    this.currentPowered = false;
                    changed = true;
                    if(inventory[1] != null)
                    {
                        chargePoints = 0;
                        // The charged crystal is not used up. Its id is rewritten in place to the
                        // uncharged crystal, so stackSize is unchanged and the slot keeps its
                        // item.
                        if(inventory[1].getItem().id == mod_IndustrialCraft.itemCrystalCharged.id)
                        {
                            inventory[1].itemID = mod_IndustrialCraft.itemCrystal.id;
                        } else
                        {
                            inventory[1].stackSize--;
                        }
                        if(inventory[1].stackSize == 0)
                        {
                            inventory[1] = null;
                        }
                    }
                }
            }
            // The checks run in order: fuel first, then progress. A refuel on this tick lets
            // progress advance on the same tick.
            if(isBurning() && hasValidPrint())
            {
                // With 4 added per tick, the default threshold of 100 is met after 25 burning
                // ticks, 800 after 200, 50 after 13 (52), and 75 after 19 (76). The dry, humid and
                // snow prints keep the default of 100.
                cookTime+=4;
                int terratime = 100;
                if(inventory[0].itemID == mod_IndustrialCraft.printPlant.id || inventory[0].itemID == mod_IndustrialCraft.printCompress.id)
                {
                    terratime = 800;
                }
                if(inventory[0].itemID == mod_IndustrialCraft.printHollow.id)
                {
                    terratime = 50;
                }
                if(inventory[0].itemID == mod_IndustrialCraft.printFlat.id)
                {
                    terratime = 75;
                }
                // Reaching the threshold resets cookTime to 0 rather than carrying over the
                // excess, so 52 against 50 starts the next step from 0.
                if(cookTime >= terratime)
                {
                    cookTime = 0;
                    terraform();
                }
            } else
            {
                this.currentPowered = false;
            }
            // The block is swapped only when the burning state flips during this tick, and never
            // on ticks that keep the same state.
            if(wasBurning != (burnTime > 0))
            {
                changed = true;
                BlockTerra.setBlockState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }
        // onInventoryChanged is called when fuel was taken or the burning state changed.
        if(changed)
        {
            onInventoryChanged();
        }
    }
    
    /**
     * True only when slot 0 holds one of the seven print items. An empty slot returns false before
     * any id is read, so the other methods can read inventory[0].itemID once this check has
     * passed.
     */
    private boolean hasValidPrint()
    {
        if(inventory[0] == null) 
        {
            return false;
        }   
        if(inventory[0].itemID == mod_IndustrialCraft.printPlant.id)
        {
            return true;
        } 
        if(inventory[0].itemID == mod_IndustrialCraft.printDry.id)
        {
            return true;
        }   
        if(inventory[0].itemID == mod_IndustrialCraft.printHumid.id)
        {
            return true;
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printSnow.id)
        {
            return true;
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printCompress.id)
        {
            return true;
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printHollow.id)
        {
            return true;
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printFlat.id)
        {
            return true;
        }
        return false;
    }

    /**
     * Null gives 0. The charged crystal gives 10000, and any other item gives 0.
     */
    private int getChargeValue(ItemStack stack)
    {
        if(stack == null)
        {
            return 0;
        }
        int id = stack.getItem().id;
        if(id == mod_IndustrialCraft.itemCrystalCharged.id)
        {
            return 10000;
        } 
        return 0;
    }

    /**
     * The tile must still be the one registered at its own coordinates. The player must be within
     * 8 blocks of the block centre, because 64 is the squared distance limit.
     */
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
    
    /**
     * Each if is checked against slot 0's id, and each one that matches runs its method. The
     * caller has already checked through hasValidPrint that slot 0 is not null.
     */
    public void terraform()
    {
        if(inventory[0].itemID == mod_IndustrialCraft.printPlant.id)
        {
            terraformPlant();
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printDry.id)
        {
            terraformDry();
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printHumid.id)
        {
            terraformHumid();
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printSnow.id)
        {
            terraformSnow();
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printCompress.id)
        {
            terraformCompress();
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printHollow.id)
        {
            terraformHollow();
        }
        if(inventory[0].itemID == mod_IndustrialCraft.printFlat.id)
        {
            terraformFlat();
        }
    }
    
    /**
     * Targets a surface block within the three combined offsets 20, 15 and 10 of the machine, then
     * changes it by its type. Dirt becomes grass. The lowest sand of a sand column may become
     * dirt. Grass grows something, and tilled ground gets crops. Other block types are left alone.
     */
    public void terraformPlant() 
    { 
        int[] coords = getRandomBlock(xCoord, yCoord, zCoord, 20, 15, 10);
        int x = coords[0];
        int y = coords[1];
        int z = coords[2];
        int id = worldObj.getBlockId(x, y, z);
        Random r = new Random();
        if(id == Block.dirt.blockID)
        {
            worldObj.setBlockWithNotify(x, y, z, Block.grass.blockID);
            return;
        }
        if(id == Block.sand.blockID)
        {
            coords = getLowestBlock(x, y, z, Block.sand.blockID);
            x = coords[0];
            y = coords[1];
            z = coords[2];
            // nextInt(100) <= 25 covers 26 of the 100 outcomes, giving a 26 in 100 chance.
            if(r.nextInt(100) <= 25)
            {
                worldObj.setBlockWithNotify(x, y, z, Block.dirt.blockID); 
            } 
            return;
        }        
        if(id == Block.grass.blockID)
        {
            int newid = 0;
            // The roll is 0..19. Across those 20 outcomes newid is 6 five times, 37, 38 and 60
            // three times each, 39 and 40 twice each, and 83 and 86 once each.
            int roll = r.nextInt(20);
            switch(roll)
            {
                case 0:
                    newid = 6;
                    break;
                case 1:
                    newid = 6;
                    break;
                case 2:
                    newid = 37;
                    break;
                case 3:
                    newid = 37;
                    break;
                case 4:
                    newid = 37;
                    break;
                case 5:
                    newid = 38;
                    break;
                case 6:
                    newid = 38;
                    break;
                case 7:
                    newid = 38;
                    break;
                case 8:
                    newid = 39;
                    break;
                case 9:
                    newid = 39;
                    break;
                case 10:
                    newid = 40;
                    break;
                case 11:
                    newid = 40;
                    break;
                case 12:
                    newid = 60;
                    break;
                case 13:
                    newid = 60;
                    break;
                case 14:
                    newid = 60;
                    break;
                case 15:
                    newid = 83;
                    break;
                case 16:
                    newid = 86;
                    break;
                case 17:
                    newid = 6;
                    break;
                case 18:
                    newid = 6;
                    break;
                case 19:
                    newid = 6;
                    break;
                case 20:
                    newid = 6;
                    break;
            }
            // 60 changes the target block itself to Block.tilledField. Every other choice is placed one
            // block above it.
            if(newid == 60)
            {
                worldObj.setBlockWithNotify(x, y, z, Block.tilledField.blockID);
                return;
            }
            y++;
            // 39 and 40 are placed only where world.getBlockLightValue above the target is 13 or less.
            if((newid == 39 || newid == 40) && worldObj.getBlockLightValue(x, y, z) > 13)
            {
                return;
            }
            if(newid == 83 && !canPlaceReedAt(worldObj, x, y, z))
            {
                return;
            }
            // Whatever already occupies the spot gets dropBlockAsItem called before it is overwritten.
            if(worldObj.getBlockId(x, y, z) != 0)
            {
                Block.blocksList[worldObj.getBlockId(x, y, z)].dropBlockAsItem(worldObj, x, y, z, worldObj.getBlockMetadata(x, y, z));
            }
            worldObj.setBlockWithNotify(x, y, z, newid);
            return;
        } 
        if(id == Block.tilledField.blockID)
        {
            // Crops are planted only when the space above the tilled block is 0, so existing
            // blocks there are kept.
            if(worldObj.getBlockId(x, y + 1, z) == 0)
            {
                worldObj.setBlockWithNotify(x, y + 1, z, Block.crops.blockID);
            }
            return;
        }
    }    

    /**
     * Called by terraformHumid on a sapling. One call in 10 uses WorldGenBigTree and the rest use
     * WorldGenShrub. setBlockId is used here rather than setBlockWithNotify.
     */
    public void placeFeature(World world, int x, int y, int z, Random rand)
    { 
        // The spot is cleared first so the generator can use it. If generation fails, Block.sapling is
        // put back.
        world.setBlockId(x, y, z, 0);
        WorldGenerator gen = new WorldGenShrub();
        if(rand.nextInt(10) == 0)
        {
            gen = new WorldGenBigTree();
        }
        if(!gen.generate(world, rand, x, y, z))
        {
            world.setBlockId(x, y, z, Block.sapling.blockID);
        }
    }    

    // Checks against this tile's own world
    public boolean canPlaceReedAt(World world, int x, int y, int z)
    {
        // A base of Block.reed always qualifies. Otherwise the base must be Block.grass or Block.dirt,
        // with Material.water on one of its four horizontal sides.
        int idBelow = worldObj.getBlockId(x, y - 1, z);
        if(idBelow == Block.reed.blockID)
        {
            return true;
        }
        if(idBelow != Block.grass.blockID && idBelow != Block.dirt.blockID)
        {
            return false;
        }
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
        return worldObj.getBlockMaterial(x, y - 1, z + 1) == Material.water;
    }
    
    /**
     * Targets a surface block within offsets 30, 25 and 20. Plants, crops, snow, ice, still water
     * and pumpkins are removed. Wood is burned or removed, the bottom reed of a column is cleared,
     * and soil becomes sand. Sand either grows a cactus or spreads downward.
     */
    public void terraformDry() 
    { 
        int[] coords = getRandomBlock(xCoord, yCoord, zCoord, 30, 25, 20);
        int x = coords[0];
        int y = coords[1];
        int z = coords[2];
        int id = worldObj.getBlockId(x, y, z);
        Random r = new Random();
        if(id == Block.sapling.blockID || id == Block.plantYellow.blockID || id == Block.plantRed.blockID || id == Block.mushroomBrown.blockID || id == Block.mushroomRed.blockID 
                || id == Block.crops.blockID || id == Block.snow.blockID || id == Block.ice.blockID || id == Block.waterStill.blockID || id == Block.blockSnow.blockID
                || id == Block.pumpkin.blockID) 
        { 
            // There is no return here, but id keeps its old value, so none of the later checks
            // match and the method ends after this.
            worldObj.setBlockWithNotify(x, y, z, 0);
        }        
        if(id == Block.wood.blockID)
        {
            // nextInt(600) <= 1 holds for 2 of the 600 outcomes, so 1 in 300 logs catch fire. All
            // other logs are simply cleared.
            if(r.nextInt(600) <= 1)
            {
                worldObj.setBlockWithNotify(x, y, z, Block.fire.blockID);
            } else
            {
                worldObj.setBlockWithNotify(x, y, z, 0);
            }
        }        
        if(id == Block.reed.blockID)
        {
            // Only the lowest reed of the column is set to 0. The reeds above it stay where they
            // are.
            coords = getLowestBlock(x, y, z, Block.reed.blockID);
            x = coords[0];
            y = coords[1];
            z = coords[2];
            worldObj.setBlockWithNotify(x, y, z, 0);
            return;
        }        
        if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID)
        {
            worldObj.setBlockWithNotify(x, y, z, Block.sand.blockID);
            return;
        }        
        if(id == Block.sand.blockID)
        {
            // Example: top sand at 64 with the run ending at 62 gives 62 <= 62, so the cactus roll
            // applies. If the run ends at 63, y drops to 62, and grass or dirt there becomes sand.
            int topY = y;
            coords = getLowestBlock(x, y, z, Block.sand.blockID);
            x = coords[0];
            y = coords[1];
            z = coords[2];
            // A run of at least three Block.sand gets a 1-in-100 chance of Block.cactus above the block
            // first hit. Shorter runs instead spread Block.sand one layer down into Block.grass or
            // Block.dirt.
            if(y <= topY-2)
            {
                if(r.nextInt(200) <= 1)
                {
                    worldObj.setBlockWithNotify(x, topY+1, z, Block.cactus.blockID);
                }
                return;
            } 
            y--;
            id = worldObj.getBlockId(x, y, z);
            if(id == Block.grass.blockID || id == Block.dirt.blockID) 
            {
                worldObj.setBlockWithNotify(x, y, z, Block.sand.blockID);
            }
            return;
        } 
    }
    
    /**
     * Targets a surface block within offsets 25, 20 and 15. Sand turns to dirt at the bottom of
     * its column. Wood grows taller with leaves, saplings become trees, crops ripen, and reeds
     * extend. Anything else may rarely get still water, but only below the machine's height.
     */
    public void terraformHumid() 
    {
        int[] coords = getRandomBlock(xCoord, yCoord, zCoord, 25, 20, 15); 
        int x = coords[0];
        int y = coords[1];
        int z = coords[2];
        int id = worldObj.getBlockId(x, y, z);
        Random r = new Random();
        if(id == Block.sand.blockID)
        {
            coords = getLowestBlock(x, y, z, Block.sand.blockID);
            x = coords[0];
            y = coords[1];
            z = coords[2];
            worldObj.setBlockWithNotify(x, y, z, Block.dirt.blockID);
            return;
        } 
        if(id == Block.wood.blockID) 
        {
            // Skipped once Block.leaves sits above, so the column grows only while that spot holds
            // something else.
            if(worldObj.getBlockId(x, y + 1, z) != Block.leaves.blockID) 
            {
                worldObj.setBlockWithNotify(x, y + 1, z, Block.wood.blockID);
                worldObj.setBlockWithNotify(x, y + 2, z, Block.leaves.blockID);
                worldObj.setBlockWithNotify(x, y + 3, z, Block.leaves.blockID);
                if(worldObj.getBlockId(x + 1, y + 1, z) == 0)
                {
                    worldObj.setBlockWithNotify(x + 1, y + 1, z, Block.leaves.blockID);
                }
                if(worldObj.getBlockId(x - 1, y + 1, z) == 0)
                {
                    worldObj.setBlockWithNotify(x - 1, y + 1, z, Block.leaves.blockID);
                } 
                if(worldObj.getBlockId(x, y + 1, z + 1) == 0)
                {
                    worldObj.setBlockWithNotify(x, y + 1, z + 1, Block.leaves.blockID);
                } 
                if(worldObj.getBlockId(x, y + 1, z - 1) == 0)
                {
                    worldObj.setBlockWithNotify(x, y + 1, z - 1, Block.leaves.blockID);
                }
            } 
            return;
        } 
        if(id == Block.sapling.blockID)
        {
            placeFeature(worldObj, x, y, z, r);
            return;
        } 
        if(id == Block.crops.blockID) 
        { 
            // Sets crop metadata to 7 directly and leaves the block id unchanged.
            worldObj.setBlockMetadataWithNotify(x, y, z, 7);
            return;
        }
        if(id == Block.reed.blockID) 
        { 
            if(worldObj.getBlockId(x, y + 1, z) == 0)
            {
                worldObj.setBlockWithNotify(x, y + 1, z, Block.reed.blockID);
            }
            return;
        } 
        // For anything but Block.snow, the target moves to the space above the surface.
        if(id != Block.snow.blockID) 
        {
            y++;  
        }
        // nextInt(300) <= 1 holds for 2 of 300 outcomes. Water is placed only when the spot is
        // below the machine's y, so water on ground at or above the machine is never created.
        if(r.nextInt(300) <= 1)
        {
            if(y < yCoord)
            {
                worldObj.setBlockWithNotify(x, y, z, Block.waterStill.blockID);
                return;
            }
        }
    }
    
    /**
     * Targets a surface block within offsets 30, 25 and 20. Snow spreads across a 5x5 area at the
     * target's height, and a fully covered centre becomes a snow block. Water becomes ice.
     * Anything else gets a snow attempt on the first non-leaves space above it.
     */
    public void terraformSnow() 
    { 
        int[] coords = getRandomBlock(xCoord, yCoord, zCoord, 30, 25, 20);
        int x = coords[0];
        int y = coords[1];
        int z = coords[2];
        int id = worldObj.getBlockId(x, y, z);
        Random r = new Random();
        if(id == Block.snow.blockID) 
        {
            // Only freeze once the surrounding 5x5 area is covered
            for(int i = -2; i < 3; i++)
            {
                for(int j = -2; j < 3; j++)
                {
                    // The first non-Block.snow spot in scan order gets the placement attempt, one
                    // per call. Scan order runs through x offsets -2..2, with z offsets inner.
                    if(worldObj.getBlockId(x + i, y, z + j) != Block.snow.blockID)
                    {
                        tryPlaceSnow(x + i, y, z + j);
                        return;
                    }
                }
            }       
            // Reached only when all 25 cells at this height hold Block.snow, so each call either
            // adds one snow layer nearby or converts the centre.
            worldObj.setBlockWithNotify(x, y, z, Block.blockSnow.blockID);
            return;        
        } 
        // This check uses the material, so any block whose material is Material.water freezes, not
        // just still water.
        if(worldObj.getBlockMaterial(x, y, z) == Material.water)
        {
            worldObj.setBlockWithNotify(x, y, z, Block.ice.blockID);
            return;
        } 
        y++;
        // Climbs past a stack of Block.leaves so the attempt lands on top of it.
        while(worldObj.getBlockId(x, y, z) == Block.leaves.blockID)
        {
            y++;
        } 
          
        tryPlaceSnow(x, y, z);
    } 
    
    /**
     * Places one snow layer at x, y, z. The listed ids below are blocks that snow must not sit on.
     * Any failed condition simply returns without placing.
     */
    public void tryPlaceSnow(int x, int y, int z) 
    {
        // The spot must be 0, and the block below it must be nonzero and not in the list below.
        if(worldObj.getBlockId(x, y, z) != 0)
        {
            return;
        } 
        int id = worldObj.getBlockId(x, y - 1, z);
        if(id == 0) 
        {
            return;
        } 
        if(id == Block.sapling.blockID || id == Block.plantYellow.blockID || id == Block.plantRed.blockID || id == Block.mushroomBrown.blockID || id == Block.mushroomRed.blockID 
                || id == Block.stairSingle.blockID || id == Block.stairDouble.blockID || id == Block.torchWood.blockID || id == Block.fire.blockID || id == Block.stairCompactPlanks.blockID
                || id == Block.redstoneWire.blockID || id == Block.crops.blockID || id == Block.signPost.blockID || id == Block.doorWood.blockID || id == Block.ladder.blockID
                || id == Block.rail.blockID || id == Block.stairCompactCobblestone.blockID || id == Block.signWall.blockID || id == Block.lever.blockID || id == Block.pressurePlateStone.blockID
                || id == Block.doorSteel.blockID || id == Block.pressurePlatePlanks.blockID || id == Block.torchRedstoneIdle.blockID || id == Block.torchRedstoneActive.blockID || id == Block.button.blockID
                || id == Block.snow.blockID || id == Block.fence.blockID || id == Block.cake.blockID)
        {
            return;
        } 
        worldObj.setBlockWithNotify(x, y, z, Block.snow.blockID);
    } 
    
    /**
     * Targets a surface block within offsets 20 and 15, with no third offset. It compresses what
     * lies at the target: stacked stone pieces merge to Block.stone, loose plants are removed,
     * snow blocks thin to a layer, soil and gravel pack into cobblestone, and sand packs into
     * sandstone.
     */
    public void terraformCompress() 
    { 
        int[] coords = getRandomBlock(xCoord, yCoord, zCoord, 20, 15, 0); 
        int x = coords[0];
        int y = coords[1];
        int z = coords[2];
        Random r = new Random();
        // Descends past Block.waterStill and Block.waterMoving to the first block beneath them.
        while(worldObj.getBlockId(x, y, z) == Block.waterStill.blockID || worldObj.getBlockId(x, y, z) == Block.waterMoving.blockID)
        {
            y--;
        } 
        if(worldObj.getBlockId(x, y, z) == Block.sandStone.blockID || worldObj.getBlockId(x, y, z) == Block.cobblestone.blockID) 
        {
            // Two stacked Block.sandStone or Block.cobblestone merge: the top is cleared and the lower
            // becomes Block.stone.
            if(worldObj.getBlockId(x, y-1, z) == Block.sandStone.blockID || worldObj.getBlockId(x, y-1, z) == Block.cobblestone.blockID) 
            {
                worldObj.setBlockWithNotify(x, y, z, 0);
                worldObj.setBlockWithNotify(x, y - 1, z, Block.stone.blockID);
                return;
            } 
            // A single stone piece with something else below is skipped, so the step below acts on
            // the block beneath it. The later pullStoneDown then drops that piece into any cleared
            // space.
            y--;
        } 
        int id = worldObj.getBlockId(x, y, z);
        if(id == Block.sapling.blockID || id == Block.plantYellow.blockID || id == Block.plantRed.blockID || id == Block.mushroomBrown.blockID || id == Block.mushroomRed.blockID 
                || id == Block.crops.blockID || id == Block.snow.blockID || id == Block.pumpkin.blockID)
        { 
            worldObj.setBlockWithNotify(x, y, z, 0);
            return;
        } 
        // A full snow block shrinks to a single snow layer instead of being removed.
        if(id == Block.blockSnow.blockID)
        {
            worldObj.setBlockWithNotify(x, y, z, Block.snow.blockID);
            return;
        }
        // Up to three matching blocks in a column collapse into one Block.cobblestone at the lowest
        // matching depth, with the ones above cleared. Example: matches at y, y-1 and y-2 leave 0 at y and
        // y-1 and Block.cobblestone at y-2.
        if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID || id == Block.gravel.blockID)
        { 
            worldObj.setBlockWithNotify(x, y, z, 0);
            id = worldObj.getBlockId(x, y - 1, z);
            if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID || id == Block.gravel.blockID) 
            {
                worldObj.setBlockWithNotify(x, y - 1, z, 0);
                id = worldObj.getBlockId(x, y - 2, z);
                if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.tilledField.blockID || id == Block.gravel.blockID) 
                {
                    worldObj.setBlockWithNotify(x, y - 2, z, Block.cobblestone.blockID);
                } else 
                {
                    worldObj.setBlockWithNotify(x, y - 1, z, Block.cobblestone.blockID);
                } 
            } else 
            {
                worldObj.setBlockWithNotify(x, y, z, Block.cobblestone.blockID);
            } 
            // Lets Block.sandStone or Block.cobblestone sitting above the cleared cells drop into them.
            pullStoneDown(x, y + 1, z);
            return;
        } 
        // Same collapse as soil but yields Block.sandStone. Example: sand at y only, with stone at
        // y-1, leaves sandstone at y.
        if(id == Block.sand.blockID)
        {
            worldObj.setBlockWithNotify(x, y, z, 0);
            id = worldObj.getBlockId(x, y - 1, z);
            if(id == Block.sand.blockID) 
            {
                worldObj.setBlockWithNotify(x, y - 1, z, 0);
                id = worldObj.getBlockId(x, y - 2, z);
                if(id == Block.sand.blockID) 
                {
                    worldObj.setBlockWithNotify(x, y - 2, z, Block.sandStone.blockID);
                } else 
                {
                    worldObj.setBlockWithNotify(x, y - 1, z, Block.sandStone.blockID);
                } 
            } else 
            {
                worldObj.setBlockWithNotify(x, y, z, Block.sandStone.blockID);
            } 
            pullStoneDown(x, y + 1, z);
        } 
    } 
    
    /**
     * Example: cobblestone at 65 with 0 at 64 and 63 and stone at 62 ends with cobblestone at 63
     * and 0 at 64 and 65. Only the one block moves; anything stacked above it stays.
     */
    public void pullStoneDown(int x, int y, int z) 
    { 
        if(worldObj.getBlockId(x, y, z) == Block.sandStone.blockID || worldObj.getBlockId(x, y, z) == Block.cobblestone.blockID) 
        {
            // Only Block.sandStone or Block.cobblestone move, one cell per step, until the cell below is
            // nonzero.
            while(worldObj.getBlockId(x, y - 1, z) == 0)
            {
                worldObj.setBlockWithNotify(x, y - 1, z, worldObj.getBlockId(x, y, z));
                worldObj.setBlockWithNotify(x, y, z, 0);
                y--;
            } 
        }
    } 
    
    /**
     * Targets a column within two offsets of 3, so each axis shifts by -6..4. It removes one block
     * per call, digging a pit near the machine.
     */
    public void terraformHollow() 
    { 
        int[] coords = getRandomBlock(xCoord, yCoord, zCoord, 3, 3, 0);
        int x = coords[0];
        int y = coords[1];
        int z = coords[2];
        // Steps down past air and the machine's own on and off blocks, so the machine block itself
        // is never the one removed.
        while(worldObj.getBlockId(x, y, z) == 0 || worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.blockTerraOn.blockID || worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.blockTerraOff.blockID) 
        {
            y--;
        } 
        int id = worldObj.getBlockId(x, y, z);
        // Bedrock is left in place, and that call removes nothing.
        if(id != Block.bedrock.blockID)
        {
            worldObj.setBlockWithNotify(x, y, z, 0);
        }
    } 
    
    /**
     * Targets a column within an offset of 10 on each axis. Surface blocks of the listed natural
     * types above the machine's height are removed. Gaps at or below that height are filled with
     * dirt, one block per call.
     */
    public void terraformFlat() 
    { 
        int[] coords = getRandomBlock(xCoord, yCoord, zCoord, 10, 0, 0); 
        int x = coords[0];
        int y = coords[1];
        int z = coords[2];
        // Only one listed block per call is cleared above the machine, so high ground is worn down
        // gradually.
        if(y > yCoord) 
        {
            int id = worldObj.getBlockId(x, y, z);
            if(id == Block.grass.blockID || id == Block.dirt.blockID || id == Block.sand.blockID || id == Block.gravel.blockID || id == Block.wood.blockID 
                    || id == Block.leaves.blockID || id == Block.sandStone.blockID) 
            {
                worldObj.setBlockWithNotify(x, y, z, 0);
            } 
            return;
        } 
        // Stops at the first block whose Block.blocksList entry returns true from isOpaqueCube(), or at y 1.
        while((worldObj.getBlockId(x, y, z) == 0 || !Block.blocksList[worldObj.getBlockId(x, y, z)].isOpaqueCube()) && y != 1)
        {
            y--;
        } 
        // y now points at the cell just above the first opaque block, or above y 1 when none was
        // found.
        y++;
        // Below machine height, the spot is filled with Block.dirt when it is 0, Material.water, or a
        // block whose isOpaqueCube() is false.
        if(y < yCoord) 
        {
            int id = worldObj.getBlockId(x, y, z);
            if(id == 0 || worldObj.getBlockMaterial(x, y, z) == Material.water || (id != 0 && !Block.blocksList[id].isOpaqueCube()))
            {
                worldObj.setBlockWithNotify(x, y, z, Block.dirt.blockID);
            } 
        } else 
        {
            // At or above the machine's height nothing is filled. The stored target is cleared so
            // the next getRandomBlock call makes a fresh pick instead of returning to this column.
            oldCoord[0] = -1;
        }
    }    
    
    /**
     * Recursively follows a vertical run of type downward and returns the coordinates of its
     * bottom block. Example: sand at 64, 63 and 62 with stone at 61, starting from 64, returns y
     * 62. The start block itself is not checked, and recursion depth equals the run length.
     */
    public int[] getLowestBlock(int x, int y, int z, int type)
    {
        if(worldObj.getBlockId(x, y - 1, z) != type)
        {
            return new int[]{x, y, z};
        }
        return getLowestBlock(x, y - 1, z, type);
    }
    
    /**
     * Returns the surface column to edit. The incoming y is ignored and replaced by a downward
     * scan from 127. The returned array is oldCoord itself, so callers share it with the stored
     * target.
     */
    public int[] getRandomBlock(int x, int y, int z, int range1, int range2, int range3) 
    { 
        Random rand = new Random();
        // Keep working near the previous target for a few calls
        if(oldCoord[0] != -1) 
        { 
            // Starting from a fresh pick, calls with oldCounter at 1 through 7 reuse the stored
            // target. The eighth sees 8, resets the counter to 0 and picks fresh, so the cycle is
            // one fresh pick then seven reuses.
            oldCounter++;
            if(oldCounter < 8) 
            {
                // coords is the same array as oldCoord, so each jitter moves the stored target. Over
                // the seven reuse calls the drift adds up instead of staying within 2 of the first
                // pick.
                int[] coords = oldCoord;
                // nextInt(4) - 2 gives -2..1, so each reuse shifts x and z by up to 2 down or 1
                // up.
                coords[0] += rand.nextInt(4) - 2;
                coords[2] += rand.nextInt(4) - 2;
                x = coords[0];
                z = coords[2];
                // This is the same surface scan as the one below. It stops at the first id outside
                // the list, or at y 1 when the column has none.
                for(y = 127; y > 1 && (worldObj.getBlockId(x, y, z) == 0 || worldObj.getBlockId(x, y, z) == 18 || worldObj.getBlockId(x, y, z) == 50 || worldObj.getBlockId(x, y, z) == 51 
                        || worldObj.getBlockId(x, y, z) == 55 || worldObj.getBlockId(x, y, z) == 63 || worldObj.getBlockId(x, y, z) == 65 || worldObj.getBlockId(x, y, z) == 66 
                        || worldObj.getBlockId(x, y, z) == 68 || worldObj.getBlockId(x, y, z) == 69 || worldObj.getBlockId(x, y, z) == 70 || worldObj.getBlockId(x, y, z) == 72 
                        || worldObj.getBlockId(x, y, z) == 75 || worldObj.getBlockId(x, y, z) == 76 || worldObj.getBlockId(x, y, z) == 77 || worldObj.getBlockId(x, y, z) == 85 
                        || worldObj.getBlockId(x, y, z) == 90 || worldObj.getBlockId(x, y, z) == 92 || worldObj.getBlockId(x, y, z) == 93 || worldObj.getBlockId(x, y, z) == 94);y--)
                { 
                    
                }
                coords[1] = y;
                return coords;
            } else 
            { 
                oldCounter = 0;
            } 
        } 
        // Each nonzero range adds nextInt(2r) - r, which is -r..r-1, to both x and z, and the
        // ranges add up. Example: ranges 20, 15 and 10 give a total offset of -45..42 on each
        // axis. A range of 0 adds nothing.
        if(range1 > 0) 
        { 
            x += rand.nextInt(range1 * 2) - range1;
            z += rand.nextInt(range1 * 2) - range1;
        } 
        if(range2 > 0) 
        { 
            x += rand.nextInt(range2 * 2) - range2;
            z += rand.nextInt(range2 * 2) - range2;
        } 
        if(range3 > 0) 
        { 
            x += rand.nextInt(range3 * 2) - range3;
            z += rand.nextInt(range3 * 2) - range3;
        } 
        // Scan down from the top for the first block that is neither air nor one of the listed ids
        for(y = 127; y > 1 && (worldObj.getBlockId(x, y, z) == 0 || (worldObj.getBlockId(x, y, z) == 18 || worldObj.getBlockId(x, y, z) == 50 || worldObj.getBlockId(x, y, z) == 51 
                || worldObj.getBlockId(x, y, z) == 55 || worldObj.getBlockId(x, y, z) == 63 || worldObj.getBlockId(x, y, z) == 65 || worldObj.getBlockId(x, y, z) == 66 
                || worldObj.getBlockId(x, y, z) == 68 || worldObj.getBlockId(x, y, z) == 69 || worldObj.getBlockId(x, y, z) == 70 || worldObj.getBlockId(x, y, z) == 72 
                || worldObj.getBlockId(x, y, z) == 75 || worldObj.getBlockId(x, y, z) == 76 || worldObj.getBlockId(x, y, z) == 77 || worldObj.getBlockId(x, y, z) == 85 
                || worldObj.getBlockId(x, y, z) == 90 || worldObj.getBlockId(x, y, z) == 92 || worldObj.getBlockId(x, y, z) == 93 || worldObj.getBlockId(x, y, z) == 94));y--)  
        { 
            
        }
        // A fresh pick replaces oldCoord with a new array. An x of exactly -1 would be read as no
        // stored target on the next call.
        oldCoord = new int[]{x, y, z};
        return oldCoord;
    } 
 
}
