/**
 * Plain stand-in for the absent host: the short name of a block type (see Block). Blocks written
 * against the short names extend it, and every host block is one, so Block.w and lq.w are the
 * same object of a type both names accept.
 */
public class lq extends Block
{
    protected lq(int id, go material)
    {
        super(id, material);
    }

    /** A block of the material given in no registry: how a tool's rule judges a plain Block. */
    lq(go material)
    {
        super(material);
    }

    protected lq(int id, int textureIndex, go material)
    {
        super(id, textureIndex, material);
    }
}
