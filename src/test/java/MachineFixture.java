/*
 * Gives the machine tests a shared setup: it loads the mod and builds a world with a player three
 * blocks south of the machine spot. Its helpers place, open, reload, wrench and break a machine.
 * open, reload and wrench all act on the one fixed spot X, Y, Z, so a test handles one machine at
 * a time there; placeAndBreak works at Z + 5 instead.
 */
import static org.junit.jupiter.api.Assertions.*;

/** Shared setup of the processing-machine tests: the mod loaded, a world, a player beside a machine. */
class MachineFixture
{
    static final int X = 0, Y = 64, Z = 0;
    final World w;
    final EntityPlayer p;

    MachineFixture()
    {
        ModLoader.loadMod("mod_IndustrialCraft");
        w = new World();
        p = new EntityPlayer(w, "p");
        p.setPosition(X + 0.5, Y, Z + 3.5);
        w.spawnEntityInWorld(p);
    }

    /** Builds the machine beside stone (it faces away, side 5), right-clicks it and checks its window. */
    <T> T open(Block off, int window, Class<?> container)
    {
        // Stone at X − 1 is set first so the placed machine turns away from it, which gives
        // metadata 5.
        w.setBlockWithNotify(X - 1, Y, Z, Block.stone.blockID);
        w.setBlockWithNotify(X, Y, Z, off.blockID);
        assertEquals(5, w.getBlockMetadata(X, Y, Z));
        assertTrue(p.clickBlock(w, X, Y, Z, 1));
        assertEquals(window, p.openWindowId);
        assertTrue(container.isInstance(p.openContainer));
        return (T)w.getBlockTileEntity(X, Y, Z);
    }

    int id()
    {
        return w.getBlockId(X, Y, Z);
    }

    void tick(int n)
    {
        for (int i = 0; i < n; i++)
            w.tick();
    }

    /** Saves the machine's tile entity and loads it again by its registered name. */
    <T> T reload()
    {
        NBTTagCompound tag = new NBTTagCompound();
        w.getBlockTileEntity(X, Y, Z).writeToNBT(tag);
        // The copy is a new tile entity built only from the saved tag, so comparing it with the
        // original checks what survives saving.
        return (T)TileEntity.createAndLoadEntity(tag);
    }

    /** The ids of the items lying in the world. */
    java.util.List<Integer> drops()
    {
        java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
        // Unlike the helper in ItemsTest, this one counts dead item entities too.
        for (Entity e : w.loadedEntityList)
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
        w.setBlockWithNotify(X, Y - 1, Z + 5, Block.stone.blockID);
        p.setRotation(90, 0);
        p.inventory.mainInventory[0] = new ItemStack(off);
        p.inventory.currentItem = 0;
        p.clickBlock(w, X, Y - 1, Z + 5, 1);
        assertEquals(off.blockID, w.getBlockId(X, Y, Z + 5));
        assertEquals(5, w.getBlockMetadata(X, Y, Z + 5));
        p.inventory.mainInventory[0] = new ItemStack(Item.pickaxeStone);
        p.breakBlock(w, X, Y, Z + 5);
        // The pickaxe's drop is the newest entity, so the last id is taken.
        return drops().get(drops().size() - 1);
    }

    /** Uses the wrench on the machine: it is gone, the wrench worn by 10, one item dropped. */
    int wrench()
    {
        p.inventory.mainInventory[0] = new ItemStack(mod_IndustrialCraft.itemWrench);
        p.inventory.currentItem = 0;
        p.clickBlock(w, X, Y, Z, 1);
        assertEquals(0, id());
        assertEquals(10, p.inventory.mainInventory[0].getItemDamage());
        // Exactly one drop is required, so the machine must come away as a single item.
        assertEquals(1, drops().size());
        return drops().get(0);
    }
}
