/*
 * Container for the canner: three machine slots and the player's 36 inventory slots, with only
 * cookTime kept in step. detectAndSendChanges sends cookTime on channel 0 when it differs from the
 * last call's value, and updateProgressBar stores it back into the tile entity.
 */
package unnamed;

public class CraftingInventoryCannerCB extends Container
{

    private TileEntityCanner tileEntity;
    /**
     * Starts at 0, so a non-zero cookTime is sent on the first call.
     */
    private int lastCookTime;

    public CraftingInventoryCannerCB(IInventory playerInventory, TileEntityCanner canner)
    {
        lastCookTime = 0;
        tileEntity = canner;
        // Slot 0 is the food, slot 1 the empty tin cans and slot 2 the canned food.
        addSlot(new Slot(canner, 0, 56, 17));
        addSlot(new Slot(canner, 1, 56, 53));
        addSlot(new Slot(canner, 2, 116, 35));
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
        // Channel id 0 must match the case in updateProgressBar.
        for(int i = 0; i < crafters.size(); i++)
        {
            ICrafting crafter = (ICrafting)crafters.get(i);
            if(lastCookTime != tileEntity.cookTime)
            {
                crafter.updateCraftingInventoryInfo(this, 0, tileEntity.cookTime);
            }
        }

        // Taken after the loop, so all crafters compare against the same old value.
        lastCookTime = tileEntity.cookTime;
    }

    public void updateProgressBar(int channel, int value)
    {
        if(channel == 0)
        {
            tileEntity.cookTime = value;
        }
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return tileEntity.isUseableByPlayer(player);
    }

}
