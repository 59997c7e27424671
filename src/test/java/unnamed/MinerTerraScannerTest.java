/*
 * Drives the Miner, the Terraformer and the ore scanner in a world from WorldFixture, ticking the
 * client and then checking blocks, inventories, saved copies and chat lines. The miner helper
 * builds a full rig at a given x, so several miners can run side by side in one world, and chest
 * reads an inventory in the plane z = 0. Checks of drawn text and rectangles run only when a
 * display exists. The window test feeds server progress values straight into the screen that
 * HandleGUI opens.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/** The Miner (window 29) with its pipes, the Terraformer (31) with its prints, the scanner. */
class MinerTerraScannerTest
{
    /**
     * JUnit makes a new instance for each test method, so every test gets its own fixture and
     * world.
     */
    final WorldFixture f = new WorldFixture();

    /** A miner at x, 4, 0 over stone to y 3, a chest on it, pipes of this kind and redstone in its slots. */
    TileEntityMiner miner(int x, Block pipe)
    {
        f.ground(x, 2, 3, Block.stone);
        f.w.setBlockWithNotify(x, 4, 0, mod_IndustrialCraft.blockMinerOff.blockID);
        // The chest sits on top of the miner, at y 5.
        f.w.setBlockWithNotify(x, 5, 0, Block.chest.blockID);
        TileEntityMiner m = (TileEntityMiner)f.w.getBlockTileEntity(x, 4, 0);
        // Five pipes go in slot 0, which the tests read as the pipe count, and eight redstone go
        // in slot 1.
        m.setInventorySlotContents(0, new ItemStack(pipe, 5));
        m.setInventorySlotContents(1, new ItemStack(Item.redstone, 8));
        return m;
    }

    IInventory chest(int x, int y)
    {
        // Casts whatever tile entity is at x, y, 0; an empty spot gives null, and a tile entity
        // without an inventory throws ClassCastException.
        return (IInventory)f.w.getBlockTileEntity(x, y, 0);
    }

