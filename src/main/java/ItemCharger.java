public class ItemCharger extends Item
{
	
	protected ItemCharger(int id)
	{
		super(id);
	}
	
	/**
	 * Every right-click makes a new charger tile entity, adds it to world.loadedTileEntityList, then opens GUI 25 on
	 * it.
	 */
	public ItemStack onItemRightClick( ItemStack stack, World world, EntityPlayer player )
	{
		TileEntityCharger tileEntityCharger;
		tileEntityCharger = new TileEntityCharger(world);
		world.loadedTileEntityList.add(tileEntityCharger);
		ModLoader.OpenGUI(player, 25, tileEntityCharger, new CraftingInventoryChargerCB(player.inventory, tileEntityCharger));
		return stack;
	}
	
}
