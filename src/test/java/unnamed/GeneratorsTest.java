/*
 * Runs each generator type end to end on a GeneratorsFixture: place it, load its slots, tick the
 * world, and check the block's on or off form, its burn counter, the battery in output slot 2 and
 * the charge that a macerator at the end of a wire receives. Each test then hands over to
 * GeneratorsFixture.machine for the shared screen, save and wrench checks. The reactor overheating
 * test calls randomTick directly with a fixed Random. The last test draws each generator screen
 * and so needs a display.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/** Each generator charges a battery, feeds cable, opens, saves, drops. */
class GeneratorsTest
{
    /**
     * Built per test instance, and JUnit makes a new instance for each test method, so placements
     * at the same coordinates in different tests never meet.
     */
    final GeneratorsFixture f = new GeneratorsFixture();
    final World w = f.w;

    static ItemStack stack(Item item, int n)
    {
        return new ItemStack(item, n);
    }

    static int out(Object te)
    {
        // Slot 2 is where a finished battery or product ends up; this gives 0 when it is empty.
        return GeneratorsFixture.id(((IInventory)te).getStackInSlot(2));
    }

    @Test
    void generatorBurnsModFuelIntoBatteryThenCable()
    {
        TileEntityGen gen = f.place(mod_IndustrialCraft.blockGenOff, 4, 64, 4);
        gen.setInventorySlotContents(1, stack(mod_IndustrialCraft.itemFuel, 2));
        gen.setInventorySlotContents(0, stack(mod_IndustrialCraft.akkuEmpty, 1));
        // One tick is enough to light the block and take one fuel, giving burnTime 19200;
        // assertSame checks that the tile entity survives the swap from the off block to the on
        // block.
        f.tick(1);
        assertEquals(mod_IndustrialCraft.blockGenOn.blockID, w.getBlockId(4, 64, 4));
        assertSame(gen, w.getBlockTileEntity(4, 64, 4));
        assertEquals(19200, gen.burnTime);
        // 9999 more ticks with the battery in slot 0 finish charging it and move it to slot 2.
        f.tick(9999);
        assertEquals(mod_IndustrialCraft.akkuFull.id, out(gen));
        // Three wire blocks lie between generator and macerator; 10 ticks give 10 charge points,
        // one per tick.
        TileEntityMacerator mac = f.wire(4, 64, 4, 3);
        f.tick(10);
        assertEquals(10, mac.chargePoints);
        // Window 21 opens the generator screen, and the burn counter is compared under the
        // BurnTime key.
        f.machine(4, 64, 4, mod_IndustrialCraft.blockGenOff, 21, GuiGen.class, "BurnTime");
    }

    @Test
    void generatorBurnsFurnaceAndAddFuelFuelsAndIsLitOnlyWhenUseful()
    {
        TileEntityGen gen = f.place(mod_IndustrialCraft.blockGenOff, 4, 64, 4);
        gen.setInventorySlotContents(1, stack(Item.reed, 3));
        // With no battery to charge and no cable attached, the generator keeps its fuel and never
        // starts burning.
        f.tick(20);
        assertEquals(0, gen.burnTime, "nothing to charge and no cable");
        gen.setInventorySlotContents(0, stack(mod_IndustrialCraft.akkuEmpty, 1));
        f.tick(1);
        // Once a battery is in slot 0, one reed is burnt: burnTime becomes 50 and the stack drops
        // from 3 to 2.
        assertEquals(50, gen.burnTime);
        assertEquals(2, gen.getStackInSlot(1).stackSize);
        gen.setInventorySlotContents(1, stack(Item.coal, 1));
        // Replacing slot 1 discards the two reeds; within 60 ticks the reed burn ends and the
        // single coal is taken, leaving slot 1 empty.
        f.tick(60);
        assertEquals(1600, gen.maxBurnTime, "coal burns as in the host furnace");
        assertNull(gen.getStackInSlot(1));
        // Waits out the coal's 1600 ticks so the super fuel starts from an empty counter; its
        // 57600 must then survive a save and reload.
        f.tick(1600);
        gen.setInventorySlotContents(1, stack(mod_IndustrialCraft.itemSuperFuel, 1));
        f.tick(1);
        NBTTagCompound tag = new NBTTagCompound();
        gen.writeToNBT(tag);
        assertEquals(57600, ((TileEntityGen)TileEntity.createAndLoadEntity(tag)).burnTime);
    }

