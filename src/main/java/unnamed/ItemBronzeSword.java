/*
 * A melee item whose entity damage is fixed in the constructor from the material. It loses 1
 * durability per entity hit and 2 per block hit, and mines every block at 1.5.
 */
package unnamed;

public class ItemBronzeSword extends Item
{

	public ItemBronzeSword(int id, EnumToolMaterial material)
    {
        super(id);
        maxStackSize = 1;
        setMaxDamage(350);
        // With material.getDamageVsEntity() at 2, attackDamage is 3 + 4 = 7.
        attackDamage = 3 + material.getDamageVsEntity() * 2;
    }

    public float getStrVsBlock(ItemStack stack, Block block)
    {
        // The block is not checked, so every block is mined at 1.5.
        return 1.5F;
    }

    public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.damageItem(1, attacker);
        return true;
    }

    public boolean hitBlock(ItemStack stack, int x, int y, int z, int id, EntityLivingBase entity)
    {
        // A block hit costs twice what an entity hit does, so 350 durability covers 175 block
        // hits.
        stack.damageItem(2, entity);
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
