/*
 * Turns wind into work for a three-slot machine, driven by updateEntity on the server side.
 * calculatePower derives a per-tick amount from wind strength, height and nearby solid blocks. The
 * amount builds up in burnTime, and each 1000 units becomes one step. While ChargerRecipes has a
 * result for slot 0, steps add to cookTime, and at 10000 smeltItem moves one item into slot 2.
 * Otherwise, if the block is connected, the steps are sent as charge through ElectricCurrent.
 * burnTime, cookTime and the slots persist through NBT.
 */
package unnamed;

public class TileEntityWindGen extends TileEntity implements IInventory {

    public TileEntityWindGen() {
	items = new ItemStack[3];
	burnTime = 0;
	loadedFlag = 0;
	cookTime = 0;
    }

    public int getSizeInventory() {
	return items.length;
    }

    public ItemStack getStackInSlot(int slot) {
	return items[slot];
    }

    /**
     * A request at least as large as the stack hands over the whole stack and empties the slot. A
     * smaller request splits off that many items.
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
	items = new ItemStack[getSizeInventory()];
	for (int i = 0; i < itemList.tagCount(); i++) {
	    NBTTagCompound itemTag = (NBTTagCompound) itemList.tagAt(i);
	    byte slot = itemTag.getByte("Slot");
	    if (slot >= 0 && slot < items.length) {
		items[slot] = new ItemStack(itemTag);
	    }
	}

	burnTime = tag.getShort("BurnTime");
	cookTime = tag.getShort("CookTime");
	loadedFlag = 1;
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
     * With cookTime 5000 and scale 24, this gives 120000 / 10000 = 12.
     */
    public int getCookProgressScaled(int scale) {
	return (cookTime * scale) / 10000;
    }

    /**
     * With power 1080 and scale 50, this gives 54000 / 2560 = 21.
     */
    public int getPowerScaled(int scale) {
	return calculatePower() * scale / 2560;
    }

    public boolean canOperate() {
	return true;
    }

