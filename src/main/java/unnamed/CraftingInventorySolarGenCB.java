/*
 * Builds the window for TileEntitySolarGen from three of its slots and the player's inventory, and
 * keeps cookTime, burnTime and maxBurnTime matched on every watching crafter. After the base class
 * syncs slot contents, detectAndSendChanges sends each field that differs from its last* copy on
 * channel 0, 1 or 2. updateProgressBar writes received values back into the shared tile entity.
 */
package unnamed;

public class CraftingInventorySolarGenCB extends Container
{

    private TileEntitySolarGen tileEntity;
    private int lastCookTime;
    private int lastBurnTime;
    /**
     * All three copies start at 0, so a field that is still 0 on the first pass is not sent.
     */
    private int lastMaxBurnTime;

    public CraftingInventorySolarGenCB(IInventory playerInventory, TileEntitySolarGen collector)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastMaxBurnTime = 0;
        tileEntity = collector;
        // Slot 0 is the input, slot 1 the fuel and slot 2 the output, as in the furnace.
        addSlot(new Slot(collector, 0, 56, 17));
        addSlot(new Slot(collector, 1, 56, 53));
        addSlot(new Slot(collector, 2, 116, 35));
        // Player indices 9 to 35 become container slots 3 to 29, in rows 18 pixels apart starting
        // at y=84; i=1, k=0 is index 18 at (8, 102).
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                addSlot(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        // Hotbar indices 0 to 8 close the list as slots 30 to 38.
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
        }

        // The copies move only after all crafters are served.
        lastCookTime = tileEntity.cookTime;
        lastBurnTime = tileEntity.burnTime;
        lastMaxBurnTime = tileEntity.maxBurnTime;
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
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return tileEntity.isUseableByPlayer(player);
    }
}
