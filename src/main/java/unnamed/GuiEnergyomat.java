/*
 * Draws the Energy-O-Mat screen. Besides the slots from a container over the player's inventory
 * and the tile, the foreground prints the tile's price and storedEnergy fields as text, and the
 * background adds a burn flame and a progress arrow over the panel.
 */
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
        // Both values are read straight from the tile's fields and rebuilt into strings every
        // frame, so they follow changes while the screen is open.
        fontRenderer.drawString("Price: " + tileEntity.price, 10, 20, black);
        fontRenderer.drawString("Energy: " + tileEntity.storedEnergy, 10, 30, black);
    }

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "EnergyomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int gauge = tileEntity.getBurnTimeRemainingScaled(12);
            // Art row 12 - gauge lands at y top + 48 - gauge with height gauge + 2, so the flame
            // keeps its bottom at top + 50 and grows upward.
            drawTexturedModalRect(left + 56, top + 36 + 12 - gauge, 176, 12 - gauge, 14, gauge + 2);
        }

        int progress = tileEntity.getCookProgressScaled(24);
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
