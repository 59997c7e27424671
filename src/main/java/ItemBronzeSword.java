/**
 * Melee item, one per stack, with 350 durability. Its attack damage is computed once in the
 * constructor from the tool material and returned by getDamageVsEntity(). Hitting an entity costs
 * 1 durability, hitting a block costs 2, and every block mines at 1.5.
 */
public class ItemBronzeSword extends Item
{
	public ItemBronzeSword( int id, EnumToolMaterial material )
	{
		super(id);
		this.maxStackSize = 1;
		this.setMaxDamage(350);
		// Each step of getDamageVsEntity() adds 2 damage, so a getDamageVsEntity() of 2 gives 3 + 4 = 7.
		this.weaponDamage = 3 + material.getDamageVsEntity() * 2;
	}
	
	public float getStrVsBlock( ItemStack stack, Block block )
	{
		return 1.5F;
	}
	
	public boolean hitEntity( ItemStack stack, EntityLivingBase target, EntityLivingBase attacker )
	{
		stack.damageItem( 1, attacker );
		return true;
	}
	
	public boolean hitBlock( ItemStack stack, int id, int x, int y, int z, EntityLivingBase entity )
	{
		stack.damageItem( 2, entity );
		return true;
	}
	
	public int getDamageVsEntity( Entity entity )
	{
		return weaponDamage;
	}
	
	public boolean isFull3D()
	{
		return true;
	}
	
	private int weaponDamage;
	}
