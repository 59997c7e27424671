package unnamed;

public class ItemCharger extends Item
{  
    protected ItemCharger(int i)
    {
        super(i);
    }
	
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
    	// Every use builds a new charger and adds it to world.loadedTileEntityList. An earlier one is never reused.
    	TileEntityCharger tileEntity = new TileEntityCharger(world);
        world.loadedTileEntityList.add(tileEntity);
        ModLoader.OpenGUI(player, new GuiCharger(player.inventory, tileEntity));
        return stack;
    }
	
}
