/*
 * A wrench with iron material, durability 160 and no effective-block list. It mines every block at
 * speed 2 and deals 4 damage. Each block or mob hit costs 2 durability, so 80 hits reach 160.
 */
package unnamed;

public class ItemWrench extends ItemTool
{
	protected ItemWrench(int id)
	{
		super(id, 1, EnumToolMaterial.IRON, null);
		maxStackSize = 1;
        setMaxDamage(160);
	}

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        return 2.0F;
    }

    @Override
    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        // Hitting a mob and hitBlock both pass 2 to stack.damageItem.
        stack.damageItem(2, attacker);
        return true;
    }

    public boolean hitBlock(ItemStack stack, int x, int y, int z, int id, EntityLivingBase entity)
    {
        stack.damageItem(2, entity);
        return true;
    }

    public int getDamageVsEntity(Entity entity)
    {
        return 4;
    }
}
