/*
 * Builds the transmitter's window from two TileEntityTransmit slots and the player's inventory,
 * and keeps energy, outputRate and powerStorage current on every watching crafter.
 * detectAndSendChanges sends each field that differs from its last* copy on channel 0, 1 or 2.
 * updateProgressBar writes received values into the shared tile entity.
 */
package unnamed;

public class CraftingInventoryTransmitCB extends Container
{

    private TileEntityTransmit tileEntity;
    private int lastEnergy;
    private int lastOutputRate;
    /**
     * Starts at 0 like the others, so a value that is still 0 on the first pass is not sent.
     */
    private int lastPowerStorage;

    public CraftingInventoryTransmitCB(IInventory playerInventory, TileEntityTransmit transmitter)
    {
        lastEnergy = 0;
        lastOutputRate = 0;
        lastPowerStorage = 0;
        tileEntity = transmitter;
        // Slot 0 above the gauge charges items and slot 1 below it takes energy in. Slot 2 has no
        // place in the window, whose right side shows the power figures.
        addSlot(new Slot(transmitter, 0, 56, 17));
        addSlot(new Slot(transmitter, 1, 56, 53));
        // With only two machine slots, player indices 9 to 35 become container slots 2 to 28, not
        // 3 to 29 as in the three-slot containers.
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                addSlot(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        // The hotbar, indices 0 to 8, follows as container slots 29 to 37.
        for(int j = 0; j < 9; j++)
        {
            addSlot(new Slot(playerInventory, j, 8 + j * 18, 142));
        }

    }

    @Override
    public void detectAndSendChanges()
    {
        super.detectAndSendChanges();
        // Channel ids must match the cases in updateProgressBar. The capacity is sent too, as the
        // window's gauge is scaled by it.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting crafter = (ICrafting)crafters.get(i);
            if(lastEnergy != tileEntity.energy)
            {
                crafter.updateCraftingInventoryInfo(this, 0, tileEntity.energy);
            }
            if(lastOutputRate != tileEntity.outputRate)
            {
                crafter.updateCraftingInventoryInfo(this, 1, tileEntity.outputRate);
            }
            if(lastPowerStorage != tileEntity.powerStorage)
            {
                crafter.updateCraftingInventoryInfo(this, 2, tileEntity.powerStorage);
            }
        }

        // Set after the loop so every crafter receives each change.
        lastEnergy = tileEntity.energy;
        lastOutputRate = tileEntity.outputRate;
        lastPowerStorage = tileEntity.powerStorage;
    }

    /**
     * Applies a value received from the channel ids sent in detectAndSendChanges.
     */
    public void updateProgressBar(int channel, int value)
    {
        if(channel == 0)
        {
            tileEntity.energy = value;
        }
        if(channel == 1)
        {
            tileEntity.outputRate = value;
        }
        if(channel == 2)
        {
            tileEntity.powerStorage = value;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return tileEntity.isUseableByPlayer(player);
    }

}
