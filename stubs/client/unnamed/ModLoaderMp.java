// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * The multiplayer part of the loader on the client. Mods register the window numbers they build
 * screens for; when a server opens window number id, HandleGUI asks the mod that registered it
 * for the screen and shows it. Progress values the server sends for the open window reach its
 * container through updateProgressBar.
 */
public class ModLoaderMp
{
    private static final Map<Integer, BaseModMp> guiMods = new HashMap<Integer, BaseModMp>();

    public static void RegisterGUI(BaseModMp mod, int id)
    {
        if (guiMods.containsKey(id))
        {
            System.out.println("[ModLoaderMp] GUI id " + id + " is already registered to " + guiMods.get(id) + "; " + mod + " takes it");
        }
        guiMods.put(id, mod);
    }

    /**
     * A server opened window number id: the screen its mod builds is shown and returned (null
     * when no mod registered the number or its mod builds none).
     */
    public static GuiScreen HandleGUI(int id)
    {
        BaseModMp mod = guiMods.get(id);
        if (mod == null)
        {
            return null;
        }
        GuiScreen screen = mod.HandleGUI(id);
        if (screen != null)
        {
            Minecraft.getInstance().displayGuiScreen(screen);
        }
        return screen;
    }

    /** A progress value the server sent for the open window. */
    public static void HandleProgress(int id, int value)
    {
        GuiScreen screen = Minecraft.getInstance().currentScreen;
        if (screen instanceof GuiContainer)
        {
            ((GuiContainer)screen).inventorySlots.updateProgressBar(id, value);
        }
    }
}
