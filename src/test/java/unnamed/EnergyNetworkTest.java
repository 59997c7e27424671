/*
 * Drives the electric blocks of mod_IndustrialCraft inside a client world and checks how much
 * charge reaches each block. Every test builds its layout on a fresh world from world(). It then
 * feeds the layout either by ticking the client, so generators and transmitters push charge each
 * tick, or by calling ElectricCurrent.sendCharge once for one exact packet. A macerator's
 * chargePoints serves as the meter. put, cable and source place blocks and hand back tile
 * entities; reload round-trips a tile entity through NBT to show what survives saving; use
 * imitates a right-click with an item held in slot 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.mod_IndustrialCraft.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Cables and current, lights, MFE Transmitter and storage block (window 32), HV
 * Transformer, Tesla coil, Counter and cable paint, Mobile Charger (window 25).
 */
class EnergyNetworkTest
{
    /**
     * One client shared by all tests, built once in load; each test gets its own world and player
     * from world().
     */
    static Minecraft mc;
    World w;
    EntityPlayer p;

    @BeforeAll
    static void load()
    {
        mc = new Minecraft(Minecraft.canCreateDisplay());
    }

    @BeforeEach
    void world()
    {
        // Closes any screen an earlier test left open before the new world loads, so screen checks
        // only see what the current test opened.
        mc.displayGuiScreen(null);
        w = new World(false, 1L);
        p = mc.loadWorld(w);
        // use() fills slot 0, so it starts empty.
        p.inventory.mainInventory[0] = null;
    }

    /**
     * Runs whole client ticks, so the world, open screens and the counter's reading hook all
     * advance; a transmitter sends once per tick.
     */
    void tick(int n)
    {
        for (int i = 0; i < n; i++)
            mc.runTick();
    }

    <T> T put(int x, int y, int z, Block b)
    {
        // The cast is unchecked, so a wrong target type only fails where the result is assigned; a
        // block with no tile entity yields null.
        w.setBlockWithNotify(x, y, z, b.blockID);
        return (T)w.getBlockTileEntity(x, y, z);
    }

    void cable(int x0, int x1, int y, int z)
    {
        // Both ends are inclusive: cable(1, 3, ...) lays three blocks.
        for (int x = x0; x <= x1; x++)
            put(x, y, z, copperWire);
    }

    /** A charged MFE Transmitter under x, y, z sending rate a tick into cable from x to x1. */
    void source(int x, int x1, int y, int z, int rate)
    {
        // The transmitter sits one block under the first cable, so its charge enters the run at x;
        // 50000 is more than any test here draws from it.
        TileEntityTransmit te = put(x, y - 1, z, blockTransmitOff);
        te.energy = 50000;
        te.outputRate = rate;
        cable(x, x1, y, z);
    }

    int charge(int x, int y, int z)
    {
        // Fails with a ClassCastException if the block holds another kind of tile entity.
        return ((TileEntityMacerator)w.getBlockTileEntity(x, y, z)).chargePoints;
    }

    boolean use(ItemStack stack, int x, int y, int z)
    {
        // The stack itself goes into the held slot, so whatever the item does to stackSize shows
        // in the caller's reference.
        p.inventory.mainInventory[0] = stack;
        Block block = Block.blocksList[w.getBlockId(x, y, z)];
        // The block's own right-click wins; only when there is no block, or the block declines, is
        // the item used on the top face (side 1).
        return block != null && block.onBlockActivated(w, x, y, z, p) || stack.getItem().onItemUse(stack, p, w, x, y, z, 1);
    }

    <T extends TileEntity> T reload(TileEntity te)
    {
        // The copy is a new entity outside the world, so the original keeps ticking and the copy
        // shows only what writeToNBT keeps.
        NBTTagCompound tag = new NBTTagCompound();
        te.writeToNBT(tag);
        return (T)TileEntity.createAndLoadEntity(tag);
    }

    List<String> chat()
    {
        // The live chat list; the tests take its last entry as the newest message.
        return mc.ingameGUI.chatLines;
    }

    /**
     * Five uses on stone lay five cables and cost five of 64, leaving 59; a sixth use on the same
     * spot places nothing and costs nothing. Three ticks of the solar generator put 3 into the
     * machine at x=6, and once the cable at x=3 is removed no more arrives.
     */
    @Test
    void generatorPowersMachineThroughCableLaidByHand()
    {
        put(0, 70, 0, blockSolarGenOff);
        ItemStack cables = new ItemStack(copperCable, 64);
        for (int x = 1; x <= 5; x++)
        {
            put(x, 69, 0, Block.stone);
            assertTrue(use(cables, x, 69, 0));
        }
        assertFalse(use(cables, 5, 69, 0));
        assertEquals(59, cables.stackSize);
        put(6, 70, 0, blockMaceratorOff);
        tick(3);
        assertEquals(3, charge(6, 70, 0));
        w.setBlockWithNotify(3, 70, 0, 0);
        tick(3);
        assertEquals(3, charge(6, 70, 0));
    }

