package unnamed;

public class CraftingInventorySolarGenCB extends Container
{

    private TileEntitySolarGen tileEntity;
    private int lastCookTime;
    private int lastBurnTime;
    private int lastMaxBurnTime;

    public CraftingInventorySolarGenCB(IInventory iinventory, TileEntitySolarGen tileentity)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastMaxBurnTime = 0;
        tileEntity = tileentity;
        // Slot 0 is the input, slot 1 the fuel and slot 2 the output, as in the furnace.
        addSlot(new Slot(tileentity, 0, 56, 17));
        addSlot(new Slot(tileentity, 1, 56, 53));
        addSlot(new Slot(tileentity, 2, 116, 35));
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
        // Channel ids must match the cases in updateProgressBar.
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
            if(lastMaxBurnTime != tileEntity.maxBurnTime)
            {
                icrafting.updateCraftingInventoryInfo(this, 2, tileEntity.maxBurnTime);
            }
        }

        lastCookTime = tileEntity.cookTime;
        lastBurnTime = tileEntity.burnTime;
        lastMaxBurnTime = tileEntity.maxBurnTime;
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
            tileEntity.maxBurnTime = j;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        return tileEntity.isUseableByPlayer(entityplayer);
    }
}
