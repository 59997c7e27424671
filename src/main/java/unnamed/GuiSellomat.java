package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiSellomat extends gp
{
    private TileEntitySellomat tileEntity;
    
    public GuiSellomat(InventoryPlayer inventoryPlayer, TileEntitySellomat tileEntitySellomat)
    {
        super(new CraftingInventorySellomatCB(inventoryPlayer, tileEntitySellomat));

        tileEntity = tileEntitySellomat;
    }

    /**
     * Labels sit at y 20 (request) and 30 (payment), whatever order they are called in.
     */
    protected void j()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        g.b("Sell-O-Mat", 60, 6, black);
        g.b("Inventory", 8, i - 96 + 2, black);
        g.b("Payment: "+ tileEntity.getOfferPrice(), 10, 30, black);   
        g.b("Item Request: " + tileEntity.getOfferName(), 10, 20, black);
    }

    protected void a(float f)
    {
        // shares the Item-O-Mat texture
        int i = b.o.a("/IndustrialSprites/" + "ItemomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        // The local i declared above hides the inherited field i, so the field is read as this.i.
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);
        int l = tileEntity.getCookProgressScaled(24);
        // There is no burn icon here; width l + 1 runs from 1 to 25.
        b(j + 79, k + 34, 176, 14, l + 1, 16);
    }
}