    @Test
    void minerLaysPipeToBedrockStoresWhatItMinesAndPullsThePipeBack()
    {
        f.ground(0, 3, 20, Block.stone);
        // One iron ore beside the shaft line at x 1 and one coal ore at x -1; the chest counts
        // below expect one of each.
        f.w.setBlockWithNotify(1, 15, 0, Block.oreIron.blockID);
        f.w.setBlockWithNotify(-1, 10, 0, Block.oreCoal.blockID);
        f.w.setBlockWithNotify(0, 22, 0, Block.chest.blockID);
        // With the miner at y 21, the shaft below runs from y 20 down to the bedrock at y 0.
        TileEntityMiner m = f.open(mod_IndustrialCraft.blockMinerOff, 0, 21, 0, GuiMiner.class);
        // 25 pipes for 20 shaft blocks: once all 20 are laid, five stay in slot 0.
        m.setInventorySlotContents(0, new ItemStack(mod_IndustrialCraft.blockPipe, 25));
        m.setInventorySlotContents(1, new ItemStack(Item.redstone, 64));
        f.tick(2400);
        for (int y = 1; y <= 20; y++)
            assertEquals(mod_IndustrialCraft.blockPipe.blockID, f.w.getBlockId(0, y, 0));
        assertEquals(Block.bedrock.blockID, f.w.getBlockId(0, 0, 0));
        assertEquals(0, f.w.getBlockId(1, 15, 0));
        // Iron ore is stored as the block itself, coal ore as the coal item.
        assertEquals(1, WorldFixture.count(chest(0, 22), Block.oreIron.blockID));
        assertEquals(1, WorldFixture.count(chest(0, 22), Item.coal.id));
        assertEquals(20, WorldFixture.count(chest(0, 22), Block.cobblestone.blockID));
        assertEquals(5, WorldFixture.size(m, 0));
        // Work has stopped at bedrock, yet the block below stays the On variant.
        assertTrue(m.isWorkStopped());
        assertEquals(mod_IndustrialCraft.blockMinerOn.blockID, f.w.getBlockId(0, 21, 0));
        if (Minecraft.canCreateDisplay())
            assertTrue(WorldFixture.drawn().contains("20 [Lay:1]"));
        TileEntityMiner copy = f.reload(0, 21, 0);
        // miningTime 100 and the five spare pipes both survive the NBT round trip.
        assertEquals(100, copy.miningTime);
        assertEquals(5, WorldFixture.size(copy, 0));
        // Any other block in the pipe slot pulls the lowest pipe back and fills its place.
        m.setInventorySlotContents(0, new ItemStack(Block.cobblestone, 3));
        f.tick(1);
        // Cobblestone now fills y 1, that pipe is in the chest, and slot 0 has gone from 3 to 2.
        assertEquals(Block.cobblestone.blockID, f.w.getBlockId(0, 1, 0));
        assertEquals(1, WorldFixture.count(chest(0, 22), mod_IndustrialCraft.blockPipe.blockID));
        assertEquals(2, WorldFixture.size(m, 0));
        // A broken chest spills what it holds.
        f.w.setBlockWithNotify(0, 22, 0, 0);
        // Setting the chest's spot to id 0 removes it; its iron ore must then be among the item
        // entities.
        assertTrue(f.w.loadedEntityList.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem)e).item.itemID == Block.oreIron.blockID));
    }

    @Test
    void eachPipeKindDigsAsTheMinerAsks()
    {
        // Four rigs ten blocks apart on x, one for each pipe kind; only the plain miner is kept,
        // and the others are read through their blocks and chests.
        TileEntityMiner plain = miner(0, mod_IndustrialCraft.blockPipe);
        miner(10, mod_IndustrialCraft.blockDPipe);
        miner(20, mod_IndustrialCraft.blockBoomPipe);
        miner(30, mod_IndustrialCraft.blockWaterPipe);
        f.w.setBlockWithNotify(0, 2, 0, Block.obsidian.blockID);
        f.w.setBlockWithNotify(10, 2, 0, Block.obsidian.blockID);
        // The ore for the boom pipe sits at x 21, beside its shaft and not in it.
        f.w.setBlockWithNotify(21, 3, 0, Block.oreIron.blockID);
        f.w.setBlockWithNotify(30, 3, 0, Block.waterStill.blockID);
        // An empty bucket in the water miner's chest, for the pumped water to fill.
        chest(30, 5).setInventorySlotContents(0, new ItemStack(Item.bucketEmpty));
        f.tick(100);
        // The diamond pipe takes a step in 50 ticks and cuts obsidian, which stops the plain pipe.
        assertEquals(mod_IndustrialCraft.blockDPipe.blockID, f.w.getBlockId(10, 2, 0));
        assertEquals(1, WorldFixture.count(chest(10, 5), Block.obsidian.blockID));
        // The water pipe pumps still water into the chest's bucket.
        assertEquals(Item.bucketWater.id, chest(30, 5).getStackInSlot(0).itemID);
        f.tick(300);
        // After 400 ticks in all, the obsidian under the plain miner is still in place.
        assertEquals(Block.obsidian.blockID, f.w.getBlockId(0, 2, 0));
        assertTrue(plain.isWorkStopped());
        // The boom pipe leaves the ore beside the shaft.
        assertEquals(mod_IndustrialCraft.blockBoomPipe.blockID, f.w.getBlockId(20, 1, 0));
        assertEquals(Block.oreIron.blockID, f.w.getBlockId(21, 3, 0));
    }

    /** A Terraformer at 0, 4, 0 over grass at y 2 out to r, a print and a charged crystal in its slots. */
    TileEntityTerra terra(Item print, int r)
    {
        f.ground(0, r, 2, Block.grass);
        f.w.setBlockWithNotify(0, 3, 0, Block.stone.blockID);
        TileEntityTerra t = f.open(mod_IndustrialCraft.blockTerraOff, 0, 4, 0, GuiTerra.class);
        // The print goes in slot 0 and the charged crystal in slot 1; the tests read slot 1 to see
        // whether the charge was used.
        t.setInventorySlotContents(0, new ItemStack(print));
        t.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.itemCrystalCharged));
        return t;
    }

    @Test
    void terraformerOnACrystalFillsTheGroundUpToItsFeet()
    {
        TileEntityTerra t = terra(mod_IndustrialCraft.printFlat, 30);
        f.tick(2000);
        // Dirt is counted at y 3, one above the grass, and none may reach y 4, the Terraformer's
        // own level.
        int dirt = 0;
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++)
            {
                dirt += f.w.getBlockId(x, 3, z) == Block.dirt.blockID ? 1 : 0;
                assertNotEquals(Block.dirt.blockID, f.w.getBlockId(x, 4, z));
            }
        // More than 30 dirt blocks across the 61 by 61 square; the message shows the count on
        // failure.
        assertTrue(dirt > 30, "dirt " + dirt);
        // The charged crystal has turned into a plain crystal.
        assertEquals(mod_IndustrialCraft.itemCrystal.id, t.getStackInSlot(1).itemID);
        assertEquals(mod_IndustrialCraft.blockTerraOn.blockID, f.w.getBlockId(0, 4, 0));
        if (Minecraft.canCreateDisplay())
            assertTrue(WorldFixture.drawn().contains("Terraformer"));
        TileEntityTerra copy = f.reload(0, 4, 0);
        // burnTime and the print both survive the save and load.
        assertEquals(t.burnTime, copy.burnTime);
        assertEquals(mod_IndustrialCraft.printFlat.id, copy.getStackInSlot(0).itemID);
    }

    @Test
    void terraformerRunsOnlyWithAPrintAndItsHollowPrintStopsAtBedrock()
    {
        TileEntityTerra t = terra(mod_IndustrialCraft.printEmpty, 25);
        f.tick(50);
        // After 50 ticks with the empty print, the crystal is still charged and burnTime is 0.
        assertEquals(mod_IndustrialCraft.itemCrystalCharged.id, t.getStackInSlot(1).itemID);
        assertEquals(0, t.burnTime);
        // Only the print is swapped; the same charged crystal is still in slot 1.
        t.setInventorySlotContents(0, new ItemStack(mod_IndustrialCraft.printHollow));
        // Columns dug down to bedrock must not hang the next pick.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> f.tick(6000));
        int dug = 0;
        // Only the square out to 20 of the 25 is checked: bedrock must stay at y 0 everywhere, and
        // at least one column must have air at y 1.
        for (int x = -20; x <= 20; x++)
            for (int z = -20; z <= 20; z++)
            {
                assertEquals(Block.bedrock.blockID, f.w.getBlockId(x, 0, z));
                dug += f.w.getBlockId(x, 1, z) == 0 ? 1 : 0;
            }
        assertTrue(dug > 0);
    }

    @Test
    void terraformerSnowPrintLaysSnowOnTheGround()
    {
        terra(mod_IndustrialCraft.printSnow, 40);
        // Picks beyond the ground, where no bedrock ends the walk down, must not hang.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> f.tick(2000));
        int snow = 0;
        // Snow is looked for at y 3, on top of the grass at y 2.
        for (int x = -40; x <= 40; x++)
            for (int z = -40; z <= 40; z++)
                snow += f.w.getBlockId(x, 3, z) == Block.snow.blockID ? 1 : 0;
        assertTrue(snow > 0);
    }

    /** The server's window values reach a screen HandleGUI builds on a multiplayer client. */
    @Test
    void serverWindowsShowTheMinersValues()
    {
        assertTrue(ModLoaderMp.HandleGUI(29) instanceof GuiMiner);
        // Index 3 carries the 7 that must show just before the Lay label, and index 0 carries 50.
        ModLoaderMp.HandleProgress(3, 7);
        ModLoaderMp.HandleProgress(0, 50);
        // The values are sent before the display check, so those calls run even where the drawing
        // check is skipped.
        Assumptions.assumeTrue(Minecraft.canCreateDisplay());
        assertTrue(WorldFixture.drawn().contains("7 [Lay:"));
        assertTrue(WorldFixture.mc.currentScreen.drawnRects().stream().anyMatch(r -> r.w == 13 && r.h == 16));
    }

    @Test
    void scannerTellsTheOreDensityBelowThePlayerAndEmpties()
    {
        f.ground(0, 2, 20, Block.stone);
        // Five gold ores in a row from x -2 to 2 at y 10, plus one at x 5 that lies outside the
        // scanned area.
        for (int x = -2; x <= 2; x++)
            f.w.setBlockWithNotify(x, 10, 0, Block.oreGold.blockID);
        f.w.setBlockWithNotify(5, 10, 0, Block.oreGold.blockID);
        // From y 21 the 20 scanned layers are y 1 to y 20.
        f.p.setPosition(0.5, 21, 0.5);
        // Damage 62; each scan adds 1, as the 63 below shows.
        ItemStack scanner = new ItemStack(mod_IndustrialCraft.itemScanner, 1, 62);
        scanner = scanner.getItem().onItemRightClick(scanner, f.w, f.p);
        // 5 ores in 20 layers of 25 blocks: 10 per thousand.
        assertEquals("SCAN RESULT: Ore density in this area is 10.0", WorldFixture.mc.ingameGUI.chatLines.get(0));
        assertEquals(63, scanner.getItemDamage());
        // The scan at damage 63 still reports, as the second chat line, and turns the item into
        // the empty scanner.
        scanner = scanner.getItem().onItemRightClick(scanner, f.w, f.p);
        assertEquals(mod_IndustrialCraft.itemScannerE.id, scanner.itemID);
        assertEquals(2, WorldFixture.mc.ingameGUI.chatLines.size());
        // The empty scanner adds no chat line.
        scanner.getItem().onItemRightClick(scanner, f.w, f.p);
        assertEquals(2, WorldFixture.mc.ingameGUI.chatLines.size());
        // Standing at height 1 leaves no layer to scan.
        f.p.setPosition(0.5, 1, 0.5);
        // A fresh scanner at damage 0; its report is the third chat line, index 2.
        scanner = new ItemStack(mod_IndustrialCraft.itemScanner, 1, 0);
        scanner.getItem().onItemRightClick(scanner, f.w, f.p);
        assertEquals("SCAN RESULT: Ore density in this area is 0.0", WorldFixture.mc.ingameGUI.chatLines.get(2));
    }
}
