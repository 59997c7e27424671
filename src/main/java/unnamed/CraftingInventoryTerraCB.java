package unnamed;

public class CraftingInventoryTerraCB extends Container
{

    private TileEntityTerra tileEntity;
    private int lastCookTime;
    private int lastBurnTime;
    private int lastBurnMax;
    private boolean lastCurrentPowered;

    public CraftingInventoryTerraCB(IInventory iinventory, TileEntityTerra tileentityterra)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastBurnMax = 0;
        lastCurrentPowered = false;
        tileEntity = tileentityterra;
        // Slot 0 holds the print, slot 1 the charge item below the burn gauge and slot 2 sits
        // right of the arrow.
        addSlot(new Slot(tileentityterra, 0, 56, 17));
        addSlot(new Slot(tileentityterra, 1, 56, 53));
        addSlot(new Slot(tileentityterra, 2, 116, 35));
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                addSlot(new Slot(iinventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        for(int j = 0; j < 9; j++)
        {
            addSlot(new Slot(iinventory, j, 8 + j * 18, 142));
        }

    }

    @Override
    public void detectAndSendChanges()
    {
        super.detectAndSendChanges();
        // Channel ids 0 to 3 must match the cases in updateProgressBar. The charge flag is sent as 1 or
        // 0, since the gauge shows full while it is set.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting icrafting = (ICrafting)crafters.get(i);
            if(lastCookTime != tileEntity.cookTime)
            {
                icrafting.updateCraftingInventoryInfo(this, 0, tileEntity.cookTime);
            }
            if(lastBurnTime != tileEntity.burnTime)
            {
                icrafting.updateCraftingInventoryInfo(this, 1, tileEntity.burnTime);
            }
            if(lastBurnMax != tileEntity.burnMax)
            {
                icrafting.updateCraftingInventoryInfo(this, 2, tileEntity.burnMax);
            }
            if(lastCurrentPowered != tileEntity.currentPowered)
            {
                icrafting.updateCraftingInventoryInfo(this, 3, tileEntity.currentPowered ? 1 : 0);
            }
        }

        lastCookTime = tileEntity.cookTime;
        lastBurnTime = tileEntity.burnTime;
        lastBurnMax = tileEntity.burnMax;
        lastCurrentPowered = tileEntity.currentPowered;
    }

    /**
     * Applies a value received from the channel ids sent in detectAndSendChanges.
     */
    public void updateProgressBar(int i, int j)
    {
        if(i == 0)
        {
            tileEntity.cookTime = j;
        }
        if(i == 1)
        {
            tileEntity.burnTime = j;
        }
        if(i == 2)
        {
            tileEntity.burnMax = j;
        }
        if(i == 3)
        {
            tileEntity.currentPowered = j != 0;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        return tileEntity.isUseableByPlayer(entityplayer);
    }

}
