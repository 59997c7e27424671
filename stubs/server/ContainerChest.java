/**
 * Plain stand-in for the absent host: the window of a chest, its slots above the player's.
 */
public class ContainerChest extends Container
{
    private final gu chest;

    public ContainerChest(gu playerInventory, gu chest)
    {
        this.chest = chest;
        int rows = chest.q_() / 9;
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(chest, col + row * 9, 8 + col * 18, 18 + row * 18));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + (rows - 4) * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 161 + (rows - 4) * 18));
    }

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        return chest.a_(player);
    }
}
