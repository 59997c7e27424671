// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The chest's tile entity under its readable name; the host's chests are these. */
public class TileEntityChest extends hx
{
}
