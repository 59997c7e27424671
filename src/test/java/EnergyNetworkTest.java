/*
 * Builds small circuits in a fresh World for every test, advanced through a MinecraftServer. put
 * places a block and returns its tile entity cast to whatever the caller expects. cable lays
 * copper wire along x. source puts a charged MFE Transmitter under the first cable. Charge
 * reaching a macerator is read from its chargePoints. Some tests tick the server, and others fire
 * one charge from a point with ElectricCurrent.sendCharge and read the effect at once. reload runs
 * a tile entity through NBT to show what survives saving.
 */
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Cables and current, lights, MFE Transmitter and storage block (window 32), HV
 * Transformer, Tesla coil, Counter and cable paint, Mobile Charger (window 25).
 */
class EnergyNetworkTest
{
    World w;
    MinecraftServer server;

    @BeforeAll
    static void load()
    {
        ModLoader.loadMod("mod_IndustrialCraft");
    }

    @BeforeEach
    void world()
    {
        w = new World(1L, false);
        server = new MinecraftServer();
        server.addWorld(w::tick);
    }

    void tick(int n)
    {
        for (int i = 0; i < n; i++)
            server.tick();
    }

    <T> T put(int x, int y, int z, Block b)
    {
        w.setBlockWithNotify(x, y, z, b.blockID);
        // The cast is unchecked, so a tile entity of the wrong type fails at the caller's
        // assignment, not here.
        return (T)w.getBlockTileEntity(x, y, z);
    }

    void cable(int x0, int x1, int y, int z)
    {
        for (int x = x0; x <= x1; x++)
            put(x, y, z, mod_IndustrialCraft.copperWire);
    }

    /** A charged MFE Transmitter under x, y, z sending rate a tick into cable from x to x1. */
    void source(int x, int x1, int y, int z, int rate)
    {
        TileEntityTransmit te = put(x, y - 1, z, mod_IndustrialCraft.blockTransmitOff);
        te.energy = 50000;
        te.outputRate = rate;
        cable(x, x1, y, z);
    }

    int charge(int x, int y, int z)
    {
        // Only works at a macerator; any other tile entity fails the cast.
        return ((TileEntityMacerator)w.getBlockTileEntity(x, y, z)).chargePoints;
    }

    EntityPlayer player(double x, double y, double z, ItemStack held)
    {
        EntityPlayer p = new EntityPlayer(w, "p");
        p.setPosition(x, y, z);
        w.spawnEntityInWorld(p);
        p.inventory.mainInventory[0] = held;
        return p;
    }

    <T extends TileEntity> T reload(TileEntity te)
    {
        NBTTagCompound tag = new NBTTagCompound();
        te.writeToNBT(tag);
        // The copy is built from the saved tag alone, so it shows exactly what writeToNBT keeps.
        return (T)TileEntity.createAndLoadEntity(tag);
    }

    @Test
    void generatorPowersMachineThroughCableLaidByHand()
    {
        put(0, 70, 0, mod_IndustrialCraft.blockSolarGenOff);
        EntityPlayer p = player(3, 70, 2, new ItemStack(mod_IndustrialCraft.copperCable, 64));
        for (int x = 1; x <= 5; x++)
        {
            put(x, 69, 0, Block.stone);
            // Each click with side 1 places one cable on top of the stone, at height 70.
            assertTrue(p.clickBlock(w, x, 69, 0, 1));
        }
        // A sixth click at x = 5 fails because cable already sits above it, so 64 - 5 = 59 remain.
        assertFalse(p.clickBlock(w, 5, 69, 0, 1));
        assertEquals(59, p.inventory.mainInventory[0].stackSize);
        put(6, 70, 0, mod_IndustrialCraft.blockMaceratorOff);
        tick(3);
        // The solar generator delivers 1 a tick, so 3 ticks give 3. After the cable is cut, 3 more
        // ticks add nothing.
        assertEquals(3, charge(6, 70, 0));
        w.setBlockWithNotify(3, 70, 0, 0);
        tick(3);
        assertEquals(3, charge(6, 70, 0));
    }

