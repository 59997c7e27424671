/*
 * Draws the advanced furnace screen. The slots come from a container made from the player's
 * inventory and the tile. Each frame the background draws the panel, then overlays a fuel flame
 * and a progress arrow sized from the tile's scaled getters.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiAdvFurnace extends GuiContainer
{
    /**
     * Kept because the parent only receives the container; the background reads burn and cook
     * state from this tile every frame.
     */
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

    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
        int texture = mc.renderEngine.getTexture("/IndustrialSprites/" + "AdvFurnaceGUI.png");
        // Resets the colour to opaque white so the texture is not tinted by an earlier colour.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture(texture);
        int left = (width - xSize) / 2;
        int top = (height - this.ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, this.ySize);

        if (tileEntity.isBurning())
        {
            int gauge = tileEntity.getBurnTimeRemainingScaled(12);
            // For gauge from 0 to 12, y drops from top + 48 to top + 36 as the last argument grows from 2
            // to 14; their sum stays top + 50.
            drawTexturedModalRect(left + 56, top + 36 + 12 - gauge, 176, 12 - gauge, 14, gauge + 2);
        }

        int progress = tileEntity.getCookProgressScaled(24);
        // Width is progress + 1, running from 1 to 25.
        drawTexturedModalRect(left + 79, top + 34, 176, 14, progress + 1, 16);
    }
}
