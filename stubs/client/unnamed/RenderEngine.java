// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

/**
 * Textures (Minecraft.renderEngine): getTexture(path) gives the texture number of an image path
 * (the same number for the same path; no image is read), bindTexture(number) binds it.
 */
public class RenderEngine
{
    private final List<String> paths = new ArrayList<String>();
    /** The path bound last. */
    public String bound;

    public int getTexture(String path)
    {
        if (!paths.contains(path))
        {
            paths.add(path);
        }
        // Numbered from 1 by first request; Minecraft's engine takes numbers from OpenGL on
        // loading.
        return paths.indexOf(path) + 1;
    }

    public void bindTexture(int number)
    {
        bound = number > 0 && number <= paths.size() ? paths.get(number - 1) : null;
        if (Minecraft.displayCreated())
        {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, number);
        }
    }

}
