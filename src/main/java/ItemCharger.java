public class ItemCharger extends Item
{
	
	protected ItemCharger(int i)
	{
		super(i);
	}
	
	/**
	 * Every right-click makes a new charger tile entity, adds it to world.loadedTileEntityList, then opens GUI 25 on
	 * it.
	 */
	public ItemStack onItemRightClick( ItemStack itemstack, World world, EntityPlayer entityplayer )
	{
		TileEntityCharger tileEntityCharger;
		tileEntityCharger = new TileEntityCharger(world);
		world.loadedTileEntityList.add(tileEntityCharger);
		ModLoader.OpenGUI(entityplayer, 25, tileEntityCharger, new CraftingInventoryChargerCB(entityplayer.inventory, tileEntityCharger));
		return itemstack;
	}
	
}
