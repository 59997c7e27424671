// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

/**
 * A screen over a container (short name). a is its width (176) and i its height (166); it is
 * centred on the screen. Drawing runs the background a(partial ticks) in screen coordinates,
 * then the labels j() relative to the window's corner.
 */
public class gp extends cf
{
    public final Container inventorySlots;
    public int a = 176;
    public int i = 166;

    public gp(Container container)
    {
        inventorySlots = container;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        super.drawScreen(mouseX, mouseY, partialTicks);
        g.target = this;
        try
        {
            a(partialTicks);
            int left = (c - a) / 2;
            int top = (d - i) / 2;
            if (Minecraft.displayCreated())
            {
                GL11.glPushMatrix();
                GL11.glTranslatef(left, top, 0.0F);
            }
            offsetX = left;
            offsetY = top;
            try
            {
                j();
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
            g.target = null;
        }
    }

    /** The labels, drawn relative to the window's corner. */
    protected void j()
    {
    }

    /** The background, drawn in screen coordinates. */
    protected void a(float partialTicks)
    {
    }

    public void onGuiClosed()
    {
        if (b != null && b.g != null)
        {
            inventorySlots.onContainerClosed((EntityPlayer)b.g);
        }
    }
}
