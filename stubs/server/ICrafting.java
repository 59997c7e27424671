/**
 * Plain stand-in for the absent host: one who watches an open window (the player). The windows
 * send it their progress values by channel.
 */
public interface ICrafting
{
    void updateCraftingInventoryInfo(Container container, int channel, int value);
}
