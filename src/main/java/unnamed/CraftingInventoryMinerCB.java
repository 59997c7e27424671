/*
 * Drives the miner's window: three miner slots, the player's storage and hotbar, and five values
 * synced to every watching crafter. detectAndSendChanges sends miningTime, burnTime, burnMax,
 * pipeCount and currentPowered on channels 0 to 4 whenever one differs from its last* copy.
 * updateProgressBar writes them back into the shared tile entity. Because the channel carries only
 * ints, the boolean travels as 1 for true and 0 for false.
 */
package unnamed;

public class CraftingInventoryMinerCB extends Container
{

    private TileEntityMiner tileEntity;
    private int lastMiningTime;
    private int lastBurnTime;
    private int lastBurnMax;
    private int lastPipeCount;
    /**
     * Starts false, so a miner that is unpowered on the first pass sends nothing on channel 4.
     */
    private boolean lastCurrentPowered;

    public CraftingInventoryMinerCB(IInventory playerInventory, TileEntityMiner miner)
    {
        lastMiningTime = 0;
        lastBurnTime = 0;
        lastBurnMax = 0;
        lastPipeCount = 0;
        lastCurrentPowered = false;
        tileEntity = miner;
        // Slot 0 holds the pipe (or the block that refills the shaft), slot 1 the fuel below the
        // burn gauge and slot 2 sits right of the progress arrow.
        addSlot(new Slot(miner, 0, 56, 17));
        addSlot(new Slot(miner, 1, 56, 53));
        addSlot(new Slot(miner, 2, 116, 35));
        // Container slots 3 to 29 hold player indices 9 to 35; for i=2, k=0 the index is 27, drawn
        // at (8, 120).
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                addSlot(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        // Hotbar indices 0 to 8 become container slots 30 to 38.
        for(int j = 0; j < 9; j++)
        {
            addSlot(new Slot(playerInventory, j, 8 + j * 18, 142));
        }

    }

    @Override
    public void detectAndSendChanges()
    {
        super.detectAndSendChanges();
        // Channel ids 0 to 4 must match the cases in updateProgressBar. The pipe depth and the charge
        // flag are sent too, as the window shows both.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting crafter = (ICrafting)crafters.get(i);
            if(lastMiningTime != tileEntity.miningTime)
            {
                crafter.updateCraftingInventoryInfo(this, 0, tileEntity.miningTime);
            }
            if(lastBurnTime != tileEntity.burnTime)
            {
                crafter.updateCraftingInventoryInfo(this, 1, tileEntity.burnTime);
            }
            if(lastBurnMax != tileEntity.burnMax)
            {
                crafter.updateCraftingInventoryInfo(this, 2, tileEntity.burnMax);
            }
            if(lastPipeCount != tileEntity.pipeCount)
            {
                crafter.updateCraftingInventoryInfo(this, 3, tileEntity.pipeCount);
            }
            if(lastCurrentPowered != tileEntity.currentPowered)
            {
                crafter.updateCraftingInventoryInfo(this, 4, tileEntity.currentPowered ? 1 : 0);
            }
        }

        // The copies advance only after the loop, so every crafter gets each change.
        lastMiningTime = tileEntity.miningTime;
        lastBurnTime = tileEntity.burnTime;
        lastBurnMax = tileEntity.burnMax;
        lastPipeCount = tileEntity.pipeCount;
        lastCurrentPowered = tileEntity.currentPowered;
    }

    /**
     * Applies a value received from the channel ids sent in detectAndSendChanges.
     */
    public void updateProgressBar(int channel, int value)
    {
        if(channel == 0)
        {
            tileEntity.miningTime = value;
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
            tileEntity.pipeCount = value;
        }
        if(channel == 4)
        {
            // Any nonzero value reads as powered, which matches the 1 sent for true.
            tileEntity.currentPowered = value != 0;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        // Whether the window may stay open is left wholly to the tile entity.
        return tileEntity.isUseableByPlayer(player);
    }

}
