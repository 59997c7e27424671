/**
 * Relays stored energy out through ElectricCurrent in fixed packets. Nothing shown here adds to
 * energy.
 */
public class TileEntityTransformer extends TileEntity
	implements IInventory
{

	public TileEntityTransformer() {

		// This is the capacity; with outputRate also at 2000, one full-rate packet empties the
		// whole buffer.
		powerStorage = 2000;
		slots = new ItemStack[3];
		energy = 0;
		maxBurnTime = 0;
		outputRate = 2000;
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

		if(slots[slot] != null)
		{
			if(slots[slot].stackSize <= count)
			{
				ItemStack stack = slots[slot];
				slots[slot] = null;
				return stack;
			}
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

		slots[slot] = stack;
		if(stack != null && stack.stackSize > getInventoryStackLimit())
		{
			stack.stackSize = getInventoryStackLimit();
		}
	}

	@Override
	public String getInvName() {

		return "HV Transformer";
	}

	@Override
	public void readFromNBT(NBTTagCompound tag) {

		super.readFromNBT(tag);
		NBTTagList itemList = tag.getTagList("Items");
		slots = new ItemStack[getSizeInventory()];
		for(int i = 0; i < itemList.tagCount(); i++)
		{
			NBTTagCompound itemTag = (NBTTagCompound) itemList.tagAt(i);
			byte slot = itemTag.getByte("Slot");
			if(slot >= 0 && slot < slots.length)
			{
				slots[slot] = new ItemStack(itemTag);
			}
		}

		energy = tag.getShort("BurnTime");
        // Energy is saved divided by 10 to fit a short, so the last digit is lost. For example,
        // 1995 saves as 199 and loads as 1990.
        energy *= 10;
        outputRate = tag.getShort("CookTime");
        // The saved rate is read and then overwritten, so after a load the rate is always 2000.
        outputRate = 2000;

        // getBurnTimeFor always returns 0 here.
        maxBurnTime = getBurnTimeFor(slots[1]);
	}

	@Override
	public void writeToNBT(NBTTagCompound tag) {

		super.writeToNBT(tag);
		tag.setShort("BurnTime", (short) (energy / 10));
		tag.setShort("CookTime", (short) outputRate);
		NBTTagList itemList = new NBTTagList();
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

		// Maps stored energy onto 0..scale. For example, energy 500 with scale 40 gives 500*40/2000 =
		// 10.
		return (energy * scale) / powerStorage;
	}

	/**
	 * Same formula as getEnergyScaled: energy mapped onto 0..scale against powerStorage.
	 */
	public int getEnergyScaledAlt(int scale) {

		return (energy * scale) / powerStorage;
	}

	public int getPowerStorage() {

		// The getter also clamps energy to capacity as a side effect.
		if(energy > powerStorage) {
			energy = powerStorage;
		}
		return energy;
	}

	public boolean hasEnergy() {
		return energy > 0;
	}

	@Override
	public void updateEntity() {

		// Taken before this tick's packet, so the block state changes only when the buffer empties
		// or refills across the tick.
		boolean hadEnergy = energy > 0;
		boolean changed = false;
		if(!worldObj.isRemote)
		{
			// Clamped before sending, so no more than the capacity can leave in one packet.
			if(energy > powerStorage) {
				energy = powerStorage;
			}
			// Mode 0 sends nothing. Mode 2 sends packets of 50. Any other nonzero mode sends
			// outputRate.
			int mode = isConnected();
			int sendPower = this.outputRate;
			// For example, energy 120 in mode 2 sends 50 and keeps 70; the next tick sends 50
			// more, and the last 20 waits until energy reaches 50 again.
			if(mode == 2) {
				sendPower = 50;
			}
			// Only whole packets leave. With outputRate 2000 and capacity 2000, the buffer must be
			// exactly full.
			if(mode != 0 && this.energy >= sendPower)
			{
				this.energy -= sendPower;
				// The transformer passes itself as the last argument with null before it, the
				// reverse of TileEntityTransmit.
				ElectricCurrent.sendTransmitCharge(worldObj, xCoord, yCoord, zCoord, sendPower, null, this);
			}

			// The block state is switched only when the active state changed during this tick.
			if(hadEnergy != energy > 0)
			{
				changed = true;
				BlockTransformer.updateBlockState(energy > 0, worldObj, xCoord, yCoord, zCoord);
			}
		}
		if(changed) {
			// The tile is flagged as changed only when the active state flipped.
			onInventoryChanged();
		}
	}

	public int getOutput() {
		return this.outputRate;
	}

	/**
	 * Returns a mode, not a flag; updateEntity treats 0 as not connected and 2 as the small-packet
	 * mode.
	 */
	public int isConnected() {
		return ElectricCurrent.isTransformerConnected(worldObj, xCoord, yCoord, zCoord);
	}

	private boolean canOperate()
	{
		return true;
	}

	public void performTask() {

	}

	private int getBurnTimeFor(ItemStack stack)
	{
		return 0;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player) {

		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
		{
			return false;
		}
		// The player must be within 8 blocks (64 is 8 squared) of the block's centre.
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}

	private ItemStack slots[];
	/**
	 * Kept within 0..powerStorage by the clamps in updateEntity and getPowerStorage, and saved
	 * divided by 10.
	 */
	public int energy;
	/**
	 * Set only in readFromNBT, from getBurnTimeFor.
	 */
	public int maxBurnTime;
	/**
	 * Packet size in every mode except 2; readFromNBT always leaves it at 2000.
	 */
	public int outputRate;
	public int powerStorage;

}
