/*
 * Tests the coin-operated machines and the owner-locked chest in a WorldFixture world, with the
 * shop block at 0, 64, 0 under a chest at 0, 65, 0. The chest helper puts the goods from slot 0
 * onward and the price, as single coins, in slot 26. Each test then puts coins or goods into the
 * machine's slots, ticks, and reads the machine's slots, its stored money or energy, the chest's
 * contents and a saved copy. click activates whatever block is at 0, y, 0 for a given player.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

/**
 * The Item-O-Mat (window 14), Sell-O-Mat (13), Energy-O-Mat (12), the personal
 * chest with the admin wrench, coins and coin stacks.
 */
class ShopsTest
{
    final WorldFixture f = new WorldFixture();
    /**
     * Slot 1 is where payment goes in and slot 2 where goods come out; a coin stack is worth 9
     * coins in payments and recipes.
     */
    final Item coin = mod_IndustrialCraft.coin, stack = mod_IndustrialCraft.coinstack;

    /** The chest above the machine at 0, 64, 0: the goods first, the price in coins in its last slot. */
    IInventory chest(Block block, int price, ItemStack... goods)
    {
        f.w.setBlockWithNotify(0, 65, 0, block.blockID);
        IInventory c = (IInventory)f.w.getBlockTileEntity(0, 65, 0);
        for (int i = 0; i < goods.length; i++)
            c.setInventorySlotContents(i, goods[i]);
        // The price stack in slot 26 is set even when there are no goods.
        c.setInventorySlotContents(26, new ItemStack(coin, price));
        return c;
    }

    boolean click(EntityPlayer player, int y)
    {
        // The block is looked up at each call, and its activation result is returned: false means
        // the click was refused.
        return Block.blocksList[f.w.getBlockId(0, y, 0)].onBlockActivated(f.w, 0, y, 0, player);
    }

    EntityPlayer player(String name)
    {
        EntityPlayer player = new EntityPlayer(f.w);
        player.username = name;
        player.setPosition(0.5, 64, 2.5);
        return player;
    }

    @Test
    void itemomatSellsTheOwnersGoodsForThePriceInCoins()
    {
        // Price 5 and three diamonds, kept in a personal chest.
        IInventory c = chest(mod_IndustrialCraft.blockKeyChest, 5, new ItemStack(Item.diamond, 3));
        // Claimed by its owner, the stock is out of the buyer's (f.p's) reach.
        assertTrue(click(player("owner"), 65));
        assertFalse(click(f.p, 65));
        TileEntityItemomat te = f.open(mod_IndustrialCraft.blockItemomat, 0, 64, 0, GuiItemomat.class);
        // A coin stack counts 9: one diamond, 4 left paid in.
        te.setInventorySlotContents(1, new ItemStack(stack, 1));
        f.tick(1);
        assertEquals(Item.diamond.id, te.getStackInSlot(2).itemID);
        // 9 paid and 5 spent leaves 4 stored; the chest's price stack of 5 gains the 5 and counts
        // 10.
        assertEquals(4, te.storedMoney);
        assertEquals(2, WorldFixture.count(c, Item.diamond.id));
        assertEquals(10, WorldFixture.count(c, coin.id));
        if (Minecraft.canCreateDisplay())
            assertTrue(WorldFixture.drawn().contains("Price: 5, Money: 4"));
        // storedMoney survives a reload.
        assertEquals(4, ((TileEntityItemomat)f.reload(0, 64, 0)).storedMoney);
        // Too little paid in buys nothing; the next coin completes the price.
        f.tick(5);
        // 4 stored is below the price of 5, so after 5 more ticks slot 2 still has one diamond.
        assertEquals(1, WorldFixture.size(te, 2));
        te.setInventorySlotContents(1, new ItemStack(coin, 1));
        f.tick(1);
        assertEquals(2, WorldFixture.size(te, 2));
        // 4 + 1 pays the 5 exactly, leaving 0; the chest goes from 10 to 15 coins.
        assertEquals(0, te.storedMoney);
        assertEquals(15, WorldFixture.count(c, coin.id));
    }

