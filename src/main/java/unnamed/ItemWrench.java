package unnamed;

public class ItemWrench extends ItemTool
{
	protected ItemWrench(int i)
	{
		super(i, 1, EnumToolMaterial.IRON, null);
		maxStackSize = 1;
        setMaxDamage(160);
	}

    @Override
    public float getStrVsBlock(ItemStack itemstack, Block block)
    {
        // Every block gets 2.0, so the null block list passed to super is not consulted here.
        return 2.0F;
    }

    @Override
    public boolean hitEntity(ItemStack itemstack, EntityLivingBase entityliving, EntityLivingBase entityliving1)
    {
        // Hitting a mob and hitBlock both pass 2 to itemstack.damageItem.
        itemstack.damageItem(2, entityliving1);
        return true;
    }

    public boolean hitBlock(ItemStack itemstack, int i, int j, int k, int l, EntityLivingBase entityliving1)
    {
        itemstack.damageItem(2, entityliving1);
        return true;
    }

    public int getDamageVsEntity(Entity entity)
    {
        return 4;
    }
}
