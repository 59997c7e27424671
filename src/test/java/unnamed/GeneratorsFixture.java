/*
 * Provides a shared harness for the generator tests: one client, a fresh world with chunk 0,0
 * generated and a player loaded into it, plus helpers that tick the world, put an item in the
 * first hotbar slot, place blocks through their items, lay wire to a macerator and right-click
 * blocks. A test places a generator with place, feeds and ticks it, and ends with machine, which
 * checks what every generator shares. The client is static, so every fixture in a run shares it,
 * while each fixture gets its own World.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;

/** The client with the mod loaded, a world and the player at 0, 64, 0 (yaw 0: blocks placed face 2). */
class GeneratorsFixture
{
    /**
     * canCreateDisplay decides whether the shared client gets a real display; the tests that draw
     * screens skip themselves without one.
     */
    static final Minecraft MC = new Minecraft(Minecraft.canCreateDisplay());
    final World w = new World(false, 1L);
    final EntityPlayer p;

    GeneratorsFixture()
    {
        // The chunk is generated before the world is handed to the client, so blocks in chunk 0,0
        // exist when tests place machines there.
        w.generateChunk(0, 0);
        p = MC.loadWorld(w);
    }

    void tick(int n)
    {
        for (int i = 0; i < n; i++)
            w.tick();
    }

    void hold(ItemStack stack)
    {
        // Overwrites slot 0 and selects it, so hold(null) empties the hand and whatever was in
        // that slot is discarded.
        p.inventory.mainInventory[0] = stack;
        p.inventory.currentItem = 0;
    }

    static int id(ItemStack stack)
    {
        // Maps an empty slot to 0, so slot contents can be compared with assertEquals without null
        // checks: id(null) is 0.
        return stack == null ? 0 : stack.itemID;
    }

    /** Places the block through its item on top of the block below x, y, z; returns its tile entity. */
    <T> T place(Block b, int x, int y, int z)
    {
        // onItemUse is aimed at the block below with side 1, so that block must not be air; stone
        // is put there only when it is empty, and existing terrain is left alone.
        if (w.getBlockId(x, y - 1, z) == 0)
            w.setBlockWithNotify(x, y - 1, z, Block.stone.blockID);
        ItemStack stack = new ItemStack(b);
        stack.getItem().onItemUse(stack, p, w, x, y - 1, z, 1);
        // Fails here if the item refused the placement, before the unchecked cast hands the caller
        // a null or wrong tile entity.
        assertEquals(b.blockID, w.getBlockId(x, y, z));
        // The cast is unchecked because T is inferred from the caller's variable, so a wrong type
        // only fails where the caller assigns the result.
        return (T)w.getBlockTileEntity(x, y, z);
    }

    /** Copper wire from x+1 to a macerator at x+len+1; returns the macerator. */
    TileEntityMacerator wire(int x, int y, int z, int len)
    {
        // With x = 4 and len 3, wire fills x 5 to 7 and the macerator sits at x 8, so it touches
        // the generator only through the wire.
        for (int i = 1; i <= len; i++)
            w.setBlockWithNotify(x + i, y, z, mod_IndustrialCraft.copperWire.blockID);
        w.setBlockWithNotify(x + len + 1, y, z, mod_IndustrialCraft.blockMaceratorOff.blockID);
        return (TileEntityMacerator)w.getBlockTileEntity(x + len + 1, y, z);
    }

    boolean use(int x, int y, int z)
    {
        // Returns what onBlockActivated reports; machine expects true both for the empty hand and
        // for the wrench.
        return Block.blocksList[w.getBlockId(x, y, z)].onBlockActivated(w, x, y, z, p);
    }

    /**
     * What every generator block does: faces the placer, opens its screen in single player (and
     * HandleGUI builds it for a server's window), keeps its slots and burn time through a save,
     * and the wrench drops it.
     */
    void machine(int x, int y, int z, Block off, int window, Class<?> screen, String burnKey)
    {
        // Facing 2 is what placement gives with the fixture player's yaw of 0.
        assertEquals(2, w.getBlockMetadata(x, y, z));
        // The hand is emptied first so this click opens the screen, while the wrench click further
        // down dismantles the block.
        hold(null);
        assertTrue(use(x, y, z));
        assertEquals(screen, MC.currentScreen.getClass());
        assertEquals(screen, ModLoaderMp.HandleGUI(window).getClass());
        MC.displayGuiScreen(null);
        TileEntity te = w.getBlockTileEntity(x, y, z);
        NBTTagCompound tag = new NBTTagCompound();
        // Round trip: the tile entity is written, rebuilt with createAndLoadEntity, and its first
        // three slots are compared by item id; the copy is then written again so the burn value is
        // compared as stored under burnKey.
        te.writeToNBT(tag);
        IInventory copy = (IInventory)TileEntity.createAndLoadEntity(tag);
        assertEquals(te.getClass(), copy.getClass());
        for (int i = 0; i < 3; i++)
            assertEquals(id(((IInventory)te).getStackInSlot(i)), id(copy.getStackInSlot(i)));
        NBTTagCompound again = new NBTTagCompound();
        ((TileEntity)copy).writeToNBT(again);
        assertEquals(tag.getInteger(burnKey), again.getInteger(burnKey));
        // The entity count is taken before the wrench click, so the first entity added after it is
        // the dropped block.
        int before = w.loadedEntityList.size();
        hold(new ItemStack(mod_IndustrialCraft.itemWrench));
        assertTrue(use(x, y, z));
        assertEquals(0, w.getBlockId(x, y, z));
        // A fresh wrench is expected to carry 10 damage after one dismantle.
        assertEquals(10, p.inventory.mainInventory[0].getItemDamage());
        int dropped = ((EntityItem)w.loadedEntityList.get(before)).item.itemID;
        // Either the idle generator block or the generic machine block is accepted as the drop.
        assertTrue(dropped == off.blockID || dropped == mod_IndustrialCraft.blockMachine.blockID, "drop " + dropped);
    }
}
