// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The in-game overlay's chat line (Minecraft.ingameGUI): addChatMessage(text) adds a message. */
public class GuiIngame
{
    public final List<String> chatLines = new ArrayList<String>();

    public void addChatMessage(String text)
    {
        // Keeps every line, oldest first, whereas Minecraft keeps only the newest 50.
        chatLines.add(text);
        System.out.println("[chat] " + text);
    }

}