    @Test
    void chargeLosesOneEveryRunlengthBlocksStopsAtGapsSplitsAndBurnsJunctions()
    {
        // Each row is {last cable x, expected charge} for 12 sent in from x=0: 9 blocks pass all
        // 12, 10 blocks give 11 and 13 blocks give 10.
        int[][] runs = {{9, 12}, {10, 11}, {13, 10}};
        for (int z = 0; z < runs.length; z++)
        {
            cable(1, runs[z][0], 70, z * 2);
            put(runs[z][0] + 1, 70, z * 2, blockMaceratorOff);
            ElectricCurrent.sendCharge(w, 0, 70, z * 2, 12);
            assertEquals(runs[z][1], charge(runs[z][0] + 1, 70, z * 2));
        }
        cable(1, 3, 70, 10);
        // Removing the middle block leaves a gap, so nothing arrives at x=4.
        w.setBlockWithNotify(2, 70, 10, 0);
        put(4, 70, 10, blockMaceratorOff);
        ElectricCurrent.sendCharge(w, 0, 70, 10, 12);
        assertEquals(0, charge(4, 70, 10));
        // A T: the charge halves at the fork, 13 gives 6 each way.
        cable(1, 2, 70, 20);
        put(2, 70, 19, blockMaceratorOff);
        put(2, 70, 21, blockMaceratorOff);
        ElectricCurrent.sendCharge(w, 0, 70, 20, 13);
        assertEquals(6, charge(2, 70, 19));
        assertEquals(6, charge(2, 70, 21));
        // A third branch at x=3 makes (2,70,20) a three-way junction, and the same 13 now destroys
        // that cable block.
        put(3, 70, 20, copperWire);
        ElectricCurrent.sendCharge(w, 0, 70, 20, 13);
        assertEquals(0, w.getBlockId(2, 70, 20));
    }

    /**
     * The red cable at x=2 gets 10 a tick from the source. Unpowered, it sends everything down:
     * after two ticks the lower machine has 20 and the others nothing. A powered lever beside it
     * turns the flow upward, so the upper machine reaches 20 while the lower one stays at 20.
     */
    @Test
    void switchCableSendsUpWhenPoweredAndDownOtherwise()
    {
        source(0, 1, 70, 0, 10);
        put(2, 70, 0, copperWireRed);
        put(2, 71, 0, copperWire);
        put(2, 72, 0, blockMaceratorOff);
        put(2, 69, 0, copperWire);
        put(2, 68, 0, blockMaceratorOff);
        put(3, 70, 0, blockMaceratorOff);
        tick(2);
        assertArrayEquals(new int[] {0, 20, 0}, new int[] {charge(2, 72, 0), charge(2, 68, 0), charge(3, 70, 0)});
        w.setBlockAndMetadataWithNotify(2, 70, 1, Block.lever.blockID, 8);
        tick(2);
        assertArrayEquals(new int[] {20, 20, 0}, new int[] {charge(2, 72, 0), charge(2, 68, 0), charge(3, 70, 0)});
    }

    /**
     * The lamp takes 2 of the 10 a tick, so 8 reach the machine, and it shows as blockLight2 with
     * metadata 6. It stays lit while the supply holds, and 80 ticks after the feed is cut it falls
     * back to blockLight0, which is also what blockLight3 drops.
     */
    @Test
    void lampLightsByChargeAndGoesDarkWhenTheCableIsCut()
    {
        source(0, 2, 70, 0, 10);
        put(3, 70, 0, blockLight0);
        put(4, 70, 0, copperWire);
        put(5, 70, 0, blockMaceratorOff);
        tick(1);
        assertEquals(blockLight2.blockID, w.getBlockId(3, 70, 0));
        assertEquals(6, w.getBlockMetadata(3, 70, 0));
        assertEquals(8, charge(5, 70, 0));
        tick(200);
        assertEquals(blockLight2.blockID, w.getBlockId(3, 70, 0));
        w.setBlockWithNotify(1, 70, 0, 0);
        tick(80);
        assertEquals(blockLight0.blockID, w.getBlockId(3, 70, 0));
        assertEquals(blockLight0.blockID, blockLight3.idDropped(0, w.rand));
    }