    /** Water mill and geothermal generator: one code, each with its own liquid, bucket and block. */
    void liquidGenerator(Block off, Block on, Block liquid, Item bucket, Item otherBucket, int window, Class<?> screen)
    {
        // A 3 by 3 by 3 cube of liquid surrounds the wet generator at 20,64,4, and the generator's
        // own cell is skipped.
        TileEntityWaterGen wet = f.place(off, 20, 64, 4);
        for (int x = 19; x < 22; x++)
            for (int y = 63; y < 66; y++)
                for (int z = 3; z < 6; z++)
                    if (w.getBlockId(x, y, z) != off.blockID)
                        w.setBlockWithNotify(x, y, z, liquid.blockID);
        TileEntityMacerator wetMac = f.wire(20, 64, 4, 2);
        // The dry twin has no liquid around it, and after 2000 ticks the gap in charge (over 200
        // points against under 40) shows that the liquid is what powers the generator.
        TileEntityWaterGen dry = f.place(off, 4, 64, 12);
        TileEntityMacerator dryMac = f.wire(4, 64, 12, 2);
        f.tick(2000);
        assertTrue(wetMac.chargePoints > 200, "wet " + wetMac.chargePoints);
        assertTrue(dryMac.chargePoints < 40, "dry " + dryMac.chargePoints);
        TileEntityWaterGen gen = f.place(off, 4, 64, 4);
        gen.setInventorySlotContents(0, stack(mod_IndustrialCraft.akkuEmpty, 1));
        // The other liquid's bucket is refused: after two ticks nothing burns.
        gen.setInventorySlotContents(1, stack(otherBucket, 1));
        f.tick(2);
        assertEquals(0, gen.burnTime);
        for (int i = 0; i < 10; i++)
        {
            gen.setInventorySlotContents(1, stack(bucket, 1));
            // Ticks until the bucket is swapped for an empty one, capped at 300 ticks, so a bucket
            // that is never taken fails the next assertion instead of looping forever.
            for (int t = 0; t < 300 && GeneratorsFixture.id(gen.getStackInSlot(1)) == bucket.id; t++)
                f.tick(1);
            assertEquals(Item.bucketEmpty.id, GeneratorsFixture.id(gen.getStackInSlot(1)));
            assertEquals(on.blockID, w.getBlockId(4, 64, 4));
        }
        // After ten buckets, 209 more ticks finish the battery, and five ticks later the block is
        // back in its off form.
        f.tick(209);
        assertEquals(mod_IndustrialCraft.akkuFull.id, out(gen));
        f.tick(5);
        assertEquals(off.blockID, w.getBlockId(4, 64, 4));
        f.machine(4, 64, 4, off, window, screen, "BurnTime");
    }

    @Test
    void waterMill()
    {
        // The water bucket feeds the mill and the lava bucket is the one refused; 22 is its window
        // id.
        liquidGenerator(mod_IndustrialCraft.blockWaterGenOff, mod_IndustrialCraft.blockWaterGenOn, Block.waterStill, Item.bucketWater, Item.bucketLava, 22, GuiWaterGen.class);
    }

    @Test
    void geothermalGenerator()
    {
        // The same run with the two liquids and buckets swapped, using window 23.
        liquidGenerator(mod_IndustrialCraft.blockLavaGenOff, mod_IndustrialCraft.blockLavaGenOn, Block.lavaStill, Item.bucketLava, Item.bucketWater, 23, GuiLavaGen.class);
    }

    @Test
    void solarCollectorNeedsDayAndOpenSky()
    {
        TileEntitySolarGen sun = f.place(mod_IndustrialCraft.blockSolarGenOff, 4, 64, 4);
        sun.setInventorySlotContents(0, stack(mod_IndustrialCraft.akkuEmpty, 1));
        // 10000 ticks under open sky fill the battery in slot 0.
        f.tick(10000);
        assertEquals(mod_IndustrialCraft.akkuFull.id, out(sun));
        TileEntityMacerator mac = f.wire(4, 64, 4, 2);
        // Glass six blocks above still lets the charge through at one point per tick: 20 points in
        // 20 ticks.
        w.setBlockWithNotify(4, 70, 4, Block.glass.blockID);
        f.tick(20);
        assertEquals(20, mac.chargePoints, "glass lets the sun through");
        // Stone overhead and then world time 12000 each stop the charge; the macerator stays at 20
        // through both 20-tick spans.
        w.setBlockWithNotify(4, 90, 4, Block.stone.blockID);
        f.tick(20);
        w.setBlockWithNotify(4, 90, 4, 0);
        w.worldTime = 12000;
        f.tick(20);
        assertEquals(20, mac.chargePoints, "no charge under stone or at night");
        f.machine(4, 64, 4, mod_IndustrialCraft.blockSolarGenOff, 24, GuiSolarGen.class, "BurnTime");
    }