    @Test
    void chargeLosesOneEveryRunlengthBlocksStopsAtGapsSplitsAndBurnsJunctions()
    {
        // Each row is the last cable x and the charge expected at the macerator: 12 sent along 9
        // cables arrives as 12, along 10 as 11, and along 13 as 10.
        int[][] runs = {{9, 12}, {10, 11}, {13, 10}};
        for (int z = 0; z < runs.length; z++)
        {
            cable(1, runs[z][0], 70, z * 2);
            put(runs[z][0] + 1, 70, z * 2, mod_IndustrialCraft.blockMaceratorOff);
            ElectricCurrent.sendCharge(w, 0, 70, z * 2, 12);
            assertEquals(runs[z][1], charge(runs[z][0] + 1, 70, z * 2));
        }
        cable(1, 3, 70, 10);
        // Removing the cable at x = 2 leaves a gap, so nothing arrives.
        w.setBlockWithNotify(2, 70, 10, 0);
        put(4, 70, 10, mod_IndustrialCraft.blockMaceratorOff);
        ElectricCurrent.sendCharge(w, 0, 70, 10, 12);
        assertEquals(0, charge(4, 70, 10));
        // A T: the charge halves at the fork, 13 gives 6 each way.
        cable(1, 2, 70, 20);
        put(2, 70, 19, mod_IndustrialCraft.blockMaceratorOff);
        put(2, 70, 21, mod_IndustrialCraft.blockMaceratorOff);
        ElectricCurrent.sendCharge(w, 0, 70, 20, 13);
        assertEquals(6, charge(2, 70, 19));
        assertEquals(6, charge(2, 70, 21));
        // A fourth neighbour at x = 3 turns the fork into a junction, and sending 13 burns the
        // cable at 2,70,20 away.
        put(3, 70, 20, mod_IndustrialCraft.copperWire);
        ElectricCurrent.sendCharge(w, 0, 70, 20, 13);
        assertEquals(0, w.getBlockId(2, 70, 20));
    }

    @Test
    void switchCableSendsUpWhenPoweredAndDownOtherwise()
    {
        source(0, 1, 70, 0, 10);
        put(2, 70, 0, mod_IndustrialCraft.copperWireRed);
        put(2, 71, 0, mod_IndustrialCraft.copperWire);
        put(2, 72, 0, mod_IndustrialCraft.blockMaceratorOff);
        put(2, 69, 0, mod_IndustrialCraft.copperWire);
        put(2, 68, 0, mod_IndustrialCraft.blockMaceratorOff);
        put(3, 70, 0, mod_IndustrialCraft.blockMaceratorOff);
        tick(2);
        // Unpowered, the red cable sends the two ticks' 20 only downwards; the machine beside it
        // at x = 3 gets nothing either way.
        assertArrayEquals(new int[] {0, 20, 0}, new int[] {charge(2, 72, 0), charge(2, 68, 0), charge(3, 70, 0)});
        // A lever with metadata 8 next to the red cable powers it, and from then on the charge
        // goes up instead.
        w.setBlockAndMetadataWithNotify(2, 70, 1, Block.lever.blockID, 8);
        tick(2);
        assertArrayEquals(new int[] {20, 20, 0}, new int[] {charge(2, 72, 0), charge(2, 68, 0), charge(3, 70, 0)});
    }

    @Test
    void lampLightsByChargeAndGoesDarkWhenTheCableIsCut()
    {
        source(0, 2, 70, 0, 10);
        put(3, 70, 0, mod_IndustrialCraft.blockLight0);
        put(4, 70, 0, mod_IndustrialCraft.copperWire);
        put(5, 70, 0, mod_IndustrialCraft.blockMaceratorOff);
        tick(1);
        // A charge of 10 lights blockLight0 to blockLight2 with metadata 6, and the macerator
        // beyond gets 8, so the lamp used 2.
        assertEquals(mod_IndustrialCraft.blockLight2.blockID, w.getBlockId(3, 70, 0));
        assertEquals(6, w.getBlockMetadata(3, 70, 0));
        assertEquals(8, charge(5, 70, 0));
        tick(200);
        assertEquals(mod_IndustrialCraft.blockLight2.blockID, w.getBlockId(3, 70, 0));
        w.setBlockWithNotify(1, 70, 0, 0);
        tick(80);
        // Once fed no longer, the lamp is back to blockLight0 within 80 ticks. A broken
        // blockLight3 drops blockLight0.
        assertEquals(mod_IndustrialCraft.blockLight0.blockID, w.getBlockId(3, 70, 0));
        assertEquals(mod_IndustrialCraft.blockLight0.blockID, mod_IndustrialCraft.blockLight3.idDropped(0, w.rand));
    }

