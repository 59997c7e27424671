package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Shows the price read from the adjacent chest and the energy bought so far.
 */
public class GuiEnergyomat extends GuiContainer
{
    private TileEntityEnergyomat tileEntity;
    
    public GuiEnergyomat(InventoryPlayer inventoryPlayer, TileEntityEnergyomat tileEntityEnergyomat)
    {
        super(new CraftingInventoryEnergyomatCB(inventoryPlayer, tileEntityEnergyomat));

        tileEntity = tileEntityEnergyomat;
    }

    protected void drawGuiContainerForegroundLayer()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        fontRenderer.drawString("Energy-O-Mat", 60, 6, black);
        fontRenderer.drawString("Inventory", 8, ySize - 96 + 2, black);
        fontRenderer.drawString("Price: " + tileEntity.price, 10, 20, black);
        fontRenderer.drawString("Energy: " + tileEntity.storedEnergy, 10, 30, black);
    }

    protected void drawGuiContainerBackgroundLayer(float f)
    {
        int i = mc.renderEngine.getTexture("/IndustrialSprites/" + "EnergyomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(i);
        int j = (width - xSize) / 2;
        int k = (height - this.ySize) / 2;
        drawTexturedModalRect(j, k, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            drawTexturedModalRect(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getCookProgressScaled(24);
        drawTexturedModalRect(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
