/*
 * Supplies the window for TileEntityTerra: three of its slots followed by the player's storage and
 * hotbar, plus four values kept in step on every watching crafter. cookTime, burnTime and burnMax
 * go on channels 0 to 2, and currentPowered goes on channel 3 as 1 or 0. detectAndSendChanges
 * sends only the values that differ from their last* copies, and updateProgressBar writes them
 * into the shared tile entity.
 */
package unnamed;

public class CraftingInventoryTerraCB extends Container
{

    private TileEntityTerra tileEntity;
    private int lastCookTime;
    private int lastBurnTime;
    private int lastBurnMax;
    /**
     * Starts false, so a flag that is false on the first pass is not sent.
     */
    private boolean lastCurrentPowered;

    public CraftingInventoryTerraCB(IInventory playerInventory, TileEntityTerra terraformer)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastBurnMax = 0;
        lastCurrentPowered = false;
        tileEntity = terraformer;
        // Slot 0 holds the print, slot 1 the charge item below the burn gauge and slot 2 sits
        // right of the arrow.
        addSlot(new Slot(terraformer, 0, 56, 17));
        addSlot(new Slot(terraformer, 1, 56, 53));
        addSlot(new Slot(terraformer, 2, 116, 35));
        // Container slots 3 to 29 hold player indices 9 to 35; i=2, k=4 is index 31 at (80, 120).
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                addSlot(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        // The hotbar, indices 0 to 8, becomes container slots 30 to 38 at y=142.
        for(int j = 0; j < 9; j++)
        {
            addSlot(new Slot(playerInventory, j, 8 + j * 18, 142));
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
            ICrafting crafter = (ICrafting)crafters.get(i);
            if(lastCookTime != tileEntity.cookTime)
            {
                crafter.updateCraftingInventoryInfo(this, 0, tileEntity.cookTime);
            }
            if(lastBurnTime != tileEntity.burnTime)
            {
                crafter.updateCraftingInventoryInfo(this, 1, tileEntity.burnTime);
            }
            if(lastBurnMax != tileEntity.burnMax)
            {
                crafter.updateCraftingInventoryInfo(this, 2, tileEntity.burnMax);
            }
            if(lastCurrentPowered != tileEntity.currentPowered)
            {
                crafter.updateCraftingInventoryInfo(this, 3, tileEntity.currentPowered ? 1 : 0);
            }
        }

        // Recorded after the loop so each crafter gets the same change.
        lastCookTime = tileEntity.cookTime;
        lastBurnTime = tileEntity.burnTime;
        lastBurnMax = tileEntity.burnMax;
        lastCurrentPowered = tileEntity.currentPowered;
    }

    /**
     * Applies a value received from the channel ids sent in detectAndSendChanges.
     */
    public void updateProgressBar(int channel, int value)
    {
        if(channel == 0)
        {
            tileEntity.cookTime = value;
        }
        if(channel == 1)
        {
            tileEntity.burnTime = value;
        }
        if(channel == 2)
        {
            tileEntity.burnMax = value;
        }
        if(channel == 3)
        {
            // Any nonzero value counts as set, matching the 1 sent for true.
            tileEntity.currentPowered = value != 0;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        // The tile entity alone decides whether the window stays open.
        return tileEntity.isUseableByPlayer(player);
    }

}