    @Test
    void lampLevelAndCostFollowTheChargeAndTooMuchBurnsItOut()
    {
        // Each case is the charge sent, the lamp level expected, and the charge passed on. 3
        // leaves the lamp unlit and passes all 3; 4 gives level 1 and passes 3; 16 gives level 3
        // and passes 10; 32 removes the lamp and passes nothing.
        int[][] cases = {{3, 0, 3}, {4, 1, 3}, {16, 3, 10}, {32, 0, 0}};
        Block[] lamps = {mod_IndustrialCraft.blockLight0, mod_IndustrialCraft.blockLight1, mod_IndustrialCraft.blockLight2, mod_IndustrialCraft.blockLight3};
        for (int z = 0; z < cases.length; z++)
        {
            put(1, 70, z * 2, mod_IndustrialCraft.blockLight0);
            put(2, 70, z * 2, mod_IndustrialCraft.blockMaceratorOff);
            ElectricCurrent.sendCharge(w, 0, 70, z * 2, cases[z][0]);
            assertEquals(cases[z][0] >= 32 ? 0 : lamps[cases[z][1]].blockID, w.getBlockId(1, 70, z * 2));
            assertEquals(cases[z][2], charge(2, 70, z * 2));
        }
        // A lamp lit a moment ago (metadata above 1) passes the whole charge on.
        ElectricCurrent.sendCharge(w, 0, 70, 4, 16);
        // 26 is the earlier 10 plus the whole 16.
        assertEquals(26, charge(2, 70, 4));
        mod_IndustrialCraft.disableLight3 = true;
        put(1, 70, 10, mod_IndustrialCraft.blockLight0);
        ElectricCurrent.sendCharge(w, 0, 70, 10, 16);
        // The static flag is reset before the assert, so a failure cannot leak it into other
        // tests.
        mod_IndustrialCraft.disableLight3 = false;
        // With disableLight3 set, a charge of 16 stops at level 2.
        assertEquals(mod_IndustrialCraft.blockLight2.blockID, w.getBlockId(1, 70, 10));
    }

