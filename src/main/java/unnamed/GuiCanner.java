/*
 * Draws the canning machine screen from a container over the player's inventory and the tile, with
 * a progress arrow read from the tile each frame and no fuel flame.
 */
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
        // ySize - 96 + 2 puts this label 94 pixels above the panel's lower edge.
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, 4210752);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "CannerGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);

        int progress = tileEntity.getCookProgressScaled(24);
        // The width is progress + 1, so 0 draws one column and 24 draws 25, growing rightward from
        // the arrow's left end.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
