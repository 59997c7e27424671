/*
 * Runs a vending machine on top of an adjacent chest. Each server tick, updateEntity calls
 * updateOffer to read the chest: the coins after a border slot set price, and the first undamaged
 * non-coin stack becomes the offer in slot 0. Coins then move from slot 1 into storedMoney until
 * it reaches price. tradeItem acts only once canOutputItem and canAddCoinsToChest both agree; it
 * pays price into the chest, adds one item to slot 2 and removes one from the chest. The offer and
 * price are recomputed often, because hasOffer, tradeItem and the display getters all call
 * updateOffer again.
 */
package unnamed;

/**
 * Sells items for coins. Slot 0 shows the offer read from an adjacent chest, slot 1 takes the
 * buyer's coins and slot 2 hands out the goods. A coin stack counts as 9 coins.
 */
public class TileEntityItemomat extends TileEntity  
	implements IInventory
{

	/**
	 * Set only by updateOffer, which zeroes it and then adds up the coins behind the chest border;
	 * it is not written to NBT.
	 */
	public int price;
	
    public TileEntityItemomat()
    {
        // Slot 0 is the offer, slot 1 the buyer's coins and slot 2 the goods. No method of this
        // class changes fuelTime or cookTime after construction or loading.
        inventory = new ItemStack[3];
        storedMoney = 0;
        fuelTime = 0;
        cookTime = 0;
    }

    public int getSizeInventory()
    {
        return 3;
    }
    
    public ItemStack getStackInSlot(int slot)
    {
        return inventory[slot];
    }

    public ItemStack decrStackSize(int slot, int count)
    {
        if(inventory[slot] != null)
        {
            // A request for the whole stack or more returns the stored object and empties the
            // slot; otherwise splitStack takes count items off. Slot 0 shares its object with the
            // chest, so a partial take from slot 0 also lowers the chest's stack.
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

    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        inventory[slot] = stack;
        // The stack is stored before it is clamped, so the caller's own object is cut down to 64
        // as well.
        if(stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Item-O-Mat";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        // The array is rebuilt empty, so any slot missing from the tag ends up null, and slot
        // bytes outside 0 to 2 are ignored.
        inventory = new ItemStack[getSizeInventory()];
        for(int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");
            if(slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = new ItemStack(itemTag);
            }
        }

        // The money paid in so far reuses the BurnTime key, as in the Sell-O-Mat.
        storedMoney = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        // fuelTime is not saved and restarts at 0 on every load; slot 0 and price are rebuilt by
        // the next updateOffer.
        fuelTime = 0;
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setShort("BurnTime", (short)storedMoney);
        tag.setShort("CookTime", (short)cookTime);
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

    public int getCookProgressScaled(int scale)
    {
    	// The arrow shows how much of the price has been paid in.
    	if (price < 1)
    	{
    		return 0;
    	}
    	if (storedMoney >= price)
    	{
    		return scale;
    	}
    	// Example: price 20, storedMoney 5 and scale 24 give 5 * 24 / 20 = 6. The earlier return
    	// caps the bar at scale once enough has been paid.
    	return (storedMoney * scale) / price;
    }

    /**
     * These return fixed values, 0 here and true below. The machine burns no fuel, so these gauges
     * never move.
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
        return 0;
    }

  
    public boolean isBurning()
    {
        return true;
    }

    public void updateEntity()
    {
    	// Nothing runs before the tile entity has a world, and clients skip the whole trade.
    	if (worldObj == null)
    	{
    		
    	}
    	else if (!worldObj.isRemote )
    	{
    		updateOffer();
    		
    		if (!hasOffer())
    		{
    			// With no offer or a zero price, no coins are taken from slot 1.
    			return;
    		}
    		
    		// Coins are taken one at a time until the price is met. A coin stack counts as 9, so
    		// up to 8 extra can carry over in storedMoney.
    		while (storedMoney < price && inventory[1] != null)
    		{
    			// Example: price 10, storedMoney 3 and a coin stack in slot 1. One pass adds 9,
    			// reaching 12, and the loop ends; after the trade, 2 stay in storedMoney. Any item
    			// that is neither a coin nor a coin stack stops the loop and is left in slot 1.
    			if (inventory[1].itemID == mod_IndustrialCraft.coin.id)
    			{
    				storedMoney++;
    			}
    			else if (inventory[1].itemID == mod_IndustrialCraft.coinstack.id)
    			{
    				storedMoney += 9;
    			}
    			else
    			{
    				break;
    			}
    			inventory[1].stackSize--;
    			if (inventory[1].stackSize <= 0)
    			{
    				inventory[1] = null;
    			}
    		}
    		
    		// Too little money paid in buys nothing; it stays in storedMoney.
    		if (storedMoney >= price)
    		{
    			// If tradeItem refuses for lack of room, storedMoney stays at or above price. The
    			// next tick tries again without taking any more coins.
    			tradeItem();
    		}
    	}
    }


    /**
     * Structure of the sell system:
     * -Take the first non-coin item of the chest as offer (slot 0 of the inventory)
     * -Count the price by adding up the coins behind the border
     * -Take the buyer's coins from slot 1 until the price is paid
     * -Sell one item only if slot 2 can take it and the payment fits in the chest.
     */

    private boolean hasOffer()
    {
    	// On the server this rereads the chest first, so the answer reflects the chest's current
    	// contents. On clients it uses whatever slot 0 and price already hold.
    	updateOffer();
    	
    	if (inventory[0] == null || price < 1)
    	{
    		return false;
    	}
    	return true;
    }

    /**
     * Sells one offered item into slot 2 and moves the price into the chest.
     */
    public void tradeItem()
    {
    	if (!hasOffer())
    	{
    		return;
    	}
    	
    	// When slot 2 or the chest has no room, the money is kept and nothing is handed out.
    	if (canOutputItem() && canAddCoinsToChest(price))
    	{
    		// These four steps run only together, so storedMoney is reduced by price exactly once
    		// for each item handed out.
    		storedMoney -= price;
    		addCoinsToChest(price);
    		addItemToSlot();
    		removeItemFromChest();
    	}
    	
    	// Refreshing afterwards clears slot 0 when the sold item was the last of its stack, and
    	// picks up the next offer stack if there is one.
    	updateOffer();
    }
    
    /**
     * Returns true if slot 2 can take one more of the offered item.
     */
    public boolean canOutputItem()
    {
    	// This is called only after hasOffer has succeeded, so slot 0 is non-null when the id
    	// comparison below reads it.
    	if (inventory[2] == null)
    	{
    		return true;
    	}
    	// Offers are always undamaged, so only an undamaged stack of the same id is added to.
    	return inventory[2].itemID == inventory[0].itemID && inventory[2].getItemDamage() == 0 && inventory[2].stackSize + 1 <= inventory[2].getMaxStackSize();
    }
    
    /**
     * Returns true if there is room before the border of the chest for the payment.
     */
    public boolean canAddCoinsToChest(int number)
    {
    	// A zero or negative payment needs no room, so it passes even when there is no chest.
    	if (number <= 0)
    	{
    		return true;
    	}
    	
    	TileEntityChest chest = getChest();
    	if (chest == null)
    	{
    		return false;
    	}
    	
    	// Only slots before the border count, so the payment never lands among the price coins.
    	int size = getChestBorder(chest);
    	for(int i = 0; i < size; i++)
		{
			// Example with a limit of 64: a payment of 100 passes the first empty slot, leaving
			// 36. It then succeeds at the next empty slot, or at a coin stack with room for 36
			// more. A payment of 10 succeeds at the first empty slot.
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack == null && number > chest.getInventoryStackLimit())
			{
				// An empty slot takes one full stack; the rest of a larger payment needs more room.
				number -= chest.getInventoryStackLimit();
			}
			else if(cheststack == null || cheststack.itemID == mod_IndustrialCraft.coin.id && cheststack.stackSize + number <= cheststack.getMaxStackSize())
			{
				return true;
			}
		}
		// Reaching this line means no slot before the border could take the rest of the payment,
		// so the trade is refused.
		return false;
    }
    
    /**
     * Puts the payment into the chest. Must follow canAddCoinsToChest, which checks the chest is
     * there.
     */
    public void addCoinsToChest(int number)
    {
    	if (number <= 0)
    	{
    		return;
    	}
    	
    	TileEntityChest chest = getChest();
    	
    	//Top-Down
    	for(int i = 0; i < chest.getSizeInventory(); i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack == null)
			{
				// An empty slot gets min(number, limit) coins, and then the full limit is
				// deducted. For 100 coins and a limit of 64, this puts 64 here and 36 in a later
				// slot.
				chest.setInventorySlotContents(i, new ItemStack(mod_IndustrialCraft.coin.id, Math.min(number, chest.getInventoryStackLimit()), 0));
				number -= chest.getInventoryStackLimit();
				if(number <= 0)
				{
					return;
				}
			}
			else if(cheststack.itemID == mod_IndustrialCraft.coin.id && cheststack.stackSize + number <= cheststack.getMaxStackSize())
			{
				// This is reached only when the whole remaining payment fits into this coin stack,
				// so it is added at once and the scan ends.
				cheststack.stackSize += number;
				return;
			}
		}
    }
    
    /**
     * Puts one undamaged offered item into slot 2.
     */
    public void addItemToSlot()
    {
    	if (inventory[2] == null)
    	{
    		// The handed-out item is a new undamaged stack of the offer's id, a separate object
    		// from the chest's stack.
    		inventory[2] = new ItemStack(inventory[0].itemID, 1, 0);
    	}
    	else
    	{
    		// canOutputItem has already confirmed that slot 2 holds the same id and has room for
    		// one more.
    		inventory[2].stackSize++;
    	}
    }
    
    /**
     * Takes one offered item out of the chest. The scan runs top-down like updateOffer, so the
     * first match is the offer stack itself.
     */
    public void removeItemFromChest()
    {
    	TileEntityChest chest = getChest();
    	int offerID = inventory[0].itemID;
    	
    	for(int i = 0; i < chest.getSizeInventory(); i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack != null && cheststack.itemID == offerID && cheststack.getItemDamage() == 0)
			{
				cheststack.stackSize--;
				if(cheststack.stackSize <= 0)
				{
					// An emptied stack is removed from the chest here. Slot 0 still points at it
					// until tradeItem's closing updateOffer.
					chest.setInventorySlotContents(i, null);
				}
				return;
			}
		}
    }

   
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        // The tile entity must still be the one at this position, and the player must be within 8
        // blocks (64 is 8 squared) of the block centre.
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
    
    /**
	 * Returns a chest standing on any face of the itemomat, or null if there is none.
     */
    public TileEntityChest getChest()
    {
        // Faces are checked in the order above, below, +x, -x, +z and -z. The first chest found is
        // used.
        if(worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord) instanceof TileEntityChest)
        {
            return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord + 1, zCoord);
        }
        if(worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord) instanceof TileEntityChest)
        {
            return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord - 1, zCoord);
        }
        if(worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord) instanceof TileEntityChest)
        {
            return (TileEntityChest)worldObj.getBlockTileEntity(xCoord + 1, yCoord, zCoord);
        }
        if(worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord) instanceof TileEntityChest)
        {
            return (TileEntityChest)worldObj.getBlockTileEntity(xCoord - 1, yCoord, zCoord);
        }
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1) instanceof TileEntityChest)
        {
            return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord + 1);
        }
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1) instanceof TileEntityChest)
        {	
            return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord - 1);
        }
        return null;
    }
    
    /**
     * Returns the border between the goods and the price coins in the chest: one less than
     * the last slot that is empty or holds neither a coin nor a coin stack, or 0 if there is none.
     */
    public int getChestBorder(TileEntityChest chest)
    {
    	for(int i = chest.getSizeInventory() - 1; i >= 0; i--)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack == null || cheststack.itemID != mod_IndustrialCraft.coin.id && cheststack.itemID != mod_IndustrialCraft.coinstack.id)
			{
				// Example with 27 slots: coins in slots 24 to 26 and a non-coin in slot 23 give
				// 22. canAddCoinsToChest then uses slots 0 to 21, and updateOffer counts slots 24
				// to 26. An empty last slot gives 25, which leaves no price slots and a price of
				// 0.
				return i - 1;
			}
		}
    	// This is reached only when every slot holds coins or coin stacks.
    	return 0;
    }
    
    /**
     * Updates the current offer on the Itemomat from the chest which is
     * adjacent to the Itemomat.
     */
    public void updateOffer()
    {
    	// Clients return early, so the offer and price are only computed on the server.
    	if (worldObj == null || worldObj.isRemote )
    	{
    		return;
    	}
    	
    	TileEntityChest chest = getChest();
    	
    	// Slot 0 and price are cleared before the chest is read, so with no chest the machine ends
    	// up with no offer.
    	inventory[0] = null;
    	price = 0;
    	
    	if (chest == null)
    	{
    		return;
    	}
    	
    	// Adding 2 skips the border slot and the non-coin slot after it, so counting starts at the
    	// first price coin.
    	int size =  getChestBorder(chest) + 2;
		
		//Price coins behind the border
		for(int i = size; i < chest.getSizeInventory(); i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack != null && cheststack.itemID == mod_IndustrialCraft.coin.id)
			{
				price += cheststack.stackSize;
			}
			if(cheststack != null && cheststack.itemID == mod_IndustrialCraft.coinstack.id)
			{
				// Each coin stack adds 9; for example, two coin stacks and 5 coins price the offer
				// at 23.
				price += (cheststack.stackSize * 9);
			}
		}
		
		// The offer is the first non-coin stack anywhere in the chest. The chest's own stack
		// object is placed in slot 0.
		for(int i = 0; i < chest.getSizeInventory(); i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack != null && cheststack.itemID != mod_IndustrialCraft.coin.id && cheststack.itemID != mod_IndustrialCraft.coinstack.id)
			{
				inventory[0] = cheststack;
				break;
			}
		}
		
		// Damaged items cannot be offered.
		if (inventory[0] != null && inventory[0].getItemDamage() != 0)
		{
			inventory[0] = null;
		}
    }
    
    /**
     * Returns the name of the item which is offered in this Itemomat.
     */
    public String getOfferName()
    {
    	// Both getters go through hasOffer, which refreshes the offer on the server, and both
    	// return "N/A" when there is nothing to sell.
    	if (inventory[0] == null || !hasOffer())
    	{
    		return "N/A";
    	}
    	return inventory[0].toString();
    }
    
    public String getOfferPrice()
    {
    	if (price < 1 || !hasOffer())
    	{
    		return "N/A";
    	}
    	return price + "";
    }

    /**
     * Three slots, replaced by a new array each time readFromNBT runs.
     */
    private ItemStack inventory[];
    /**
     * Coins paid in but not yet spent; the amount carries over between trades and is kept when
     * saving.
     */
    public int storedMoney;
    public int fuelTime;
    public int cookTime;

	
}
