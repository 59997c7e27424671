/*
 * Draws an energy storage block's screen. The title comes from the tile entity's getInvName().
 * Text shows getPowerStorage() above a slash and updatePowerStorage(), plus the output rate. All
 * of this sits on a centred mfeGUI.png panel. A gauge sized by getEnergyScaledAlt(12) is drawn
 * only while isActive() returns true, and the arrow is sized by getEnergyScaled(24).
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiTransmit extends GuiContainer
{
    private TileEntityTransmit tileEntity;
    
    public GuiTransmit(InventoryPlayer inventoryPlayer, TileEntityTransmit tileEntityTransmit)
    {
        super(new CraftingInventoryTransmitCB(inventoryPlayer, tileEntityTransmit));

        tileEntity = tileEntityTransmit;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	final int black = 4210752;
        // The title is not fixed text; it is whatever getInvName() returns, drawn at x 60.
        fontRenderer.drawString(tileEntity.getInvName(), 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
        fontRenderer.drawString("Power Level:", 79, 25, black);
        // This value and the slash line below form one reading on two rows at y 35 and 45;
        // updatePowerStorage() is called again on every foreground draw.
        fontRenderer.drawString(" " + tileEntity.getPowerStorage(), 110, 35, black);
        fontRenderer.drawString("/" + tileEntity.updatePowerStorage(), 110, 45, black);
        // The output is shown with an " EU/s" suffix at y 60, under the power reading.
        fontRenderer.drawString("Out: "+ tileEntity.getOutput() + " EU/s" , 85, 60, black);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "mfeGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);

        // Here the gauge depends on isActive() rather than a burning check.
        if (tileEntity.isActive())
        {
            int gauge = tileEntity.getEnergyScaledAlt(12);
            // For gauge from 0 to 12, y drops from top + 48 to top + 36 as the last argument grows from 2
            // to 14.
            drawTexturedModalRect(left + 56, top + 36 + 12 - gauge, 176, 12 - gauge, 14, gauge + 2);
        }

        int progress = tileEntity.getEnergyScaled(24);
        // Width is progress + 1, from 1 to 25.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
