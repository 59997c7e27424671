public class TileEntitySolarGen extends TileEntity
	implements gu
{
	private ItemStack items[];
	public int burnTime;
	public int maxBurnTime;
	public int cookTime;
	
	public TileEntitySolarGen()
	{
		items = new ItemStack[3];
		burnTime = 0;
		maxBurnTime = 0;
		cookTime = 0;
	}

	public int q_()
	{
		return items.length;
	}

	public ItemStack c_(int i)
	{
		return items[i];
	}

	public ItemStack a(int i, int j)
	{
		if(items[i] != null)
		{
			if(items[i].stackSize <= j)
			{
				ItemStack itemstack = items[i];
				items[i] = null;
				return itemstack;
			}
			ItemStack itemstack1 = items[i].splitStack(j);
			if(items[i].stackSize == 0)
			{
				items[i] = null;
			}
			return itemstack1;
		} else
		{
			return null;
		}
	}

	public void a(int i, ItemStack itemstack)
	{
		items[i] = itemstack;
		if(itemstack != null && itemstack.stackSize > r_())
		{
			itemstack.stackSize = r_();
		}
	}

	public String c()
	{
		return "Solar Collector";
	}

	@Override
	public void a(NBTTagCompound nbttagcompound)
	{
		super.a(nbttagcompound);
		NBTTagList nbttaglist = nbttagcompound.getTagList("Items");
		items = new ItemStack[q_()];
		for(int i = 0; i < nbttaglist.tagCount(); i++)
		{
			NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttaglist.tagAt(i);
			byte byte0 = nbttagcompound1.getByte("Slot");
			// Entries whose slot index is out of range are ignored.
			if(byte0 >= 0 && byte0 < items.length)
			{
				items[byte0] = new ItemStack(nbttagcompound1);
			}
		}

		burnTime = nbttagcompound.getShort("BurnTime");
		cookTime = nbttagcompound.getShort("CookTime");
		// Matches the largest burn time getItemBurnTime can return, so the scaled gauge stays
		// within range after loading.
		maxBurnTime = 1;
	}

	@Override
	public void b(NBTTagCompound nbttagcompound)
	{
		super.b(nbttagcompound);
		// Saved as shorts; cookTime peaks at 10000, which fits.
		nbttagcompound.setShort("BurnTime", (short)burnTime);
		nbttagcompound.setShort("CookTime", (short)cookTime);
		NBTTagList nbttaglist = new NBTTagList();
		for(int i = 0; i < items.length; i++)
		{
			if(items[i] != null)
			{
				NBTTagCompound nbttagcompound1 = new NBTTagCompound();
				nbttagcompound1.setByte("Slot", (byte)i);
				items[i].writeToNBT(nbttagcompound1);
				nbttaglist.appendTag(nbttagcompound1);
			}
		}

		nbttagcompound.setTag("Items", nbttaglist);
	}

	public int r_()
	{
		return 64;
	}

	public int getCookProgressScaled(int i)
	{
		// cookTime runs from 0 to 10000; with i = 24, cookTime 5000 gives 12.
		return (cookTime * i) / 10000;
	}

	public int getBurnTimeRemainingScaled(int i)
	{
		if(maxBurnTime == 0)
		{
			// Guards the division below against zero before any burn has started.
			maxBurnTime = 10000;
		}
		return (burnTime * i) / maxBurnTime;
	}

	public boolean isBurning()
	{
		return burnTime > 0;
	}

	public void i_()
	{
		// Records the burning state before this tick so a change can update the block's
		// appearance.
		boolean flag = burnTime > 0;
		boolean flag1 = false;
		if(burnTime > 0)
		{
			burnTime--;
		}
		if(!d.isRemote)
		{
			if(burnTime == 0 && canSmelt() || burnTime == 0 && isConnected())
			{
				burnTime = getItemBurnTime(items[1]);
				maxBurnTime = burnTime;
				if(burnTime > 0)
				{
					flag1 = true;
					if(items[1] != null)
					{
						if(items[1].getItem().bd == mod_IndustrialCraft.akkuFull.bd)
						{
							items[1].itemID = 30254;
						}
						else
						{
							items[1].stackSize--;
						}
						if(items[1].stackSize == 0)
						{
							items[1] = null;
						}
					}
				}
			}
			if(isBurning() && canSmelt())
			{
				cookTime++;
				if(cookTime == 10000)
				{
					cookTime = 0;
					smeltItem();
					flag1 = true;
				}
			} 
			else
			{
				if(isBurning() && isConnected())
				{
					// Charge is sent only on ticks when nothing is being smelted.
					ElectricCurrent.sendCharge(d, e, f, g, 1);
				}
				if(items[0] == null)
				{
					cookTime = 0;
				}
			}
			if(flag != burnTime > 0)
			{
				flag1 = true;
				BlockSolarGen.updateBlockState(burnTime > 0, d, e, f, g);
			}
		}
		if(flag1)
		{
			i();
		}
	}
    public boolean isConnected()
    {
        return ElectricCurrent.isBlockConnected(d, e, f, g);
    }
	private boolean canSmelt()
	{
		if(items[0] == null)
		{
			return false;
		}
		ItemStack itemstack = ChargerRecipes.smelting().getResult(items[0].getItem().bd);
		if(itemstack == null)
		{
			return false;
		}
		if(items[2] == null)
		{
			return true;
		}
		// This check has a side effect: a full akku in slot 2 is moved out, to a chest first or
		// else dropped into the world, and the slot is emptied.
		if(items[2].itemID == mod_IndustrialCraft.akkuFull.bd && (items[0].itemID == mod_IndustrialCraft.akkuEmpty.bd || mod_IndustrialCraft.generatorDropAll))
		{
			if (tryDropInChest(new ItemStack(mod_IndustrialCraft.akkuFull))) {items[2] = null; return true;}
            EntityItem entityitem = new EntityItem(d, e, f, 
                    g, new ItemStack(mod_IndustrialCraft.akkuFull));
            entityitem.delayBeforeCanPickup = 10;
        	d.spawnEntityInWorld(entityitem);
        	items[2] = null;
        	return true;
		}
		if(!items[2].isItemEqual(itemstack))
		{
			return false;
		}
        // Room is left while the stack is under both 64 and its own limit.
        if (items[2].stackSize < r_() && items[2].stackSize < items[2].getMaxStackSize())
        {
        	return true;        	
        }
        return items[2].stackSize < itemstack.getMaxStackSize();
	}

	public void smeltItem()
	{
		if(!canSmelt())
		{
			return;
		}
		ItemStack itemstack = ChargerRecipes.smelting().getResult(items[0].getItem().bd);
		if(items[2] == null)
		{
			items[2] = itemstack.copy();
		} 
		else if(items[2].itemID == itemstack.itemID)
		{
			items[2].stackSize++;
		}
		items[0].stackSize--;
		if(items[0].stackSize <= 0)
		{
			items[0] = null;
		}
	}

	// Produces energy only while the slot is empty, it is daytime and the sky above is clear.
	private int getItemBurnTime(ItemStack itemstack)
	{
		if(itemstack != null)
		{
			return 0;
		}
		// Only the values 0 and 1 come back, so a burn lasts a single tick and is re-checked on
		// every tick.
		if(this.d.isDaytime() && unobstructed(this.e,this.f,this.g)){
			return 1;
		}
		return 0;
	}
	
	// Scans upward; only air and the allowed see-through blocks may lie above.
    public boolean unobstructed(int i, int j, int k)
    {
		// Checks every block from j+1 up to 128; a block at height 64 checks 65 through 128.
		while (j < 128){
			j++;
			if((d.getBlockId(i, j, k) == 0) || (d.getBlockId(i, j, k) == Block.M.blockID) || (d.getBlockId(i, j, k) == mod_IndustrialCraft.glassAlloy.blockID)){
				
			} else {
				return false;
			}
		}
		return true;
    }
    
	public boolean a_(EntityPlayer entityplayer)
	{
		if(d.m(e, f, g) != this)
		{
			return false;
		}
		return entityplayer.getDistanceSq((double)e + 0.5D, (double)f + 0.5D, (double)g + 0.5D) <= 64D;
	}
    /**
     * Neighbours are tried in a fixed order: above, below, +x, -x, +z, -z. The first chest found
     * decides, even if it has no room.
     */
    public boolean tryDropInChest(ItemStack itemstack)
    {
    	if(d.m(e, f + 1, g) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)d.m(e, f + 1, g);
    		return mod_IndustrialCraft.putInChest(chest, itemstack);
    	}
    	if(d.m(e, f - 1, g) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)d.m(e, f - 1, g);
    		return mod_IndustrialCraft.putInChest(chest, itemstack);
    	}
    	if(d.m(e + 1, f, g) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)d.m(e + 1, f, g);
    		return mod_IndustrialCraft.putInChest(chest, itemstack);
    	}
    	if(d.m(e - 1, f, g) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)d.m(e - 1, f, g);
    		return mod_IndustrialCraft.putInChest(chest, itemstack);
    	}
    	if(d.m(e, f, g + 1) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)d.m(e, f, g + 1);
    		return mod_IndustrialCraft.putInChest(chest, itemstack);
    	}
    	if(d.m(e, f, g - 1) instanceof TileEntityChest)
    	{
    		TileEntityChest chest = (TileEntityChest)d.m(e, f, g - 1);
    		return mod_IndustrialCraft.putInChest(chest, itemstack);
    	}
    	return false;
    }
}
