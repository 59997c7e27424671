// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/**
 * The screens' font (GuiScreen.fontRenderer): drawString(text, x, y, colour) draws a string; the
 * stand-in records it.
 */
public class FontRenderer
{
    /** The screen being drawn: what is drawn goes into its drawn list, moved by its offset. */
    GuiScreen target;

    public void drawString(String text, int x, int y, int color)
    {
        // With no target set, the string is dropped; Minecraft always draws it.
        if (target != null)
        {
            // six pixels a character wide, as the stand-in draws no glyphs
            target.drawn.add(new Drawn(text, null, x + target.offsetX, y + target.offsetY, 0, 0, (text == null ? 0 : text.length() * 6), 8, color));
        }
    }

}
