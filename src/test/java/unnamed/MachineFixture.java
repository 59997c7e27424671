/*
 * Gives the processing-machine tests one client, world and player, with helpers that all act on
 * the block at X, Y, Z. open builds the machine and right-clicks it, tick advances the client, and
 * reload round-trips its tile entity through NBT. placeAndBreak and wrench remove a machine and
 * return what dropped, and screen feeds window progress values into a screen and checks what it
 * draws. MC is static and shared by every fixture, while each fixture makes its own world and
 * loads it into that client, which gives back the player p.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Assumptions;
import net.minecraft.client.Minecraft;

/** Shared setup of the processing-machine tests: the client with the mod, a world, a player beside a machine. */
class MachineFixture
{
    /**
     * Built once for all fixtures; it asks for a display only when canCreateDisplay reports one
     * can be made.
     */
    static final Minecraft MC = new Minecraft(Minecraft.canCreateDisplay());
    /**
     * open, id, tick, reload and wrench act on this spot, while placeAndBreak works five blocks
     * south of it, at Z + 5.
     */
    static final int X = 0, Y = 64, Z = 0;
    final World w = new World(false, 1L);
    /**
     * Field initialisers run in order, so w exists before it is loaded; the player returned here
     * is the one every helper moves and clicks with.
     */
    final EntityPlayer p = MC.loadWorld(w);

    MachineFixture()
    {
        // The player stands in the middle of the block three south of the machine, at the
        // machine's height.
        p.setPosition(X + 0.5, Y, Z + 3.5);
    }

    /** Builds the machine beside stone (it faces away, side 5), right-clicks it and checks its screen. */
    <T> T open(Block off, Class<?> screen)
    {
        // The stone goes in first, so it is already there when the machine is set and takes its
        // facing.
        w.setBlockWithNotify(X - 1, Y, Z, Block.stone.blockID);
        w.setBlockWithNotify(X, Y, Z, off.blockID);
        assertEquals(5, w.getBlockMetadata(X, Y, Z));
        // The click goes through the registry entry for the block's id; a false return means the
        // click was refused and fails the test.
        assertTrue(Block.blocksList[off.blockID].onBlockActivated(w, X, Y, Z, p));
        assertTrue(screen.isInstance(MC.currentScreen));
        // Unchecked cast: the caller's target type decides T, so a wrong type shows up as a
        // ClassCastException where the result is assigned.
        return (T)w.getBlockTileEntity(X, Y, Z);
    }

    int id()
    {
        return w.getBlockId(X, Y, Z);
    }

    void tick(int n)
    {
        // One step is one full client tick; n of zero or less does nothing.
        for (int i = 0; i < n; i++)
            MC.runTick();
    }

    /** Saves the machine's tile entity and loads it again by its registered name. */
    <T> T reload()
    {
        NBTTagCompound tag = new NBTTagCompound();
        // Writes the live tile entity; createAndLoadEntity then builds a separate object from the
        // tag, so the caller compares that copy with the original.
        w.getBlockTileEntity(X, Y, Z).writeToNBT(tag);
        return (T)TileEntity.createAndLoadEntity(tag);
    }

    /** The ids of the items lying in the world. */
    List<Integer> drops()
    {
        List<Integer> ids = new ArrayList<Integer>();
        // Scans all loaded entities on each call, so items dropped earlier in the same test are
        // counted too.
        for (Object e : w.loadedEntityList)
            if (e instanceof EntityItem)
                ids.add(((EntityItem)e).item.itemID);
        return ids;
    }

    /**
     * A player looking along yaw 90 places the machine on stone (it turns to face him: side 5),
     * then breaks it with a pickaxe; returns the id of what drops.
     */
    int placeAndBreak(Block off)
    {
        // Face 1 in onItemUse below is the top of this stone, which puts the block one higher, at
        // Y.
        w.setBlockWithNotify(X, Y - 1, Z + 5, Block.stone.blockID);
        // The placed block takes its facing from this yaw; side 5 is expected below.
        p.rotationYaw = 90;
        ItemStack stack = new ItemStack(off);
        stack.getItem().onItemUse(stack, p, w, X, Y - 1, Z + 5, 1);
        assertEquals(off.blockID, w.getBlockId(X, Y, Z + 5));
        assertEquals(5, w.getBlockMetadata(X, Y, Z + 5));
        p.inventory.mainInventory[0] = new ItemStack(Item.pickaxeStone);
        p.inventory.currentItem = 0;
        p.breakBlock(X, Y, Z + 5);
        // The last item entity in the list is taken as this break's drop; with no item in the
        // world, index -1 throws IndexOutOfBoundsException.
        return drops().get(drops().size() - 1);
    }

    /**
     * The screen a server's window number opens on a multiplayer client: the server's values
     * (cook time 70, burn 6 of 12) reach it, and it draws its title, flame and arrow.
     */
    void screen(int window, String title, int cookTicks)
    {
        // Skipped rather than failed when no display can be made, since drawFrame needs one.
        Assumptions.assumeTrue(Minecraft.canCreateDisplay());
        GuiScreen screen = ModLoaderMp.HandleGUI(window);
        assertSame(screen, MC.currentScreen);
        // Progress indices 0, 1 and 2 are all sent before the frame is drawn, so the frame shows
        // all three values.
        ModLoaderMp.HandleProgress(0, 70);
        ModLoaderMp.HandleProgress(1, 6);
        ModLoaderMp.HandleProgress(2, 12);
        MC.drawFrame();
        assertEquals(title, screen.drawnStrings().get(0));
        List<Drawn> rects = screen.drawnRects();
        assertEquals(3, rects.size());
        // Flame height is the burn value plus 2: 6 + 2 = 8.
        assertEquals(6 + 2, rects.get(1).h);
        // Arrow width scales 70 ticks to 24 pixels with integer division, plus 1: for cookTicks
        // 200, 70 * 24 / 200 = 8, plus 1 gives 9.
        assertEquals(70 * 24 / cookTicks + 1, rects.get(2).w);
    }

    /** Uses the wrench on the machine: it is gone, the wrench worn by 10, one item dropped. */
    int wrench()
    {
        // Putting the wrench in slot 0 and selecting it makes it the held item for the click.
        p.inventory.mainInventory[0] = new ItemStack(mod_IndustrialCraft.itemWrench);
        p.inventory.currentItem = 0;
        // The block is looked up by its current id, so this works for whatever machine stands at
        // the spot.
        Block.blocksList[id()].onBlockActivated(w, X, Y, Z, p);
        assertEquals(0, id());
        // A fresh wrench starts at damage 0, so one use costs 10.
        assertEquals(10, p.inventory.mainInventory[0].getItemDamage());
        assertEquals(1, drops().size());
        return drops().get(0);
    }
}
