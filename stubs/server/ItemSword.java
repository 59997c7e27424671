/**
 * Plain stand-in for the absent host: a sword. It deals 4 plus twice its material's damage, cuts
 * every block at 1.5, and wears by 1 per hit and 2 per block broken.
 */
public class ItemSword extends Item
{
    private final int weaponDamage;

    public ItemSword(int id, EnumToolMaterial material)
    {
        super(id);
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
        weaponDamage = 4 + material.getDamageVsEntity() * 2;
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        // Always 1.5 here; the game's sword cuts cobweb at 15.
        return 1.5F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.damageItem(1, attacker);
        return true;
    }

    @Override
    public boolean hitBlock(ItemStack stack, int id, int x, int y, int z, EntityLivingBase entity)
    {
        stack.damageItem(2, entity);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity entity)
    {
        return weaponDamage;
    }
}
