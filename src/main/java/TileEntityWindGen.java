/**
 * A three-slot wind generator block entity that, on each server tick, turns wind strength, height
 * and nearby solid blocks into power. calculatePower feeds burnTime, and every 1000 of burnTime
 * becomes one unit. If slot 0 holds an item with a ChargerRecipes result and slot 2 has room,
 * units raise cookTime until smeltItem moves one item from slot 0 to slot 2. Otherwise, when the
 * block is connected, units are sent out as charge through ElectricCurrent. Slots and both
 * counters persist through NBT, with each stack tagged by its slot index.
 */
public class TileEntityWindGen extends TileEntity implements IInventory {
    /**
     * Slot 0 is the input and slot 2 the output in canProduceOutput and smeltItem;
     * getSizeInventory reports this array's length.
     */
    private ItemStack items[];

    /**
     * Power is summed here each tick and drained in steps of 1000, so between working ticks it
     * holds only the remainder.
     */
    public int burnTime;
    public int ready;
    /**
     * Counts conversion steps toward 10000, at which one item is produced; it is reset when that
     * happens or when slot 0 is empty.
     */
    public int cookTime;

    public TileEntityWindGen() {
        items = new ItemStack[3];
        burnTime = 0;
        ready = 0;
        cookTime = 0;
    }


    public int getSizeInventory() {
        return items.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return items[slot];
    }

    /**
     * Removing j or more takes the whole stack and clears the slot. Otherwise the part returned by
     * splitStack(j) is handed out, and the slot is cleared only if that leaves a count of 0.
     */
    public ItemStack decrStackSize(int slot, int count) {
        if (items[slot] != null) {
            if (items[slot].stackSize <= count) {
                ItemStack stack = items[slot];
                items[slot] = null;
                return stack;
            }
            ItemStack split = items[slot].splitStack(count);
            if (items[slot].stackSize == 0) {
                items[slot] = null;
            }
            return split;
        } else {
            return null;
        }
    }

