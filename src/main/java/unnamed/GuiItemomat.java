package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Labels in j() sit at y 20, 30 and 40 (offer, price, money), whatever order they are called in.
 */
public class GuiItemomat extends gp
{
    private TileEntityItemomat tileEntity;
    
    public GuiItemomat(InventoryPlayer inventoryPlayer, TileEntityItemomat tileEntityItemomat)
    {
        super(new CraftingInventoryItemomatCB(inventoryPlayer, tileEntityItemomat));

        tileEntity = tileEntityItemomat;
    }

    protected void j()
    {
    	// Despite the name, 4210752 is 0x404040, the same value in every channel.
    	final int black = 4210752;
        g.b("Item-O-Mat", 60, 6, black);
        g.b("Inventory", 8, i - 96 + 2, black);
        g.b("Price: "+ tileEntity.getOfferPrice(), 10, 30, black);   
        g.b("Money: "+ tileEntity.storedMoney, 10, 40, black);
        g.b("Item Offer: " + tileEntity.getOfferName(), 10, 20, black);
    }

    protected void a(float f)
    {
        // This local i hides the inherited field i, so the field is read as this.i below.
        int i = b.o.a("/IndustrialSprites/" + "ItemomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        // Half the difference of c and a; with c = 320 and a = 176 this gives 72.
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);
        // progress arrow
        int l = tileEntity.getCookProgressScaled(24);
        // Width is l + 1, so a zero reading still passes 1 and a full one (24) passes 25.
        b(j + 79, k + 34, 176, 14, l + 1, 16);
    }
}