    @Test
    void itemomatKeepsThePaymentWhenItCannotDeliver()
    {
        IInventory c = chest(Block.chest, 2, new ItemStack(Item.diamond, 3));
        TileEntityItemomat te = f.open(mod_IndustrialCraft.blockItemomat, 0, 64, 0, GuiItemomat.class);
        // Slot 2 is taken by cobblestone, so no diamond can come out.
        te.setInventorySlotContents(2, new ItemStack(Block.cobblestone, 1));
        te.setInventorySlotContents(1, new ItemStack(coin, 2));
        f.tick(2);
        // The 2 coins are taken in as stored money, but no diamond leaves the chest.
        assertEquals(2, te.storedMoney);
        assertEquals(3, WorldFixture.count(c, Item.diamond.id));
        // A chest with no room before the price for the payment.
        te.setInventorySlotContents(2, null);
        for (int i = 1; i < 25; i++)
            c.setInventorySlotContents(i, new ItemStack(Block.cobblestone, 64));
        f.tick(2);
        // The output slot stays empty, so no sale took place.
        assertNull(te.getStackInSlot(2));
        // With no goods in the chest the buyer's coins stay in the slot.
        for (int i = 0; i < 25; i++)
            c.setInventorySlotContents(i, null);
        te.setInventorySlotContents(1, new ItemStack(coin, 3));
        f.tick(2);
        // All 3 coins are still in slot 1, and the stored 2 are unchanged.
        assertEquals(3, WorldFixture.size(te, 1));
        assertEquals(2, te.storedMoney);
    }

    @Test
    void sellomatBuysTheRequestedItemWithTheOwnersFunds()
    {
        // Price 5; the cobblestone in slot 0 is what the chest buys, and the 12 coins in slot 1
        // are its funds.
        IInventory c = chest(Block.chest, 5, new ItemStack(Block.cobblestone, 1), new ItemStack(coin, 12));
        TileEntitySellomat te = f.open(mod_IndustrialCraft.blockSellomat, 0, 64, 0, GuiSellomat.class);
        te.setInventorySlotContents(1, new ItemStack(Block.dirt, 2));
        f.tick(2);
        // Dirt is not what the chest buys, so both stay in slot 1.
        assertEquals(2, WorldFixture.size(te, 1));
        te.setInventorySlotContents(1, new ItemStack(Block.cobblestone, 3));
        f.tick(3);
        // Two bought for 5 each; the 2 coins left cannot pay a third.
        assertEquals(1, WorldFixture.size(te, 1));
        assertEquals(10, WorldFixture.size(te, 2));
        assertEquals(3, WorldFixture.count(c, Block.cobblestone.blockID));
        // The 2 coins of leftover funds plus the 5 in the price stack.
        assertEquals(2 + 5, WorldFixture.count(c, coin.id));
        if (Minecraft.canCreateDisplay())
            assertTrue(WorldFixture.drawn().contains("Payment: 5"));
        assertEquals(1, WorldFixture.size((TileEntitySellomat)f.reload(0, 64, 0), 1));
        // Funds in coin stacks pay a price in single coins: one stack breaks, its change stays.
        c.setInventorySlotContents(1, new ItemStack(stack, 2));
        f.tick(2);
        assertNull(te.getStackInSlot(1));
        assertEquals(15, WorldFixture.size(te, 2));
        assertEquals(1, WorldFixture.count(c, stack.id));
        // One stack breaks into 9: 5 are paid and 4 stay as coins, which with the 5 of the price
        // makes 9.
        assertEquals(4 + 5, WorldFixture.count(c, coin.id));
    }

    @Test
    void sellomatBuysOnlyTheOfferedVariant()
    {
        // Coal is bought; charcoal (coal of damage 1) is not, nor does coal join a charcoal stack.
        IInventory c = chest(Block.chest, 2, new ItemStack(Item.coal, 64), new ItemStack(Item.coal, 1, 1), new ItemStack(coin, 9));
        TileEntitySellomat te = f.open(mod_IndustrialCraft.blockSellomat, 0, 64, 0, GuiSellomat.class);
        te.setInventorySlotContents(1, new ItemStack(Item.coal, 1, 1));
        f.tick(2);
        // The charcoal is refused: it stays in slot 1 and nothing is paid.
        assertEquals(1, WorldFixture.size(te, 1));
        assertNull(te.getStackInSlot(2));
        te.setInventorySlotContents(1, new ItemStack(Item.coal, 1));
        f.tick(2);
        assertNull(te.getStackInSlot(1));
        assertEquals(1, WorldFixture.size(c, 1));
        // Slot 0 is full and slot 1 holds charcoal, so the coal lands in slot 3 with damage 0, and
        // slot 1 still holds one.
        assertEquals(0, c.getStackInSlot(3).getItemDamage());
    }