    @Test
    void windmillFollowsWindAndHeight()
    {
        TileEntityWindGen mill = f.place(mod_IndustrialCraft.blockWindGenOff, 4, 100, 4);
        // windStrength is a static on the mod, so its value stays set for later tests in the same
        // run.
        mod_IndustrialCraft.windStrength = 0;
        TileEntityMacerator mac = f.wire(4, 100, 4, 2);
        f.tick(100);
        assertEquals(0, mac.chargePoints, "no wind");
        int obscured = mill.calculateObscuration();
        mod_IndustrialCraft.windStrength = 15;
        // Expected power is windStrength times two thirds of (100 - obscured): strength 15 gives
        // 10 per point, and strength 30 with nothing obscured gives 2000.
        assertEquals(10 * (100 - obscured), mill.calculatePower());
        mod_IndustrialCraft.windStrength = 30;
        assertEquals(20 * (100 - obscured), mill.calculatePower());
        f.tick(100);
        // With windStrength 30, 100 ticks give at least 190 charge points.
        assertTrue(mac.chargePoints >= 190, "charge " + mac.chargePoints);
        mill.setInventorySlotContents(0, stack(mod_IndustrialCraft.akkuEmpty, 1));
        // The tick count scales inversely with power: for example, power 2000 gives 10000000 /
        // 2000 + 1 = 5001 ticks.
        f.tick(10000 * 1000 / mill.calculatePower() + 1);
        assertEquals(mod_IndustrialCraft.akkuFull.id, out(mill));
        f.machine(4, 100, 4, mod_IndustrialCraft.blockWindGenOff, 15, GuiWindGen.class, "BurnTime");
    }

    @Test
    void reactorBurnsUraniumIngotsAndBreedsUranium()
    {
        TileEntityReactor r = f.place(mod_IndustrialCraft.blockReactorOff, 4, 64, 4);
        r.setInventorySlotContents(0, stack(mod_IndustrialCraft.akkuEmpty, 1));
        r.setInventorySlotContents(1, stack(mod_IndustrialCraft.ingotUran, 1));
        // One uranium ingot charges a battery within 500 ticks and lights the reactor.
        f.tick(500);
        assertEquals(mod_IndustrialCraft.akkuFull.id, out(r));
        assertEquals(mod_IndustrialCraft.blockReactorOn.blockID, w.getBlockId(4, 64, 4));
        TileEntityMacerator mac = f.wire(4, 64, 4, 2);
        f.tick(10);
        // Ten ticks through two wire blocks give 200 points, 20 per tick.
        assertEquals(200, mac.chargePoints);
        f.machine(4, 64, 4, mod_IndustrialCraft.blockReactorOff, 28, GuiReactor.class, "BurnTime");
        TileEntityReactor breeder = f.place(mod_IndustrialCraft.blockReactorOff, 12, 64, 4);
        breeder.setInventorySlotContents(0, stack(mod_IndustrialCraft.itemUran, 1));
        // Without a battery in slot 0, uranium there is bred instead: after 5001 ticks slot 2
        // holds four ingots.
        f.tick(5001);
        assertEquals(4, breeder.getStackInSlot(2).stackSize);
        assertEquals(mod_IndustrialCraft.ingotUran.id, out(breeder));
        // 61 ingots plus the four bred would pass the stack limit of 64, so with cookTime at 4999
        // the next two ticks must leave slot 2 at 61.
        breeder.setInventorySlotContents(2, stack(mod_IndustrialCraft.ingotUran, 61));
        breeder.setInventorySlotContents(0, stack(mod_IndustrialCraft.itemUran, 1));
        breeder.cookTime = 4999;
        f.tick(2);
        assertEquals(61, breeder.getStackInSlot(2).stackSize, "four more do not fit");
        breeder.setInventorySlotContents(0, stack(mod_IndustrialCraft.akkuEmpty, 1));
        breeder.setInventorySlotContents(1, stack(mod_IndustrialCraft.ingotUran, 1));
        breeder.setInventorySlotContents(2, null);
        // cookTime 600 is left over from breeding; one tick with a battery and an ingot must still
        // give a full battery.
        breeder.cookTime = 600;
        f.tick(1);
        assertEquals(mod_IndustrialCraft.akkuFull.id, out(breeder), "uranium swapped for a battery late in its cycle");
    }

