// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The window of a chest: its slots in rows of nine, then the player's inventory below. */
public class ContainerChest extends Container
{
    private final IInventory2 chest;

    public ContainerChest(IInventory2 playerInventory, IInventory2 chestInventory)
    {
        chest = chestInventory;
        int rows = chestInventory.getSizeInventory() / 9;
        for (int r = 0; r < rows; r++)
        {
            for (int k = 0; k < 9; k++)
            {
                addSlot(new Slot(chestInventory, k + r * 9, 8 + k * 18, 18 + r * 18));
            }
        }
        int top = (rows - 4) * 18;
        for (int r = 0; r < 3; r++)
        {
            for (int k = 0; k < 9; k++)
            {
                addSlot(new Slot(playerInventory, k + r * 9 + 9, 8 + k * 18, 103 + r * 18 + top));
            }
        }
        for (int k = 0; k < 9; k++)
        {
            addSlot(new Slot(playerInventory, k, 8 + k * 18, 161 + top));
        }
    }

    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        return chest.isUseableByPlayer(entityplayer);
    }
}
