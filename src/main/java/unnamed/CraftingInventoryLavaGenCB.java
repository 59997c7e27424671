package unnamed;

/**
 * The water mill's container: the same slots and progress channels.
 */
public class CraftingInventoryLavaGenCB extends CraftingInventoryWaterGenCB
{

    public CraftingInventoryLavaGenCB(IInventory iinventory, TileEntityLavaGen tileentity)
    {
        super(iinventory, tileentity);
    }
}
