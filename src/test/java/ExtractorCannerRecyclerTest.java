/*
 * Drives the Extractor, Canning Machine and Recycler through a real world and player, all at the
 * one fixed spot X, Y, Z. Each test first calls open to place the machine by hand and get its
 * container. It then fills slots through the container or the tile entity and advances exact tick
 * counts. Along the way it checks output slots, the Off/On block swap, the player's window values
 * and a save round trip through reload. wrench closes the longer tests by removing the machine and
 * reading what it dropped, so open must run before id, reload and wrench.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The Extractor (window 20), Canning Machine (26) with tin cans, Recycler (27) with scrap. */
class ExtractorCannerRecyclerTest
{
    /**
     * The only machine position any helper uses; open puts stone at X-1 and under Y-1 to place
     * against.
     */
    static final int X = 0, Y = 64, Z = 0;
    final World w;
    final EntityPlayer p;

    ExtractorCannerRecyclerTest()
    {
        ModLoader.loadMod("mod_IndustrialCraft");
        w = new World();
        p = new EntityPlayer(w, "p");
        // Three blocks along +Z from the machine at yaw 180; open's assertion that the placed
        // block has metadata 3 depends on this position and rotation.
        p.setPosition(X + 0.5, Y, Z + 3.5);
        p.setRotation(180F, 0F);
        w.spawnEntityInWorld(p);
    }

