/*
 * Checks the Iron Furnace and the Electric Furnace through MachineFixture, which places a machine
 * at its fixed spot, opens its screen, ticks, reloads and wrenches it. The tests follow a furnace
 * job tick by tick, check which inputs and fuels are refused, check what broken furnaces give
 * back, and check the windows a server opens.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The Iron Furnace (window 16) and the Electric Furnace (window 17). */
class FurnacesTest
{
    /**
     * Each test instance gets its own fixture and so its own world.
     */
    final MachineFixture f = new MachineFixture();

    @Test
    void ironFurnaceSmeltsIronIntoRefinedIronOnCoal()
    {
        // Smelting takes 140 ticks: at 139 the block is On (metadata 5 here) with an empty output,
        // and at 140 the first refined iron appears with the coal already taken from its slot. At
        // 210 the reload keeps cookTime 70 and one item in each stack.
        TileEntityAdvFurnace te = f.open(mod_IndustrialCraft.blockAdvFurnaceOff, GuiAdvFurnace.class);
        te.setInventorySlotContents(0, new ItemStack(Item.ingotIron, 2));
        te.setInventorySlotContents(1, new ItemStack(Item.coal, 1));
        f.tick(139);
        assertEquals(mod_IndustrialCraft.blockAdvFurnaceOn.blockID, f.id());
        assertEquals(5, f.w.getBlockMetadata(MachineFixture.X, MachineFixture.Y, MachineFixture.Z));
        assertNull(te.getStackInSlot(2));
        f.tick(1);
        assertEquals(mod_IndustrialCraft.ingotAdvIron.id, te.getStackInSlot(2).itemID);
        assertNull(te.getStackInSlot(1));
        f.tick(70);
        TileEntityAdvFurnace copy = f.reload();
        assertEquals(70, copy.cookTime);
        assertEquals(1, copy.getStackInSlot(0).stackSize);
        assertEquals(1, copy.getStackInSlot(2).stackSize);
        // The coal burns out even once nothing is left to smelt; then the furnace goes Off.
        f.tick(1391);
        assertEquals(2, te.getStackInSlot(2).stackSize);
        assertEquals(mod_IndustrialCraft.blockAdvFurnaceOff.blockID, f.id());
        // The host furnace's fuels burn in it too: a plank for 300 ticks.
        te.setInventorySlotContents(0, new ItemStack(Item.ingotIron, 1));
        te.setInventorySlotContents(1, new ItemStack(Block.planks, 1));
        f.tick(1);
        assertEquals(300, te.maxBurnTime);
        assertNull(te.getStackInSlot(1));
        assertEquals(mod_IndustrialCraft.blockAdvFurnaceOff.blockID, f.wrench());
    }

    @Test
    void electricFurnaceSmeltsOnRedstone()
    {
        // Iron dust smelts into iron ingots in the same 140 ticks. After 281 ticks two are done
        // with one dust left, and the reload keeps the output.
        TileEntityElecFurnace te = f.open(mod_IndustrialCraft.blockElecFurnaceOff, GuiElecFurnace.class);
        te.setInventorySlotContents(0, new ItemStack(mod_IndustrialCraft.dustIron, 3));
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        f.tick(139);
        assertEquals(mod_IndustrialCraft.blockElecFurnaceOn.blockID, f.id());
        f.tick(1);
        assertEquals(Item.ingotIron.id, te.getStackInSlot(2).itemID);
        // One redstone is two items; the furnace goes Off when it runs out with input left.
        f.tick(141);
        assertEquals(2, te.getStackInSlot(2).stackSize);
        assertEquals(1, te.getStackInSlot(0).stackSize);
        assertEquals(mod_IndustrialCraft.blockElecFurnaceOff.blockID, f.id());
        TileEntityElecFurnace copy = f.reload();
        assertEquals(Item.ingotIron.id, copy.getStackInSlot(2).itemID);
        assertEquals(mod_IndustrialCraft.blockElecFurnaceOff.blockID, f.wrench());
    }

