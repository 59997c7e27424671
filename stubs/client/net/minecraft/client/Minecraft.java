// Plain stand-in for the absent client host, written from how the mod calls it.
package net.minecraft.client;

import java.io.File;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.EntityPlayer;
import unnamed.FontRenderer;
import unnamed.GuiIngame;
import unnamed.GuiScreen;
import unnamed.ModLoader;
import unnamed.RenderEngine;
import unnamed.World;

/**
 * The stand-in client. Made with a display it creates the LWJGL display as the real client does,
 * so GL11 calls and Keyboard work (under X, e.g. xvfb-run). Then ModLoader loads the mods.
 * loadWorld puts a player (thePlayer) in a world (theWorld). Each runTick is one game tick:
 * framesPerTick frames, each taking the display's input and running the mods' in-game hooks, then
 * the player's keys (space jumps, left shift crouches), then the world's tick. ingameGUI is the
 * chat line, renderEngine the textures, currentScreen the open screen.
 */
public class Minecraft
{
    public static final String TITLE = "Minecraft stand-in";
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private static Minecraft theMinecraft;
    private static Boolean displayPossible;
    private static boolean displayUp;
    /** The game folder getMinecraftDir() returns: -Dminecraft.dir, else .minecraft in the working directory. */
    public static File minecraftDir = new File(System.getProperty("minecraft.dir", ".minecraft"));

    public EntityPlayer thePlayer;
    public World theWorld;
    public final GuiIngame ingameGUI = new GuiIngame();
    public final RenderEngine renderEngine = new RenderEngine();
    public final FontRenderer fontRenderer = new FontRenderer();
    public GuiScreen currentScreen;
    /** In-game hook calls per game tick: the hooks run once a frame, and the client draws more frames than it ticks. */
    public int framesPerTick = 3;
    public final boolean hasDisplay;
    public long ticks;

    public Minecraft(boolean withDisplay)
    {
        theMinecraft = this;
        if (withDisplay)
        {
            try
            {
                Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
                Display.setTitle(TITLE);
                Display.create();
                displayUp = true;
                if (!Keyboard.isCreated())
                {
                    Keyboard.create();
                }
            }
            catch (Exception ex)
            {
                throw new IllegalStateException("Cannot create the LWJGL display", ex);
            }
        }
        hasDisplay = withDisplay;
        ModLoader.init();
    }

    /** Whether this machine can make an LWJGL display (Linux natives and an X display); asked once. */
    public static synchronized boolean canCreateDisplay()
    {
        if (displayPossible == null)
        {
            if (displayUp)
            {
                displayPossible = true;
            }
            else
            {
                try
                {
                    Display.setDisplayMode(new DisplayMode(64, 64));
                    Display.create();
                    Display.destroy();
                    displayPossible = true;
                }
                catch (Throwable t)
                {
                    displayPossible = false;
                }
            }
        }
        return displayPossible;
    }

    /** Whether the stand-in's LWJGL display is up, so GL11 calls have a context. */
    public static boolean displayCreated()
    {
        return displayUp;
    }

    public static Minecraft getInstance()
    {
        return theMinecraft;
    }

    /** The game folder. */
    public static File getMinecraftDir()
    {
        // The real client gives a folder under the user's home or application data; here it is
        // whatever minecraftDir holds.
        return minecraftDir;
    }

    /** Shows a screen for a player when it is this game's player. */
    public static void openScreenFor(EntityPlayer player, GuiScreen screen)
    {
        if (theMinecraft != null && theMinecraft.thePlayer == player)
        {
            theMinecraft.displayGuiScreen(screen);
        }
    }

    /** Puts the game in a world with a new player standing on the highest block at 0, 0. */
    public EntityPlayer loadWorld(World world)
    {
        theWorld = world;
        thePlayer = new EntityPlayer(world);
        int y = 127;
        while (y > 0 && world.getBlockId(0, y - 1, 0) == 0)
        {
            y--;
        }
        thePlayer.setPosition(0.5D, y, 0.5D);
        world.spawnEntityInWorld(thePlayer);
        return thePlayer;
    }

    /** Shows a screen (null closes the open one). */
    public void displayGuiScreen(GuiScreen screen)
    {
        if (currentScreen != null)
        {
            currentScreen.onGuiClosed();
        }
        // A null screen just leaves none open here, while the real client shows the main menu when
        // no world is loaded and the game-over screen when the player is dead.
        currentScreen = screen;
        if (screen != null)
        {
            screen.setWorldAndResolution(this, WIDTH / 2, HEIGHT / 2);
        }
    }

    /** One game tick. */
    public void runTick()
    {
        for (int k = 0; k < framesPerTick; k++)
        {
            if (hasDisplay)
            {
                Display.processMessages();
                Keyboard.poll();
            }
            ModLoader.OnTick(this);
        }
        if (hasDisplay && thePlayer != null && currentScreen == null)
        {
            thePlayer.sneaking = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT);
            if (Keyboard.isKeyDown(Keyboard.KEY_SPACE) && thePlayer.onGround)
            {
                thePlayer.setVelocity(thePlayer.motionX, 0.42D, thePlayer.motionZ);
            }
        }
        if (theWorld != null)
        {
            theWorld.tick();
        }
        ticks++;
    }

    /** Draws the open screen (what it draws is kept in its drawn list) and shows the frame. */
    public void drawFrame()
    {
        if (hasDisplay)
        {
            GL11.glViewport(0, 0, WIDTH, HEIGHT);
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            GL11.glOrtho(0.0D, WIDTH / 2, HEIGHT / 2, 0.0D, 1000D, 3000D);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0.0F, 0.0F, -2000F);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        }
        if (currentScreen != null)
        {
            currentScreen.drawScreen(0, 0, 0.0F);
        }
        if (hasDisplay)
        {
            Display.update();
        }
    }

    /** Closes the display. */
    public void shutdown()
    {
        if (hasDisplay && displayUp)
        {
            Keyboard.destroy();
            Display.destroy();
            displayUp = false;
        }
        if (theMinecraft == this)
        {
            theMinecraft = null;
        }
    }
}
