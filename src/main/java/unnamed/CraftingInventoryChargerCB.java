/*
 * Container for the charger, with two input slots, one output slot and the player's inventory. It
 * mirrors cookTime, burnTime and maxBurnTime to watching crafters and writes received values back
 * through updateProgressBar. Unlike the other containers here, closing it calls the charger's
 * dropAll with the closing player, so that call runs once for each player who closes it.
 */
package unnamed;

public class CraftingInventoryChargerCB extends Container
{

    /**
     * The same charger is both the inventory behind slots 0 to 2 and the source of the mirrored
     * fields.
     */
    private TileEntityCharger tileEntity;
    /**
     * The snapshots start at 0, so any non-zero value goes out on the first call.
     */
    private int lastCookTime;
    private int lastBurnTime;
    private int lastMaxBurnTime;

    public CraftingInventoryChargerCB(IInventory playerInventory, TileEntityCharger charger)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastMaxBurnTime = 0;
        tileEntity = charger;
        // Slots 0 and 1 are the two inputs and slot 2 the output.
        addSlot(new Slot(charger, 0, 56, 17));
        addSlot(new Slot(charger, 1, 56, 53));
        addSlot(new Slot(charger, 2, 116, 35));
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                // The 27 main inventory slots are indices 9 to 35, laid out on an 18-pixel grid.
                // The hotbar (0 to 8) sits in the row at y = 142.
                addSlot(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        // j is both the hotbar index and the column. For example, slot 8 sits at x = 8 + 8 * 18 =
        // 152.
        for(int j = 0; j < 9; j++)
        {
            addSlot(new Slot(playerInventory, j, 8 + j * 18, 142));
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

        // The snapshot is updated after the loop, so every crafter is compared against the same
        // previous values.
        lastCookTime = tileEntity.cookTime;
        lastBurnTime = tileEntity.burnTime;
        lastMaxBurnTime = tileEntity.maxBurnTime;
    }

    /**
     * Applies a value received from the channel ids sent in detectAndSendChanges.
     */
    public void updateProgressBar(int channel, int value)
    {
        // Ids outside 0 to 2 change nothing.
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
        // The charger's isUseableByPlayer decides whether the player may keep the container open.
        return tileEntity.isUseableByPlayer(player);
    }

    @Override
    public void onContainerClosed(EntityPlayer player)
    {
        super.onContainerClosed(player);
        // Runs after the base close handling and calls dropAll on the charger with the closing
        // player.
        tileEntity.dropAll(player);
    }



}
