/**
 * Laser item whose damage value counts shots, up to 96. Each right-click on a charged laser fires
 * an EntityMiningLaser when the world is not remote. It then returns a new stack with damage one
 * higher, or an itemMiningLaserE stack once the count reaches 96. An uncharged laser does nothing.
 */
public class ItemMiningLaser extends Item
{
	public ItemMiningLaser( int id, boolean isCharged )
	{
		super(id);
		maxStackSize = 1;
		charged = isCharged;
		setMaxDamage(96);
	}
	
	public ItemStack onItemRightClick( ItemStack stack, World world, EntityPlayer player )
	{
		if( !charged )
		{
			return stack;
		} else {
			int dmg = stack.getItemDamage();
			dmg += 1;
			// The sound plays whether or not world.isRemote is set. Only the entity spawn is gated.
			world.playSoundAtEntity( player, "random.bow", 1.0F, 1.0F / ( itemRand.nextFloat() * 0.4F + 0.8F ) );
			if( !world.isRemote )
			{
				world.spawnEntityInWorld( new EntityMiningLaser( world, player ) );
			}
			// Tests equality, so from damage 95 the next shot makes dmg 96 and returns the empty
			// form.
			if (dmg == this.getMaxDamage()) {
				return new ItemStack(mod_IndustrialCraft.itemMiningLaserE, 1, 0);
			} else {
				return new ItemStack(mod_IndustrialCraft.itemMiningLaser, 1, dmg);
			}
		}
	}
	
	public boolean charged;
}
