package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiAdvFurnace extends GuiContainer
{
    private TileEntityAdvFurnace tileEntity;
    
    public GuiAdvFurnace(InventoryPlayer inventoryPlayer, TileEntityAdvFurnace tileEntityAdvFurnace)
    {
        super(new CraftingInventoryAdvFurnaceCB(inventoryPlayer, tileEntityAdvFurnace));

        tileEntity = tileEntityAdvFurnace;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        fontRenderer.drawString("Iron Furnace", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
    }

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "AdvFurnaceGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            // For l from 0 to 12, y drops from k + 48 to k + 36 as the last argument grows from 2
            // to 14; their sum stays k + 50.
            drawTexturedModalRect(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getCookProgressScaled(24);
        // Width is i1 + 1, running from 1 to 25.
        drawTexturedModalRect(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
