/*
 * Checks the mod's items one test at a time against a fresh World and a static client built
 * without a display. Each test puts items in the player's hotbar with hold, acts through use,
 * useOn, activate or breakBlock, ticks the world, and reads back block ids, item damage and the
 * dropped items still alive. Before each test, setUp loads the new world and clears
 * mod_IndustrialCraft.player, a static that using a pack sets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Electric tools, bronze and alloy gear, packs, batteries, laser, wrench, cart, explosives, door, uranium. */
class ItemsTest
{
    static final Minecraft mc = new Minecraft(false);
    /**
     * An instance field, so each test's own instance gets a new world while the client is shared.
     */
    World w = new World(false, 1L);
    EntityPlayer p;

    @BeforeEach
    void setUp()
    {
        p = mc.loadWorld(w);
        // player is static on the mod and is set when a pack is used; clearing it keeps one test's
        // registration out of the next.
        mod_IndustrialCraft.player = null;
    }

    ItemStack hold(Item item, int damage)
    {
        p.inventory.currentItem = 0;
        // Replaces slot 0 with a one-item stack of the given damage and returns that stack, so
        // callers can change its size.
        return p.inventory.mainInventory[0] = new ItemStack(item, 1, damage);
    }

    ItemStack held()
    {
        return p.inventory.getCurrentItem();
    }

    /** Right-click in the air with the held item, as the host does. */
    void use()
    {
        ItemStack result = held().getItem().onItemRightClick(held(), w, p);
        // Writing the returned stack back is how swaps such as a filled can or a used box take
        // effect; a size of 0 or less empties the slot.
        p.inventory.mainInventory[p.inventory.currentItem] = result == null || result.stackSize <= 0 ? null : result;
    }

    boolean useOn(int x, int y, int z, int side)
    {
        return held().getItem().onItemUse(held(), p, w, x, y, z, side);
    }

    void activate(int x, int y, int z)
    {
        Block.blocksList[w.getBlockId(x, y, z)].onBlockActivated(w, x, y, z, p);
    }

