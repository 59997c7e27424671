/*
 * Stores energy for a coil that, while powered by redstone, fully charged and at least 100 ticks
 * past its last hit, damages every living entity within reach and empties itself. updateEntity
 * runs each server tick: it clamps energy to powerStorage, advances zapTimer and calls tryZap once
 * all three conditions hold. energy and zapTimer are saved as shorts alongside the three item
 * slots, and readFromNBT restores them in the same layout.
 */
import java.util.List;

/**
 * Holds energy up to powerStorage and zaps living entities near the block. Nothing in this class
 * adds energy; it only clamps, spends and persists it.
 */
public class TileEntityTesla extends TileEntity
	implements IInventory
{

	public TileEntityTesla() {

		// This is the capacity: energy is clamped to it every server tick and by getPowerStorage,
		// and a zap needs energy to equal it exactly.
		powerStorage = 5000;
		slots = new ItemStack[3];
		energy = 0;
		reserve = 0;
		zapTimer = 0;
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

		return "Tesla Coil";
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

		// Energy and timer reuse the keys "BurnTime" and "CookTime" and are stored as shorts. A
		// capacity of 5000 fits easily.
		energy = tag.getShort("BurnTime");
		zapTimer = tag.getShort("CookTime");
		// reserve is never written to NBT, so it is 0 after every load.
		reserve = 0;
	}

	@Override
	public void writeToNBT(NBTTagCompound tag) {

		super.writeToNBT(tag);
		tag.setShort("BurnTime", (short) energy);
		// Clamped so that a timer past 32767 ticks saves as the largest short instead of wrapping
		// to a negative value.
		tag.setShort("CookTime", (short) Math.min(zapTimer, Short.MAX_VALUE));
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

	public int getPowerStorage() {

		// The getter also clamps the stored energy to capacity as a side effect.
		if(energy > powerStorage) {
			energy = powerStorage;
		}
		return energy;
	}

	public boolean hasEnergy() {
		return this.energy > 0;
	}

	@Override
	public void updateEntity() {

		// Clamping, timing and zapping happen on the server only.
		if(!worldObj.isRemote)
		{
			if(energy > powerStorage) {
				energy = powerStorage;
			}
			// Counts up every server tick. Only a hit inside tryZap resets it.
			zapTimer++;

			// Zaps only when powered by redstone, fully charged and the timer has run
			if(worldObj.isBlockIndirectlyPowered(this.xCoord, this.yCoord, this.zCoord) && this.energy == this.powerStorage && this.zapTimer >= 100)
			{
				tryZap();
			}

		}
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player) {

		if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
		{
			return false;
		}
		return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
	}

	public void tryZap()
	{
		// The 2 is spent on every attempt, even when nobody is in reach. The coil then drops below
		// powerStorage, and update stops calling tryZap until energy is back at exactly full.
		this.energy -= 2;

		AxisAlignedBB box = AxisAlignedBB.getBoundingBox(0, 0, 0, 0, 0, 0);
        List entities = worldObj.getEntitiesWithinAABBExcludingEntity(null, box.addCoord(xCoord, yCoord, zCoord).expand(6, 6, 6));
        for(int i = 0; i < entities.size(); i++)
        {
            Entity ent = (Entity)entities.get(i);
            // Only living entities can be damaged, so items and other entities are skipped.
            if(!(ent instanceof EntityLivingBase)) {
                continue;
            }
			double ex = ent.posX;
			double ey = ent.posY;
			double ez = ent.posZ;
			// The entity list is only a candidate set; this test is the actual reach. It spans 4
			// blocks below each coordinate to 5 above on x and z, and 6 above on y, measured from
			// the block corner.
			if(ex >= this.xCoord - 4 && ex <= this.xCoord + 5 && ey >= this.yCoord - 4 && ey <= this.yCoord + 6 && ez >= this.zCoord - 4 && ez <= this.zCoord + 5)
			{
				// Zeroing energy does not end the loop, so every living entity in reach is hit in
				// the same call.
				this.zapTimer = 0;
				this.energy = 0;
				// Each hit deals 20 points with a null damage source.
				ent.attackEntityFrom(null, 20);
			}
        }
	}

	private ItemStack slots[];
	public int energy;
	public int reserve;
	public int powerStorage;
	/**
	 * Ticks since the last hit; it must reach 100 before another zap.
	 */
	public int zapTimer;

}
