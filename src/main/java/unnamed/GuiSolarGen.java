package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiSolarGen extends GuiContainer
{
    private TileEntitySolarGen tileEntity;
    
    public GuiSolarGen(InventoryPlayer inventoryPlayer, TileEntitySolarGen tileEntitySolarGen)
    {
        super(new CraftingInventorySolarGenCB(inventoryPlayer, tileEntitySolarGen));

        tileEntity = tileEntitySolarGen;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        fontRenderer.drawString("Solar Collector", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
    }

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "SolarGeneratorGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            // For l from 0 to 12, y falls from k + 48 to k + 36 as the last argument rises from 2
            // to 14; their sum stays k + 50.
            drawTexturedModalRect(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getCookProgressScaled(24);
        // Passing i1 + 1 keeps the width at 1 or more.
        drawTexturedModalRect(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
