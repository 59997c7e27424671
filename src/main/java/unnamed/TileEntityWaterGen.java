/*
 * Generator whose fuel, burnTime, grows by chance from the liquid around the block and by 210
 * ticks for each bucket item burnt from slot 1. While fuel lasts on the server, it either turns
 * one slot-0 item into its ChargerRecipes result in slot 2 every 2100 ticks or, when nothing can
 * be processed, sends 4 units per tick to a connected ElectricCurrent network. Progress and fuel
 * are saved to NBT as shorts together with the three slots. The block is swapped through
 * setBlockState when burning starts or stops.
 */
package unnamed;

import java.util.Random;

public class TileEntityWaterGen extends TileEntity
	implements IInventory
{

	public TileEntityWaterGen() {

		slots = new ItemStack[3];
		burnTime = 0;
		maxBurnTime = 0;
		progress = 0;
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

		return "Water Mill";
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

		// maxBurnTime is not saved but rebuilt from the bucket in slot 1, so a mill loaded with an
		// empty fuel slot scales its fuel bar against the 2100 default.
		burnTime = tag.getShort("BurnTime");
		progress = tag.getShort("CookTime");
		maxBurnTime = getBurnTimeFor(slots[1]);
	}

	@Override
	public void writeToNBT(NBTTagCompound tag) {

		super.writeToNBT(tag);
		tag.setShort("BurnTime", (short) burnTime);
		tag.setShort("CookTime", (short) progress);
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

	public int getCookProgressScaled(int scale) {

		// One item takes 2100 ticks. For example, progress 1050 with scale 24 gives 12.
		return (progress * scale) / 2100;
	}

	public int getBurnTimeScaled(int scale) {

		// Zero means no bucket has been burnt yet, so 2100 is used and stored. For example,
		// burnTime 105 with maxBurnTime 210 and scale 14 gives 7.
		if(maxBurnTime == 0)
		{
			maxBurnTime = 2100;
		}
		return (burnTime * scale) / maxBurnTime;
	}

	public boolean isBurning() {

		return burnTime > 0;
	}

	@Override
	public void updateEntity() {

		boolean wasBurning = burnTime > 0;
		boolean changed = false;
		// Fuel runs down on both sides, but only the server adds fuel and does the work.
		if(burnTime > 0)
		{
			burnTime--;
		}
		if(!worldObj.isRemote)
		{
			// Liquid keeps topping up fuel while it is below the last bucket's amount, or on every
			// tick when no bucket has been burnt.
			if(burnTime < maxBurnTime || maxBurnTime == 0) {
				useWater();
			}
			// && binds tighter than ||, so this reads burnTime == 0 together with either something
			// that can be processed or a connected mill.
			if(burnTime == 0 && canSmelt() || (burnTime == 0 && this.isConnected()))
			{
				// Only the bucket item gives fuel, 210 ticks, and it is swapped for an empty
				// bucket. Any other item in slot 1 leaves burnTime at 0 and is not used.
				maxBurnTime = burnTime = getBurnTimeFor(slots[1]);
				if(burnTime > 0)
				{
					changed = true;
					if(slots[1] != null)
					{
						if(slots[1].getItem().id == bucket.id)
						{
							slots[1].stackSize--;
							slots[1] = new ItemStack(Item.bucketEmpty);
						} else
						{
							slots[1].stackSize--;
						}
						if(slots[1].stackSize == 0)
						{
							slots[1] = null;
						}
					}
				}
			}
			// canSmelt may clear slot 2 as a side effect, and it runs again here and inside
			// smeltItem in the same tick.
			if(isBurning() && canSmelt())
			{
				progress++;
				if(progress == 2100)
				{
					progress = 0;
					smeltItem();
					changed = true;
				}
			} else
			{
			    if(this.isBurning() && this.isConnected()) {
                    ElectricCurrent.sendCharge(worldObj, xCoord, yCoord, zCoord, 4);
                }
				if(slots[0] == null)
				{
					progress = 0;
				}
				// Without fuel or input, progress decays by 3 a tick and stops once it is no
				// longer positive, as in 5, 2, -1; an empty input resets it to 0.
				if(progress > 0)
				{
					progress -= 3;
				}
			}
			if(wasBurning != burnTime > 0)
			{
				changed = true;
				setBlockState(burnTime > 0);
			}
		}
		if(changed) {
			onInventoryChanged();
		}
	}

	public boolean isConnected() {
		return ElectricCurrent.isBlockConnected(worldObj, xCoord, yCoord, zCoord);
	}

	private boolean canSmelt()
	{
		if(slots[0] == null)
		{
			return false;
		}
		ItemStack result = ChargerRecipes.smelting().getResult(slots[0].getItem().id);
		if(result == null) {
			return false;
		}
        if(slots[2] == null) {
			return true;
		}
		// A full akku in the output is moved to an adjacent chest or dropped with a pickup delay
		// of 10, which frees the slot so processing can continue.
		if((slots[2].itemID == mod_IndustrialCraft.akkuFull.id) && ((slots[0].itemID == mod_IndustrialCraft.akkuEmpty.id) || mod_IndustrialCraft.generatorDropAll)) {
	        if(!this.tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull))) {
	            EntityItem drop = new EntityItem(this.worldObj, this.xCoord, this.yCoord, this.zCoord, new ItemStack(mod_IndustrialCraft.akkuFull));
	            drop.delayBeforeCanPickup = 10;
	            this.worldObj.spawnEntityInWorld(drop);
	        }
	        slots[2] = null;
	        return true;
	    }
		if(!slots[2].isItemEqual(result)) {
			return false;
		}
		// Room is measured against both the inventory limit of 64 and the output item's own stack
		// limit.
		if(slots[2].stackSize < getInventoryStackLimit() && slots[2].stackSize < slots[2].getMaxStackSize()) {
			return true;
		}
        return slots[2].stackSize < result.getMaxStackSize();
	}

	public void smeltItem()
	{
		if(!canSmelt()) {
			return;
		}
		ItemStack result = ChargerRecipes.smelting().getResult(slots[0].getItem().id);
        if(slots[2] == null) {
			slots[2] = result.copy();
        } else if(slots[2].itemID == result.itemID) {
            slots[2].stackSize++;
		}
		slots[0].stackSize--;
		if(slots[0].stackSize <= 0) {
			slots[0] = null;
		}
	}

	private int getBurnTimeFor(ItemStack stack)
	{
		if(stack == null)
		{
			return 0;
		}
		int id = stack.getItem().id;
		if(id == bucket.id)
		{
			return 210;
		} else
		{
			return 0;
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

	public boolean tryDropInChest(ItemStack stack)
	{
		// Tries the six neighbours in a fixed order. The first chest found takes or refuses the
		// stack, and no other chest is tried.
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

	public void useWater()
	{
		int watercount = 0;
		// Counts liquid blocks in the 3x3x3 cube, including the mill's own position.
		for(int xmod = -1; xmod < 2; xmod++) {
			for(int ymod = -1; ymod < 2; ymod++) {
				for(int zmod = -1; zmod < 2; zmod++) {
					if(this.worldObj.getBlockMaterial(this.xCoord + xmod, this.yCoord + ymod, this.zCoord + zmod) == liquid) {
						watercount++;
					}
				}
			}
		}
		Random random = new Random();
		// nextInt(4000) gives 0..3999, so the chance per call is (count*14+1)/4000. Eight water
		// blocks give 113 in 4000, and none still gives 1 in 4000.
		if(random.nextInt(4000) <= (watercount * 14)) {
			burnTime++;
		}
	}

	/**
	 * Swaps the On and Off block. TileEntityLavaGen swaps the geothermal generator's instead.
	 */
	protected void setBlockState(boolean active) {

		BlockWaterGen.setBlockState(active, worldObj, xCoord, yCoord, zCoord);
	}

	// The liquid sampled around the block and the bucket burnt in slot 1; TileEntityLavaGen
	// sets lava and the lava bucket.
	protected Item bucket = Item.bucketWater;
	protected Material liquid = Material.water;
	private ItemStack slots[];
	public int burnTime;
	public int maxBurnTime;
	public int progress;

}
