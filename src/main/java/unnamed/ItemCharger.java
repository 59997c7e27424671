package unnamed;

public class ItemCharger extends fg
{  
    protected ItemCharger(int i)
    {
        super(i);
    }
	
    @Override
    public hi a(hi itemstack, eb world, fm entityplayer)
    {
    	// Every use builds a new charger and adds it to world.c. An earlier one is never reused.
    	TileEntityCharger tileentityfurnace = new TileEntityCharger(world);
        world.c.add(tileentityfurnace);
        ModLoader.OpenGUI(entityplayer, new GuiCharger(entityplayer.f, tileentityfurnace));
        return itemstack;
    }
	
}
