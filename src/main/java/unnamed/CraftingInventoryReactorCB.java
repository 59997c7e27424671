/*
 * Links the reactor's three slots and the player's inventory into one window and keeps four
 * reactor fields matched on watching crafters. cookTime, burnTime and maxBurnTime go on channels 0
 * to 2, and the isPowered flag goes on channel 3 as 1 or 0. detectAndSendChanges sends only the
 * fields that differ from their last* copies, and updateProgressBar decodes them into the shared
 * tile entity.
 */
package unnamed;

public class CraftingInventoryReactorCB extends Container
{

    private TileEntityReactor tileEntity;
    private int lastCookTime;
    private int lastBurnTime;
    private int lastMaxBurnTime;
    /**
     * Starts false, so an unpowered reactor sends no channel 3 value until it turns on.
     */
    private boolean lastPowered;

    public CraftingInventoryReactorCB(IInventory playerInventory, TileEntityReactor reactor)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastMaxBurnTime = 0;
        lastPowered = false;
        tileEntity = reactor;
        // Slot 0 is the input, slot 1 the fuel and slot 2 the output, as in the furnace.
        addSlot(new Slot(reactor, 0, 56, 17));
        addSlot(new Slot(reactor, 1, 56, 53));
        addSlot(new Slot(reactor, 2, 116, 35));
        // Player indices 9 to 35 fill container slots 3 to 29: i=1, k=8 is index 26 at (152, 102).
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                addSlot(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        // The hotbar, indices 0 to 8, comes last as slots 30 to 38.
        for(int j = 0; j < 9; j++)
        {
            addSlot(new Slot(playerInventory, j, 8 + j * 18, 142));
        }

    }

    @Override
    public void detectAndSendChanges()
    {
        super.detectAndSendChanges();
        // Channel ids must match the cases in updateProgressBar.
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
            if(lastMaxBurnTime != tileEntity.maxBurnTime)
            {
                crafter.updateCraftingInventoryInfo(this, 2, tileEntity.maxBurnTime);
            }
            if(lastPowered != tileEntity.isPowered)
            {
                crafter.updateCraftingInventoryInfo(this, 3, tileEntity.isPowered ? 1 : 0);
            }
        }

        // Updated after all crafters are served; doing this inside the loop would send each change
        // to the first crafter only.
        lastCookTime = tileEntity.cookTime;
        lastBurnTime = tileEntity.burnTime;
        lastMaxBurnTime = tileEntity.maxBurnTime;
        lastPowered = tileEntity.isPowered;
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
            tileEntity.maxBurnTime = value;
        }
        if(channel == 3)
        {
            // Any nonzero value reads as powered, matching the 1 sent for true.
            tileEntity.isPowered = value != 0;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return tileEntity.isUseableByPlayer(player);
    }
}
