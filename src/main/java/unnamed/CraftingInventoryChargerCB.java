package unnamed;

public class CraftingInventoryChargerCB extends Container
{

    private TileEntityCharger tileEntity;
    private int lastCookTime;
    private int lastBurnTime;
    private int lastMaxBurnTime;

    public CraftingInventoryChargerCB(IInventory iinventory, TileEntityCharger tileentitycharger)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastMaxBurnTime = 0;
        tileEntity = tileentitycharger;
        // Slots 0 and 1 are the two inputs and slot 2 the output.
        addSlot(new Slot(tileentitycharger, 0, 56, 17));
        addSlot(new Slot(tileentitycharger, 1, 56, 53));
        addSlot(new Slot(tileentitycharger, 2, 116, 35));
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                // The 27 main inventory slots are indices 9 to 35, laid out on an 18-pixel grid.
                // The hotbar (0 to 8) sits in the row at y = 142.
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
        // Sends a value only when it differs from the last snapshot. Channel ids 0, 1 and 2 must
        // match the cases in updateProgressBar.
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

        // The snapshot is updated after the loop, so every crafter is compared against the same
        // previous values.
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

    @Override
    public void onContainerClosed(EntityPlayer entityplayer)
    {
        super.onContainerClosed(entityplayer);
        // Runs after the base close handling and calls dropAll on the charger with the closing
        // player.
        tileEntity.dropAll(entityplayer);
    }



}
