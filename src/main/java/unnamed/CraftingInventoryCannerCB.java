package unnamed;

public class CraftingInventoryCannerCB extends Container
{

    private TileEntityCanner tileEntity;
    private int lastCookTime;

    public CraftingInventoryCannerCB(IInventory iinventory, TileEntityCanner tileentitycanner)
    {
        lastCookTime = 0;
        tileEntity = tileentitycanner;
        // Slot 0 is the food, slot 1 the empty tin cans and slot 2 the canned food.
        addSlot(new Slot(tileentitycanner, 0, 56, 17));
        addSlot(new Slot(tileentitycanner, 1, 56, 53));
        addSlot(new Slot(tileentitycanner, 2, 116, 35));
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
        // Channel id 0 must match the case in updateProgressBar.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting icrafting = (ICrafting)crafters.get(i);
            if(lastCookTime != tileEntity.cookTime)
            {
                icrafting.updateCraftingInventoryInfo(this, 0, tileEntity.cookTime);
            }
        }

        lastCookTime = tileEntity.cookTime;
    }

    public void updateProgressBar(int i, int j)
    {
        if(i == 0)
        {
            tileEntity.cookTime = j;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        return tileEntity.isUseableByPlayer(entityplayer);
    }

}
