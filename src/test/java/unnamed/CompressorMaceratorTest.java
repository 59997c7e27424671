/*
 * Runs the Compressor and the Macerator through whole cycles with redstone as power. Each test
 * opens the machine's window through MachineFixture, fills input slot 0 and power slot 1, ticks,
 * and then checks output slot 2, the block's on or off variant, what a save keeps and what the
 * wrench returns. One operation takes 320 ticks and one redstone runs exactly one. A machine
 * neither starts nor spends redstone when its input has no recipe or its output cannot take the
 * result.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The Compressor (window 18) and the Macerator (window 19). */
class CompressorMaceratorTest
{
    final MachineFixture f = new MachineFixture();

    @Test
    void compressorPressesSandIntoSandstoneOnRedstone()
    {
        // Two sand, but only one redstone.
        TileEntityCompressor te = f.open(mod_IndustrialCraft.blockCompressorOff, GuiCompressor.class);
        te.setInventorySlotContents(0, new ItemStack(Block.sand, 2));
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        // After 319 ticks the machine is working and shows its On block.
        f.tick(319);
        assertEquals(mod_IndustrialCraft.blockCompressorOn.blockID, f.id());
        // The 320th tick finishes the first sandstone.
        f.tick(1);
        assertEquals(Block.sandStone.blockID, te.getStackInSlot(2).itemID);
        f.tick(1);
        // One tick later it is off with one sand left, since the single redstone is spent.
        assertEquals(mod_IndustrialCraft.blockCompressorOff.blockID, f.id());
        assertEquals(1, te.getStackInSlot(0).stackSize);
        // The output survives a save and load.
        TileEntityCompressor copy = f.reload();
        assertEquals(Block.sandStone.blockID, copy.getStackInSlot(2).itemID);
        // The wrench is expected to give back the Off block even after the machine has run.
        assertEquals(mod_IndustrialCraft.blockCompressorOff.blockID, f.wrench());
    }

    @Test
    void maceratorGrindsIronOreIntoTwoDust()
    {
        TileEntityMacerator te = f.open(mod_IndustrialCraft.blockMaceratorOff, GuiMacerator.class);
        te.setInventorySlotContents(0, new ItemStack(Block.oreIron, 1));
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        // Partway through, at 100 of 320 ticks.
        f.tick(100);
        assertEquals(mod_IndustrialCraft.blockMaceratorOn.blockID, f.id());
        TileEntityMacerator copy = f.reload();
        // Both the progress and the ore survive a save, so the ore is used up only when the dust
        // comes out.
        assertEquals(100, copy.cookTime);
        assertEquals(Block.oreIron.blockID, copy.getStackInSlot(0).itemID);
        // 100 + 220 = 320 ticks finish the grinding.
        f.tick(220);
        assertEquals(mod_IndustrialCraft.dustIron.id, te.getStackInSlot(2).itemID);
        assertEquals(2, te.getStackInSlot(2).stackSize);
        // Two more dust would not fit on 63, so the ore waits.
        te.getStackInSlot(2).stackSize = 63;
        te.setInventorySlotContents(0, new ItemStack(Block.oreIron, 1));
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        f.tick(320);
        assertEquals(63, te.getStackInSlot(2).stackSize);
        assertEquals(mod_IndustrialCraft.blockMaceratorOff.blockID, f.wrench());
    }

    @Test
    void maceratorGrindsCoalButLeavesCharcoalAndWhatHasNoRecipe()
    {
        TileEntityMacerator te = f.open(mod_IndustrialCraft.blockMaceratorOff, GuiMacerator.class);
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        // Charcoal, coal of damage 1, has no grinding.
        te.setInventorySlotContents(0, new ItemStack(Item.coal, 1, 1));
        f.tick(5);
        te.setInventorySlotContents(0, new ItemStack(Block.dirt, 1));
        f.tick(5);
        // The redstone is untouched after charcoal and dirt, so nothing started.
        assertEquals(1, te.getStackInSlot(1).stackSize);
        assertEquals(mod_IndustrialCraft.blockMaceratorOff.blockID, f.id());
        te.setInventorySlotContents(0, new ItemStack(Item.coal, 1));
        // Plain coal does grind.
        f.tick(320);
        assertEquals(mod_IndustrialCraft.dustCoal.id, te.getStackInSlot(2).itemID);
    }

    @Test
    void compressorLeavesWhatHasNoRecipeAndStopsWhenTheOutputIsFull()
    {
        TileEntityCompressor te = f.open(mod_IndustrialCraft.blockCompressorOff, GuiCompressor.class);
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        te.setInventorySlotContents(0, new ItemStack(Block.dirt, 1));
        // Dirt has no compressor recipe.
        f.tick(5);
        te.setInventorySlotContents(0, new ItemStack(Block.sand, 1));
        // Sand has one, but the output already holds a full stack of sandstone.
        te.setInventorySlotContents(2, new ItemStack(Block.sandStone, 64));
        f.tick(5);
        assertEquals(1, te.getStackInSlot(1).stackSize);
        assertEquals(mod_IndustrialCraft.blockCompressorOff.blockID, f.id());
        te.setInventorySlotContents(0, new ItemStack(Item.snowball, 1));
        te.setInventorySlotContents(2, null);
        // A snowball presses into ice once the output is empty.
        f.tick(320);
        assertEquals(Block.ice.blockID, te.getStackInSlot(2).itemID);
        // Host blocks and items in the client port of the recipes.
        assertEquals(Block.glowStone.blockID, CompressorRecipes.smelting().getResult(Item.lightStoneDust.id).itemID);
    }

    @Test
    void brokenMachinesGiveBackTheMachineBlock()
    {
        int machine = mod_IndustrialCraft.blockMachine.blockID;
        // Breaking the placed Off block drops the plain machine block.
        assertEquals(machine, f.placeAndBreak(mod_IndustrialCraft.blockCompressorOff));
        ((BlockCompressor)mod_IndustrialCraft.blockCompressorOn).dropMachine(f.w, 0, 64, 0, 0, 0F);
        // The drop is expected at index 1, after the broken Off block's at 0, so the drops of both
        // calls collect in one list.
        assertEquals(machine, (int)f.drops().get(1));
        assertEquals(machine, f.placeAndBreak(mod_IndustrialCraft.blockMaceratorOff));
        ((BlockMacerator)mod_IndustrialCraft.blockMaceratorOn).dropMachine(f.w, 0, 64, 0, 0, 0F);
        // The same for the Macerator, at indices 2 and 3.
        assertEquals(machine, (int)f.drops().get(3));
    }

    @Test
    void serverWindowsShowTitleAndProgress()
    {
        // Window ids 18 and 19 with their titles and the 320-tick cycle used above.
        f.screen(18, "Compressor", 320);
        f.screen(19, "Macerator", 320);
    }
}
