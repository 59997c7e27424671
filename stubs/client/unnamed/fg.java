// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The item under its short name: every item object is an fg. */
public class fg extends Item
{
    public fg(int i1)
    {
        super(i1);
    }
}
