/**
 * Plain stand-in for the absent host: the readable name of a block material (see go).
 */
public class Material extends go
{
    Material(boolean solid, boolean liquid)
    {
        super(solid, liquid);
    }
}
