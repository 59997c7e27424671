/*
 * Draws the extractor screen over a container made from the player's inventory and the tile. It
 * adds a burn flame while the tile reports burning and a cook progress arrow, both sized from the
 * tile each frame.
 */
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

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "ExtractorGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int gauge = tileEntity.getBurnTimeRemainingScaled(12);
            // The drawn piece ends at top + 50 for any gauge; gauge 0 still shows the flame's
            // bottom two rows.
            drawTexturedModalRect(left + 56, top + 36 + 12 - gauge, 176, 12 - gauge, 14, gauge + 2);
        }

        int progress = tileEntity.getCookProgressScaled(24);
        // The width is progress + 1, so the arrow is never zero wide.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