    List<Integer> drops()
    {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object e : w.loadedEntityList)
            if (e instanceof EntityItem && !((EntityItem)e).isDead)
                ids.add(((EntityItem)e).item.itemID);
        return ids;
    }

    void ticks(int n)
    {
        for (int t = 0; t < n; t++)
            w.tick();
    }

    @Test
    void drillsAndChainsawDigAtTheirSpeedAndSpendCharge()
    {
        hold(mod_IndustrialCraft.pickaxeDrill, 118);
        // A drill at 118 digs stone at 9 but obsidian only at 1; one more block brings it to 119,
        // and the next break swaps it for the uncharged drill.
        assertEquals(9.0F, p.getCurrentPlayerStrVsBlock(Block.stone));
        assertEquals(1.0F, p.getCurrentPlayerStrVsBlock(Block.obsidian));
        w.setBlockWithNotify(0, 10, 0, Block.oreIron.blockID);
        p.breakBlock(0, 10, 0);
        assertEquals(Arrays.asList(Block.oreIron.blockID), drops());
        assertEquals(119, held().getItemDamageForDisplay());
        w.setBlockWithNotify(0, 10, 0, Block.stone.blockID);
        p.breakBlock(0, 10, 0);
        assertEquals(mod_IndustrialCraft.pickaxeDrillUncharged.id, held().itemID);

        hold(mod_IndustrialCraft.pickaxeDDrill, 0);
        // The diamond drill mines obsidian at 16 and spends one point per block.
        assertEquals(16.0F, p.getCurrentPlayerStrVsBlock(Block.obsidian));
        w.setBlockWithNotify(1, 10, 0, Block.obsidian.blockID);
        p.breakBlock(1, 10, 0);
        assertTrue(drops().contains(Block.obsidian.blockID));
        assertEquals(1, held().getItemDamageForDisplay());

        hold(mod_IndustrialCraft.axeSaw, 98);
        assertEquals(22.0F, p.getCurrentPlayerStrVsBlock(Block.wood));
        w.setBlockWithNotify(2, 10, 0, Block.wood.blockID);
        p.breakBlock(2, 10, 0);
        assertEquals(99, held().getItemDamageForDisplay());
        EntityLivingBase mob = new EntityLivingBase(w);
        p.attackTargetEntityWithCurrentItem(mob);
        // 20 minus health is the damage dealt: the saw hits for 10, and that hit at 99 turns it
        // into its uncharged form.
        assertEquals(10, 20 - mob.health);
        assertEquals(mod_IndustrialCraft.axeSawUncharged.id, held().itemID);
    }

    @Test
    void batPackPaysForToolsOnceAPackRegistersThePlayer()
    {
        p.inventory.armorInventory[2] = new ItemStack(mod_IndustrialCraft.armorBatPackFull, 1, 700);
        hold(mod_IndustrialCraft.pickaxeDrill, 5);
        w.setBlockWithNotify(0, 10, 0, Block.stone.blockID);
        p.breakBlock(0, 10, 0);
        // Before any player is registered the pack is ignored, and the drill's own damage goes
        // from 5 to 6.
        assertEquals(6, held().getItemDamageForDisplay(), "without a registered player the drill pays itself");
        p.inventory.mainInventory[1] = new ItemStack(mod_IndustrialCraft.armorJetpackFull, 1, 0);
        p.inventory.currentItem = 1;
        // Right-clicking the jetpack registers the player as mod_IndustrialCraft.player, which is
        // what lets the pack pay for tools.
        use();
        assertSame(p, mod_IndustrialCraft.player);
        p.inventory.currentItem = 0;
        w.setBlockWithNotify(0, 10, 0, Block.stone.blockID);
        p.breakBlock(0, 10, 0);
        // The cost 1 plus the drill's 6 is asked of the pack; it has 20 left, so the drill ends at 0.
        assertEquals(0, held().getItemDamageForDisplay());
        // The pack's damage rises by the 7 taken off the drill, from 700 to 707.
        assertEquals(707, p.inventory.armorInventory[2].getItemDamageForDisplay());

        hold(mod_IndustrialCraft.pickaxeDrill, 25);
        // Asked for 3, useBatPack brings a drill at 25 down to 15 and leaves the pack empty; after
        // that it returns false and drainBatPack returns 0.
        assertTrue(mod_IndustrialCraft.useBatPack(held(), 3));
        assertEquals(15, held().getItemDamageForDisplay());
        assertEquals(mod_IndustrialCraft.armorBatPackEmpty.id, p.inventory.armorInventory[2].itemID);
        assertFalse(mod_IndustrialCraft.useBatPack(held(), 1));
        assertEquals(0, mod_IndustrialCraft.drainBatPack(1));
    }

    @Test
    void bronzeToolsAndArmourAreMadeAndUsed()
    {
        ItemStack b = new ItemStack(mod_IndustrialCraft.ingotBronze), s = new ItemStack(Item.stick);
        // Grid cells run row by row: three bronze ingots across the top and sticks in the middle
        // of rows two and three.
        assertEquals(mod_IndustrialCraft.pickaxeBronze.id, CraftingManager.findMatchingRecipe(new ItemStack[] {b, b, b, null, s, null, null, s, null}).itemID);
        hold(mod_IndustrialCraft.pickaxeBronze, 0);
        // The bronze pickaxe mines tin ore at 5 and takes one damage per block broken.
        assertEquals(5.0F, p.getCurrentPlayerStrVsBlock(mod_IndustrialCraft.oreTin));
        w.setBlockWithNotify(0, 10, 0, Block.oreIron.blockID);
        p.breakBlock(0, 10, 0);
        assertEquals(Arrays.asList(Block.oreIron.blockID), drops());
        assertEquals(1, held().getItemDamageForDisplay());

        hold(mod_IndustrialCraft.swordBronze, 0);
        EntityLivingBase mob = new EntityLivingBase(w);
        p.attackTargetEntityWithCurrentItem(mob);
        assertTrue(mob.health < 20);
        assertEquals(1, held().getItemDamageForDisplay());

        // Bronze in every cell except the top middle makes the bronze chest plate.
        ItemStack plate = CraftingManager.findMatchingRecipe(new ItemStack[] {b, null, b, b, b, b, b, b, b});
        assertEquals(mod_IndustrialCraft.plateBronze.id, plate.itemID);
        p.inventory.mainInventory[0] = plate;
        // Right-clicking the plate moves it into armour slot 2, and absorbing a hit then costs it
        // one damage.
        use();
        assertEquals(mod_IndustrialCraft.plateBronze.id, p.inventory.armorInventory[2].itemID);
        p.attackEntityFrom(null, 10);
        assertEquals(14, p.health, "the chest piece's 8 points take 8/25 off");
        assertEquals(1, p.inventory.armorInventory[2].getItemDamageForDisplay());
    }

    @Test
    void nanoSuitIsAbsentWithoutTheSwitch()
    {
        // The nano items stay null unless the switch that enables them is set; the test expects
        // the default, which is off.
        assertNull(mod_IndustrialCraft.helmetNano);
        assertNull(mod_IndustrialCraft.plateNanoAE);
    }

    @Test
    void alloyBlockAndGlassStandAnIndustrialTntBlast()
    {
        ItemStack s = new ItemStack(Block.stone);
        // Eight stone around one alloy part make 8 alloy blocks.
        ItemStack made = CraftingManager.findMatchingRecipe(new ItemStack[] {s, s, s, s, new ItemStack(mod_IndustrialCraft.partAlloy), s, s, s, s});
        assertEquals(mod_IndustrialCraft.blockAlloy.blockID, made.itemID);
        assertEquals(8, made.stackSize);
        w.setBlockWithNotify(2, 10, 0, mod_IndustrialCraft.blockAlloy.blockID);
        w.setBlockWithNotify(0, 10, 2, mod_IndustrialCraft.glassAlloy.blockID);
        w.setBlockWithNotify(-2, 10, 0, Block.stone.blockID);
        EntityItntPrimed tnt = new EntityItntPrimed(w, 0.5D, 10.5D, 0.5D);
        // A fuse of 0 makes the TNT go off on the next world tick.
        tnt.fuseTimer = 0;
        w.spawnEntityInWorld(tnt);
        w.tick();
        // The blast two blocks away removes the stone but leaves both the alloy block and the
        // alloy glass.
        assertEquals(0, w.getBlockId(-2, 10, 0));
        assertEquals(mod_IndustrialCraft.blockAlloy.blockID, w.getBlockId(2, 10, 0));
        assertEquals(mod_IndustrialCraft.glassAlloy.blockID, w.getBlockId(0, 10, 2));
    }

    @Test
    void batteriesAndCrystalsChargeAndDischargeAndTheBatteryBoxOpens()
    {
        w.setBlockWithNotify(0, 10, 0, mod_IndustrialCraft.blockGenOff.blockID);
        IInventory gen = (IInventory)w.getBlockTileEntity(0, 10, 0);
        // The generator, with one fuel, charges a battery, while the crystal charger drains its
        // full battery into the crystal within one tick, leaving an empty battery.
        gen.setInventorySlotContents(0, new ItemStack(mod_IndustrialCraft.akkuEmpty));
        gen.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.itemFuel));
        w.setBlockWithNotify(2, 10, 0, mod_IndustrialCraft.blockCryGenOff.blockID);
        IInventory cry = (IInventory)w.getBlockTileEntity(2, 10, 0);
        cry.setInventorySlotContents(0, new ItemStack(mod_IndustrialCraft.itemCrystal));
        cry.setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.akkuFull));
        w.tick();
        assertEquals(mod_IndustrialCraft.akkuEmpty.id, cry.getStackInSlot(1).itemID);
        // The test expects 64 redstone in slot 1 to finish the crystal within 10000 ticks.
        cry.setInventorySlotContents(1, new ItemStack(Item.redstone, 64));
        ticks(10000);
        assertEquals(mod_IndustrialCraft.akkuFull.id, gen.getStackInSlot(2).itemID);
        assertEquals(mod_IndustrialCraft.itemCrystalCharged.id, cry.getStackInSlot(2).itemID);

        // Opening one of two battery boxes leaves one box and puts 6 full batteries into the
        // inventory.
        hold(mod_IndustrialCraft.itemBatteryBox, 0).stackSize = 2;
        use();
        assertEquals(1, held().stackSize);
        int full = 0;
        for (ItemStack s : p.inventory.mainInventory)
            if (s != null && s.itemID == mod_IndustrialCraft.akkuFull.id)
                full += s.stackSize;
        assertEquals(6, full);

        // Slots 1 and 2 are emptied so the scrap box has room for its output; slot 1 must receive
        // something.
        hold(mod_IndustrialCraft.itemScrapBox, 0).stackSize = 2;
        p.inventory.mainInventory[1] = null;
        p.inventory.mainInventory[2] = null;
        use();
        assertEquals(1, held().stackSize);
        assertNotNull(p.inventory.mainInventory[1]);
    }

    @Test
    void tinCanMealFeedsAndLeavesTheCan()
    {
        hold(mod_IndustrialCraft.tincanNew, 0);
        use();
        // Using a new can puts a meal in slot 1; eating it heals 2, clears slot 1 and leaves an
        // empty can in slot 0.
        assertEquals(mod_IndustrialCraft.tincanMeal.id, p.inventory.mainInventory[1].itemID);
        p.health = 10;
        p.inventory.currentItem = 1;
        use();
        assertEquals(12, p.health);
        assertNull(p.inventory.mainInventory[1]);
        assertEquals(mod_IndustrialCraft.tincan.id, p.inventory.mainInventory[0].itemID);
    }

    @Test
    void miningLaserSpendsAShotAndBoresThroughWhatTheDiamondDrillMines()
    {
        for (int x = 1; x <= 25; x++)
        {
            w.setBlockId(x, 10, 0, x == 3 ? Block.oreIron.blockID : Block.stone.blockID);
            w.setBlockId(x, 10, 1, x == 3 ? Block.bedrock.blockID : Block.stone.blockID);
        }
        // Eyes at y 10.5 with yaw -90 and pitch 0 aim the shot along +x through the row of blocks
        // at y 10.
        p.setPosition(0.5D, 10.5D - p.getEyeHeight(), 0.5D);
        p.rotationYaw = -90.0F;
        p.rotationPitch = 0.0F;
        hold(mod_IndustrialCraft.itemMiningLaser, 94);
        use();
        // One shot costs one point, taking the laser from 94 to 95.
        assertEquals(95, held().getItemDamageForDisplay());
        // Twelve ticks let the shot travel its full range of 20, clearing x 1 to 20 and dropping
        // the iron ore from x 3.
        ticks(12);
        for (int x = 1; x <= 20; x++)
            assertEquals(0, w.getBlockId(x, 10, 0), "x " + x);
        assertEquals(Block.stone.blockID, w.getBlockId(21, 10, 0), "range 20");
        assertTrue(drops().contains(Block.oreIron.blockID));
        // The second row at z 1 has bedrock at x 3; this shot turns the laser into its E form and
        // stops at the bedrock, so x 4 is left standing.
        p.setPosition(0.5D, 10.5D - p.getEyeHeight(), 1.5D);
        use();
        assertEquals(mod_IndustrialCraft.itemMiningLaserE.id, held().itemID);
        ticks(12);
        assertEquals(0, w.getBlockId(2, 10, 1));
        assertEquals(Block.stone.blockID, w.getBlockId(4, 10, 1), "bedrock ends the shot");
        // A further use keeps the E form.
        use();
        assertEquals(mod_IndustrialCraft.itemMiningLaserE.id, held().itemID);
    }

    @Test
    void wrenchDismantlesMachinesAndExplosives()
    {
        w.setBlockWithNotify(0, 10, 0, mod_IndustrialCraft.blockMaceratorOn.blockID);
        w.setBlockWithNotify(1, 10, 0, mod_IndustrialCraft.blockItnt.blockID);
        hold(mod_IndustrialCraft.itemWrench, 0);
        activate(0, 10, 0);
        activate(1, 10, 0);
        assertEquals(0, w.getBlockId(0, 10, 0));
        assertEquals(0, w.getBlockId(1, 10, 0));
        // Two dismantles, a running macerator and an industrial TNT, bring the wrench from 0 to 15
        // damage.
        assertEquals(15, held().getItemDamageForDisplay());
        assertTrue(drops().contains(mod_IndustrialCraft.blockItnt.blockID));
        assertEquals(2.0F, p.getCurrentPlayerStrVsBlock(Block.stone));
    }

    @Test
    void electricCartGoesOnRailsOnly()
    {
        w.setBlockWithNotify(0, 10, 0, Block.rail.blockID);
        w.setBlockWithNotify(1, 10, 0, Block.stone.blockID);
        hold(mod_IndustrialCraft.itemElectroCart, 0);
        // Using the cart on stone fails; on the rail it succeeds, uses up the stack and spawns the
        // cart centred on the rail block at 0.5, 10.5.
        assertFalse(useOn(1, 10, 0, 1));
        assertTrue(useOn(0, 10, 0, 1));
        assertEquals(0, p.inventory.mainInventory[0].stackSize);
        // The cart is expected as the second entity in the loaded list.
        EntityIndustrialCart cart = (EntityIndustrialCart)w.loadedEntityList.get(1);
        assertEquals(2, cart.minecartType);
        assertEquals(0.5D, cart.posX);
        assertEquals(10.5D, cart.posY);
    }

    @Test
    void industrialTntAndNukeGoOffWithTheirPower()
    {
        int itnt = mod_IndustrialCraft.blockItnt.blockID;
        w.setBlockWithNotify(0, 10, 0, itnt);
        w.setBlockWithNotify(0, 10, 3, itnt);
        // Metadata 8 is an on lever; a powered lever beside the TNT does not prime it, but stone
        // placed on top does.
        w.setBlockAndMetadataWithNotify(1, 10, 0, Block.lever.blockID, 8);
        assertEquals(itnt, w.getBlockId(0, 10, 0), "a lever beside it does not prime it");
        w.setBlockWithNotify(0, 11, 0, Block.stone.blockID);
        assertEquals(0, w.getBlockId(0, 10, 0));
        // 80 ticks pass with no explosion, and the 81st gives a blast of power 4; that blast
        // primes the second TNT three blocks away, which goes off within the next 30 ticks.
        ticks(80);
        assertTrue(w.explosions.isEmpty());
        w.tick();
        assertEquals(4.0D, w.explosions.get(0)[3]);
        assertEquals(0, w.getBlockId(0, 10, 3), "the blast lights the industrial TNT beside it");
        ticks(30);
        assertEquals(2, w.explosions.size());

        int nuke = mod_IndustrialCraft.blockNtnt.blockID;
        w.setBlockWithNotify(20, 10, 0, nuke);
        // The lever is placed off without notifying neighbours and then switched on with notify,
        // which primes the nuke; 81 ticks later the third explosion has power 40.
        w.setBlockAndMetadata(21, 10, 0, Block.lever.blockID, 0);
        w.setBlockMetadataWithNotify(21, 10, 0, 8);
        assertEquals(0, w.getBlockId(20, 10, 0));
        ticks(81);
        assertEquals(40.0D, w.explosions.get(2)[3]);
    }

    @Test
    void reinforcedDoorStandsOpensAndShuts()
    {
        w.setBlockWithNotify(0, 10, 0, Block.stone.blockID);
        hold(mod_IndustrialCraft.doorStone, 0);
        // Using the door on the side (2) fails; on the top (1) it stands a two-block door at y 11
        // and 12, with the upper half flagged by bit 8.
        assertFalse(useOn(0, 10, 0, 2));
        assertTrue(useOn(0, 10, 0, 1));
        int door = mod_IndustrialCraft.blockDoorStone.blockID;
        assertEquals(door, w.getBlockId(0, 11, 0));
        assertEquals(door, w.getBlockId(0, 12, 0));
        assertEquals(8, w.getBlockMetadata(0, 12, 0) & 8);
        assertEquals(0, held().stackSize);
        // Activating either half toggles bit 4 on the lower half: the first click opens the door
        // and the second shuts it.
        activate(0, 12, 0);
        assertEquals(4, w.getBlockMetadata(0, 11, 0) & 4);
        activate(0, 11, 0);
        assertEquals(0, w.getBlockMetadata(0, 11, 0) & 4);
        // Removing the upper half also removes the lower half, and only one door item drops.
        w.setBlockWithNotify(0, 12, 0, 0);
        assertEquals(0, w.getBlockId(0, 11, 0));
        assertEquals(Arrays.asList(mod_IndustrialCraft.doorStone.id), drops());
    }

    @Test
    void uraniumOreGeneratesAndDropsUranium()
    {
        int found = 0;
        // Generates chunks along x, at most eight, until uranium ore turns up below y 64.
        for (int c = 0; c < 8 && found == 0; c++)
        {
            w.generateChunk(c, 0);
            for (int x = c * 16; x < c * 16 + 16; x++)
                for (int y = 0; y < 64; y++)
                    for (int z = 0; z < 16; z++)
                        if (w.getBlockId(x, y, z) == mod_IndustrialCraft.oreUran.blockID)
                            found++;
        }
        assertTrue(found > 0);
        w.setBlockWithNotify(0, 100, 0, mod_IndustrialCraft.oreUran.blockID);
        hold(mod_IndustrialCraft.pickaxeBronze, 0);
        // Mined with a bronze pickaxe, the ore drops the uranium item rather than the ore block.
        p.breakBlock(0, 100, 0);
        assertEquals(Arrays.asList(mod_IndustrialCraft.itemUran.id), drops());
    }
}