    /** Beside stone it faces away; placed by the player it faces him; a right-click opens its window. */
    Container open(Block off, int window, Class<?> container)
    {
        // Setting the block directly with no placer gives metadata 5 here, with the stone at X-1
        // beside it.
        w.setBlockWithNotify(X - 1, Y, Z, Block.stone.blockID);
        w.setBlockWithNotify(X, Y, Z, off.blockID);
        assertEquals(5, w.getBlockMetadata(X, Y, Z));
        // Clears the spot and lays stone below it, so that clicking the top face (side 1) of Y-1
        // places the held block at Y.
        w.setBlockWithNotify(X, Y, Z, 0);
        w.setBlockWithNotify(X, Y - 1, Z, Block.stone.blockID);
        hold(new ItemStack(off));
        p.clickBlock(w, X, Y - 1, Z, 1);
        assertEquals(off.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        // With an empty hand the click on the machine is a use, not a placement, and it must
        // report true for the window checks that follow.
        hold(null);
        assertTrue(p.clickBlock(w, X, Y, Z, 1));
        assertEquals(window, p.openWindowId);
        assertTrue(container.isInstance(p.openContainer));
        return p.openContainer;
    }

    void hold(ItemStack s)
    {
        // Overwrites hotbar slot 0 and selects it; null empties the hand.
        p.inventory.mainInventory[0] = s;
        p.inventory.currentItem = 0;
    }

    int id()
    {
        return w.getBlockId(X, Y, Z);
    }

    void tick(int n)
    {
        // One w.tick per step; the tests count ticks exactly, so every 249-then-1 split marks the
        // tick on which an item finishes.
        for (int i = 0; i < n; i++)
            w.tick();
    }

    <T> T reload()
    {
        // Writes the live tile entity into a fresh tag and builds a separate instance from it; the
        // unchecked cast lets the caller name the type, so a wrong class only fails at the
        // caller's assignment.
        NBTTagCompound tag = new NBTTagCompound();
        w.getBlockTileEntity(X, Y, Z).writeToNBT(tag);
        return (T)TileEntity.createAndLoadEntity(tag);
    }

    /** The wrench removes the machine, wears by 10 and drops one item, whose id it returns. */
    int wrench()
    {
        // A fresh wrench goes in slot 0, so damage 10 after one click is the wear of this use
        // alone.
        hold(new ItemStack(mod_IndustrialCraft.itemWrench));
        p.clickBlock(w, X, Y, Z, 1);
        assertEquals(0, id());
        assertEquals(10, p.inventory.mainInventory[0].getItemDamage());
        // Takes the first EntityItem in the world list, which relies on no other dropped item
        // existing at that moment.
        for (Entity e : w.loadedEntityList)
            if (e instanceof EntityItem)
                return ((EntityItem)e).item.itemID;
        // fail throws; the return only satisfies the int result type.
        return fail("nothing dropped");
    }

    static int size(IInventory inv, int slot)
    {
        ItemStack s = inv.getStackInSlot(slot);
        // An empty slot counts as 0, so counts compare without null checks.
        return s == null ? 0 : s.stackSize;
    }

    /**
     * Three wood and one redstone: after 249 ticks the block is On and still faces 3, with no
     * output yet. At tick 250 the first rubber appears; a save at tick 350 shows cook 100, burn
     * 151, two wood and one rubber. By tick 501 there are two rubbers, one wood is left and the
     * block is back Off.
     */
    @Test
    void extractorMakesRubberFromWoodOnRedstone()
    {
        Container c = open(mod_IndustrialCraft.blockExtractorOff, 20, CraftingInventoryExtractorCB.class);
        // Slot 0 is the input, 1 the fuel and 2 the output, as every test here uses them.
        c.getSlot(0).putStack(new ItemStack(Block.wood, 3));
        c.getSlot(1).putStack(new ItemStack(Item.redstone, 1));
        TileEntityExtractor te = (TileEntityExtractor)w.getBlockTileEntity(X, Y, Z);
        tick(249);
        assertEquals(mod_IndustrialCraft.blockExtractorOn.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        assertNull(te.getStackInSlot(2));
        // Window value 2 reads 500 while the redstone burns, matching the two 250-tick items it
        // powers.
        assertEquals(Integer.valueOf(500), p.windowValues.get(2));
        tick(1);
        assertEquals(mod_IndustrialCraft.partRubber.id, c.getSlot(2).getStack().itemID);
        tick(100);
        TileEntityExtractor copy = reload();
        assertEquals(100, copy.cookTime);
        assertEquals(151, copy.burnTime);
        assertEquals(2, size(copy, 0));
        assertEquals(1, size(copy, 2));
        // One redstone is two items; with wood left and no power the machine goes Off.
        tick(151);
        assertEquals(2, size(te, 2));
        assertEquals(1, size(te, 0));
        assertEquals(mod_IndustrialCraft.blockExtractorOff.blockID, id());
        int drop = wrench();
        // Either the Off block or blockMachine is accepted as the wrench's drop.
        assertTrue(drop == mod_IndustrialCraft.blockExtractorOff.blockID || drop == mod_IndustrialCraft.blockMachine.blockID);
    }

    /**
     * Cobblestone has no extractor result, so after 300 ticks the input and the redstone are
     * untouched, nothing is made and the block stays Off. Then four deliveries of 100 charge with
     * no fuel make exactly one rubber by tick 250, and by tick 251 the block is Off again with one
     * wood left.
     */
    @Test
    void extractorKeepsWhatItCannotUseAndRunsOnChargeFromTheCurrent()
    {
        open(mod_IndustrialCraft.blockExtractorOff, 20, CraftingInventoryExtractorCB.class);
        TileEntityExtractor te = (TileEntityExtractor)w.getBlockTileEntity(X, Y, Z);
        te.setInventorySlotContents(0, new ItemStack(Block.cobblestone, 1));
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        tick(300);
        assertEquals(1, size(te, 0));
        assertEquals(1, size(te, 1));
        assertNull(te.getStackInSlot(2));
        assertEquals(mod_IndustrialCraft.blockExtractorOff.blockID, id());
        te.setInventorySlotContents(0, new ItemStack(Block.wood, 2));
        te.setInventorySlotContents(1, null);
        for (int i = 0; i < 4; i++)
            ElectricCurrent.giveCharge(w, X, Y, Z, 100, 100, null, null);
        tick(250);
        assertEquals(1, size(te, 2));
        tick(1);
        assertEquals(1, size(te, 0));
        assertEquals(mod_IndustrialCraft.blockExtractorOff.blockID, id());
    }

    /**
     * Eight tin ingots with grid slots 1 and 4 empty (row by row: top middle and centre) craft 8
     * tin cans. One apple takes two cans and gives two filled cans at tick 200, and the cans leave
     * slot 1 only when the item finishes. The second apple finishes at tick 400, and by tick 401
     * the block is Off.
     */
    @Test
    void cannerFillsTinCansWithFood()
    {
        ItemStack tin = new ItemStack(mod_IndustrialCraft.ingotTin);
        ItemStack cans = CraftingManager.getInstance().findMatchingRecipe(new ItemStack[] {tin, null, tin, tin, null, tin, tin, tin, tin});
        assertEquals(mod_IndustrialCraft.tincan.id, cans.itemID);
        assertEquals(8, cans.stackSize);
        Container c = open(mod_IndustrialCraft.blockCannerOff, 26, CraftingInventoryCannerCB.class);
        TileEntityCanner te = (TileEntityCanner)w.getBlockTileEntity(X, Y, Z);
        c.getSlot(0).putStack(new ItemStack(Item.appleRed, 2));
        c.getSlot(1).putStack(cans);
        tick(199);
        assertEquals(mod_IndustrialCraft.blockCannerOn.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        // Window value 0 is the cook progress, 199 on the tick before the first item finishes.
        assertEquals(Integer.valueOf(199), p.windowValues.get(0));
        assertNull(te.getStackInSlot(2));
        tick(1);
        assertEquals(mod_IndustrialCraft.tincanNew.id, te.getStackInSlot(2).itemID);
        assertEquals(2, size(te, 2));
        assertEquals(6, size(te, 1));
        tick(50);
        // A save 50 ticks into the second apple keeps cook 50, the one apple left and the six cans
        // not yet taken.
        TileEntityCanner copy = reload();
        assertEquals(50, copy.cookTime);
        assertEquals(1, size(copy, 0));
        assertEquals(6, size(copy, 1));
        tick(151);
        assertEquals(4, size(te, 2));
        assertNull(te.getStackInSlot(0));
        assertEquals(mod_IndustrialCraft.blockCannerOff.blockID, id());
        assertEquals(mod_IndustrialCraft.blockCannerOff.blockID, wrench());
    }

    /**
     * Three 210-tick spans show that nothing starts with cobblestone (no can value), with cooked
     * pork and three cans, or with a cookie while cobblestone fills the output. Across all three
     * spans slot 1 keeps its three cans. A golden apple then takes all twelve cans in one 200-tick
     * cycle, leaving slot 1 empty.
     */
    @Test
    void cannerWaitsForFoodWithACanValueEnoughCansAndRoom()
    {
        open(mod_IndustrialCraft.blockCannerOff, 26, CraftingInventoryCannerCB.class);
        TileEntityCanner te = (TileEntityCanner)w.getBlockTileEntity(X, Y, Z);
        te.setInventorySlotContents(0, new ItemStack(Block.cobblestone, 1));
        te.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.tincan, 3));
        tick(210);
        te.setInventorySlotContents(0, new ItemStack(Item.porkCooked, 1));
        tick(210);
        te.setInventorySlotContents(0, new ItemStack(Item.cookie, 1));
        te.setInventorySlotContents(2, new ItemStack(Block.cobblestone, 1));
        tick(210);
        assertEquals(3, size(te, 1));
        assertEquals(1, size(te, 0));
        assertEquals(Block.cobblestone.blockID, te.getStackInSlot(2).itemID);
        assertEquals(mod_IndustrialCraft.blockCannerOff.blockID, id());
        te.setInventorySlotContents(0, new ItemStack(Item.appleGold, 1));
        te.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.tincan, 12));
        te.setInventorySlotContents(2, null);
        tick(200);
        assertEquals(12, size(te, 2));
        assertNull(te.getStackInSlot(1));
    }

    /**
     * Each item takes 35 ticks, and 1120 is 32 items × 35, matching the test's count of 96 items
     * for three redstone. The first 64 cobblestone finish at tick 2240 (35 + 17 + 2188). The 33
     * added after that leave one unprocessed once the 96th item ends at tick 3361, with the fuel
     * gone and the block Off.
     */
    @Test
    void recyclerTurnsAnythingIntoScrapWhileFuelLasts()
    {
        Container c = open(mod_IndustrialCraft.blockRecyclerOff, 27, CraftingInventoryRecyclerCB.class);
        TileEntityRecycler te = (TileEntityRecycler)w.getBlockTileEntity(X, Y, Z);
        c.getSlot(0).putStack(new ItemStack(Block.cobblestone, 64));
        c.getSlot(1).putStack(new ItemStack(Item.redstone, 3));
        tick(35);
        assertEquals(mod_IndustrialCraft.blockRecyclerOn.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        // The input is taken when an item starts, so one cobblestone has already left slot 0 after
        // the first 35 ticks.
        assertEquals(63, size(te, 0));
        assertEquals(Integer.valueOf(1120), p.windowValues.get(2));
        tick(17);
        TileEntityRecycler copy = reload();
        assertEquals(17, copy.cookTime);
        // 17 ticks into the second item the saved burn time is 1069.
        assertEquals(1069, copy.burnTime);
        tick(35 * 63 - 17);
        c.getSlot(0).putStack(new ItemStack(Block.cobblestone, 33));
        // Three redstone are 96 items; one in seven gives scrap.
        tick(35 * 32 + 1);
        assertEquals(1, size(te, 0));
        assertNull(te.getStackInSlot(1));
        // Scrap depends on chance, so only a nonzero count is required.
        assertTrue(size(te, 2) > 0);
        assertEquals(mod_IndustrialCraft.partScrap.id, te.getStackInSlot(2).itemID);
        assertEquals(mod_IndustrialCraft.blockRecyclerOff.blockID, id());
        int drop = wrench();
        assertTrue(drop == mod_IndustrialCraft.blockRecyclerOff.blockID || drop == mod_IndustrialCraft.blockMachine.blockID);
    }

    /**
     * A full battery in the fuel slot is replaced by an empty one and gives 8960 burn ticks. Of
     * those, 34 are spent by tick 35, when the single cobblestone is done.
     */
    @Test
    void recyclerTurnsAFullBatteryIntoAnEmptyOne()
    {
        open(mod_IndustrialCraft.blockRecyclerOff, 27, CraftingInventoryRecyclerCB.class);
        TileEntityRecycler te = (TileEntityRecycler)w.getBlockTileEntity(X, Y, Z);
        te.setInventorySlotContents(0, new ItemStack(Block.cobblestone, 1));
        te.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.akkuFull, 1));
        tick(35);
        assertEquals(mod_IndustrialCraft.akkuEmpty.id, te.getStackInSlot(1).itemID);
        assertEquals(1, size(te, 1));
        assertEquals(8960 - 34, te.burnTime);
        assertNull(te.getStackInSlot(0));
    }
}