    /**
     * Counts above getInventoryStackLimit() (64) are cut down to 64 on the stack object itself.
     */
    public void setInventorySlotContents(int slot, ItemStack stack) {
        items[slot] = stack;
        if (stack != null && stack.stackSize > getInventoryStackLimit()) {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName() {
        return "Windmill";
    }


    @Override
    public void readFromNBT(NBTTagCompound tag) {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // getSizeInventory still reads the old array's length, so the new array also has 3 slots,
        // and any slot missing from the list stays null.
        items = new ItemStack[getSizeInventory()];
        for (int i = 0; i < itemList.tagCount(); i++) {
            NBTTagCompound itemTag = (NBTTagCompound) itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");
            // Entries whose stored slot byte falls outside 0..2 are dropped.
            if (slot >= 0 && slot < items.length) {
                items[slot] = new ItemStack(itemTag);
            }
        }

        // Both values are saved as shorts; cookTime stays below 10000 after a working tick, so it
        // fits.
        burnTime = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        ready = 1;
    }


    @Override
    public void writeToNBT(NBTTagCompound tag) {
        super.writeToNBT(tag);
        tag.setShort("BurnTime", (short) burnTime);
        tag.setShort("CookTime", (short) cookTime);
        NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                // The slot index written here is the byte readFromNBT checks against the array
                // bounds.
                itemTag.setByte("Slot", (byte) i);
                items[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }

        tag.setTag("Items", itemList);
    }


    public int getInventoryStackLimit() {
        return 64;
    }

    /**
     * Example: cookTime 5000, scale 24 gives 12.
     */
    public int getCookProgressScaled(int scale) {
        // 10000 is the cookTime at which updateEntity finishes an item, so for cookTime in 0..9999
        // the result runs from 0 to just under scale.
        return (cookTime * scale) / 10000;
    }

    /**
     * Example: power 1280, scale 14 gives 7.
     */
    public int getBurnTimeRemainingScaled(int scale) {
        return (calculatePower() * scale) / 2560;
    }

    public boolean canOperate() {
        return true;
    }

    public void updateEntity() 
    {
        boolean producedPower = false;
        boolean changed = false;
        // The generator works only on the server; on the client calculatePower also returns 0.
        if (!worldObj.isRemote) {
            if (canProduceOutput()) {
                // calculatePower scans 567 blocks and is called twice per tick in each branch.
                burnTime += calculatePower();
                if (calculatePower() > 0) {
                    producedPower = true;
                }
                // With power 360, burnTime goes 360, 720, 1080, and on the third tick cookTime
                // rises by 1 and 80 is left over.
                for (; burnTime >= 1000; burnTime -= 1000) {
                    cookTime++;
                }

                if (cookTime >= 10000) {
                    cookTime = 0;
                    // smeltItem calls canProduceOutput again before it moves anything.
                    smeltItem();
                    changed = true;
                }
            } else {
                // canOperate always returns true, so only isConnected decides whether charge is
                // sent.
                if (canOperate() && isConnected()) {
                    burnTime += calculatePower();
                    if (calculatePower() > 0) {
                        producedPower = true;
                    }
                    int power = 0;
                    // With power 360 per tick, a charge of 1 goes out on roughly every third tick.
                    for (; burnTime >= 1000; burnTime -= 1000) {
                        power++;
                    }

                    if (power > 0) {
                        ElectricCurrent.sendCharge(worldObj, xCoord, yCoord, zCoord, power);
                    }
                }
                // Clearing progress when the input is empty keeps a partial cook from carrying
                // over to the next item.
                if (items[0] == null) {
                    cookTime = 0;
                }
            }
            if (producedPower) {
                changed = true;

                // Activity follows the leftover burnTime, not the power added; with power exactly
                // 1000 the remainder is 0 and the block is set inactive.
                BlockWindGen.setActive(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
            }
        }
        // onInventoryChanged() runs only on ticks where power was produced or an item finished.
        if (changed) {
            onInventoryChanged();
        }
    }


    public int calculateObscuration() {
        // The 9x7x9 cube includes the generator's own position, and starting at -1 leaves that
        // block out of the count, so the result lies between -1 and 566.
        int obscured = -1;
        for (int x = -4; x < 5; x++) {
            for (int y = -2; y < 5; y++) {
                for (int z = -4; z < 5; z++) {
                    if (worldObj.getBlockId(x + xCoord, y + yCoord, z + zCoord) != 0) {
                        obscured++;
                    }
                }

            }

        }

        return obscured;
    }

    public int calculatePower() {
        if (worldObj != null && !worldObj.isRemote) {
            int wind = mod_IndustrialCraft.windStrength;
            int height = yCoord;
            int obscured = calculateObscuration();
            // Division happens before the multiply. Wind 10 gives 6, and with yCoord 64 and 4 obscured
            // this is 6*60 = 360.
            int power = (wind * 2 / 3) * (height - obscured);
            // On the server the result is never below 1; with yCoord 10 and 20 blocks counted,
            // 10-20 is negative and gives 1.
            if (power <= 0) {
                power = 1;
            }
            return power;
        } else {
            return 0;
        }
    }

    public boolean isConnected() {
        return ElectricCurrent.isBlockConnected(worldObj, xCoord, yCoord, zCoord);
    }

    private boolean canProduceOutput() {
        if (items[0] == null) {
            return false;
        }
        // The recipe is looked up by the input item's id, and a missing recipe stops production.
        ItemStack result = ChargerRecipes.smelting().getResult(items[0].getItem().id);
        if (result == null) {
            return false;
        }
        if (items[2] == null) {
            return true;
        }
        // A full akku in the output is moved out when the input is an empty akku or
        // generatorDropAll is set. A chest next to the block is tried first, otherwise the akku is
        // spawned as an item at the block. Either way slot 2 is cleared and the method returns
        // true, so this check changes the inventory as a side effect.
        if (items[2].itemID == mod_IndustrialCraft.akkuFull.id && (items[0].itemID == mod_IndustrialCraft.akkuEmpty.id || mod_IndustrialCraft.generatorDropAll)) {
            if (tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull))) {
                items[2] = null;
                return true;
            }
            EntityItem drop = new EntityItem(worldObj, xCoord, yCoord, zCoord, new ItemStack(mod_IndustrialCraft.akkuFull));
            // The dropped item cannot be picked up for the next 10 ticks.
            drop.delayBeforeCanPickup = 10;
            worldObj.spawnEntityInWorld(drop);
            items[2] = null;
            return true;
        }
        // A different item already in the output blocks production.
        if (!items[2].isItemEqual(result)) {
            return false;
        }
        // Room is limited both by getInventoryStackLimit() and by the stack's own getMaxStackSize().
        if (items[2].stackSize < getInventoryStackLimit() && items[2].stackSize < items[2].getMaxStackSize()) {
            return true;
        }
        // When the first check fails, there is still room if the count is below the recipe
        // result's own maximum stack size.
        if (items[2].stackSize < result.getMaxStackSize()) {
            return true;
        } else {
            return false;
        }
    }
    public void smeltItem() {
        if (!canProduceOutput()) {
            return;
        }
        ItemStack result = ChargerRecipes.smelting().getResult(items[0].getItem().id);
        if (items[2] == null) {
            // A copy is stored, so later increments change only the slot's stack and not the
            // object getResult returned.
            items[2] = result.copy();
        } else if (items[2].itemID == result.itemID) {
            items[2].stackSize++;
        }
        items[0].stackSize--;
        if (items[0].stackSize <= 0) {
            items[0] = null;
        }
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer player) {
        // The player must be within 8 blocks of the block's centre (squared distance 64), and the
        // block entity must still be the one at this position.
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this) {
            return false;
        } else {
            return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
        }
    }

    /**
     * Sides are checked above, below, +x, -x, +z, then -z. Only the first TileEntityChest found is tried, and a
     * rejected put does not fall through to the others.
     */
    public boolean tryDropInChest(ItemStack stack) {
        if (worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord) instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if (worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord) instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if (worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord) instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if (worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord) instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1) instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1) instanceof TileEntityChest) {
            TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1);
            return mod_IndustrialCraft.putInChest(chest, stack);
        }
        return false;
    }
}