    @Test
    void transmitterStoresShowsInItsWindowAndPassesChargeOn()
    {
        put(0, 70, 0, mod_IndustrialCraft.blockSolarGenOff);
        cable(1, 2, 70, 0);
        TileEntityTransmit te = put(3, 70, 0, mod_IndustrialCraft.blockTransmitOff);
        put(3, 71, 0, mod_IndustrialCraft.copperWire);
        put(3, 72, 0, mod_IndustrialCraft.blockMaceratorOff);
        tick(3);
        // Three solar ticks put 3 into the transmitter.
        assertEquals(3, te.energy);
        EntityPlayer p = player(3, 70, 3, null);
        assertTrue(p.clickBlock(w, 3, 70, 0, 1));
        assertEquals(32, p.openWindowId);
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        tick(1);
        assertNull(te.getStackInSlot(1));
        assertEquals(472, te.energy);
        assertEquals(32, charge(3, 72, 0));
        // Window value 0 is the energy, 1 the output rate of 32, and 2 the capacity of 60000.
        assertEquals("{0=472, 1=32, 2=60000}", p.windowValues.toString());
        p.closeScreen();
        p.inventory.mainInventory[0] = new ItemStack(mod_IndustrialCraft.itemCounter);
        p.clickBlock(w, 3, 70, 0, 1);
        // A click with the counter raises the output rate from 32 to 33.
        assertEquals(33, te.outputRate);
        te.energy = 12345;
        TileEntityTransmit copy = reload(te);
        // Saving drops part of the energy: 12345 comes back as 12300.
        assertEquals(12300, copy.energy);
        assertEquals(33, copy.outputRate);
        TileEntityTransmit fresh = put(9, 70, 9, mod_IndustrialCraft.blockTransmitOff);
        for (int i = 0; i < 2; i++)
        {
            fresh.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.itemCrystalCharged));
            tick(1);
        }
        // Two charged crystals add 20000 each to a transmitter placed moments before.
        assertEquals(40000, fresh.energy, "a transmitter holds 60000 from its first tick");
    }

    @Test
    void storageBlockHoldsFiftyTimesMoreAndAFullStoreSendsTheChargeBack()
    {
        TileEntityTransmit from = put(0, 70, 0, mod_IndustrialCraft.blockTransmitOff);
        put(0, 71, 0, mod_IndustrialCraft.copperWire);
        put(1, 71, 0, mod_IndustrialCraft.copperWire);
        TileEntityTransmit to = put(2, 71, 0, mod_IndustrialCraft.blockStorage);
        // updatePowerStorage returns the capacity, and 3000000 is 50 times the transmitter's
        // 60000.
        assertEquals(3000000, to.updatePowerStorage());
        assertEquals(60000, from.updatePowerStorage());
        from.energy = 100;
        tick(1);
        assertEquals(32, to.energy);
        to.energy = 3000000;
        tick(1);
        // With the storage full, the second tick's 32 comes back, so the transmitter stays at 68.
        assertEquals(68, from.energy);
        assertEquals("MFS Unit", to.getInvName());
        w.setBlockTileEntity(2, 71, 0, null);
        tick(1);
        // Without a tile entity at the storage, the 32 sent is lost: 68 - 32 = 36.
        assertEquals(36, from.energy);
    }

    @Test
    void transformerSendsItsStoreInOnePacketAndAnotherStepsItDown()
    {
        source(0, 2, 70, 0, 50);
        TileEntityTransformer hv = put(3, 70, 0, mod_IndustrialCraft.blockTransformer);
        put(3, 71, 0, mod_IndustrialCraft.copperWire);
        put(4, 71, 0, mod_IndustrialCraft.copperWire);
        TileEntityTransformer lv = put(5, 71, 0, mod_IndustrialCraft.blockTransformer);
        put(5, 70, 0, mod_IndustrialCraft.copperWire);
        put(5, 69, 0, mod_IndustrialCraft.blockMaceratorOff);
        // At 50 a tick, 39 ticks fill the first transformer to 1950. On the 40th tick it sends the
        // whole store as one packet.
        tick(39);
        assertEquals(1950, hv.energy);
        assertEquals(0, lv.energy);
        tick(1);
        assertEquals(0, hv.energy);
        assertEquals(1950, lv.energy);
        tick(3);
        assertEquals(200, charge(5, 69, 0));
        assertEquals(1800, lv.energy);
        lv.energy = 1995;
        // Saving drops part of the energy here too: 1995 comes back as 1990.
        assertEquals(1990, ((TileEntityTransformer)reload(lv)).energy);
    }

    @Test
    void moreThanAHundredBlowsUpAMachineButNotATransformer()
    {
        put(1, 70, 0, mod_IndustrialCraft.blockMaceratorOff);
        ElectricCurrent.sendCharge(w, 0, 70, 0, 101);
        // 101 removes the macerator and spawns a primed EntityItntPrimed in its place.
        assertEquals(0, w.getBlockId(1, 70, 0));
        assertTrue(w.loadedEntityList.get(0) instanceof EntityItntPrimed);
        TileEntityTransformer te = put(1, 70, 2, mod_IndustrialCraft.blockTransformer);
        // A transformer survives 2500 but keeps only 2000.
        ElectricCurrent.sendCharge(w, 0, 70, 2, 2500);
        assertEquals(2000, te.energy);
    }

    @Test
    void teslaCoilFillsFromTheCableAndZapsOnlyWhenFullAndPowered()
    {
        source(0, 2, 70, 0, 50);
        TileEntityTesla te = put(3, 70, 0, mod_IndustrialCraft.blockTesla);
        put(4, 70, 0, mod_IndustrialCraft.copperWire);
        put(5, 70, 0, mod_IndustrialCraft.blockMaceratorOff);
        EntityPlayer p = player(6, 70, 2, null);
        tick(99);
        // The coil takes the whole 50 a tick until it reaches 5000; the macerator behind it gets
        // nothing before then.
        assertEquals(4950, te.energy);
        assertEquals(0, charge(5, 70, 0));
        tick(2);
        assertEquals(5000, te.energy);
        assertEquals(50, charge(5, 70, 0));
        // The coil is full but unpowered, so the nearby player is untouched.
        assertEquals(20, p.health);
        TileEntityTesla copy = reload(te);
        assertEquals(5000, copy.energy);
        assertEquals(101, copy.zapTimer);
        te.zapTimer = 40000;
        // A large zapTimer reloads as at least 100.
        assertTrue(((TileEntityTesla)reload(te)).zapTimer >= 100, "idle long past the short range");
        // A lever below powers the coil: it spends all 5000, resets the timer and kills the
        // player.
        w.setBlockAndMetadataWithNotify(3, 69, 0, Block.lever.blockID, 8);
        tick(1);
        assertEquals(0, te.energy);
        assertEquals(0, te.zapTimer);
        assertTrue(p.isDead);
    }

    @Test
    void counterReadsTheCurrentAtACableAndCyclesItsTimeframe()
    {
        source(0, 3, 70, 0, 10);
        put(4, 70, 0, mod_IndustrialCraft.blockMaceratorOff);
        EntityPlayer p = player(2, 70, 2, new ItemStack(mod_IndustrialCraft.itemCounter, 1, 4));
        // Clicking the transmitter under the cable does nothing; only a cable starts a reading.
        assertFalse(p.clickBlock(w, 2, 69, 0, 1));
        assertFalse(ElectricCurrent.readingActive);
        assertTrue(p.clickBlock(w, 2, 70, 0, 1));
        tick(9);
        assertTrue(ElectricCurrent.readingActive);
        tick(1);
        assertFalse(ElectricCurrent.readingActive);
        // The reading lasts 10 ticks and sums the current: 10 a tick over 10 ticks gives 100.
        assertEquals(100, ElectricCurrent.currentStrength);
        int[] next = new int[4];
        for (int i = 0; i < 4; i++)
        {
            p.useCurrentItem(w);
            next[i] = p.inventory.mainInventory[0].getItemDamage();
        }
        // Each use steps the damage on, and 4 wraps round to 1.
        assertArrayEquals(new int[] {1, 2, 3, 4}, next);
    }

    @Test
    void cablePaintCyclesTheCableColourAndTheCableStillCarries()
    {
        source(0, 1, 70, 0, 10);
        put(2, 70, 0, mod_IndustrialCraft.blockMaceratorOff);
        put(1, 69, 0, Block.stone);
        EntityPlayer p = player(1, 70, 2, new ItemStack(mod_IndustrialCraft.itemCablePaint));
        // Paint does nothing to stone.
        assertFalse(p.clickBlock(w, 1, 69, 0, 1));
        assertEquals(0, w.getBlockMetadata(1, 69, 0));
        for (int i = 0; i < 8; i++)
            p.clickBlock(w, 1, 70, 0, 1);
        // Eight clicks step the metadata from 0 to 8, and the ninth wraps it to 0.
        assertEquals(8, w.getBlockMetadata(1, 70, 0));
        tick(1);
        // The painted cable still passes the full 10.
        assertEquals(10, charge(2, 70, 0));
        p.clickBlock(w, 1, 70, 0, 1);
        assertEquals(0, w.getBlockMetadata(1, 70, 0));
    }

    @Test
    void mobileChargerOpensItsWindowChargesADrillAndGivesEverythingBackOnClose()
    {
        EntityPlayer p = player(0, 70, 0, new ItemStack(mod_IndustrialCraft.itemCharger));
        p.useCurrentItem(w);
        assertEquals(25, p.openWindowId);
        TileEntityCharger te = (TileEntityCharger)p.openInventory;
        // Using the charger opens window 25 and adds its tile entity to the world.
        assertTrue(w.loadedTileEntityList.contains(te));
        te.setInventorySlotContents(0, new ItemStack(mod_IndustrialCraft.pickaxeDrillUncharged, 2));
        te.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.akkuFull));
        tick(399);
        assertEquals(mod_IndustrialCraft.akkuEmpty.id, te.getStackInSlot(1).itemID);
        assertNull(te.getStackInSlot(2));
        // After 399 ticks the battery is empty but no drill is finished; window values 0 and 2
        // read 399 of 400.
        assertEquals("{0=399, 1=2, 2=400}", p.windowValues.toString());
        TileEntityCharger copy = reload(te);
        // The reloaded copy keeps the progress and both drills.
        assertEquals(399, copy.cookTime);
        assertEquals(2, copy.getStackInSlot(0).stackSize);
        tick(1);
        assertEquals(mod_IndustrialCraft.pickaxeDrill.id, te.getStackInSlot(2).itemID);
        // The charged drill has to be taken out before the next one is done.
        tick(400);
        assertEquals(1, te.getStackInSlot(0).stackSize);
        p.closeScreen();
        assertFalse(w.loadedTileEntityList.contains(te));
        // Closing removes the charger's tile entity. Four entities are now loaded: the player and
        // what the charger gave back.
        assertEquals(4, w.loadedEntityList.size());
    }
}
