/*
 * Backs the Sellomat's window with three machine slots over the player's inventory and keeps its
 * price and storedMoney fields current on every watching crafter. detectAndSendChanges sends
 * either value only when it differs from its last* copy. updateProgressBar stores what arrives in
 * the shared tile entity and ignores channels other than 0 and 1.
 */
package unnamed;

public class CraftingInventorySellomatCB extends Container
{

    private TileEntitySellomat tileEntity;
    /**
     * Starts at 0, so a price of 0 is not sent on the first pass.
     */
    private int lastPrice;
    private int lastStoredMoney;

    public CraftingInventorySellomatCB(IInventory playerInventory, TileEntitySellomat sellomat)
    {
        lastPrice = 0;
        lastStoredMoney = 0;
        tileEntity = sellomat;
        // Slot 0 holds the chest's own offer stack, so it sits at (400, 400), out of reach; the
        // window names the offer instead. It is still a slot, so its contents reach the client.
        addSlot(new Slot(sellomat, 0, 400, 400));
        addSlot(new Slot(sellomat, 1, 56, 53));
        addSlot(new Slot(sellomat, 2, 116, 35));
        // Container slots 3 to 29 map to player indices 9 to 35; i=0, k=4 gives index 13 at (80,
        // 84).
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
        // Channel 0 carries price and channel 1 storedMoney, matching updateProgressBar.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting crafter = (ICrafting)crafters.get(i);
            if(lastPrice != tileEntity.price)
            {
                crafter.updateCraftingInventoryInfo(this, 0, tileEntity.price);
            }
            if(lastStoredMoney != tileEntity.storedMoney)
            {
                crafter.updateCraftingInventoryInfo(this, 1, tileEntity.storedMoney);
            }
        }

        // Taken after the loop so every crafter gets the same change.
        lastPrice = tileEntity.price;
        lastStoredMoney = tileEntity.storedMoney;
    }

    /**
     * Applies a value received from the channel ids sent in detectAndSendChanges.
     */
    public void updateProgressBar(int channel, int value)
    {
        if(channel == 0)
        {
            tileEntity.price = value;
        }
        if(channel == 1)
        {
            tileEntity.storedMoney = value;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return tileEntity.isUseableByPlayer(player);
    }

}
