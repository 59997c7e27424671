package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiExtractor extends GuiContainer
{
    private TileEntityExtractor tileEntity;
    
    public GuiExtractor(InventoryPlayer inventoryPlayer, TileEntityExtractor tileEntityExtractor)
    {
        super(new CraftingInventoryExtractorCB(inventoryPlayer, tileEntityExtractor));

        tileEntity = tileEntityExtractor;
    }

    protected void drawGuiContainerForegroundLayer()
    {
        fontRenderer.drawString("Extractor", 60, 6, 4210752);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, 4210752);
    }

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "ExtractorGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            drawTexturedModalRect(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getCookProgressScaled(24);
        drawTexturedModalRect(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
