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

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "ItemomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        // Half the difference of c and a; with c = 320 and a = 176 this gives 72.
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);
        // progress arrow
        int l = tileEntity.getCookProgressScaled(24);
        // Width is l + 1, so a zero reading still passes 1 and a full one (24) passes 25.
        drawTexturedModalRect(j + 79, k + 34, 176, 14, l + 1, 16);
    }
}
