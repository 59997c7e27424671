// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * Who watches a container: the server side's player, who passes each change on to the client's
 * open window.
 */
public interface ICrafting
{
    /** A progress value (id, value) of a container. */
    void updateCraftingInventoryInfo(Container container, int id, int value);
}
