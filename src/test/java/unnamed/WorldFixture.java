/*
 * Builds the world that the Miner, Terraformer and shop tests share, with helpers to lay ground,
 * open a block's screen, tick, round-trip a tile entity through NBT and count items. Each fixture
 * makes a new seed-1 World, adds a new player to it through the shared mc and closes any open
 * screen. The world is still empty when the player is added, so the player stands at y 0 until a
 * test moves it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;

/** Shared setup of the Miner, Terraformer and shop tests: a world and its player. */
class WorldFixture
{
    /**
     * Shared by every fixture in the run: each new fixture's loadWorld replaces its world and
     * player, but an open screen stays until the constructor closes it.
     */
    static final Minecraft mc = new Minecraft(Minecraft.canCreateDisplay());
    final World w = new World(false, 1L);
    /**
     * Needs w first, which field order gives; loadWorld also makes p the game's thePlayer, so
     * screens opened for p land in mc.currentScreen.
     */
    final EntityPlayer p = mc.loadWorld(w);

    WorldFixture()
    {
        mc.displayGuiScreen(null);
    }

    /** Bedrock, stone from y 1 up, the surface block at top, over x0 - r to x0 + r and z -r to r. */
    void ground(int x0, int r, int top, Block surface)
    {
        // With x0 10, r 2 and top 4, columns x 8 to 12 and z -2 to 2 get stone at y 1 to 3 and the
        // surface at 4; top 0 lays only bedrock.
        for (int x = x0 - r; x <= x0 + r; x++)
            for (int z = -r; z <= r; z++)
            {
                w.setBlockId(x, 0, z, Block.bedrock.blockID);
                for (int y = 1; y <= top; y++)
                    w.setBlockId(x, y, z, y == top ? surface.blockID : Block.stone.blockID);
            }
    }

    /** Places the block, right-clicks it with an empty hand and checks the screen it shows. */
    <T> T open(Block block, int x, int y, int z, Class<?> screen)
    {
        w.setBlockWithNotify(x, y, z, block.blockID);
        hold(null);
        assertTrue(Block.blocksList[block.blockID].onBlockActivated(w, x, y, z, p));
        assertTrue(screen.isInstance(mc.currentScreen));
        // Unchecked cast: a wrong type fails with ClassCastException where the caller assigns it.
        return (T)w.getBlockTileEntity(x, y, z);
    }

    void hold(ItemStack stack)
    {
        p.inventory.mainInventory[0] = stack;
        p.inventory.currentItem = 0;
    }

    void tick(int n)
    {
        for (int i = 0; i < n; i++)
            w.tick();
    }

    /** Saves the tile entity at x, y, z and loads it again by its registered name. */
    <T> T reload(int x, int y, int z)
    {
        NBTTagCompound tag = new NBTTagCompound();
        w.getBlockTileEntity(x, y, z).writeToNBT(tag);
        return (T)TileEntity.createAndLoadEntity(tag);
    }

    /** Draws the open screen (with the display) and returns what text it drew. */
    static String drawn()
    {
        // Needs an open screen, or the next line throws; without a display drawFrame skips only
        // the GL calls.
        mc.drawFrame();
        return mc.currentScreen.drawnStrings().toString();
    }

    static int size(IInventory inv, int slot)
    {
        ItemStack s = inv.getStackInSlot(slot);
        // An empty slot counts as 0.
        return s == null ? 0 : s.stackSize;
    }

    /** How many items of this id the inventory holds. */
    static int count(IInventory inv, int id)
    {
        int n = 0;
        for (int i = 0; i < inv.getSizeInventory(); i++)
            if (inv.getStackInSlot(i) != null && inv.getStackInSlot(i).itemID == id)
                n += size(inv, i);
        return n;
    }
}