    /** A generator with fuel west of the Energy-O-Mat, wire and a Miner east of it. */
    TileEntityMiner line()
    {
        // A fuelled generator at x -1, copper wire at x 1 and a Miner at x 2 put the Energy-O-Mat
        // at 0 between a source and a consumer.
        f.w.setBlockWithNotify(-1, 64, 0, mod_IndustrialCraft.blockGenOff.blockID);
        ((IInventory)f.w.getBlockTileEntity(-1, 64, 0)).setInventorySlotContents(1, new ItemStack(mod_IndustrialCraft.itemFuel));
        f.w.setBlockWithNotify(1, 64, 0, mod_IndustrialCraft.copperWire.blockID);
        f.w.setBlockWithNotify(2, 64, 0, mod_IndustrialCraft.blockMinerOff.blockID);
        return (TileEntityMiner)f.w.getBlockTileEntity(2, 64, 0);
    }

    @Test
    void energyomatSellsChargeIntoTheCableForCoins()
    {
        IInventory c = chest(Block.chest, 3);
        TileEntityMiner m = line();
        TileEntityEnergyomat te = f.open(mod_IndustrialCraft.blockEnergyomat, 0, 64, 0, GuiEnergyomat.class);
        // 6 coins at a price of 3: one purchase leaves 3 in the slot and puts 3 into the chest's
        // stack of 3.
        te.setInventorySlotContents(1, new ItemStack(coin, 6));
        f.tick(100);
        assertEquals(3, WorldFixture.size(te, 1));
        assertEquals(6, WorldFixture.count(c, coin.id));
        // The 4000 bought is split between what is still stored and what has reached the miner;
        // their sum is exactly 4000.
        assertEquals(4000, te.storedEnergy + m.chargePoints);
        assertTrue(m.chargePoints > 0);
        // While it sells, the block becomes the EnergyomatR variant.
        assertEquals(mod_IndustrialCraft.blockEnergyomatR.blockID, f.w.getBlockId(0, 64, 0));
        if (Minecraft.canCreateDisplay())
            assertTrue(WorldFixture.drawn().contains("Price: 3, Energy: " + te.storedEnergy));
        assertEquals(te.storedEnergy, ((TileEntityEnergyomat)f.reload(0, 64, 0)).storedEnergy);
        // It buys again only once 2000 or less is left.
        int before;
        // Ticks until the last coins are taken or world time reaches 30000, keeping the stored
        // energy from one tick before the second purchase.
        do
        {
            before = te.storedEnergy;
            f.tick(1);
        }
        while (te.getStackInSlot(1) != null && f.w.worldTime < 30000);
        // Just before buying it held more than 2000; the purchase adds 4000 to at most 2000, so at
        // most 6000.
        assertTrue(before > 2000 && te.storedEnergy <= 6000, before + " " + te.storedEnergy);
        // Two purchases make 8000 in all between the store and the miner.
        assertEquals(8000, te.storedEnergy + m.chargePoints);
    }

    @Test
    void energyomatPassesNoChargeWithoutPaidEnergy()
    {
        IInventory c = chest(Block.chest, 5);
        TileEntityMiner m = line();
        TileEntityEnergyomat te = f.open(mod_IndustrialCraft.blockEnergyomat, 0, 64, 0, GuiEnergyomat.class);
        te.setInventorySlotContents(1, new ItemStack(coin, 4));
        // 4 coins against a price of 5 are only held as storedMoney, so no energy is bought and
        // the block keeps its plain id.
        f.tick(20);
        assertEquals(4, te.storedMoney);
        assertEquals(0, te.storedEnergy + m.chargePoints);
        assertEquals(mod_IndustrialCraft.blockEnergyomat.blockID, f.w.getBlockId(0, 64, 0));
        // Paid in full, but the chest has no room for the payment.
        for (int i = 0; i < 25; i++)
            c.setInventorySlotContents(i, new ItemStack(Block.cobblestone, 64));
        te.setInventorySlotContents(1, new ItemStack(coin, 1));
        f.tick(20);
        // 5 stored meets the price, yet nothing is bought; the 5 also survive a reload.
        assertEquals(5, te.storedMoney);
        assertEquals(0, te.storedEnergy + m.chargePoints);
        assertEquals(5, ((TileEntityEnergyomat)f.reload(0, 64, 0)).storedMoney);
    }

    @Test
    void energyomatAndItemomatPutAPriceAboveOneStackIntoTwoSlots()
    {
        IInventory c = chest(Block.chest, 64, new ItemStack(Item.diamond, 1));
        // The chest holds 128 coins across slots 25 and 26.
        c.setInventorySlotContents(25, new ItemStack(coin, 64));
        TileEntityItemomat it = f.open(mod_IndustrialCraft.blockItemomat, 0, 64, 0, GuiItemomat.class);
        // 15 stacks are 135 coins; 128 of them are paid, so the chest's count rises from 128 to
        // 256.
        it.setInventorySlotContents(1, new ItemStack(stack, 15));
        f.tick(1);
        assertEquals(1, WorldFixture.size(it, 2));
        assertEquals(128 + 128, WorldFixture.count(c, coin.id));
        TileEntityEnergyomat te = f.open(mod_IndustrialCraft.blockEnergyomat, 0, 64, 0, GuiEnergyomat.class);
        te.setInventorySlotContents(1, new ItemStack(stack, 15));
        f.tick(1);
        // 135 - 128 leaves 7 stored, and the chest count rises by another 128.
        assertEquals(7, te.storedMoney);
        assertEquals(128 + 128 + 128, WorldFixture.count(c, coin.id));
    }

