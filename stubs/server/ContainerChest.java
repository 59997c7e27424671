/**
 * Plain stand-in for the absent host: the window of a chest, its slots above the player's.
 */
public class ContainerChest extends Container
{
    private final IInventory chest;

    public ContainerChest(IInventory playerInventory, IInventory chest)
    {
        this.chest = chest;
        // All slots sit at 0, 0; Minecraft's window positions each one.
        for (int n = 0; n < chest.getSizeInventory() / 9 * 9; n++)
            addSlot(new Slot(chest, n, 0, 0));
        for (int n = 9; n < 36; n++)
            addSlot(new Slot(playerInventory, n, 0, 0));
        for (int n = 0; n < 9; n++)
            addSlot(new Slot(playerInventory, n, 0, 0));
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return chest.isUseableByPlayer(player);
    }
}
