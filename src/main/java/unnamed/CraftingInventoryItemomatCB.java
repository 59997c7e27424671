package unnamed;

public class CraftingInventoryItemomatCB extends Container
{

    private TileEntityItemomat tileEntity;
    private int lastPrice;
    private int lastStoredMoney;

    public CraftingInventoryItemomatCB(IInventory iinventory, TileEntityItemomat tileentityitemomat)
    {
        lastPrice = 0;
        lastStoredMoney = 0;
        tileEntity = tileentityitemomat;
        // Slot 0 holds the chest's own offer stack, so it sits at (400, 400), out of reach; the
        // window names the offer instead. It is still a slot, so its contents reach the client.
        addSlot(new Slot(tileentityitemomat, 0, 400, 400));
        addSlot(new Slot(tileentityitemomat, 1, 56, 53));
        addSlot(new Slot(tileentityitemomat, 2, 116, 35));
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
        // Channel 0 carries price and channel 1 storedMoney, matching updateProgressBar.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting icrafting = (ICrafting)crafters.get(i);
            if(lastPrice != tileEntity.price)
            {
                icrafting.updateCraftingInventoryInfo(this, 0, tileEntity.price);
            }
            if(lastStoredMoney != tileEntity.storedMoney)
            {
                icrafting.updateCraftingInventoryInfo(this, 1, tileEntity.storedMoney);
            }
        }

        lastPrice = tileEntity.price;
        lastStoredMoney = tileEntity.storedMoney;
    }

    /**
     * Applies a value received from the channel ids sent in detectAndSendChanges.
     */
    public void updateProgressBar(int i, int j)
    {
        if(i == 0)
        {
            tileEntity.price = j;
        }
        if(i == 1)
        {
            tileEntity.storedMoney = j;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        return tileEntity.isUseableByPlayer(entityplayer);
    }

}
