public class ItemBronzeHoe extends Item
{
	public ItemBronzeHoe( int id, EnumToolMaterial material )
	{
		super(id);
		this.maxStackSize = 1;
		this.setMaxDamage(350);
	}
	
	public boolean onItemUse( ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side )
	{
		int blockId = world.getBlockId(x, y, z);
		Material material = world.getBlockMaterial(x, y + 1, z);
		// Passes when the target is Block.dirt, or when it is Block.grass and material.isSolid() is
		// false for the block above. Anything else returns false.
		if( ( material.isSolid() || blockId != Block.grass.blockID ) && blockId != Block.dirt.blockID )
		{
			return false;
		} else
		{
			Block block = Block.tilledField;
			world.playSoundEffect( x + 0.5F, y + 0.5F, z + 0.5F, block.stepSound.getStepSound(), ( block.stepSound.getVolume() + 1.0F ) / 2.0F, block.stepSound.getPitch() * 0.8F );
			// When world.isRemote is set, the method returns here, before the block changes or the stack
			// takes damage.
			if( world.isRemote )
			{
				return true;
			} else
			{
				world.setBlockWithNotify( x, y, z, block.blockID );
				stack.damageItem( 1, player );
				
				// One use in eight drops a single Item.seeds, and only from Block.grass. Block.dirt never
				// drops.
				if( world.rand.nextInt( 8 ) == 0 && blockId == Block.grass.blockID )
				{
					int count = 1;
					for( int i = 0; i < count; i++ )
					{
						float spread = 0.7F;
						// Each offset is 0.7 * rand + 0.15, so the item lands between 0.15 and
						// 0.85 across the block.
						float offsetX = world.rand.nextFloat() * spread + ( 1.0F - spread ) * 0.5F;
						float offsetY = 1.2F;
						float offsetZ = world.rand.nextFloat() * spread + ( 1.0F - spread ) * 0.5F;
						EntityItem entityItem = new EntityItem( world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack( Item.seeds ) );
						entityItem.delayBeforeCanPickup = 10;
						world.spawnEntityInWorld( entityItem );
					}
					
				}
				return true;
			}
		}
	}
	
	public boolean isFull3D()
	{
		return true;
	}
}
