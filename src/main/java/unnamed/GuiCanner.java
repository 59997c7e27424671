package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiCanner extends gp
{
    private TileEntityCanner tileEntity;
    
    public GuiCanner(InventoryPlayer inventoryPlayer, TileEntityCanner tileEntityCanner)
    {
        super(new CraftingInventoryCannerCB(inventoryPlayer, tileEntityCanner));

        tileEntity = tileEntityCanner;
    }

    protected void j()
    {
        g.b("Canning Machine", 44, 6, 4210752);
        g.b("Inventory", 8, i - 96 + 2, 4210752);
    }

    protected void a(float f)
    {
        // The local i hides the inherited field i, so the field is read as this.i below.
        int i = b.o.a("/IndustrialSprites/" + "CannerGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);

        int i1 = tileEntity.getCookProgressScaled(24);
        b(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
