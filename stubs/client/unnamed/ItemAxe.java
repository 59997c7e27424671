// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** An axe: a tool for wood (ra.x, ra.an, ra.J, ra.au, the list ItemBronzeAxe repeats). */
public class ItemAxe extends ItemTool
{
    private static final ra[] axeBlocks = {ra.x, ra.an, ra.J, ra.au};

    protected ItemAxe(int i1, EnumToolMaterial material)
    {
        super(i1, 3, material, axeBlocks);
    }
}
