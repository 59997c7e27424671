// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The in-game overlay's chat line (Minecraft.u and Minecraft.ingameGUI): a(text) adds a message. */
public class GuiIngame
{
    public final List<String> chatLines = new ArrayList<String>();

    public void a(String text)
    {
        chatLines.add(text);
        System.out.println("[chat] " + text);
    }

    public void addChatMessage(String text)
    {
        a(text);
    }

}
