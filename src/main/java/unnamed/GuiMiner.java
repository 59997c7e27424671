/*
 * Draws a miner's container screen: a title, the inventory label and a current pipe depth read
 * from the tile entity, over a centred MinerGUI.png panel. A burn gauge is drawn while isBurning()
 * returns true. The arrow length comes from getMiningProgressScaled(24), not from a cook-progress
 * value.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiMiner extends GuiContainer
{
    private TileEntityMiner tileEntity;
    
    public GuiMiner(InventoryPlayer inventoryPlayer, TileEntityMiner tileEntityMiner)
    {
        super(new CraftingInventoryMinerCB(inventoryPlayer, tileEntityMiner));

        tileEntity = tileEntityMiner;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	final int black = 4210752;
        fontRenderer.drawString("Miner", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
        fontRenderer.drawString("Current", 110, 25, black);
        fontRenderer.drawString("Pipe Depth:", 110, 35, black);
        // The depth is turned into text by appending it to an empty string.
        fontRenderer.drawString("" + tileEntity.getPipeDepth(), 110, 45, black);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "MinerGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int gauge = tileEntity.getBurnTimeRemainingScaled(12);
            // For gauge from 0 to 12, y falls from top + 48 to top + 36 while the last argument rises from
            // 2 to 14.
            drawTexturedModalRect(left + 56, top + 36 + 12 - gauge, 176, 12 - gauge, 14, gauge + 2);
        }

        int progress = tileEntity.getMiningProgressScaled(24);
        // Width is progress + 1, so the arrow is at least 1 pixel wide even when progress is 0.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
