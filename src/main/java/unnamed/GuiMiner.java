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
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        fontRenderer.drawString("Miner", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
        fontRenderer.drawString("Current", 110, 25, black);
        fontRenderer.drawString("Pipe Depth:", 110, 35, black);
        // Concatenating with "" turns the int depth into text.
        fontRenderer.drawString("" + tileEntity.getPipeDepth(), 110, 45, black);
    }

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "MinerGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            // For l from 0 to 12, y falls from k + 48 to k + 36 while the last argument rises from
            // 2 to 14.
            drawTexturedModalRect(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getMiningProgressScaled(24);
        // Tracks mining rather than cook progress; width runs from 1 to 25.
        drawTexturedModalRect(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
