/*
 * Runs three mod_IndustrialCraft machines, the extractor, the canning machine and the recycler,
 * through whole jobs in a world that is ticked directly. JUnit builds a new instance for each
 * test, so each test gets a fresh world and a player three blocks along +Z from the machine,
 * turned toward it. open places the machine, checks its facing and opens its screen. The test then
 * fills the tile entity's slots (0 input, 1 fuel or cans, 2 output) and ticks. reload shows what
 * survives an NBT round trip, and wrench shows how the block comes out and what it drops.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Extractor (window 20), Canning Machine (26) with tin cans, Recycler (27) with scrap. */
class ExtractorCannerRecyclerTest
{
    /**
     * The one spot where every test builds its machine.
     */
    static final int X = 0, Y = 64, Z = 0;
    static Minecraft mc;
    World w = new World(false, 1L);
    EntityPlayer p;

    @BeforeAll
    static void start()
    {
        mc = new Minecraft(Minecraft.canCreateDisplay());
    }

    ExtractorCannerRecyclerTest()
    {
        // Each instance loads its own world into the shared client; closing the screen clears any
        // screen an earlier test opened.
        p = mc.loadWorld(w);
        p.setPosition(X + 0.5, Y, Z + 3.5);
        p.rotationYaw = 180F;
        mc.displayGuiScreen(null);
    }

    /** Beside stone it faces away; placed by the player it faces him; a right-click shows its screen. */
    IInventory open(Block off, Class<?> screen)
    {
        // With stone on the -X side, a plain placement gives metadata 5. The machine is then
        // removed and placed again from the held item onto stone below, where it takes metadata 3,
        // toward the player.
        w.setBlockWithNotify(X - 1, Y, Z, Block.stone.blockID);
        w.setBlockWithNotify(X, Y, Z, off.blockID);
        assertEquals(5, w.getBlockMetadata(X, Y, Z));
        w.setBlockWithNotify(X, Y, Z, 0);
        w.setBlockWithNotify(X, Y - 1, Z, Block.stone.blockID);
        ItemStack item = new ItemStack(off);
        item.getItem().onItemUse(item, p, w, X, Y - 1, Z, 1);
        assertEquals(off.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        assertTrue(Block.blocksList[id()].onBlockActivated(w, X, Y, Z, p));
        assertTrue(screen.isInstance(mc.currentScreen));
        return (IInventory)w.getBlockTileEntity(X, Y, Z);
    }

    int id()
    {
        return w.getBlockId(X, Y, Z);
    }

    void tick(int n)
    {
        // Only the world ticks here, not the client.
        for (int i = 0; i < n; i++)
            w.tick();
    }

    <T> T reload()
    {
        NBTTagCompound tag = new NBTTagCompound();
        w.getBlockTileEntity(X, Y, Z).writeToNBT(tag);
        return (T)TileEntity.createAndLoadEntity(tag);
    }

    /** The wrench removes the machine, wears by 10 and drops one item, whose id it returns. */
    int wrench()
    {
        // The wrench goes in the selected slot 0 so the machine's right-click sees it as held.
        p.inventory.mainInventory[0] = new ItemStack(mod_IndustrialCraft.itemWrench);
        p.inventory.currentItem = 0;
        Block.blocksList[id()].onBlockActivated(w, X, Y, Z, p);
        assertEquals(0, id());
        assertEquals(10, p.inventory.mainInventory[0].getItemDamage());
        // Returns the id of the first EntityItem found; fail throws, and its generic return type
        // only lets it sit in the return statement.
        for (Object e : w.loadedEntityList)
            if (e instanceof EntityItem)
                return ((EntityItem)e).item.itemID;
        return fail("nothing dropped");
    }

    static int size(IInventory inv, int slot)
    {
        ItemStack s = inv.getStackInSlot(slot);
        // An empty slot counts as 0.
        return s == null ? 0 : s.stackSize;
    }

    /**
     * One item takes 250 ticks: after 249 the block is On with an empty output, and rubber appears
     * at 250. At 350 the saved state holds cookTime 100, burnTime 151 and two wood. 151 ticks
     * later the second rubber is out, the fuel is spent and the block is back Off with one wood
     * unused. The wrench drop is either the extractor or a plain machine block.
     */
    @Test
    void extractorMakesRubberFromWoodOnRedstone()
    {
        IInventory te = open(mod_IndustrialCraft.blockExtractorOff, GuiExtractor.class);
        te.setInventorySlotContents(0, new ItemStack(Block.wood, 3));
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 1));
        tick(249);
        assertEquals(mod_IndustrialCraft.blockExtractorOn.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        assertNull(te.getStackInSlot(2));
        tick(1);
        assertEquals(mod_IndustrialCraft.partRubber.id, te.getStackInSlot(2).itemID);
        tick(100);
        TileEntityExtractor copy = reload();
        assertEquals(100, copy.cookTime);
        assertEquals(151, copy.burnTime);
        assertEquals(2, size(copy, 0));
        tick(151);
        assertEquals(2, size(te, 2));
        assertEquals(1, size(te, 0));
        assertEquals(mod_IndustrialCraft.blockExtractorOff.blockID, id());
        int drop = wrench();
        assertTrue(drop == mod_IndustrialCraft.blockExtractorOff.blockID || drop == mod_IndustrialCraft.blockMachine.blockID);
    }

