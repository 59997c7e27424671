package unnamed;

public class ItemCharger extends Item
{  
    protected ItemCharger(int i)
    {
        super(i);
    }
	
    @Override
    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
    	// Every use builds a new charger and adds it to world.loadedTileEntityList. An earlier one is never reused.
    	TileEntityCharger tileentityfurnace = new TileEntityCharger(world);
        world.loadedTileEntityList.add(tileentityfurnace);
        ModLoader.OpenGUI(entityplayer, new GuiCharger(entityplayer.inventory, tileentityfurnace));
        return itemstack;
    }
	
}
