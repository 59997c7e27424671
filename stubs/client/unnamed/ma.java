// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The tile entity under its short name. */
public class ma extends TileEntity2
{
}
