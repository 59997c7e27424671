/*
 * Reuses the water mill container unchanged, passing the lava generator up as its tile entity.
 */
package unnamed;

/**
 * The water mill's container: the same slots and progress channels.
 */
public class CraftingInventoryLavaGenCB extends CraftingInventoryWaterGenCB
{

    public CraftingInventoryLavaGenCB(IInventory playerInventory, TileEntityLavaGen generator)
    {
        super(playerInventory, generator);
    }
}
