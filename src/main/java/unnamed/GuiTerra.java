package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiTerra extends GuiContainer
{
    private TileEntityTerra tileEntity;
    
    public GuiTerra(InventoryPlayer inventoryPlayer, TileEntityTerra tileEntityterra)
    {
        super(new CraftingInventoryTerraCB(inventoryPlayer, tileEntityterra));

        tileEntity = tileEntityterra;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        fontRenderer.drawString("Terraformer", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
    }

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "TerraGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnProgressScaled(12);
            // For l from 0 to 12, y drops from k + 48 to k + 36 while the last argument grows from
            // 2 to 14.
            drawTexturedModalRect(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        // Scaled to 48 rather than 24, so the width passed here runs from 1 to 49.
        int i1 = tileEntity.getEnergyOutput(48);
        drawTexturedModalRect(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
