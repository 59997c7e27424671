package unnamed;

public class CraftingInventoryMaceratorCB extends Container
{

    private TileEntityMacerator tileEntity;
    private int lastCookTime;
    private int lastBurnTime;
    private int lastBurnMax;

    public CraftingInventoryMaceratorCB(IInventory iinventory, TileEntityMacerator tileentitymacerator)
    {
        lastCookTime = 0;
        lastBurnTime = 0;
        lastBurnMax = 0;
        tileEntity = tileentitymacerator;
        // Slot 0 is the input, slot 1 the fuel and slot 2 the output.
        addSlot(new Slot(tileentitymacerator, 0, 56, 17));
        addSlot(new Slot(tileentitymacerator, 1, 56, 53));
        addSlot(new Slot(tileentitymacerator, 2, 116, 35));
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
        // Channel ids 0, 1 and 2 must match the cases in updateProgressBar.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting icrafting = (ICrafting)crafters.get(i);
            if(lastCookTime != tileEntity.cookTime)
            {
                icrafting.updateCraftingInventoryInfo(this, 0, tileEntity.cookTime);
            }
            if(lastBurnTime != tileEntity.burnTime)
            {
                icrafting.updateCraftingInventoryInfo(this, 1, tileEntity.burnTime);
            }
            if(lastBurnMax != tileEntity.burnMax)
            {
                icrafting.updateCraftingInventoryInfo(this, 2, tileEntity.burnMax);
            }
        }

        lastCookTime = tileEntity.cookTime;
        lastBurnTime = tileEntity.burnTime;
        lastBurnMax = tileEntity.burnMax;
    }

    public void updateProgressBar(int i, int j)
    {
        if(i == 0)
        {
            tileEntity.cookTime = j;
        }
        if(i == 1)
        {
            tileEntity.burnTime = j;
        }
        if(i == 2)
        {
            tileEntity.burnMax = j;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        return tileEntity.isUseableByPlayer(entityplayer);
    }

}
