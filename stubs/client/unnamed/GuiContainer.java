// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

/**
 * A screen over a container. xSize is its width (176) and ySize its height (166); it is centred
 * on the screen. Drawing runs the background drawGuiContainerBackgroundLayer(partial ticks) in
 * screen coordinates, then the labels drawGuiContainerForegroundLayer() relative to the window's
 * corner.
 */
public class GuiContainer extends GuiScreen
{
    public final Container inventorySlots;
    public int xSize = 176;
    public int ySize = 166;

    public GuiContainer(Container container)
    {
        inventorySlots = container;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        super.drawScreen(mouseX, mouseY, partialTicks);
        fontRenderer.target = this;
        try
        {
            // Draws no slots, stacks or tooltips; Minecraft's GuiContainer draws them between the
            // background and the labels.
            drawGuiContainerBackgroundLayer(partialTicks);
            int left = (width - xSize) / 2;
            int top = (height - ySize) / 2;
            if (Minecraft.displayCreated())
            {
                GL11.glPushMatrix();
                GL11.glTranslatef(left, top, 0.0F);
            }
            offsetX = left;
            offsetY = top;
            try
            {
                drawGuiContainerForegroundLayer();
            }
            finally
            {
                offsetX = 0;
                offsetY = 0;
                if (Minecraft.displayCreated())
                {
                    GL11.glPopMatrix();
                }
            }
        }
        finally
        {
            fontRenderer.target = null;
        }
    }

    /** The labels, drawn relative to the window's corner. */
    protected void drawGuiContainerForegroundLayer()
    {
    }

    /** The background, drawn in screen coordinates. */
    protected void drawGuiContainerBackgroundLayer(float partialTicks)
    {
    }

    public void onGuiClosed()
    {
        if (mc != null && mc.thePlayer != null)
        {
            inventorySlots.onContainerClosed(mc.thePlayer);
        }
    }
}
