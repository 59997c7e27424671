/**
 * Sells energy for coins through a chest next to the block. The trailing run of coin slots in that
 * chest sets the price via updateOffer and getChestBorder; each server tick updateEntity moves
 * coins from slot 1 into storedMoney until the price is covered, and tradeEnergy then pays the
 * price into the chest and adds 4000 to storedEnergy. canAddCoinsToChest must approve a payment
 * before addCoinsToChest places it, and getChest picks the first adjacent chest in a fixed order.
 * Only storedEnergy, price and storedMoney are saved alongside the slots.
 */
public class TileEntityEnergyomat extends TileEntity
	implements IInventory
{
	public boolean enabled = false;
	/**
	 * Coins paid in but not yet spent; a coin adds 1 and a coinstack 9.
	 */
	public int storedMoney = 0;
	private ItemStack inventory[] = new ItemStack[3];
    /**
     * Grows by 4000 per trade; no coins are taken while it is above 2000.
     */
    public int storedEnergy = 0;
    /**
     * Recomputed from the chest on each tick; 0 when no chest is adjacent.
     */
    public int price = 0;
	
	@Override
	public int getSizeInventory()
    {
        return 3;
    }
	@Override
    public ItemStack getStackInSlot(int slot)
    {
        return inventory[slot];
    }
	@Override
    public ItemStack decrStackSize(int slot, int count)
    {
        if (inventory[slot] != null)
        {
            if (inventory[slot].stackSize <= count)
            {
                ItemStack stack = inventory[slot];
                inventory[slot] = null;
                return stack;
            }

            ItemStack split = inventory[slot].splitStack(count);

            if (inventory[slot].stackSize == 0)
            {
                inventory[slot] = null;
            }

            return split;
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        inventory[slot] = stack;

        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    @Override
    public String getInvName()
    {
        return "Energy-O-Mat";
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        inventory = new ItemStack[getSizeInventory()];

        for (int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");

            if (slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = new ItemStack(itemTag);
            }
        }

        // Energy and price are kept under the BurnTime and CookTime keys, read and written as
        // shorts.
        storedEnergy = tag.getShort("BurnTime");
        price = tag.getShort("CookTime");
        storedMoney = tag.getShort("Money");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setShort("BurnTime", (short)storedEnergy);
        tag.setShort("CookTime", (short)price);
        tag.setShort("Money", (short)storedMoney);
        NBTTagList itemList = new NBTTagList();

        for (int i = 0; i < inventory.length; i++)
        {
            if (inventory[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte("Slot", (byte)i);
                inventory[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }

        tag.setTag("Items", itemList);
    }

    @Override
    public int getInventoryStackLimit()
    {
        return 64;
    }

    /**
     * These progress queries return fixed values, as isBurning below does.
     */
    public int getCookProgressScaled(int scale)
    {
        return 0;
    }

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
        // Trading runs only when world.isRemote is false.
        if (worldObj == null || worldObj.isRemote)
        {
        	return;
        }
    	
    	updateOffer();
        
    	// hasOffer returns true in every case, so only the energy cap below can stop the purchase.
    	if (!hasOffer())
    	{
    		return;
    	}
    	
    	// Above 2000 no coins are taken and no trade happens; one trade from 2000 reaches 6000,
    	// which still fits the short that writeToNBT writes.
    	if (storedEnergy > 2000)
    	{
    		return;
    	}

		// Takes one item per pass until the price is covered; for example price 20 with coinstacks
		// in slot 1 takes three, reaching 27, and 7 is left in storedMoney after the trade; any
		// other item ends the loop.
		while (storedMoney < price && inventory[1] != null)
		{
	    	if (inventory[1].itemID == mod_IndustrialCraft.coin.id)
	    	{
	    		inventory[1].stackSize--;
	    		if (inventory[1].stackSize <= 0)
	    		{
	    			inventory[1] = null;
	    		}
	    		storedMoney++;
	    	}
	    	else if (inventory[1].itemID == mod_IndustrialCraft.coinstack.id)
	    	{
	    		inventory[1].stackSize--;
	    		if (inventory[1].stackSize <= 0)
	    		{
	    			inventory[1] = null;
	    		}
	    		storedMoney = storedMoney+9;
	    	}
	    	else
	    	{
	    		break;
	    	}
		}

		// With price 0 the loop is skipped and a trade runs at once.
		if (storedMoney >= price)
		{
			tradeEnergy();
		}
    }
    
    /**
     * Refreshes the price and returns true in every case.
     */
    private boolean hasOffer()
    {
    	updateOffer();
    	return true;
    }
    
    public void tradeEnergy()
    {
    	if (!hasOffer())
    	{
    		return;
    	}
    	
    	// Money and energy change only when the chest can take the payment; otherwise storedMoney
    	// is kept for a later tick.
    	if (canAddCoinsToChest(price))
    	{
    		storedMoney = storedMoney-price;
    		addCoinsToChest(price);
    		storedEnergy = storedEnergy+4000;
    	}
    	updateOffer();
    }
    
    /**
     * Scans slots from 0 up to, not including, the index getChestBorder returns: each empty slot
     * absorbs a full chest stack while more than that remains, and the first empty slot or coin
     * stack that fits the rest approves it; for example 100 coins with limit 64 use one empty
     * slot, leaving 36 for the next empty slot or a coin stack of at most 28.
     */
    public boolean canAddCoinsToChest(int number)
    {
    	// Zero or negative payments need no room.
    	if (number<=0)
    	{
    		return true;
    	}
    	
    	TileEntityChest chest = getChest();
        if (chest == null)
		{
			return false;
		}
		
		int size = getChestBorder(chest);
		for (int i = 0; i < size; i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			
			if (cheststack == null && number > chest.getInventoryStackLimit())
			{
				// An empty slot takes one full stack; the rest of a larger payment needs more room.
				number -= chest.getInventoryStackLimit();
			}
			else if (cheststack == null)
			{
				return true;
			}
			else if (cheststack.itemID == mod_IndustrialCraft.coin.id && cheststack.stackSize+number <= cheststack.getMaxStackSize())
			{
				return true;
			}
		}
		return false;
    }
    
    /**
     * Must follow canAddCoinsToChest: getChest is not null-checked here. The same scan order makes
     * the slots filled the ones that check found.
     */
    public void addCoinsToChest(int number)
    {
    	if (number<=0)
    	{
    		return;
    	}
    	
    	
		TileEntityChest chest = getChest();
		
		for (int i = 0; i < chest.getSizeInventory(); i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			
			if (cheststack == null)
			{
				// Fills the empty slot with up to one chest stack and subtracts a full stack even
				// when fewer were placed, so the loop stops once number reaches zero or below.
				chest.setInventorySlotContents(i,new ItemStack(mod_IndustrialCraft.coin, Math.min(number, chest.getInventoryStackLimit())));
				number -= chest.getInventoryStackLimit();
				if (number <= 0)
				{
					return;
				}
			}
			else if (cheststack.itemID == mod_IndustrialCraft.coin.id && cheststack.stackSize+number <= cheststack.getMaxStackSize())
			{
				// A coin stack that fits the whole remainder takes it and ends the payment.
				cheststack.stackSize = cheststack.stackSize+number;
				return;
			}
		}
    }
    
    @Override
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
    
    /**
     * Checks above, below, +x, -x, +z and -z, returning the first chest, or null when none is
     * adjacent.
     */
    public TileEntityChest getChest()
    {
    	if (worldObj.getBlockTileEntity(xCoord,yCoord+1,zCoord) instanceof TileEntityChest)
		{
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord+1,zCoord);
		}
		else if (worldObj.getBlockTileEntity(xCoord,yCoord-1,zCoord) instanceof TileEntityChest)
		{
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord-1,zCoord);
		}
		else if (worldObj.getBlockTileEntity(xCoord+1,yCoord,zCoord) instanceof TileEntityChest)
		{
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord+1,yCoord,zCoord);
		}
		else if (worldObj.getBlockTileEntity(xCoord-1,yCoord,zCoord) instanceof TileEntityChest)
		{
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord-1,yCoord,zCoord);
		}
		else if (worldObj.getBlockTileEntity(xCoord,yCoord,zCoord+1) instanceof TileEntityChest)
		{
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord,zCoord+1);
		}
		else if (worldObj.getBlockTileEntity(xCoord,yCoord,zCoord-1) instanceof TileEntityChest)
		{
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord,yCoord,zCoord-1);
		}
		return null;
    }
    
    // Scans from the last slot down; the trailing run of coin slots after the returned border sets the price.
    public int getChestBorder(TileEntityChest chest)
    {
    	for (int i = chest.getSizeInventory()-1;i>=0;i--)
    	{
    		ItemStack cheststack = chest.getStackInSlot(i);
    		if (cheststack == null)
			{
    			// Returns one below the first empty or non-coin slot found from the end;
    			// updateOffer adds 2 so its scan begins just after that slot, and if every slot
    			// holds coins 0 is returned and the scan begins at slot 2.
    			return i-1;
			}
			else if (cheststack.itemID == mod_IndustrialCraft.coin.id || cheststack.itemID == mod_IndustrialCraft.coinstack.id)
			{
				continue;
			}
    		else
    		{
    			return i-1;
    		}
    	}
    	return 0;
    }
    
    public void updateOffer()
    {
    	if (worldObj == null || worldObj.isRemote)
        {
        	return;
        }
    	TileEntityChest chest = getChest();
    	// Reset before the chest check so a missing chest leaves the price at 0.
    	price = 0;
		if (chest == null)
		{
			return;
		}
		price = 0;
		// Example: a 27-slot chest with slot 23 empty and slots 24 to 26 holding 5 coins, 3
		// coinstacks and 2 coins gives border 22, a scan from 24 and price 5 + 27 + 2 = 34.
		int size = getChestBorder(chest)+2;
		for (int i = size; i < chest.getSizeInventory(); i++)
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			
			if (cheststack != null && cheststack.itemID == mod_IndustrialCraft.coin.id)
			{
				price = price + cheststack.stackSize;
			}
			else if (cheststack != null && cheststack.itemID == mod_IndustrialCraft.coinstack.id)
			{
				price = price + cheststack.stackSize * 9;
			}
		}
    }
}