    public void updateEntity() {
	boolean producedPower = false;
	boolean changed = false;
	if (!worldObj.isRemote) {
	    if (canSmeltItem()) {
		burnTime += calculatePower();
		if (calculatePower() > 0) {
		    producedPower = true;
		}
		// Only whole units of 1000 become cook steps. With burnTime 1080, cookTime goes up by 1
		// and 80 stays for the next tick.
		while (burnTime >= 1000) {
		    burnTime -= 1000;
		    cookTime++;
		}
		if (cookTime >= 10000) {
		    cookTime = 0;
		    smeltItem();
		    changed = true;
		}
	    } else {
		if (canOperate() && isConnected()) {
		    burnTime += calculatePower();
		    if (calculatePower() > 0) {
			producedPower = true;
		    }
		    int electricPower = 0;
		    while (burnTime >= 1000) {
			burnTime -= 1000;
			electricPower++;
		    }
		    if (electricPower > 0) {
			ElectricCurrent.sendCharge(worldObj, xCoord, yCoord, zCoord, electricPower);
		    }
		}
		// With the input slot empty, any partial cook progress is discarded.
		if (items[0] == null) {
		    cookTime = 0;
		}
	    }
	    if (producedPower) {
		changed = true;
		// The block is marked active while some sub-1000 remainder is left in burnTime.
		BlockWindGen.setActive(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
	    }
	}
	if (changed) {
	    onInventoryChanged();
	}
    }

    // Counts non-air blocks around the generator; starts at -1 so the generator itself is not counted.
    public int calculateObscuration() {
	int obscured = -1;
	// Scans 9 by 7 by 9 positions, which is 567 blocks, so the result ranges from -1 to 566.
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
	if (worldObj == null) {
	    return 0;
	}
	if (worldObj.isRemote) {
	    return 0;
	}
	int wind = mod_IndustrialCraft.windStrength;
	int height = yCoord;
	int obscured = calculateObscuration();
	// The integer division happens before the multiply. With wind 30, height 64 and 10 obscured
	// blocks: 60 / 3 = 20, and 20 * 54 = 1080. A zero or negative product is raised to 1.
	int power = ((wind * 2) / 3) * (height - obscured);
	if (power <= 0) {
	    power = 1;
	}
	return power;
    }

    public boolean isConnected() {
	return ElectricCurrent.isBlockConnected(worldObj, xCoord, yCoord, zCoord);
    }

    /**
     * Can change the inventory as well as test it, so each call in updateEntity and smeltItem may
     * clear slot 2.
     */
    private boolean canSmeltItem() {
	if (items[0] == null) {
	    return false;
	}
	ItemStack result = ChargerRecipes.smelting().getResult(items[0].getItem().id);
	if (result == null) {
	    return false;
	}
	if (items[2] == null) {
	    return true;
	}
	// A full akku in the output is moved out when the input is an empty akku or generatorDropAll
	// is set. Slot 2 is then emptied and smelting may go on.
	if ((items[2].itemID == mod_IndustrialCraft.akkuFull.id)
		&& ((items[0].itemID == mod_IndustrialCraft.akkuEmpty.id) || (mod_IndustrialCraft.generatorDropAll == true))) {
	    if (tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull))) {
		items[2] = null;
		return true;
	    } else {
		// When no adjacent chest takes the akku, it is spawned as a dropped item at the block
		// position instead.
		EntityItem drop = new EntityItem(worldObj, xCoord, yCoord, zCoord, new ItemStack(mod_IndustrialCraft.akkuFull));
		drop.delayBeforeCanPickup = 10;
		worldObj.spawnEntityInWorld(drop);
		items[2] = null;
		return true;
	    }
	}
	if (!items[2].isItemEqual(result)) {
	    return false;
	}
	// Accepts another output only while the stack is below both the inventory limit of 64 and the
	// item's own maximum.
	if ((items[2].stackSize < getInventoryStackLimit()) && (items[2].stackSize < items[2].getMaxStackSize())) {
	    return true;
	}
	return items[2].stackSize < result.getMaxStackSize();
    }

    public void smeltItem() {
	// Checking again here also runs the akku ejection in canSmeltItem before the output slot is
	// read.
	if (!canSmeltItem()) {
	    return;
	}
	ItemStack result = ChargerRecipes.smelting().getResult(items[0].getItem().id);
	if (items[2] == null) {
	    items[2] = result.copy();
	} else if (items[2].itemID == result.itemID) {
	    // Adds exactly one item, whatever stack size the recipe result has.
	    items[2].stackSize++;
	}
	items[0].stackSize--;
	if (items[0].stackSize <= 0) {
	    items[0] = null;
	}
    }

    public boolean isUseableByPlayer(EntityPlayer player) {
	if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this) {
	    return false;
	}
	// 64 is the square of 8, so players must be within 8 blocks of the block centre.
	return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }

    private ItemStack items[];
    public int burnTime;
    public int loadedFlag;
    public int cookTime;

    public boolean tryDropInChest(ItemStack stack) {
	// Checks above, below, +x, -x, +z and -z in that order. Only the first chest found is offered
	// the stack, and its putInChest result is returned without trying the others.
	if (worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord) instanceof TileEntityChest) {
	    TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord);
	    return mod_IndustrialCraft.putInChest(chest, stack);
	} else if (worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord) instanceof TileEntityChest) {
	    TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord);
	    return mod_IndustrialCraft.putInChest(chest, stack);
	} else if (worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord) instanceof TileEntityChest) {
	    TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord);
	    return mod_IndustrialCraft.putInChest(chest, stack);
	} else if (worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord) instanceof TileEntityChest) {
	    TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord);
	    return mod_IndustrialCraft.putInChest(chest, stack);
	} else if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1) instanceof TileEntityChest) {
	    TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1);
	    return mod_IndustrialCraft.putInChest(chest, stack);
	} else if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1) instanceof TileEntityChest) {
	    TileEntityChest chest = (TileEntityChest) worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1);
	    return mod_IndustrialCraft.putInChest(chest, stack);
	} else {
	    return false;
	}
    }
}
