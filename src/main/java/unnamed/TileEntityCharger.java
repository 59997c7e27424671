/*
 * Turns a chargeable item into its charged form, spending burn time drawn from power items in slot
 * 1. updateEntity counts burnTime down only while canCharge holds. On the server it lights a new
 * power item when time runs out and calls chargeItem after 400 ticks of cookTime. dropAll ends the
 * charger's life: it empties every slot at the player and removes the charger from the world's
 * ticked list.
 */
package unnamed;

/**
 * The Mobile Charger. It has no block: ItemCharger builds one on every use and adds it to the
 * world's ticked tile entities. Slot 0 takes a chargeable item, slot 1 the power and slot 2 gets
 * the ChargeableRecipes result. One charge takes 400 ticks of burn time, which a battery gives in
 * full and redstone a sixteenth of.
 */
public class TileEntityCharger extends TileEntity
	implements IInventory
{

	/**
	 * Used by the tile-entity registry, which builds a charger without a world.
	 */
	public TileEntityCharger() {

		this(null);
	}

	/**
	 * Sets worldObj directly; updateEntity and dropAll both read it.
	 */
	public TileEntityCharger(World world) {

		worldObj = world;
		slots = new ItemStack[3];
		burnTime = 0;
		maxBurnTime = 0;
		cookTime = 0;
	}

	@Override
	public int getSizeInventory() {

		return slots.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {

		return slots[slot];
	}

	/**
	 * Takes up to count items from a slot. It hands over the whole stack and empties the slot when
	 * count covers it, and otherwise splits count off with splitStack.
	 */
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

		// The caller's stack is stored as is and then clamped to 64 in place.
		slots[slot] = stack;
		if(stack != null && stack.stackSize > getInventoryStackLimit())
		{
			stack.stackSize = getInventoryStackLimit();
		}
	}

	@Override
	public String getInvName() {

		return "Mobile Charger";
	}

	@Override
	public void readFromNBT(NBTTagCompound tag) {

		super.readFromNBT(tag);
		NBTTagList itemList = tag.getTagList("Items");
		// A fresh array means slots absent from the saved list load as empty; out-of-range slot
		// numbers are skipped.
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

		burnTime = tag.getShort("BurnTime");
		cookTime = tag.getShort("CookTime");
		// maxBurnTime is not saved, so it is rebuilt from whatever now sits in slot 1.
		maxBurnTime = getBurnTimeFor(slots[1]);
	}

	@Override
	public void writeToNBT(NBTTagCompound tag) {

		super.writeToNBT(tag);
		// Only burnTime and cookTime are saved; both stay at or below 400, so they fit a short.
		tag.setShort("BurnTime", (short) burnTime);
		tag.setShort("CookTime", (short) cookTime);
		NBTTagList itemList = new NBTTagList();
		// The loop has no braces; the if below is its whole body, so each filled slot is written
		// once with its index.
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

		// For example, cookTime 200 with scale 24 gives 12.
		return (cookTime * scale) / 400;
	}

	public int getBurnTimeRemainingScaled(int scale) {

		// A zero maxBurnTime would divide by zero, so 400 is used in its place.
		if(maxBurnTime == 0)
		{
			maxBurnTime = 400;
		}
		// For example, burnTime 200 after a battery's 400 with scale 14 gives 7.
		return (burnTime * scale) / maxBurnTime;
	}

	public boolean isBurning() {

		return burnTime > 0;
	}

	@Override
	public void updateEntity() {

		// Burn time runs down only while an item can be charged, so power is not spent idle.
		if(burnTime > 0 && canCharge())
		{
			burnTime--;
		}
		// Lighting power and counting progress happen only where the world is not remote; the
		// countdown above runs on both sides.
		if(!worldObj.isRemote)
		{
			if(burnTime == 0 && canCharge())
			{
				// Redstone gives 25 ticks, so 16 redstone make one 400-tick charge; a full akku or
				// a battery gives all 400.
				maxBurnTime = burnTime = getBurnTimeFor(slots[1]);
				if(burnTime > 0 && slots[1] != null)
				{
					// A full akku is swapped for an empty one in place; other power loses one
					// from its stack.
					if(slots[1].itemID == mod_IndustrialCraft.akkuFull.id)
					{
						slots[1].itemID = mod_IndustrialCraft.akkuEmpty.id;
					} else
					{
						slots[1].stackSize--;
					}
					// An akku swap leaves the stack size as it is, so only other power can empty
					// the slot here.
					if(slots[1].stackSize == 0)
					{
						slots[1] = null;
					}
				}
			}
			if(isBurning() && canCharge())
			{
				cookTime++;
				// At exactly 400, progress resets and one item is charged.
				if(cookTime == 400)
				{
					cookTime = 0;
					chargeItem();
				}
			} else
			{
				// Progress is lost whenever charging stops.
				cookTime = 0;
			}
		}
	}

	private boolean canCharge()
	{
		if(slots[0] == null)
		{
			return false;
		}
		// Only items with a ChargeableRecipes result can be charged; anything else stops the
		// countdown and resets progress.
		ItemStack result = ChargeableRecipes.smelting().getResult(slots[0].getItem().id);
		if(result == null) {
			return false;
		}
		if(slots[2] == null) {
			return true;
		}
		if(!slots[2].isItemEqual(result)) {
			return false;
		}
		// The output must stay below both 64 and its own max stack size, so a charged tool has to
		// be taken out before the next one is done.
		if(slots[2].stackSize < getInventoryStackLimit() && slots[2].stackSize < slots[2].getMaxStackSize()) {
			return true;
		}
		// When the output is at 64 or its own maximum, the result's max stack size decides
		// instead.
		return slots[2].stackSize < result.getMaxStackSize();
	}

	public void chargeItem()
	{
		if(!canCharge()) {
			return;
		}
		ItemStack result = ChargeableRecipes.smelting().getResult(slots[0].getItem().id);
		if(slots[2] == null) {
			// copy() keeps the slot's stack separate from the one the recipe lookup returned.
			slots[2] = result.copy();
		} else if(slots[2].itemID == result.itemID) {
			// The output grows by one, whatever count the result stack carries.
			slots[2].stackSize++;
		}
		// One input item is used per charged result.
		slots[0].stackSize--;
		if(slots[0].stackSize <= 0) {
			slots[0] = null;
		}
	}

	/**
	 * Anything other than redstone, a full akku or a battery gives 0 and is never consumed.
	 */
	private int getBurnTimeFor(ItemStack stack)
	{
		if(stack == null)
		{
			return 0;
		}
		int id = stack.getItem().id;
		if(id == Item.redstone.id)
		{
			return 25;
		}
		if(id == mod_IndustrialCraft.akkuFull.id)
		{
			return 400;
		}
		if(id == mod_IndustrialCraft.itemOneBattery.id)
		{
			return 400;
		}
		return 0;
	}

	/**
	 * There is no block to stand near, so the window stays usable until it is closed.
	 */
	@Override
	public boolean isUseableByPlayer(EntityPlayer player) {

		return true;
	}

	/**
	 * Runs when the window closes. The charger keeps nothing, so every stack is dropped at the
	 * player and the charger leaves the ticked list. A charger without a world, as a multiplayer
	 * client builds for the window, drops nothing; the server does that.
	 */
	public void dropAll(EntityPlayer player) {

		// A remote world returns here too, so items are only spawned where the world is not
		// remote.
		if(worldObj == null || worldObj.isRemote) {
			return;
		}
		for(int i = 0; i < slots.length; i++)
		{
			if(slots[i] != null)
			{
				// Each stack is spawned at the player's position with a 10-tick pickup delay and
				// its slot is cleared, so the items exist only in the world afterwards.
				EntityItem drop = new EntityItem(worldObj, player.posX, player.posY, player.posZ, slots[i]);
				drop.delayBeforeCanPickup = 10;
				worldObj.spawnEntityInWorld(drop);
				slots[i] = null;
			}
		}
		// Leaving loadedTileEntityList stops further updateEntity calls for this charger.
		worldObj.loadedTileEntityList.remove(this);
	}

	/**
	 * Slot 0 chargeable item, slot 1 power, slot 2 charged result; null is an empty slot.
	 */
	private ItemStack slots[];
	/**
	 * Ticks of power left. cookTime counts 0 to 400 toward one charge, and maxBurnTime is the full
	 * length of the power bar.
	 */
	public int burnTime;
	public int maxBurnTime;
	public int cookTime;

}
