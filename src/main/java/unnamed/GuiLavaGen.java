package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiLavaGen extends GuiContainer
{
    private TileEntityLavaGen tileEntity;
    
    public GuiLavaGen(InventoryPlayer inventoryPlayer, TileEntityLavaGen tileEntityLavaGen)
    {
        super(new CraftingInventoryLavaGenCB(inventoryPlayer, tileEntityLavaGen));

        tileEntity = tileEntityLavaGen;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        fontRenderer.drawString("Geothermal Generator", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "LavaGeneratorGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int gauge = tileEntity.getBurnTimeRemainingScaled(12);
            // As gauge goes from 0 to 12, y falls from top + 48 to top + 36 while the last argument rises
            // from 2 to 14, so their sum stays top + 50.
            drawTexturedModalRect(left + 56, top + 36 + 12 - gauge, 176, 12 - gauge, 14, gauge + 2);
        }

        int progress = tileEntity.getCookProgressScaled(24);
        // Passing progress + 1 keeps the width at 1 or more when progress is zero.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
