// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

/**
 * A screen (what HandleGUI returns): mc is the game, width and height the scaled size, fontRenderer
 * the font. drawTexturedModalRect(x, y, u, v, w, h) draws a w by h rectangle from u, v of the bound
 * texture. Everything a screen draws is kept in drawn.
 */
public class GuiScreen
{
    public Minecraft mc;
    public int width;
    public int height;
    public FontRenderer fontRenderer;
    /** What the last drawScreen drew, in order. */
    public final List<Drawn> drawn = new ArrayList<Drawn>();
    /** Where drawing is translated to (a container screen draws its labels relative to its corner). */
    int offsetX, offsetY;

    /** Gives the screen its game and size; the game calls this when it shows the screen. */
    public void setWorldAndResolution(Minecraft minecraft, int width, int height)
    {
        // Unlike Minecraft's GuiScreen, which also clears its buttons and calls initGui here, this
        // only stores the game, the size and the font.
        mc = minecraft;
        this.width = width;
        this.height = height;
        fontRenderer = minecraft.fontRenderer;
    }

    /** Draws the screen into drawn (and into the display when there is one). */
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        // Only clears drawn here; Minecraft's drawScreen draws the screen's buttons.
        drawn.clear();
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h)
    {
        drawn.add(new Drawn(null, mc == null ? null : mc.renderEngine.bound, x + offsetX, y + offsetY, u, v, w, h, 0));
        if (Minecraft.displayCreated())
        {
            float s = 0.00390625F;
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glTexCoord2f(u * s, (v + h) * s);
            GL11.glVertex2f(x, y + h);
            GL11.glTexCoord2f((u + w) * s, (v + h) * s);
            GL11.glVertex2f(x + w, y + h);
            GL11.glTexCoord2f((u + w) * s, v * s);
            GL11.glVertex2f(x + w, y);
            GL11.glTexCoord2f(u * s, v * s);
            GL11.glVertex2f(x, y);
            GL11.glEnd();
        }
    }

    /** The strings drawn last, in order. */
    public List<String> drawnStrings()
    {
        List<String> out = new ArrayList<String>();
        for (Drawn dr : drawn)
        {
            if (dr.text != null)
            {
                out.add(dr.text);
            }
        }
        return out;
    }

    /** The rectangles drawn last, in order. */
    public List<Drawn> drawnRects()
    {
        List<Drawn> out = new ArrayList<Drawn>();
        for (Drawn dr : drawn)
        {
            if (dr.text == null)
            {
                out.add(dr);
            }
        }
        return out;
    }

    public void onGuiClosed()
    {
    }

}
