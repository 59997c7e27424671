/**
 * Plain stand-in for the absent host: the readable name of a tool material (see as).
 */
public class EnumToolMaterial extends as
{
    EnumToolMaterial(int harvestLevel, int maxUses, float efficiency, int damageVsEntity)
    {
        super(harvestLevel, maxUses, efficiency, damageVsEntity);
    }
}