    @Test
    void personalChestOpensForItsOwnerAndTheAdminWrenchOnly()
    {
        f.w.setBlockWithNotify(0, 64, 0, mod_IndustrialCraft.blockKeyChest.blockID);
        TileEntityKeyChest c = (TileEntityKeyChest)f.w.getBlockTileEntity(0, 64, 0);
        // As loaded from a save file: the unclaimed mark is an equal string, not the same one.
        NBTTagCompound tag = new NBTTagCompound();
        c.writeToNBT(tag);
        // new String makes a distinct object with the same text, so the unclaimed mark must be
        // recognised by its content.
        tag.setString("Owner", new String(c.getOwner()));
        c.readFromNBT(tag);
        // The first click opens the chest for f.p; the owner read after the reload below is
        // Player.
        assertTrue(click(f.p, 64));
        assertSame(c, f.p.openedChest);
        c.setInventorySlotContents(0, new ItemStack(Item.diamond, 2));
        EntityPlayer other = player("other");
        assertFalse(click(other, 64));
        assertNull(other.openedChest);
        other.inventory.mainInventory[0] = new ItemStack(mod_IndustrialCraft.itemWrench);
        // A plain wrench held by someone other than the owner neither opens the chest nor removes
        // it.
        assertFalse(click(other, 64));
        assertEquals(mod_IndustrialCraft.blockKeyChest.blockID, f.w.getBlockId(0, 64, 0));
        other.inventory.mainInventory[0] = new ItemStack(mod_IndustrialCraft.adminWrench);
        assertTrue(click(other, 64));
        assertSame(c, other.openedChest);
        // Holding the admin wrench also gives a dig strength of 9001 on obsidian.
        assertEquals(9001F, other.getCurrentPlayerStrVsBlock(Block.obsidian));
        assertEquals("Player", ((TileEntityKeyChest)f.reload(0, 64, 0)).getOwner());
        // Only its owner takes it down with the wrench; it drops with what it holds.
        f.hold(new ItemStack(mod_IndustrialCraft.itemWrench));
        assertTrue(click(f.p, 64));
        assertEquals(0, f.w.getBlockId(0, 64, 0));
        // One wrench use on the chest costs 5 damage.
        assertEquals(5, f.p.inventory.mainInventory[0].getItemDamage());
        // The same scan as MachineFixture.drops, written inline.
        java.util.List<Integer> drops = new java.util.ArrayList<Integer>();
        for (Object e : f.w.loadedEntityList)
            if (e instanceof EntityItem)
                drops.add(((EntityItem)e).item.itemID);
        assertTrue(drops.contains(mod_IndustrialCraft.blockKeyChest.blockID) && drops.contains(Item.diamond.id), "" + drops);
    }

    @Test
    void coinsAndCoinStacksChangeByTheirRecipes()
    {
        ItemStack ingot = new ItemStack(Item.ingotIron), c = new ItemStack(coin), s = new ItemStack(stack);
        // One iron ingot in a 2 by 2 grid gives a full stack of 64 coins.
        ItemStack coins = CraftingManager.findMatchingRecipe(new ItemStack[] {ingot, null, null, null});
        assertEquals(coin.id, coins.itemID);
        assertEquals(64, coins.stackSize);
        assertEquals(64, coins.getMaxStackSize());
        // Nine coins make one coin stack, one stack gives 9 coins back, and nine stacks give an
        // iron ingot.
        assertEquals(stack.id, CraftingManager.findMatchingRecipe(new ItemStack[] {c, c, c, c, c, c, c, c, c}).itemID);
        assertEquals(9, CraftingManager.findMatchingRecipe(new ItemStack[] {s, null, null, null, null, null, null, null, null}).stackSize);
        assertEquals(Item.ingotIron.id, CraftingManager.findMatchingRecipe(new ItemStack[] {s, s, s, s, s, s, s, s, s}).itemID);
        // Eight coins match no recipe, so the result is null.
        assertNull(CraftingManager.findMatchingRecipe(new ItemStack[] {c, c, c, c, c, c, c, c, null}));
    }
}
