// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.List;

/** The screens' font (cf.g): b(text, x, y, colour) draws a string; the stand-in records it. */
public class FontRenderer
{
    /** Where the screen being drawn collects what it draws. */
    List<Drawn> target;
    /** The offset the screen has translated to (a container screen draws its labels relative to its corner). */
    int offsetX, offsetY;

    public void b(String text, int x, int y, int color)
    {
        if (target != null)
        {
            target.add(new Drawn(text, null, x + offsetX, y + offsetY, 0, 0, getStringWidth(text), 8, color));
        }
    }

    /** Width in pixels: six for each character, as the stand-in draws no glyphs. */
    public int getStringWidth(String text)
    {
        return text == null ? 0 : text.length() * 6;
    }

}