    /**
     * Three cases where the furnace must take nothing: no recipe for the input, an item that is
     * not fuel, and a foreign item already in the output.
     */
    @Test
    void ironFurnaceTakesOnlyWhatItCanUse()
    {
        TileEntityAdvFurnace te = f.open(mod_IndustrialCraft.blockAdvFurnaceOff, GuiAdvFurnace.class);
        // No furnace recipe: neither the input nor the coal is used.
        te.setInventorySlotContents(0, new ItemStack(Block.dirt, 1));
        te.setInventorySlotContents(1, new ItemStack(Item.coal, 1));
        f.tick(5);
        assertEquals(1, te.getStackInSlot(1).stackSize);
        // What is no fuel does not burn.
        te.setInventorySlotContents(0, new ItemStack(Item.ingotIron, 1));
        te.setInventorySlotContents(1, new ItemStack(Block.dirt, 1));
        f.tick(5);
        assertEquals(0, te.burnTime);
        assertEquals(mod_IndustrialCraft.blockAdvFurnaceOff.blockID, f.id());
        // A fuel the mod lists through AddFuel burns; another item in the output stops smelting.
        te.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.itemFuel, 1));
        f.tick(1);
        // itemFuel burns for 19200 ticks and its slot empties at once; with coal in the output,
        // cookTime is still 0 after 200 ticks and the iron stays in the input.
        assertEquals(19200, te.maxBurnTime);
        assertNull(te.getStackInSlot(1));
        te.setInventorySlotContents(2, new ItemStack(Item.coal, 1));
        f.tick(200);
        assertEquals(0, te.cookTime);
        assertEquals(Item.ingotIron.id, te.getStackInSlot(0).itemID);
    }

    @Test
    void electricFurnaceRunsOnChargeBeforeFuelThenEmptiesAFullBattery()
    {
        TileEntityElecFurnace te = f.open(mod_IndustrialCraft.blockElecFurnaceOff, GuiElecFurnace.class);
        te.setInventorySlotContents(0, new ItemStack(mod_IndustrialCraft.dustGold, 2));
        te.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.akkuFull, 1));
        // Four packets of 80 give 320 charge points, which the furnace spends before it touches
        // the battery. After 140 ticks the gold ingot is done, the points are gone and the battery
        // is still full. On the next tick the battery is emptied into a burn time of 4480.
        for (int i = 0; i < 4; i++)
            ElectricCurrent.giveCharge(f.w, MachineFixture.X, MachineFixture.Y, MachineFixture.Z, 80, 80, null, null);
        f.tick(140);
        assertEquals(Item.ingotGold.id, te.getStackInSlot(2).itemID);
        assertEquals(0, te.chargePoints);
        assertEquals(mod_IndustrialCraft.akkuFull.id, te.getStackInSlot(1).itemID);
        f.tick(1);
        assertEquals(mod_IndustrialCraft.akkuEmpty.id, te.getStackInSlot(1).itemID);
        assertEquals(4480, te.currentBurnTime);
    }

    @Test
    void brokenFurnacesGiveBackWhatTheyAreBuiltFrom()
    {
        // Plain breaking, then a failed wrench roll (chance 0).
        assertEquals(Block.stoneOvenIdle.blockID, f.placeAndBreak(mod_IndustrialCraft.blockAdvFurnaceOff));
        ((BlockAdvFurnace)mod_IndustrialCraft.blockAdvFurnaceOn).dropMachine(f.w, 0, 64, 0, 0, 0F);
        // The test reads the failed roll's drop at index 1, after the plain break's drop at 0; the
        // Electric Furnace's pair is read at 2 and 3.
        assertEquals(Block.stoneOvenIdle.blockID, (int)f.drops().get(1));
        // A broken Electric Furnace gives back an Iron Furnace, just as a broken Iron Furnace
        // gives back the host game's furnace.
        assertEquals(mod_IndustrialCraft.blockAdvFurnaceOff.blockID, f.placeAndBreak(mod_IndustrialCraft.blockElecFurnaceOff));
        ((BlockElecFurnace)mod_IndustrialCraft.blockElecFurnaceOn).dropMachine(f.w, 0, 64, 0, 0, 0F);
        assertEquals(mod_IndustrialCraft.blockAdvFurnaceOff.blockID, (int)f.drops().get(3));
    }

    @Test
    void serverWindowsShowTitleAndProgress()
    {
        // Each call gives a window number, the title it should draw and a progress of 140.
        f.screen(16, "Iron Furnace", 140);
        f.screen(17, "Electro Furnace", 140);
    }
}
