public class ItemBronzeSword extends Item
{
	public ItemBronzeSword( int i, EnumToolMaterial enumtoolmaterial )
	{
		super(i);
		this.maxStackSize = 1;
		this.setMaxDamage(350);
		// Each step of getDamageVsEntity() adds 2 damage, so a getDamageVsEntity() of 2 gives 3 + 4 = 7.
		this.weaponDamage = 3 + enumtoolmaterial.getDamageVsEntity() * 2;
	}
	
	public float getStrVsBlock( ItemStack itemstack, Block block )
	{
		return 1.5F;
	}
	
	public boolean hitEntity( ItemStack itemstack, EntityLivingBase entityLiving, EntityLivingBase entityLiving1 )
	{
		itemstack.damageItem( 1, entityLiving1 );
		return true;
	}
	
	/**
	 * This callback costs two durability, twice what hitEntity costs.
	 */
	public boolean hitBlock( ItemStack itemstack, int i, int j, int k, int l, EntityLivingBase entityLiving )
	{
		itemstack.damageItem( 2, entityLiving );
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