    @Test
    void cannerFillsTinCansWithFood()
    {
        ItemStack tin = new ItemStack(mod_IndustrialCraft.ingotTin);
        // Tin in every slot except the middle of the top two rows makes 8 tin cans.
        ItemStack cans = CraftingManager.findMatchingRecipe(new ItemStack[] {tin, null, tin, tin, null, tin, tin, tin, tin});
        assertEquals(mod_IndustrialCraft.tincan.id, cans.itemID);
        assertEquals(8, cans.stackSize);
        IInventory te = open(mod_IndustrialCraft.blockCannerOff, GuiCanner.class);
        te.setInventorySlotContents(0, new ItemStack(Item.appleRed, 2));
        te.setInventorySlotContents(1, cans);
        // An apple takes 200 ticks and two cans, so at 200 there are 2 filled cans and 6 empty
        // ones. The second apple finishes 201 ticks later with four filled cans, the canner turns
        // Off, and its wrench drop is always the canner itself.
        tick(199);
        assertEquals(mod_IndustrialCraft.blockCannerOn.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        assertNull(te.getStackInSlot(2));
        tick(1);
        assertEquals(mod_IndustrialCraft.tincanNew.id, te.getStackInSlot(2).itemID);
        assertEquals(2, size(te, 2));
        assertEquals(6, size(te, 1));
        tick(50);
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
     * No cans are used while the input is cobblestone, then cooked pork with only three cans, then
     * a cookie with cobblestone blocking the output; cans, cookie and output stay unchanged and
     * the canner stays Off. A golden apple then uses all 12 cans and gives 12 filled ones in 200
     * ticks.
     */
    @Test
    void cannerWaitsForFoodWithACanValueEnoughCansAndRoom()
    {
        IInventory te = open(mod_IndustrialCraft.blockCannerOff, GuiCanner.class);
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
     * Each cobblestone takes 35 ticks, so after 35 one of 64 is gone, and the save at tick 52
     * holds cookTime 17 and burnTime 1069. The next ticks bring the total to 35 × 64 and finish
     * all 64. Then 33 more are loaded, and 32 of them are done before the fuel ends, leaving one
     * in the input, scrap in the output and the block Off.
     */
    @Test
    void recyclerTurnsAnythingIntoScrapWhileFuelLasts()
    {
        IInventory te = open(mod_IndustrialCraft.blockRecyclerOff, GuiRecycler.class);
        te.setInventorySlotContents(0, new ItemStack(Block.cobblestone, 64));
        te.setInventorySlotContents(1, new ItemStack(Item.redstone, 3));
        tick(35);
        assertEquals(mod_IndustrialCraft.blockRecyclerOn.blockID, id());
        assertEquals(3, w.getBlockMetadata(X, Y, Z));
        assertEquals(63, size(te, 0));
        tick(17);
        TileEntityRecycler copy = reload();
        assertEquals(17, copy.cookTime);
        assertEquals(1069, copy.burnTime);
        tick(35 * 63 - 17);
        te.setInventorySlotContents(0, new ItemStack(Block.cobblestone, 33));
        // Three redstone are 96 items; one in seven gives scrap.
        tick(35 * 32 + 1);
        assertEquals(1, size(te, 0));
        assertNull(te.getStackInSlot(1));
        assertTrue(size(te, 2) > 0);
        assertEquals(mod_IndustrialCraft.partScrap.id, te.getStackInSlot(2).itemID);
        assertEquals(mod_IndustrialCraft.blockRecyclerOff.blockID, id());
        int drop = wrench();
        assertTrue(drop == mod_IndustrialCraft.blockRecyclerOff.blockID || drop == mod_IndustrialCraft.blockMachine.blockID);
    }

    /** The screens a server opens draw their titles and the progress values the server sends. */
    @Test
    void serverWindowsDrawTitleAndProgress()
    {
        // Skipped without a display. For each window, HandleGUI opens the screen a server would
        // open and HandleProgress sets the cook progress. The first rectangle drawn from texture
        // row 14 is taken as the progress arrow, and its width is checked.
        Assumptions.assumeTrue(Minecraft.canCreateDisplay());
        String[] titles = {"Extractor", "Canning Machine", "Recycler"};
        int[] windows = {20, 26, 27}, cook = {125, 100, 7}, arrow = {13, 13, 5};
        for (int n = 0; n < 3; n++)
        {
            GuiScreen screen = ModLoaderMp.HandleGUI(windows[n]);
            ModLoaderMp.HandleProgress(0, cook[n]);
            mc.drawFrame();
            assertTrue(screen.drawnStrings().contains(titles[n]));
            List<Integer> widths = new ArrayList<Integer>();
            for (Drawn d : screen.drawnRects())
                if (d.v == 14)
                    widths.add(d.w);
            assertEquals(arrow[n], (int)widths.get(0));
        }
    }
}
