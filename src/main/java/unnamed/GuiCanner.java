package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiCanner extends GuiContainer
{
    private TileEntityCanner tileEntity;
    
    public GuiCanner(InventoryPlayer inventoryPlayer, TileEntityCanner tileEntityCanner)
    {
        super(new CraftingInventoryCannerCB(inventoryPlayer, tileEntityCanner));

        tileEntity = tileEntityCanner;
    }

    protected void drawGuiContainerForegroundLayer()
    {
        fontRenderer.drawString("Canning Machine", 44, 6, 4210752);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, 4210752);
    }

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "CannerGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);

        int i1 = tileEntity.getCookProgressScaled(24);
        drawTexturedModalRect(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
