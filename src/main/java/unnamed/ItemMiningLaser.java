package unnamed;

public class ItemMiningLaser extends Item
{

	public ItemMiningLaser(int id, boolean isCharged) 
	{
		super(id);
		maxStackSize = 1;
		charged = isCharged;
		setMaxDamage(96);
	}
	
	public boolean charged;
	
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
		// An uncharged laser neither plays a sound nor fires.
		if(!charged)
		{
			return stack;
		}
        int meta = stack.getItemDamage() + 1;
        // The pitch is 1 / (0.8 to 1.2), which is about 0.83 to 1.25.
        world.playSoundAtEntity(player, "random.bow", 1.0F, 1.0F / (itemRand.nextFloat() * 0.4F + 0.8F));
        if(!world.isRemote)
        {
            // The shot spawns only when world.isRemote is false, but the sound plays either way.
            world.spawnEntityInWorld(new EntityMiningLaser(world, player));
        }
        // An empty laser is swapped for the uncharged item
        if(meta == getMaxDamage())
        {
        	return new ItemStack(mod_IndustrialCraft.itemMiningLaserE, 1, 0);
        } else
        return new ItemStack(mod_IndustrialCraft.itemMiningLaser, 1, meta);
    }
	
}
