/*
 * Shared setup for the generator tests. It generates chunk 0, 0 and stands a player at 8.5, 64,
 * 8.5 with no rotation set, which gives hand-placed blocks metadata 2. place puts a block down by
 * hand and returns its tile entity. wire lays a line of copper wire ending in a macerator, whose
 * chargePoints the tests read. machine holds the checks every generator test ends with and removes
 * the block.
 */
import static org.junit.jupiter.api.Assertions.*;

/** A world with the mod loaded and a player on the grass at 8, 64, 8 (yaw 0: blocks placed face 2). */
class GeneratorsFixture
{
    /**
     * A static field, so the mod is loaded when the class initializes, before any fixture's world
     * is made.
     */
    static final BaseModMp MOD = ModLoader.loadMod("mod_IndustrialCraft");
    final World w = new World();
    final EntityPlayer p = new EntityPlayer(w, "p");

    GeneratorsFixture()
    {
        w.generateChunk(0, 0);
        p.setPosition(8.5, 64, 8.5);
        w.spawnEntityInWorld(p);
    }

    void tick(int n)
    {
        for (int i = 0; i < n; i++)
            w.tick();
    }

    void hold(ItemStack stack)
    {
        p.inventory.mainInventory[0] = stack;
        p.inventory.currentItem = 0;
    }

    /** Places the block by hand on top of the block below x, y, z; returns its tile entity. */
    <T> T place(Block b, int x, int y, int z)
    {
        // Stone is only added when the spot below is air, so generated ground stays as it is.
        if (w.getBlockId(x, y - 1, z) == 0)
            w.setBlockWithNotify(x, y - 1, z, Block.stone.blockID);
        hold(new ItemStack(b));
        p.clickBlock(w, x, y - 1, z, 1);
        assertEquals(b.blockID, w.getBlockId(x, y, z));
        return (T)w.getBlockTileEntity(x, y, z);
    }

    /** Copper wire from x+1 to a macerator at x+len+1; returns the macerator. */
    TileEntityMacerator wire(int x, int y, int z, int len)
    {
        // Wire fills x+1 to x+len and the macerator sits at x+len+1; for example, wire(4, 64, 4,
        // 3) puts wire at x 5, 6 and 7 and the macerator at 8.
        for (int i = 1; i <= len; i++)
            w.setBlockWithNotify(x + i, y, z, mod_IndustrialCraft.copperWire.blockID);
        w.setBlockWithNotify(x + len + 1, y, z, mod_IndustrialCraft.blockMaceratorOff.blockID);
        return (TileEntityMacerator)w.getBlockTileEntity(x + len + 1, y, z);
    }

    static int id(ItemStack stack)
    {
        // An empty slot reads as id 0, so slot contents compare without null checks.
        return stack == null ? 0 : stack.itemID;
    }

    /**
     * What every generator block does: faces the placer, opens its window with its container,
     * keeps its slots and burn time through a save, and the wrench drops it.
     */
    void machine(int x, int y, int z, Block off, int window, Class<?> container, String burnKey)
    {
        // Relies on the block having been placed by place, which gives metadata 2.
        assertEquals(2, w.getBlockMetadata(x, y, z));
        hold(null);
        assertTrue(p.clickBlock(w, x, y, z, 1));
        assertEquals(window, p.openWindowId);
        assertEquals(container, p.openContainer.getClass());
        // Closes the window so that the later wrench click starts with no container open.
        p.closeScreen();
        TileEntity te = w.getBlockTileEntity(x, y, z);
        NBTTagCompound tag = new NBTTagCompound();
        te.writeToNBT(tag);
        IInventory copy = (IInventory)TileEntity.createAndLoadEntity(tag);
        assertEquals(te.getClass(), copy.getClass());
        // Only the item ids of slots 0 to 2 are compared, not their counts.
        for (int i = 0; i < 3; i++)
            assertEquals(id(((IInventory)te).getStackInSlot(i)), id(copy.getStackInSlot(i)));
        // The copy is written again so that the value under burnKey can be compared tag to tag.
        NBTTagCompound again = new NBTTagCompound();
        ((TileEntity)copy).writeToNBT(again);
        assertEquals(tag.getInteger(burnKey), again.getInteger(burnKey));
        // The entity count before the wrench click is the index of the first entity it adds, which
        // is read back as the drop.
        int before = w.loadedEntityList.size();
        hold(new ItemStack(mod_IndustrialCraft.itemWrench));
        assertTrue(p.clickBlock(w, x, y, z, 1));
        assertEquals(0, w.getBlockId(x, y, z));
        assertEquals(10, p.inventory.mainInventory[0].getItemDamage());
        EntityItem drop = (EntityItem)w.loadedEntityList.get(before);
        int dropped = drop.item.itemID;
        assertTrue(dropped == off.blockID || dropped == mod_IndustrialCraft.blockMachine.blockID, "drop " + dropped);
    }
}
