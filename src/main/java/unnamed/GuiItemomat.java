package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Labels in drawGuiContainerForegroundLayer() sit at y 20, 30 and 40 (offer, price, money),
 * whatever order they are called in.
 */
public class GuiItemomat extends GuiContainer
{
    private TileEntityItemomat tileEntity;
    
    public GuiItemomat(InventoryPlayer inventoryPlayer, TileEntityItemomat tileEntityItemomat)
    {
        super(new CraftingInventoryItemomatCB(inventoryPlayer, tileEntityItemomat));

        tileEntity = tileEntityItemomat;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	// Despite the name, 4210752 is 0x404040, the same value in every channel.
    	final int black = 4210752;
        fontRenderer.drawString("Item-O-Mat", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
        fontRenderer.drawString("Price: "+ tileEntity.getOfferPrice(), 10, 30, black);   
        fontRenderer.drawString("Money: "+ tileEntity.storedMoney, 10, 40, black);
        fontRenderer.drawString("Item Offer: " + tileEntity.getOfferName(), 10, 20, black);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "ItemomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        // Half the difference of width and xSize; with width = 320 and xSize = 176 this gives 72.
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);
        // progress arrow
        int progress = tileEntity.getCookProgressScaled(24);
        // Width is progress + 1, so a zero reading still passes 1 and a full one (24) passes 25.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
