/*
 * Container for the energyomat that places its slot 1 beside the player's 36 inventory slots and
 * mirrors price and storedEnergy. price travels on two channels with separate snapshots. Both
 * snapshots hold the same value after every call, so each change to price is sent twice to each
 * crafter. updateProgressBar writes channels 0 and 2 into price and channel 1 into storedEnergy.
 */
package unnamed;

public class CraftingInventoryEnergyomatCB extends Container
{

    private TileEntityEnergyomat tileEntity;
    private int lastPrice;
    private int lastStoredEnergy;
    /**
     * Always equal to lastPrice after each detectAndSendChanges, since both start at 0 and both
     * are set from price.
     */
    private int lastPriceOnChannel2;

    public CraftingInventoryEnergyomatCB(IInventory playerInventory, TileEntityEnergyomat energyomat)
    {
        lastPrice = 0;
        lastStoredEnergy = 0;
        lastPriceOnChannel2 = 0;
        tileEntity = energyomat;
        // Slots 0 and 2 sit at (400, 400), far outside the area the other slots occupy. Only slot
        // 1 is placed where the player slots are.
        addSlot(new Slot(energyomat, 0, 400, 400));
        // Placed where the other containers put their fuel slot.
        addSlot(new Slot(energyomat, 1, 56, 53));
        addSlot(new Slot(energyomat, 2, 400, 400));
        for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                addSlot(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
            }

        }

        for(int j = 0; j < 9; j++)
        {
            addSlot(new Slot(playerInventory, j, 8 + j * 18, 142));
        }

    }

    @Override
    public void detectAndSendChanges()
    {
        super.detectAndSendChanges();
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting crafter = (ICrafting)crafters.get(i);
            // Channels 0 and 2 both carry price. Channel 1 carries storedEnergy.
            if(lastPrice != tileEntity.price)
            {
                crafter.updateCraftingInventoryInfo(this, 0, tileEntity.price);
            }
            if(lastStoredEnergy != tileEntity.storedEnergy)
            {
                crafter.updateCraftingInventoryInfo(this, 1, tileEntity.storedEnergy);
            }
            if(lastPriceOnChannel2 != tileEntity.price)
            {
                crafter.updateCraftingInventoryInfo(this, 2, tileEntity.price);
            }
        }

        // Taken after the loop, so every crafter is compared against the same old values.
        lastPrice = tileEntity.price;
        lastStoredEnergy = tileEntity.storedEnergy;
        lastPriceOnChannel2 = tileEntity.price;
    }

    /**
     * The ids must match those sent in detectAndSendChanges. Ids 0 and 2 both write price.
     */
    public void updateProgressBar(int channel, int value)
    {
        if(channel == 0)
        {
            tileEntity.price = value;
        }
        if(channel == 1)
        {
            tileEntity.storedEnergy = value;
        }
        // Receiving the same price on ids 0 and 2 writes it twice, with no other effect.
        if(channel == 2)
        {
            tileEntity.price = value;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return tileEntity.isUseableByPlayer(player);
    }

}
