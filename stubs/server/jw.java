/**
 * Plain stand-in for the absent host: the short name of BlockContainer.
 */
public class jw extends BlockContainer
{
    protected jw(int id, go material)
    {
        super(id, material);
    }
}
