package unnamed;

/**
 * Relays stored energy out through ElectricCurrent in fixed packets. Nothing shown here adds to
 * burnTime.
 */
public class TileEntityTransformer extends TileEntity
	implements IInventory
{

	public TileEntityTransformer() {

		powerStorage = 2000;
		slots = new ItemStack[3];
		burnTime = 0;
		maxBurnTime = 0;
		outputRate = 2000;
	}

	@Override
	public int getSizeInventory() {

		return slots.length;
	}

	@Override
	public ItemStack getStackInSlot(int i) {

		return slots[i];
	}

	@Override
	public ItemStack decrStackSize(int par1, int par2) {

		if(slots[par1] != null)
		{
			if(slots[par1].stackSize <= par2)
			{
				ItemStack itemstack = slots[par1];
				slots[par1] = null;
				return itemstack;
			}
			ItemStack itemstack1 = slots[par1].splitStack(par2);
			if(slots[par1].stackSize == 0)
			{
				slots[par1] = null;
			}
			return itemstack1;
		} else
		{
			return null;
		}
	}

	@Override
	public void setInventorySlotContents(int i, ItemStack itemstack) {

		slots[i] = itemstack;
		if(itemstack != null && itemstack.stackSize > getInventoryStackLimit())
		{
			itemstack.stackSize = getInventoryStackLimit();
		}
	}

	@Override
	public String getInvName() {

		return "HV Transformer";
	}

	@Override
	public void readFromNBT(NBTTagCompound nbttagcompound2) {

		super.readFromNBT(nbttagcompound2);
		NBTTagList nbttaglist = nbttagcompound2.getTagList("Items");
		slots = new ItemStack[getSizeInventory()];
		for(int i = 0; i < nbttaglist.tagCount(); i++)
		{
			NBTTagCompound nbttagcompound1 = (NBTTagCompound) nbttaglist.tagAt(i);
			byte byte0 = nbttagcompound1.getByte("Slot");
			if(byte0 >= 0 && byte0 < slots.length)
			{
				slots[byte0] = new ItemStack(nbttagcompound1);
			}
		}

		burnTime = nbttagcompound2.getShort("BurnTime");
        // Energy is saved divided by 10 to fit a short, so the last digit is lost. For example,
        // 1995 saves as 199 and loads as 1990.
        burnTime *= 10;
        outputRate = nbttagcompound2.getShort("CookTime");
        // The saved rate is read and then overwritten, so after a load the rate is always 2000.
        outputRate = 2000;

        // getBurnTimeFor always returns 0 here.
        maxBurnTime = getBurnTimeFor(slots[1]);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound1) {

		super.writeToNBT(nbttagcompound1);
		nbttagcompound1.setShort("BurnTime", (short) (burnTime / 10));
		nbttagcompound1.setShort("CookTime", (short) outputRate);
		NBTTagList nbttaglist = new NBTTagList();
		for(int i = 0; i < slots.length; i++)
		if(slots[i] != null)
		{
			NBTTagCompound nbttagcompound = new NBTTagCompound();
			nbttagcompound.setByte("Slot", (byte) i);
			slots[i].writeToNBT(nbttagcompound);
			nbttaglist.appendTag(nbttagcompound);
		}

		nbttagcompound1.setTag("Items", nbttaglist);
	}

	@Override
	public int getInventoryStackLimit() {

		return 64;
	}

	public int getEnergyScaled(int i) {

		// Maps stored energy onto 0..i. For example, burnTime 500 with i 40 gives 500*40/2000 =
		// 10.
		return (burnTime * i) / powerStorage;
	}

	public int getEnergyScaledAlt(int i) {

		return (burnTime * i) / powerStorage;
	}

	public int getPowerStorage() {

		if(burnTime > powerStorage) {
			burnTime = powerStorage;
		}
		return burnTime;
	}

	public boolean hasEnergy() {
		return burnTime > 0;
	}

	@Override
	public void updateEntity() {

		boolean flag = burnTime > 0;
		boolean flag1 = false;
		if(!worldObj.isRemote)
		{
			if(burnTime > powerStorage) {
				burnTime = powerStorage;
			}
			// Mode 0 sends nothing. Mode 2 sends packets of 50. Any other nonzero mode sends
			// outputRate.
			int mode = isConnected();
			int sendPower = this.outputRate;
			if(mode == 2) {
				sendPower = 50;
			}
			// Only whole packets leave. With outputRate 2000 and capacity 2000, the buffer must be
			// exactly full.
			if(mode != 0 && this.burnTime >= sendPower)
			{
				this.burnTime -= sendPower;
				// The transformer passes itself as the last argument with null before it, the
				// reverse of TileEntityTransmit.
				ElectricCurrent.sendTransmitCharge(worldObj, xCoord, yCoord, zCoord, sendPower, null, this);
			}

			// The block state is switched only when the active state changed during this tick.
			if(flag != burnTime > 0)
			{
				flag1 = true;
				BlockTransformer.setBlockState(burnTime > 0, worldObj, xCoord, yCoord, zCoord);
			}
		}
		if(flag1) {
			onInventoryChanged();
		}
	}

	public int getOutput() {
		return this.outputRate;
	}

	public int isConnected() {
		return ElectricCurrent.isTransformerConnected(worldObj, xCoord, yCoord, zCoord);
	}

	private boolean canOperate()
	{
		return true;
	}

	public void performTask() {

	}

	private int getBurnTimeFor(ItemStack itemstack)
	{
		return 0;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer entityplayer) {

		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
		{
			return false;
		}
		return entityplayer.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}

	private ItemStack slots[];
	public int burnTime;
	public int maxBurnTime;
	public int outputRate;
	public int powerStorage;

}
