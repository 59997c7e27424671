/**
 * Energy storage whose capacity depends on the block id. Slot 1 takes energy in from items, slot 0
 * charges items, and the rest is sent out through ElectricCurrent.
 */
public class TileEntityTransmit extends TileEntity
	implements IInventory
{

	/**
	 * Starts at the 3000000 capacity with an output rate of 32. The first server tick calls
	 * updatePowerStorage, which drops the capacity to 60000 unless the block is blockStorage.
	 */
	public TileEntityTransmit() {

		powerStorage = 3000000;
		// Slot 0 is charged from storage and slot 1 supplies energy. updateEntity never reads or
		// writes slot 2.
		slots = new ItemStack[3];
		energy = 0;
		maxBurnTime = 0;
		outputRate = 32;
	}

	@Override
	public int getSizeInventory() {

		return slots.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {

		return slots[slot];
	}

	@Override
	public ItemStack decrStackSize(int slot, int count) {

		// An empty slot yields null. Asking for the whole stack or more hands back the stack
		// object itself and empties the slot.
		if(slots[slot] != null)
		{
			if(slots[slot].stackSize <= count)
			{
				ItemStack stack = slots[slot];
				slots[slot] = null;
				return stack;
			}
			// splitStack removes count items into a new stack. For example, 10 items with count 3
			// returns 3 and leaves 7.
			ItemStack split = slots[slot].splitStack(count);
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

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack) {

		// The slot holds the caller's own stack object, so the trim to 64 below changes that
		// object in place.
		slots[slot] = stack;
		if(stack != null && stack.stackSize > getInventoryStackLimit())
		{
			stack.stackSize = getInventoryStackLimit();
		}
	}

	@Override
	public String getInvName() {

		// worldObj can still be null while loading, so the transmitter name is the fallback.
		if(this.worldObj == null) {
			System.out.println("[IndustrialCraft] WARNING! MFE npe in the loading process!");
	        return "MFE Transmitter";
	    }
	    if(this.worldObj.getBlockId(this.xCoord, this.yCoord, this.zCoord) == mod_IndustrialCraft.blockStorage.blockID) {
	        return "MFS Unit";
	    }
	    else {
	        return "MFE Transmitter";
	    }
	}

	@Override
	public void readFromNBT(NBTTagCompound tag) {

		super.readFromNBT(tag);
		NBTTagList itemList = tag.getTagList("Items");
		// The array is rebuilt at the current length of 3, so slots missing from the tag load as
		// empty.
		slots = new ItemStack[getSizeInventory()];
		for(int i = 0; i < itemList.tagCount(); i++)
		{
			NBTTagCompound itemTag = (NBTTagCompound) itemList.tagAt(i);
			byte slot = itemTag.getByte("Slot");
			// Entries whose slot byte falls outside 0..2 are skipped rather than throwing.
			if(slot >= 0 && slot < slots.length)
			{
				slots[slot] = new ItemStack(itemTag);
			}
		}

		energy = tag.getShort("BurnTime");
        // Saved divided by 100 to fit a short, dropping anything under 100. Full storage gives
        // 3,000,000/100 = 30000, which is within the short range.
        energy *= 100;
        outputRate = tag.getShort("CookTime");
        // A rate outside 1..50 resets to 30. That is the same range switchOutput cycles through.
        if(outputRate < 1) {
            outputRate = 30;
        }
        if(outputRate > 50) {
            outputRate = 30;
        }
        // getBurnTimeFor returns 0 for any stack, so maxBurnTime is 0 after every load.
        maxBurnTime = getBurnTimeFor(slots[1]);
	}

	@Override
	public void writeToNBT(NBTTagCompound tag) {

		super.writeToNBT(tag);
		// Integer division truncates. For example, 123456 energy is saved as 1234 and reloads as
		// 123400.
		tag.setShort("BurnTime", (short) (energy / 100));
		tag.setShort("CookTime", (short) outputRate);
		NBTTagList itemList = new NBTTagList();
		// Only occupied slots are written, each tagged with its index so readFromNBT can put it
		// back in place.
		for(int i = 0; i < slots.length; i++)
		if(slots[i] != null)
		{
			NBTTagCompound itemTag = new NBTTagCompound();
			itemTag.setByte("Slot", (byte) i);
			slots[i].writeToNBT(itemTag);
			itemList.appendTag(itemTag);
		}

		tag.setTag("Items", itemList);
	}

	@Override
	public int getInventoryStackLimit() {

		return 64;
	}

	public int getEnergyScaled(int scale) {

		// energy*i is int arithmetic. At 3,000,000 energy it stays in range only for i up to 715.
		return (energy * scale) / powerStorage;
	}

	/**
	 * Same formula as getEnergyScaled. For example, 1,500,000 energy with scale 100 and capacity
	 * 3,000,000 gives 50.
	 */
	public int getEnergyScaledAlt(int scale) {

		return (energy * scale) / powerStorage;
	}

	/**
	 * Returns the stored energy, not the capacity, and first clamps the energy field down to
	 * powerStorage.
	 */
	public int getPowerStorage() {

		if(energy > powerStorage) {
			energy = powerStorage;
		}
		return energy;
	}

	public boolean isActive() {
		return true;
	}

	@Override
	public void updateEntity() {

		// Collects every item change made this tick so that onInventoryChanged runs once at the
		// end.
		boolean changed = false;
		// Only the server moves energy or items. Clients keep whatever state they already hold.
		if(!worldObj.isRemote)
		{
			// The capacity is read from the block and clamped to first, so the free-space tests
			// below compare against a bounded value.
			if(this.energy > updatePowerStorage()) {
				energy = powerStorage;
			}

			// Each input is taken only if its whole gain fits under capacity. The checks run in
			// sequence in one tick, and each sees slot 1 as the previous check left it. An
			// akkuFull stack is turned empty in place, giving one 10000 gain whatever its size.
			if(this.slots[1] != null && this.energy <= this.powerStorage - 10000 && this.slots[1].getItem().id == mod_IndustrialCraft.akkuFull.id)
			{
				// Only the item id is rewritten, so the same stack object and its size stay in
				// slot 1.
				this.slots[1].itemID = mod_IndustrialCraft.akkuEmpty.id;
				energy += 10000;
				changed = true;
			}
			// One battery is consumed per tick.
			if(this.slots[1] != null && this.energy <= this.powerStorage - 10000 && this.slots[1].getItem().id == mod_IndustrialCraft.itemOneBattery.id)
			{
				this.slots[1].stackSize--;
				if(this.slots[1].stackSize == 0)
				{
					this.slots[1] = null;
				}
				energy += 10000;
				changed = true;
			}
			// Redstone gives 500 and uses one item per tick, so a stack of 64 takes 64 ticks and
			// adds 32000.
			if(this.slots[1] != null && this.energy <= this.powerStorage - 500 && this.slots[1].getItem().id == Item.redstone.id)
			{
				energy += 500;
				this.slots[1].stackSize--;
				if(this.slots[1].stackSize == 0)
				{
					this.slots[1] = null;
				}
				changed = true;
			}
			// A single empty akku is converted in place unless generatorDropAll is set. Otherwise
			// one full akku goes to an adjacent chest or is dropped, and the stack shrinks by one.
			// Each costs 10000.
			if(this.slots[0] != null && this.energy >= 10000 && this.slots[0].getItem().id == mod_IndustrialCraft.akkuEmpty.id)
			{
				if(this.slots[0].stackSize == 1 && !mod_IndustrialCraft.generatorDropAll) {
					this.slots[0].itemID = mod_IndustrialCraft.akkuFull.id;
				} else {
					if(!this.tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull))) {
			            // The drop spawns at the block's corner coordinates, with no random
			            // offset.
			            EntityItem drop = new EntityItem(this.worldObj, this.xCoord, this.yCoord, this.zCoord, new ItemStack(mod_IndustrialCraft.akkuFull));
			            // A delay of 0 lets the dropped item be picked up at once.
			            drop.delayBeforeCanPickup = 0;
			            this.worldObj.spawnEntityInWorld(drop);
			        }
					this.slots[0].stackSize--;
					if(this.slots[0].stackSize == 0) {
						this.slots[0] = null;
					}
				}
				// Both branches cost the same 10000, whether the akku is converted in place or
				// ejected.
				this.energy -= 10000;
				changed = true;
			}
			// A battery pack is charged only when it is alone in the slot, at a cost of 60000.
			if(this.slots[0] != null && this.slots[0].stackSize == 1 && this.energy >= 60000 && this.slots[0].getItem().id == mod_IndustrialCraft.armorBatPackEmpty.id)
			{
				this.slots[0].itemID = mod_IndustrialCraft.armorBatPackFull.id;
				this.energy -= 60000;
				changed = true;
			}
			// Like akkuFull, the whole stack is converted in place for a single 40000 gain,
			// whatever its size.
			if(this.slots[1] != null && this.energy <= this.powerStorage - 40000 && this.slots[1].getItem().id == mod_IndustrialCraft.itemCrystalCharged.id)
			{
				this.slots[1].itemID = mod_IndustrialCraft.itemCrystal.id;
				energy += 40000;
				changed = true;
			}

			// A redstone signal holds the output back until the storage is full
			if(!worldObj.isBlockIndirectlyPowered(xCoord, yCoord, zCoord) || this.energy >= this.powerStorage)
			{
				// outputRate is 32 from the constructor, 1..50 after a load, and 1..50 after any
				// switchOutput call.
				int sendPower = outputRate;
				// With no connection, or with less stored than outputRate, nothing is drawn that
				// tick.
				if(this.isConnected() && this.energy >= sendPower)
				{
					this.energy -= sendPower;
					// The transmitter passes itself second to last with null last, the reverse of
					// the transformer.
					ElectricCurrent.sendTransmitCharge(worldObj, xCoord, yCoord, zCoord, sendPower, this, null);
				}
			}
		}
		// changed is only set inside the server branch, so clients never call onInventoryChanged
		// from here.
		if(changed) {
			onInventoryChanged();
		}
	}

	/**
	 * Cycles 1..50 and wraps from 50 back to 1. The server has no local chat, so no message is
	 * shown.
	 */
	public void switchOutput() {
	    // For example, 49 becomes 50, and 50 becomes 51 and then 1.
	    outputRate++;
        if(outputRate > 50) {
            outputRate = 1;
        }
	}

	public int getOutput() {
		return this.outputRate;
	}

	public boolean isConnected() {
		// The connection check uses the transmit variant of ElectricCurrent, not the block variant
		// that TileEntityWaterGen uses.
		return ElectricCurrent.isTransmitConnected(worldObj, xCoord, yCoord, zCoord);
	}

	private boolean canOperate()
	{
		return true;
	}

	public void performTask() {

	}

	/**
	 * Returns 0 for every stack, including null.
	 */
	private int getBurnTimeFor(ItemStack stack)
	{
		return 0;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player) {

		// Refuses once this object is no longer the tile entity at its position. It also refuses
		// beyond 8 blocks from the block centre, since 64 is 8 squared.
		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
		{
			return false;
		}
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}

	public boolean tryDropInChest(ItemStack stack)
	{
		// Checks above, below, +x, -x, +z and -z in that order. The first chest found decides the
		// result. If putInChest refuses the item, no later chest is tried.
		if(this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord + 1, this.zCoord) instanceof TileEntityChest) {
			TileEntityChest chest = (TileEntityChest)this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord + 1, this.zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		if(this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord - 1, this.zCoord) instanceof TileEntityChest) {
			TileEntityChest chest = (TileEntityChest)this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord - 1, this.zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		if(this.worldObj.getBlockTileEntity(this.xCoord + 1, this.yCoord, this.zCoord) instanceof TileEntityChest) {
			TileEntityChest chest = (TileEntityChest)this.worldObj.getBlockTileEntity(this.xCoord + 1, this.yCoord, this.zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		if(this.worldObj.getBlockTileEntity(this.xCoord - 1, this.yCoord, this.zCoord) instanceof TileEntityChest) {
			TileEntityChest chest = (TileEntityChest)this.worldObj.getBlockTileEntity(this.xCoord - 1, this.yCoord, this.zCoord);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		if(this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord, this.zCoord + 1) instanceof TileEntityChest) {
			TileEntityChest chest = (TileEntityChest)this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord, this.zCoord + 1);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		if(this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord, this.zCoord - 1) instanceof TileEntityChest) {
			TileEntityChest chest = (TileEntityChest)this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord, this.zCoord - 1);
			return mod_IndustrialCraft.putInChest(chest, stack);
		}
		return false;
	}

	public boolean integrateCrystal() {

		// Block metadata holds the crystal count, which is capped at 11.
		int crystals = this.worldObj.getBlockMetadata(this.xCoord, this.yCoord, this.zCoord);
		if(crystals >= 11) {
			return false;
		}
		crystals++;
		// The new count is stored in the block's metadata before the capacity is refreshed below.
		this.worldObj.setBlockMetadata(this.xCoord, this.yCoord, this.zCoord, crystals);

		// The returned capacity is discarded. The call only rewrites the powerStorage field.
		this.updatePowerStorage();
		return true;
	}

	/**
	 * Writes powerStorage and returns it. updateEntity calls this every server tick before
	 * clamping energy.
	 */
	public int updatePowerStorage() {

		// Without a world, 3000000 is returned and powerStorage is left unchanged.
		if(this.worldObj == null) {
			System.out.println("[IndustrialCraft] WARNING! MFE npe in the loading process!");
            return 3000000;
        }
        // Any block other than blockStorage gets 60000. The crystal count is not used here.
        powerStorage = 60000;
        if(this.worldObj.getBlockId(this.xCoord, this.yCoord, this.zCoord) == mod_IndustrialCraft.blockStorage.blockID) {
            powerStorage = 3000000;
        }
        return powerStorage;
	}

	private ItemStack slots[];
	/**
	 * Stored energy, in the same units as powerStorage. It is public, so other code can change it
	 * between ticks.
	 */
	public int energy;
	public int powerStorage;
	public int maxBurnTime;
	/**
	 * Energy sent per tick when output is allowed.
	 */
	public int outputRate;

}
