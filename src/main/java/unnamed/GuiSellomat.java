/*
 * Draws the Sell-O-Mat container screen. It shows the requested item's name and the payment, both
 * taken from the tile entity, then draws the ItemomatGUI.png panel centred on screen with a single
 * progress arrow.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiSellomat extends GuiContainer
{
    private TileEntitySellomat tileEntity;
    
    public GuiSellomat(InventoryPlayer inventoryPlayer, TileEntitySellomat tileEntitySellomat)
    {
        super(new CraftingInventorySellomatCB(inventoryPlayer, tileEntitySellomat));

        tileEntity = tileEntitySellomat;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	final int black = 4210752;
        fontRenderer.drawString("Sell-O-Mat", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
        // Labels are placed by their y value, not by call order: the request line drawn next sits
        // at y 20, above this payment line at y 30.
        fontRenderer.drawString("Payment: "+ tileEntity.getOfferPrice(), 10, 30, black);   
        fontRenderer.drawString("Item Request: " + tileEntity.getOfferName(), 10, 20, black);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        // shares the Item-O-Mat texture
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "ItemomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);
        // getCookProgressScaled(24) sets the arrow length; it reads the same texture region at u
        // 176, v 14 as the other screens.
        int progress = tileEntity.getCookProgressScaled(24);
        // There is no burn icon here; width progress + 1 runs from 1 to 25.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
