package unnamed;

public class ItemBronzeSword extends Item
{

	public ItemBronzeSword(int i, EnumToolMaterial enumtoolmaterial)
    {
        super(i);
        maxStackSize = 1;
        setMaxDamage(350);
        // With enumtoolmaterial.getDamageVsEntity() at 2, attackDamage is 3 + 4 = 7.
        attackDamage = 3 + enumtoolmaterial.getDamageVsEntity() * 2;
    }

    /**
     * Every block gets 1.5 regardless of type.
     */
    public float getStrVsBlock(ItemStack itemstack, Block block)
    {
        return 1.5F;
    }

    public boolean hitEntity(ItemStack itemstack, EntityLivingBase entityliving, EntityLivingBase entityliving1)
    {
        // The entity overload costs 1; the coordinate overload below costs 2.
        itemstack.damageItem(1, entityliving1);
        return true;
    }

    public boolean hitBlock(ItemStack itemstack, int i, int j, int k, int l, EntityLivingBase entityliving)
    {
        itemstack.damageItem(2, entityliving);
        return true;
    }

    public int getDamageVsEntity(Entity entity)
    {
        return attackDamage;
    }

    public boolean isFull3D()
    {
        return true;
    }

    private int attackDamage;
}
