package unnamed;

public class ItemCharger extends Item
{  
    protected ItemCharger(int id)
    {
        super(id);
    }
	
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
    	// Every use builds a new charger and adds it to world.loadedTileEntityList. An earlier one is never reused.
    	TileEntityCharger tileEntityCharger = new TileEntityCharger(world);
        world.loadedTileEntityList.add(tileEntityCharger);
        ModLoader.OpenGUI(player, new GuiCharger(player.inventory, tileEntityCharger));
        return stack;
    }
	
}
