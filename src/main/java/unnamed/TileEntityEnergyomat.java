package unnamed;

/**
 * Sells energy. Coins from slot 1 are paid in until price is reached, then price coins go into the
 * adjacent chest and 4000 energy is added.
 */
public class TileEntityEnergyomat extends TileEntity
implements IInventory
{
	
	public boolean active;
	
	public int storedMoney;
	
	private ItemStack items[];
	
    public int storedEnergy;
    public int price;
	
	public TileEntityEnergyomat()
    {
		active=false;
		storedMoney = 0;
        items = new ItemStack[3];
        storedEnergy = 0;
        price=0;
    }

    /**
     * Returns the number of slots in the inventory.
     */
    public int getSizeInventory()
    {
        return 3;
    }

    /**
     * Returns the stack in the given slot
     */
    public ItemStack getStackInSlot(int slot)
    {
        return items[slot];
    }

    /**
     * Decrease the size of the stack in slot (first int arg) by the amount of the second int arg. Returns the new
     * stack.
     */
    public ItemStack decrStackSize(int slot, int count)
    {
        if (items[slot] != null)
        {
            if (items[slot].stackSize <= count)
            {
                ItemStack stack = items[slot];
                items[slot] = null;
                return stack;
            }

            ItemStack split = items[slot].splitStack(count);

            if (items[slot].stackSize == 0)
            {
                items[slot] = null;
            }

            return split;
        }
		else
        {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     */
    public void setInventorySlotContents(int slot, ItemStack stack)
    {
        items[slot] = stack;

        if (stack != null && stack.stackSize > getInventoryStackLimit())
        {
            stack.stackSize = getInventoryStackLimit();
        }
    }

    /**
     * Returns the name of the inventory.
     */
    public String getInvName()
    {
        return "Energy-O-Mat";
    }
    
    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        NBTTagList itemList = tag.getTagList("Items");
        items = new ItemStack[getSizeInventory()];

        for (int i = 0; i < itemList.tagCount(); i++)
        {
            NBTTagCompound itemTag = (NBTTagCompound)itemList.tagAt(i);
            byte slot = itemTag.getByte("Slot");

            if (slot >= 0 && slot < items.length)
            {
                items[slot] = new ItemStack(itemTag);
            }
        }

        // Energy and price reuse the BurnTime and CookTime keys, and both are saved as shorts.
        storedEnergy = tag.getShort("BurnTime");
        price = tag.getShort("CookTime");
        storedMoney = tag.getShort("Money");
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setShort("BurnTime", (short)storedEnergy);
        tag.setShort("CookTime", (short)price);
        tag.setShort("Money", (short)storedMoney);
        NBTTagList itemList = new NBTTagList();

        for (int i = 0; i < items.length; i++)
        {
            if (items[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte("Slot", (byte)i);
                items[i].writeToNBT(itemTag);
                itemList.appendTag(itemTag);
            }
        }

        tag.setTag("Items", itemList);
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    public int getInventoryStackLimit()
    {
        return 64;
    }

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
	
    /**
     * Allows the entity to update its state. Overridden in most subclasses, e.g. the mob spawner uses this to count
     * ticks and creates a new spawn inside its implementation.
     */
	
	public void updateEntity()
    {
		if (worldObj != null && !worldObj.isRemote)
        {
			updateOffer();
			
			if( !hasOffer() ) return;
			
            // Buys only while 2000 or less is stored, so one trade leaves at most 6000.
            if (storedEnergy <= 2000)
            {
            	// pay with coins (1 each) or coin stacks (9 each) until the price is reached
            	while( storedMoney < price && items[1] != null )
            	{
        			// Only coin and coinstack are accepted. Anything else in slot 1 ends the loop.
        			if( items[1].itemID == mod_IndustrialCraft.coin.id )
        			{
        				items[1].stackSize--;
        				if( items[1].stackSize <= 0 )
        					items[1] = null;
        				storedMoney++;
        			}
        			else if( items[1].itemID == mod_IndustrialCraft.coinstack.id )
        			{
        				items[1].stackSize--;
        				if( items[1].stackSize <= 0 )
        					items[1] = null;
        				storedMoney += 9;
        			}
        			else
        				break;
            	}
			
            	// Overpayment stays in storedMoney. For example, price 5 paid with one coinstack
            	// leaves 4 after the trade.
            	if( storedMoney >= price )
            		tradeEnergy();
            }

        }
		
	}
	
	private boolean hasOffer()
	{
		updateOffer();
		
		// Always true once price is refreshed, so callers never stop here.
		return true;
	}

    public void tradeEnergy()
    {
    	if( !hasOffer() ) return;
    	
    	// Money and energy change only when the chest has room for price coins. Otherwise the
    	// payment stays in storedMoney.
    	if( canAddCoinsToChest( price ) )
		{
			storedMoney -= price;
			addCoinsToChest( price );
			storedEnergy+=4000;
		}
    	
    	updateOffer();
    }
	
	public boolean canAddCoinsToChest( int number )
	{
		// A price of zero always counts as having room.
		if( number <= 0 ) return true;
		
		TileEntityChest chest = getChest();
    	if( chest == null ) return false;
    	
    	// Only slots below the border are checked for room, so the trailing price slots are not
    	// counted.
    	int size = getChestBorder( chest );
    		
    	for( int i = 0; i < size; i++ )
		{	
    		ItemStack cheststack = chest.getStackInSlot(i);
    		
    		// An empty slot takes one full stack; the rest of a larger payment needs more room.
    		if( cheststack == null && number > chest.getInventoryStackLimit() )
    			number -= chest.getInventoryStackLimit();
    		else if( cheststack == null || ( cheststack.itemID == mod_IndustrialCraft.coin.id && cheststack.stackSize+number <= cheststack.getMaxStackSize() ) )
    			return true;
		}
    	
    	return false;
	}
	
	public void addCoinsToChest( int number )
	{
		if( number <= 0 ) return;
		
    	TileEntityChest chest = getChest();
    	
    	// Callers must first pass canAddCoinsToChest, which returns false without a chest. This
    	// scan covers every slot: an empty slot gets up to a full stack and the rest goes on, a
    	// fitting coin slot gets all that is left.
    	for( int i = 0; i < chest.getSizeInventory(); i++ )
		{	
    		ItemStack cheststack = chest.getStackInSlot(i);
    		if( cheststack == null )
			{
    			chest.setInventorySlotContents(i, new ItemStack( mod_IndustrialCraft.coin, Math.min( number, chest.getInventoryStackLimit() ) ));
    			number -= chest.getInventoryStackLimit();
    			if( number <= 0 ) return;
			}
    		else if( cheststack.itemID == mod_IndustrialCraft.coin.id && cheststack.stackSize+number <= cheststack.getMaxStackSize() )
    		{
    			cheststack.stackSize += number;
    			return;
    		}
		}
	}
	
    public boolean isUseableByPlayer(EntityPlayer player)
    {
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this)
        {
            return false;
        }

        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64D;
    }
	
	public TileEntityChest getChest()
    {
		if( worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord) instanceof TileEntityChest )
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord+1, zCoord);
		if( worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord) instanceof TileEntityChest )
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord-1, zCoord);
		if( worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord) instanceof TileEntityChest )
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord+1, yCoord, zCoord);
		if( worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord) instanceof TileEntityChest )
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord-1, yCoord, zCoord);
		if( worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1) instanceof TileEntityChest )
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord+1);
		if( worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1) instanceof TileEntityChest )
			return (TileEntityChest)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord-1);
		
    	return null;
    }
	
	/**
	 * Walks back from the last slot to the first one that is empty or holds neither coin type, and
	 * returns one less than its index. For example, 27 slots with coins in 25 and 26 and slot 24
	 * empty give 23. A chest full of coins gives 0.
	 */
	public int getChestBorder( TileEntityChest chest )
    {
		for( int i = chest.getSizeInventory()-1; i >= 0; i-- )
		{
			ItemStack cheststack = chest.getStackInSlot(i);
			if( cheststack == null || ( cheststack.itemID != mod_IndustrialCraft.coin.id && cheststack.itemID != mod_IndustrialCraft.coinstack.id ) )
			{		
				return i-1;
			}
		}
		
		return 0;
		
    }
	
	public void updateOffer()
    {
		if (worldObj != null && !worldObj.isRemote)
        {
			TileEntityChest chest = getChest();
			
			price=0;
			if( chest == null ) return;
			
			price=0;
			// the coins in the chest's last slots make up the price
			int size = getChestBorder( chest ) + 2; 
    		
    		// The border plus 2 starts at the slot after the one that stopped the backward scan.
    		// In the example above that is slot 25, so only the trailing coin slots are summed.
    		for( int i = size; i < chest.getSizeInventory(); i++)
    		{
    			ItemStack cheststack = chest.getStackInSlot(i);
    			
    			if( cheststack != null && cheststack.itemID == mod_IndustrialCraft.coin.id )
    				price += cheststack.stackSize;
    			// Each coinstack counts as 9 coins.
    			if( cheststack != null && cheststack.itemID == mod_IndustrialCraft.coinstack.id )
    				price += cheststack.stackSize*9;
    		}
        }
		
    }
}
