// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The ore block under its short name (the mod's tin and copper ores). */
public class kk extends BlockOre
{
    public kk(int id, int texture)
    {
        super(id, texture);
    }
}