    @Test
    void lampLevelAndCostFollowTheChargeAndTooMuchBurnsItOut()
    {
        // Each row is {charge sent, lamp level reached, charge left for the machine}: 3 lights
        // nothing and passes 3, 4 gives level 1 and costs 1, 16 gives level 3 and costs 6, and 32
        // destroys the lamp so nothing arrives.
        int[][] cases = {{3, 0, 3}, {4, 1, 3}, {16, 3, 10}, {32, 0, 0}};
        Block[] lamps = {blockLight0, blockLight1, blockLight2, blockLight3};
        for (int z = 0; z < cases.length; z++)
        {
            put(1, 70, z * 2, blockLight0);
            put(2, 70, z * 2, blockMaceratorOff);
            ElectricCurrent.sendCharge(w, 0, 70, z * 2, cases[z][0]);
            assertEquals(cases[z][0] >= 32 ? 0 : lamps[cases[z][1]].blockID, w.getBlockId(1, 70, z * 2));
            assertEquals(cases[z][2], charge(2, 70, z * 2));
        }
        // A lamp lit a moment ago (metadata above 1) passes the whole charge on.
        ElectricCurrent.sendCharge(w, 0, 70, 4, 16);
        // The machine at z=4 already held 10, so 26 shows the full 16 went through.
        assertEquals(26, charge(2, 70, 4));
        // With disableLight3 set, a 16 charge stops at blockLight2; the flag is static, so it is
        // cleared straight away to keep it out of other tests.
        disableLight3 = true;
        put(1, 70, 10, blockLight0);
        ElectricCurrent.sendCharge(w, 0, 70, 10, 16);
        disableLight3 = false;
        assertEquals(blockLight2.blockID, w.getBlockId(1, 70, 10));
    }

    @Test
    void transmitterStoresOpensItsScreenAndPassesChargeOn()
    {
        put(0, 70, 0, blockSolarGenOff);
        cable(1, 2, 70, 0);
        TileEntityTransmit te = put(3, 70, 0, blockTransmitOff);
        put(3, 71, 0, copperWire);
        put(3, 72, 0, blockMaceratorOff);
        // Three ticks of the solar generator store 3. The redstone in slot 1 is then used up in
        // one tick, leaving 472 after 32 went up into the machine above.
        tick(3);
        assertEquals(3, te.energy);
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        tick(1);
        assertNull(te.getStackInSlot(1));
        assertEquals(472, te.energy);
        assertEquals(32, charge(3, 72, 0));
        assertTrue(Block.blocksList[blockTransmitOff.blockID].onBlockActivated(w, 3, 70, 0, p));
        assertTrue(mc.currentScreen instanceof GuiTransmit);
        // The counter used on the transmitter sets outputRate to 33 and reports it in chat.
        use(new ItemStack(itemCounter, 1), 3, 70, 0);
        assertEquals(33, te.outputRate);
        assertEquals("New output rate: 33 EU/s", chat().get(chat().size() - 1));
        te.energy = 12345;
        // Energy is not saved exactly, since 12345 reloads as 12300, while outputRate comes back
        // unchanged.
        TileEntityTransmit copy = reload(te);
        assertEquals(12300, copy.energy);
        assertEquals(33, copy.outputRate);
        // Nothing is built around this transmitter, so both charged crystals end up in its own
        // store.
        TileEntityTransmit fresh = put(9, 70, 9, blockTransmitOff);
        for (int i = 0; i < 2; i++)
        {
            fresh.setInventorySlotContents(1, new ItemStack(itemCrystalCharged));
            tick(1);
        }
        assertEquals(40000, fresh.energy, "a transmitter holds 60000 from its first tick");
    }

    @Test
    void storageBlockHoldsFiftyTimesMoreAndAFullStoreSendsTheChargeBack()
    {
        // from sits under the cable at y=71 and to is at its far end, so each tick from sends 32
        // to the storage block, whose store is 50 times the transmitter's.
        TileEntityTransmit from = put(0, 70, 0, blockTransmitOff);
        cable(0, 1, 71, 0);
        TileEntityTransmit to = put(2, 71, 0, blockStorage);
        assertEquals(3000000, to.updatePowerStorage());
        assertEquals(60000, from.updatePowerStorage());
        from.energy = 100;
        tick(1);
        assertEquals(32, to.energy);
        // A full store sends the packet back, so from stays at 68 (100 - 32) through the next
        // tick.
        to.energy = 3000000;
        tick(1);
        assertEquals(68, from.energy);
        assertEquals("MFS Unit", to.getInvName());
        // With no tile entity at the far end, the next 32 is lost: 68 - 32 = 36.
        w.removeBlockTileEntity(2, 71, 0);
        tick(1);
        assertEquals(36, from.energy);
    }

