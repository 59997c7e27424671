package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiCryGen extends gp
{
    private TileEntityCryGen tileEntity;
    
    public GuiCryGen(InventoryPlayer inventoryPlayer, TileEntityCryGen tileEntityCryGen)
    {
        super(new CraftingInventoryCryGenCB(inventoryPlayer, tileEntityCryGen));

        tileEntity = tileEntityCryGen;
    }

    protected void j()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        g.b("Crystal Charger", 60, 6, black);
        g.b("Inventory", 8, i - 96 + 2, black);
    }

    protected void a(float f)
    {
        // The local i hides the inherited field i, so the field is read as this.i below.
        int i = b.o.a("/IndustrialSprites/" + "CryGenGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            // For l from 0 to 12, y drops from k + 48 to k + 36 as the last argument grows from 2
            // to 14; their sum stays k + 50.
            b(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getCookProgressScaled(24);
        // Width is i1 + 1, running from 1 to 25.
        b(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
