/**
 * Plain stand-in for the absent host: the short name of a chest's inventory (see
 * TileEntityChest). The host's chest block makes these.
 */
public class fp extends TileEntityChest
{
}
