// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * One thing a screen asked the stand-in renderer to draw: a string (text at x, y in a colour) or
 * a textured rectangle (at x, y, from u, v of the bound texture, w by h). The renderer loads no
 * image; it keeps these so a test or a run can read what the screen shows.
 */
public class Drawn
{
    public final String text;
    public final String texture;
    public final int x, y, u, v, w, h, color;

    Drawn(String text, String texture, int x, int y, int u, int v, int w, int h, int color)
    {
        this.text = text;
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.u = u;
        this.v = v;
        this.w = w;
        this.h = h;
        this.color = color;
    }

    public String toString()
    {
        return text != null ? "text '" + text + "' at " + x + "," + y + " colour " + Integer.toHexString(color)
            : "rect " + w + "x" + h + " at " + x + "," + y + " from " + u + "," + v + " of " + texture;
    }
}
