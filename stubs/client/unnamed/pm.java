// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** An axe: a tool for wood (ra.x, ra.an, ra.J, ra.au, the list ItemBronzeAxe repeats). */
public class pm extends cv
{
    private static final ra[] axeBlocks = {ra.x, ra.an, ra.J, ra.au};

    protected pm(int i1, bc material)
    {
        super(i1, 3, material, axeBlocks);
    }
}
