/*
 * Runs a buy machine tied to one chest on any face of the block. Each server tick, updateEntity
 * pays owed storedMoney into slot 2 as coins and refreshes the offer and price from the chest
 * through updateOffer. It then calls tradeItem when slot 1 holds the offered item id. A trade
 * moves one item from slot 1 into the chest and takes its price in coins from the chest's funds,
 * crediting the same amount to storedMoney. getChestBorder splits the chest into goods and funds
 * in front and price coins at the end; the space, funds and payment methods all stop at that
 * border.
 */
package unnamed;

/**
 * Buys items from players for coins. Slot 0 shows the offer read from an adjacent chest, slot 1
 * takes the item being sold and slot 2 pays out coins. A coin stack counts as 9 coins.
 */
public class TileEntitySellomat extends TileEntity  
	implements IInventory
{

	/**
	 * Price of one offered item in single coins, summed from the price coins behind the border. It
	 * is 0 when there is no chest or no price coins.
	 */
	public int price;
	
    public TileEntitySellomat()
    {
        inventory = new ItemStack[3];
        storedMoney = 0;
        fuelTime = 0;
        cookTime = 0;
    }

    /**
     * Fixed at 3 rather than read from the array, so readFromNBT always builds three slots.
     */
    public int getSizeInventory()
    {
        return 3;
    }
    
    public ItemStack getStackInSlot(int slot)
    {
        return inventory[slot];
    }

    /**
     * Hands over the whole stack when count covers it, otherwise splits count items off. Returns
     * null for an empty slot.
     */
    public ItemStack decrStackSize(int slot, int count)
    {
        if(inventory[slot] != null)
        {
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
     * Keeps the caller's stack object and clamps its size to 64 in place.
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
        return "Sell-O-Mat";
    }

    /**
     * Restores the three slots from the Items list, dropping entries whose slot byte is out of
     * range.
     */
    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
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

        // Stored money reuses the BurnTime key and is saved as a short, so only values below 32768
        // load back unchanged. fuelTime is not saved.
        storedMoney = tag.getShort("BurnTime");
        cookTime = tag.getShort("CookTime");
        fuelTime = 0;
    }

    /**
     * Writes storedMoney and cookTime as shorts, then each occupied slot with its index.
     */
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
    	// There is no real progress, so the bar is always shown full.
    	return scale;
    }

    /**
     * Always 0, so the fuel gauge is always shown empty.
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
        return 0;
    }

  
    public boolean isBurning()
    {
        // Always reports burning, whatever the inventory holds.
        return true;
    }

    public void updateEntity()
    {
    	// Does nothing while the tile has no world and nothing on clients.
    	if (worldObj == null)
    	{
    		
    	}
    	else if (!worldObj.isRemote )
    	{
    		// Money still owed is paid into slot 2 before a new offer is considered.
    		if (storedMoney > 0)
    		{
    			fillOutput();
    		}
    		
    		// updateOffer also runs inside hasOffer and tradeItem, so the chest is rescanned
    		// several times in one tick.
    		updateOffer();
    		
    		if (!hasOffer())
    		{
    			return;
    		}
    		
    		// Only the offer's item id is accepted here. Damage is checked in tradeItem.
    		if (inventory[1] == null || inventory[1].itemID != inventory[0].itemID)
    		{
    			return;
    		}
    		tradeItem();
    	}
    }


    /**
     * Structure of the buy system:
     * -Take the first non-coin item of the chest as offer (slot 0 of the inventory)
     * -Count the price by adding up the coins behind the border
     * -Take the offered item from slot 1
     * -Accept it only if there is space in the storage-chest and enough money.
     */

    private boolean hasOffer()
    {
    	// Refreshes first, so the answer reflects the chest as it is now. An offer needs a
    	// non-coin, undamaged item and a price of at least 1.
    	updateOffer();
    	
    	if (inventory[0] == null || price < 1)
    	{
    		return false;
    	}
    	return true;
    }

    /**
     * Buys the offered item if there is enough space in the storage-chest and
     * enough money in the payment-chest.
     */
    public void tradeItem()
    {
    	// hasOffer rescans the chest, so slot 0 is current before its damage is compared with slot
    	// 1.
    	if (!hasOffer())
    	{
    		return;
    	}
    	
    	// Only the offered variant is bought: a worn tool or another variant of the id is refused.
    	if (inventory[1].getItemDamage() != inventory[0].getItemDamage())
    	{
    		return;
    	}
    	
    	// The price is credited to storedMoney before coins leave the chest. fillOutput turns it
    	// into coins in slot 2.
    	if (canAddItemToChest() && canEjectCoins(price))
    	{
    		storedMoney += price;
    		removeCoins(price);
	   		addItemToChest();
    		removeItemFromSlot();
    	}
    	
    	// Rescans so slot 0 and price show what remains after the chest changed.
    	updateOffer();
    }
    
    
    /**
     * Returns true if there is enough space in the storage-chest to add the item.
     */
    public boolean canAddItemToChest()
    {
    	TileEntityChest chest = getChest();
    	// With no adjacent chest there is nowhere to put goods, so no trade can happen.
    	if (chest == null) { return false; }
    	// Only slots before the border count as space, so the price coins behind it are never
    	// treated as room.
    	int size =  getChestBorder(chest);
		//Top-Down
    	for(int i = 0; i < size; i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			// An empty slot counts as space, as does a stack of the offer's id and damage with
			// room for one more; a stack of 63 of a 64-item still qualifies. tradeItem has already
			// made slot 1 match this id and damage.
			if(cheststack == null || cheststack.itemID == inventory[0].itemID && cheststack.getItemDamage() == inventory[0].getItemDamage() && cheststack.stackSize + 1 <= cheststack.getMaxStackSize())
			{
				return true;
			}
		}
		return false;
    }
    
    /**
     * Returns true if there is enough money in the payment-chest.
     */
    public boolean canEjectCoins(int number)
    {
		// Refuses while slot 2 cannot take all money still owed.
		if (!fillOutput())
		{
			return false;
		}

    	// In tradeItem this runs only after canAddItemToChest has found a chest.
    	TileEntityChest chest = getChest();
    	int size =  getChestBorder(chest);
		// Funds are counted before the border, with coin stacks worth 9. For example, 2 stacks and
		// 3 coins cover a price of 21.
		for(int i = 0; i < size; i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack != null && cheststack.itemID == mod_IndustrialCraft.coin.id)
			{
				number -= cheststack.stackSize;
			}
			if(cheststack != null && cheststack.itemID == mod_IndustrialCraft.coinstack.id)
			{
				number -= (cheststack.stackSize * 9);
			}
		}
		
		// number ends as the price minus the funds; zero or less means the funds cover the price.
		if (number <= 0)
		{
			return true;
		}
		else
		{
			return false;
		}
    }
    
    /**
     * All stored money from tradeItem() gets converted to coins and placed in slot
     * two, if there is enough space for this.
     */
    public boolean fillOutput()
    {
    	// Pays one coin per unit of storedMoney and stops when the coin stack in slot 2 is full.
    	// Returns true only when nothing is left owed.
    	if (inventory[2] != null && inventory[2].itemID == mod_IndustrialCraft.coin.id && inventory[2].stackSize >= inventory[2].getMaxStackSize())
    	{
    		return false;
    	}
    	
    	while(storedMoney > 0)
    	{
			// Checked on every pass because the coin stack in slot 2 grows by one each time.
			if (inventory[2] != null && inventory[2].itemID == mod_IndustrialCraft.coin.id && inventory[2].stackSize >= inventory[2].getMaxStackSize())
			{
				return false;
			}
			
			storedMoney--;
			
			// An empty slot starts a new coin stack; otherwise the existing stack grows by one.
			if (inventory[2] == null)
			{
				inventory[2] = new ItemStack(mod_IndustrialCraft.coin);
			}
			else
			{
				inventory[2].stackSize++;
			}
    	}
		
    	// Reached only when storedMoney has been paid down to zero.
    	return true;
    }
    
    /**
     * Removes the payment from the payment-chest.
     */
    public void removeCoins(int number)
    {
    	TileEntityChest chest = getChest();
    	// Only the funds before the border pay, as canEjectCoins counted them.
    	int size =  getChestBorder(chest);
    	
    	//Coin stacks
    	for(int i = 0; i < size && number >= 9; i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack == null) 
			{
				continue;
			}

			if(cheststack.itemID == mod_IndustrialCraft.coinstack.id)
			{
				while (number >= 9 && cheststack.stackSize > 0)
				{
					cheststack.stackSize--;
					number -= 9;
					if(cheststack.stackSize <= 0)
					{
						chest.setInventorySlotContents(i, null);
					}
				}
			}
		}
    	
    	
    	//Single coins
    	for(int i = 0; i < size && number >= 1; i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack == null) 
			{
				continue;
			}

			if(cheststack.itemID == mod_IndustrialCraft.coin.id)
			{
				while (number >= 1 && cheststack.stackSize > 0)
				{
					cheststack.stackSize--;
					number--;
					if(cheststack.stackSize <= 0)
					{
						chest.setInventorySlotContents(i, null);
					}
				}
			}
		}

    	// Single coins ran short: one coin stack is broken and the change stays before the border,
    	// in its first empty slot, or is dropped at the Sell-O-Mat when there is none.
    	for(int i = 0; i < size && number >= 1; i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack != null && cheststack.itemID == mod_IndustrialCraft.coinstack.id)
			{
				cheststack.stackSize--;
				if(cheststack.stackSize <= 0)
				{
					chest.setInventorySlotContents(i, null);
				}
				// Change is 9 minus what is still owed. Owing 3 breaks one stack and returns 6
				// coins; setting number to 0 ends the outer loop after this one stack.
				ItemStack change = new ItemStack(mod_IndustrialCraft.coin, 9 - number);
				number = 0;
				for(int j = 0; j < size && change != null; j++)
				{
					if(chest.getStackInSlot(j) == null)
					{
						chest.setInventorySlotContents(j, change);
						change = null;
					}
				}
				if(change != null)
				{
					worldObj.spawnEntityInWorld(new EntityItem(worldObj, xCoord + 0.5D, yCoord + 1.5D, zCoord + 0.5D, change));
				}
			}
		}
		
		
    }
    
    /**
     * Puts the offered item into the storage-chest.
     */
    public void addItemToChest()
    {
    	TileEntityChest chest = getChest();

    	
    	//Top-Down
    	for(int i = 0; i < chest.getSizeInventory(); i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack == null)
			{
				// The chest receives a single undamaged item of the sold id.
				chest.setInventorySlotContents(i, new ItemStack(inventory[1].itemID,1,0));
				return;
			}
			else if(cheststack.itemID == inventory[1].itemID && cheststack.getItemDamage() == inventory[1].getItemDamage() && cheststack.stackSize + 1 <= cheststack.getMaxStackSize())
			{
				// Adding to an existing stack keeps its damage, which matches the undamaged offer.
				cheststack.stackSize++;
				return;
			}
		}
		
    }
    
    /**
     * Removes the offered item from the sellomat
     */
    public void removeItemFromSlot()
    {
		// Takes exactly one item per trade; the slot empties when its last item goes.
		inventory[1].stackSize--;
		if(inventory[1].stackSize <= 0)
		{
			inventory[1] = null;
		}
    }

   
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if(worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
    
    /**
	 * Returns a chest standing on any face of the sellomat, or null if there is none.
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
    	// In a 27-slot chest where slots 24 to 26 hold coins and slot 23 does not, this returns
    	// 22. Prices are then read from slot 24, and goods and funds from slots 0 to 21.
    	for(int i = chest.getSizeInventory() - 1; i >= 0; i--)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if(cheststack == null || cheststack.itemID != mod_IndustrialCraft.coin.id && cheststack.itemID != mod_IndustrialCraft.coinstack.id)
			{
				return i - 1;
			}
		}
    	// Reached only when every slot holds coins or coin stacks.
    	return 0;
    }
    
    /**
     * Updates the current offer on the Sellomat from the chest which is
     * adjacent to the Sellomat.
     */
    public void updateOffer()
    {
    	// Clients return early, so the offer and price are only computed on the server.
    	if (worldObj == null || worldObj.isRemote )
    	{
    		return;
    	}
    	
    	TileEntityChest chest = getChest();
    	
    	// Cleared first, so a missing chest leaves no old offer or price behind.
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
     * Returns the name of the item which is offered in this Sellomat.
     */
    public String getOfferName()
    {
    	// On clients updateOffer returns at once, so the answer rests on whatever slot 0 and price
    	// already hold.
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
    	// The price is given as a decimal string, for example "21".
    	return price + "";
    }

    private ItemStack inventory[];
    /**
     * Coins owed to the seller but not yet placed in slot 2. fillOutput counts it down one coin at
     * a time.
     */
    public int storedMoney;
    public int fuelTime;
    public int cookTime;

	
}