    @Test
    void reactorOverheatsWhenActiveLessWithWaterAround()
    {
        // Every nextInt returns 244, so each randomTick takes the same branch and the outcome does
        // not depend on chance.
        Random roll = new Random()
        {
            public int nextInt(int n)
            {
                return 244;
            }
        };
        Block on = mod_IndustrialCraft.blockReactorOn;
        w.setBlockWithNotify(4, 64, 4, mod_IndustrialCraft.blockReactorOff.blockID);
        Block.blocksList[w.getBlockId(4, 64, 4)].randomTick(w, 4, 64, 4, roll);
        w.setBlockWithNotify(4, 64, 4, on.blockID);
        // With water on two sides the active reactor primes no nuclear explosive on that roll;
        // once one water block is removed, the same roll primes one.
        w.setBlockWithNotify(5, 64, 4, Block.waterStill.blockID);
        w.setBlockWithNotify(3, 64, 4, Block.waterStill.blockID);
        on.randomTick(w, 4, 64, 4, roll);
        assertTrue(w.loadedEntityList.stream().noneMatch(e -> e instanceof EntityNtntPrimed));
        w.setBlockWithNotify(3, 64, 4, 0);
        on.randomTick(w, 4, 64, 4, roll);
        assertTrue(w.loadedEntityList.stream().anyMatch(e -> e instanceof EntityNtntPrimed));
    }

    @Test
    void crystalChargerRunsOnBatteriesOrOnCharge()
    {
        TileEntityCryGen cry = f.place(mod_IndustrialCraft.blockCryGenOff, 4, 64, 4);
        // Two crystals and four single batteries: after 3200 ticks a charged crystal is in slot 2
        // and the batteries in slot 1 are used up.
        cry.setInventorySlotContents(0, stack(mod_IndustrialCraft.itemCrystal, 2));
        cry.setInventorySlotContents(1, stack(mod_IndustrialCraft.itemOneBattery, 4));
        f.tick(3200);
        assertEquals(mod_IndustrialCraft.itemCrystalCharged.id, out(cry));
        assertNull(cry.getStackInSlot(1));
        // A solar collector beside the charger at 3,64,4 feeds it, so within 126 ticks it runs on
        // incoming charge, with currentPowered true and burnTime positive, and no battery.
        f.place(mod_IndustrialCraft.blockSolarGenOff, 3, 64, 4);
        f.tick(126);
        assertTrue(cry.currentPowered);
        assertTrue(cry.burnTime > 0);
        f.machine(4, 64, 4, mod_IndustrialCraft.blockCryGenOff, 30, GuiCryGen.class, "BurnTime");
    }

    /** A server's window: HandleGUI builds the screen, the server's values reach its gauges. */
    @Test
    void screensShowTitleAndServerProgress()
    {
        // Drawing needs a display; without one the test is skipped rather than failed.
        Assumptions.assumeTrue(Minecraft.canCreateDisplay());
        // Each row holds a window id, the title the screen must draw, and a full-scale value of
        // which half is sent on channel 0; each screen must draw a 13 by 16 rect.
        Object[][] screens = {{15, "Windmill", 10000}, {21, "Generator", 10000}, {22, "Water Mill", 2100},
            {23, "Geothermal Generator", 2100}, {24, "Solar Collector", 10000}, {28, "Nuclear Reactor", 5000},
            {30, "Crystal Charger", 3200}};
        for (Object[] s : screens)
        {
            GuiScreen screen = ModLoaderMp.HandleGUI((Integer)s[0]);
            ModLoaderMp.HandleProgress(0, (Integer)s[2] / 2);
            ModLoaderMp.HandleProgress(1, 6);
            ModLoaderMp.HandleProgress(2, 12);
            f.MC.drawFrame();
            assertTrue(screen.drawnStrings().contains(s[1]), s[1] + " " + screen.drawnStrings());
            assertTrue(screen.drawnRects().stream().anyMatch(r -> r.w == 13 && r.h == 16), s[1] + " progress");
        }
    }
}
