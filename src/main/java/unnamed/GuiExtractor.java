package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiExtractor extends gp
{
    private TileEntityExtractor tileEntity;
    
    public GuiExtractor(InventoryPlayer inventoryPlayer, TileEntityExtractor tileEntityExtractor)
    {
        super(new CraftingInventoryExtractorCB(inventoryPlayer, tileEntityExtractor));

        tileEntity = tileEntityExtractor;
    }

    protected void j()
    {
        g.b("Extractor", 60, 6, 4210752);
        g.b("Inventory", 8, i - 96 + 2, 4210752);
    }

    protected void a(float f)
    {
        // The local i hides the inherited field i, so the field is read as this.i below.
        int i = b.o.a("/IndustrialSprites/" + "ExtractorGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            b(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getCookProgressScaled(24);
        b(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