    @Test
    void transformerSendsItsStoreInOnePacketAndAnotherStepsItDown()
    {
        // The source gives 50 a tick. hv stores it for 39 ticks (39 × 50 = 1950) and on the 40th
        // sends its whole store as one packet up the cable to lv. lv then feeds the machine below
        // it in smaller amounts, 200 in three ticks.
        source(0, 2, 70, 0, 50);
        TileEntityTransformer hv = put(3, 70, 0, blockTransformer);
        cable(3, 4, 71, 0);
        TileEntityTransformer lv = put(5, 71, 0, blockTransformer);
        put(5, 70, 0, copperWire);
        put(5, 69, 0, blockMaceratorOff);
        tick(39);
        assertEquals(1950, hv.energy);
        assertEquals(0, lv.energy);
        tick(1);
        assertEquals(0, hv.energy);
        assertEquals(1950, lv.energy);
        tick(3);
        assertEquals(200, charge(5, 69, 0));
        assertEquals(1800, lv.energy);
        // A transformer's saved energy is rounded down too: 1995 reloads as 1990.
        lv.energy = 1995;
        assertEquals(1990, ((TileEntityTransformer)reload(lv)).energy);
    }

    @Test
    void moreThanAHundredBlowsUpAMachineButNotATransformer()
    {
        put(1, 70, 0, blockMaceratorOff);
        // One packet of 101 removes the macerator and leaves an EntityItntPrimed in the world; a
        // transformer takes an oversize 2500 but stores only 2000.
        ElectricCurrent.sendCharge(w, 0, 70, 0, 101);
        assertEquals(0, w.getBlockId(1, 70, 0));
        assertTrue(w.loadedEntityList.stream().anyMatch(e -> e instanceof EntityItntPrimed));
        TileEntityTransformer te = put(1, 70, 2, blockTransformer);
        ElectricCurrent.sendCharge(w, 0, 70, 2, 2500);
        assertEquals(2000, te.energy);
    }

    @Test
    void teslaCoilFillsFromTheCableAndZapsOnlyWhenFullAndPowered()
    {
        // The coil soaks up every packet until it holds 5000: after 99 ticks of 50 it has 4950 and
        // the machine behind it has none. Two ticks later it is full and 50 reaches the machine.
        // The nearby player is unharmed until a powered lever under the coil makes it zap, which
        // spends the whole store, resets zapTimer and kills the player.
        source(0, 2, 70, 0, 50);
        TileEntityTesla te = put(3, 70, 0, blockTesla);
        put(4, 70, 0, copperWire);
        put(5, 70, 0, blockMaceratorOff);
        put(6, 69, 2, Block.stone);
        p.setPosition(6.5, 70, 2.5);
        tick(99);
        assertEquals(4950, te.energy);
        assertEquals(0, charge(5, 70, 0));
        tick(2);
        assertEquals(5000, te.energy);
        assertEquals(50, charge(5, 70, 0));
        assertEquals(20, p.health);
        // A full coil reloads with zapTimer 101; a very large zapTimer still reloads as at least
        // 100.
        TileEntityTesla copy = reload(te);
        assertEquals(5000, copy.energy);
        assertEquals(101, copy.zapTimer);
        te.zapTimer = 40000;
        assertTrue(((TileEntityTesla)reload(te)).zapTimer >= 100, "idle long past the short range");
        w.setBlockAndMetadataWithNotify(3, 69, 0, Block.lever.blockID, 8);
        tick(1);
        assertEquals(0, te.energy);
        assertEquals(0, te.zapTimer);
        assertTrue(p.isDead);
    }

    @Test
    void counterReadsTheCurrentAtACableIntoTheChatAndCyclesItsTimeframe()
    {
        // The counter's damage value 4 picks its timeframe. Used on stone it starts no reading;
        // used on a cable it starts one.
        source(0, 3, 70, 0, 10);
        put(4, 70, 0, blockMaceratorOff);
        ItemStack counter = new ItemStack(itemCounter, 1, 4);
        assertFalse(use(counter, 2, 69, 0));
        assertFalse(ElectricCurrent.readingActive);
        assertTrue(use(counter, 2, 70, 0));
        // The hook counts the reading down three times a tick, before the world ticks.
        tick(3);
        assertTrue(ElectricCurrent.readingActive);
        tick(1);
        assertFalse(ElectricCurrent.readingActive);
        // Three ticks of 10 passing the cable make the 30 reported.
        assertEquals("Measured current: 30 EU", chat().get(chat().size() - 1));
        int[] next = new int[4];
        for (int i = 0; i < 4; i++)
        {
            // Each right-click returns the stack with the next timeframe, wrapping from 4 back to
            // 1, and names it in chat.
            counter = counter.getItem().onItemRightClick(counter, w, p);
            next[i] = counter.getItemDamage();
        }
        assertArrayEquals(new int[] {1, 2, 3, 4}, next);
        assertEquals("Measuring timeframe set to: Very Long", chat().get(chat().size() - 1));
    }

