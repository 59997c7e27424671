package unnamed;

public class ItemCharger extends Item
{  
    protected ItemCharger(int i)
    {
        super(i);
    }
	
    @Override
    public hi onItemRightClick(hi itemstack, eb world, fm entityplayer)
    {
    	// Every use builds a new charger and adds it to world.c. An earlier one is never reused.
    	TileEntityCharger tileentityfurnace = new TileEntityCharger(world);
        world.c.add(tileentityfurnace);
        ModLoader.OpenGUI(entityplayer, new GuiCharger(entityplayer.f, tileentityfurnace));
        return itemstack;
    }
	
}