    @Test
    void cablePaintCyclesTheCableColourAndTheCableStillCarries()
    {
        source(0, 1, 70, 0, 10);
        put(2, 70, 0, blockMaceratorOff);
        put(1, 69, 0, Block.stone);
        ItemStack paint = new ItemStack(itemCablePaint, 1);
        // Paint on stone does nothing. On a cable each use raises the metadata by one and the use
        // after 8 wraps it to 0, while the painted cable still passes the full 10.
        assertFalse(use(paint, 1, 69, 0));
        assertEquals(0, w.getBlockMetadata(1, 69, 0));
        for (int i = 0; i < 8; i++)
            use(paint, 1, 70, 0);
        assertEquals(8, w.getBlockMetadata(1, 70, 0));
        tick(1);
        assertEquals(10, charge(2, 70, 0));
        use(paint, 1, 70, 0);
        assertEquals(0, w.getBlockMetadata(1, 70, 0));
    }

    @Test
    void mobileChargerOpensItsScreenChargesADrillAndGivesEverythingBackOnClose()
    {
        // The right-click opens GuiCharger and adds a TileEntityCharger as the last loaded tile
        // entity, which is where the test picks it up.
        ItemStack charger = new ItemStack(itemCharger, 1);
        charger.getItem().onItemRightClick(charger, w, p);
        assertTrue(mc.currentScreen instanceof GuiCharger);
        TileEntityCharger te = (TileEntityCharger)w.loadedTileEntityList.get(w.loadedTileEntityList.size() - 1);
        te.setInventorySlotContents(0, new ItemStack(pickaxeDrillUncharged, 2));
        te.setInventorySlotContents(1, new ItemStack(akkuFull));
        // After 399 ticks the battery in slot 1 is spent but the first drill is one tick short
        // (cookTime 399 of 400); the reload keeps both drills and that progress.
        tick(399);
        assertEquals(akkuEmpty.id, te.getStackInSlot(1).itemID);
        assertNull(te.getStackInSlot(2));
        assertArrayEquals(new int[] {399, 2, 400}, new int[] {te.cookTime, te.burnTime, te.maxBurnTime});
        TileEntityCharger copy = reload(te);
        assertEquals(399, copy.cookTime);
        assertEquals(2, copy.getStackInSlot(0).stackSize);
        tick(1);
        assertEquals(pickaxeDrill.id, te.getStackInSlot(2).itemID);
        // The charged drill has to be taken out before the next one is done.
        tick(400);
        assertEquals(1, te.getStackInSlot(0).stackSize);
        // Closing the screen removes the charger's tile entity and drops its three stacks into the
        // world: the waiting drill, the charged one and the empty battery.
        int before = w.loadedEntityList.size();
        mc.displayGuiScreen(null);
        assertFalse(w.loadedTileEntityList.contains(te));
        assertEquals(before + 3, w.loadedEntityList.size());
    }

    @Test
    void serverWindowsShowTheirFiguresOnTheScreen()
    {
        // Drawing needs a display, so the test is skipped without one. Windows 32 and 25 are
        // opened through ModLoaderMp as a server would open them, and HandleProgress sets their
        // figures by index.
        Assumptions.assumeTrue(Minecraft.canCreateDisplay());
        ModLoaderMp.HandleGUI(32);
        ModLoaderMp.HandleProgress(0, 472);
        ModLoaderMp.HandleProgress(1, 33);
        mc.drawFrame();
        List<String> shown = mc.currentScreen.drawnStrings();
        assertTrue(shown.contains(" 472"), shown.toString());
        assertTrue(shown.contains("Out: 33 EU/s"), shown.toString());
        ModLoaderMp.HandleGUI(25);
        ModLoaderMp.HandleProgress(0, 200);
        mc.drawFrame();
        assertTrue(mc.currentScreen.drawnStrings().contains("Mobile Charger"));
        // With progress 200 the charger's arrow is drawn 13 wide.
        assertTrue(mc.currentScreen.drawnRects().stream().anyMatch(r -> r.w == 13), "half-way arrow");
    }
}
