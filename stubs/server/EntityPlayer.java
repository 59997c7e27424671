import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the absent host: a player on the server. inventory is its inventory,
 * username its name. It keeps the window the server opened on it (openWindowId is the number ModLoader.OpenGUI gave,
 * the one the client's HandleGUI builds a screen for) and, as the window's crafter, the last value
 * received on each channel. Every tick it is in a world it keeps an open window up to date, and
 * closes it once the player may no longer use it.
 *
 * What a player does, for a test: use the held item (useCurrentItem), use it on a block
 * (clickBlock, which also places a held block), break a block with it (breakBlock).
 */
public class EntityPlayer extends EntityLivingBase implements ICrafting
{
    public final InventoryPlayer inventory = new InventoryPlayer();
    public final String username;
    public Container openContainer;
    public IInventory openInventory;
    public int openWindowId = -1;
    /** Values received from the open window, by channel. */
    public final Map<Integer, Integer> windowValues = new HashMap<Integer, Integer>();

    public EntityPlayer(World world, String name)
    {
        super(world);
        username = name;
    }

    public ItemStack getCurrentEquippedItem()
    {
        return inventory.getCurrentItem();
    }

    public void heal(int amount)
    {
        if (health > 0)
            health = Math.min(20, health + amount);
    }

    /** Gives the player a stack; what the inventory cannot take is dropped at the player's feet. */
    public void giveItemStack(ItemStack stack)
    {
        inventory.addItemStackToInventory(stack);
        if (stack.stackSize > 0 && worldObj != null)
        {
            EntityItem drop = new EntityItem(worldObj, posX, posY, posZ, stack);
            drop.delayBeforeCanPickup = 40;
            worldObj.spawnEntityInWorld(drop);
        }
    }

    /**
     * Hurt through the armour worn: each armour point takes a 25th of the damage off (25 points,
     * the nano A set's sum, block it all), and each piece worn wears by one per hit.
     */
    @Override
    public boolean attackEntityFrom(Entity source, int damage)
    {
        int points = 0;
        for (int n = 0; n < inventory.armorInventory.length; n++)
            if (inventory.armorInventory[n] != null && inventory.armorInventory[n].getItem() instanceof ItemArmor)
                points += ((ItemArmor)inventory.armorInventory[n].getItem()).damageReduceAmount;
        // Armour here wears by 1 per hit, and the part of the damage rounded away is lost;
        // Minecraft's player wears each piece by the damage taken and carries the remainder of the
        // division by 25 over to the next hit.
        if (!super.attackEntityFrom(source, damage * (25 - Math.min(points, 25)) / 25))
            return false;
        for (int n = 0; n < inventory.armorInventory.length; n++)
            if (inventory.armorInventory[n] != null && inventory.armorInventory[n].getItem() instanceof ItemArmor)
                inventory.armorInventory[n].damageItem(1, this);
        return true;
    }

    /** Opens a chest's window on the player. */
    public void displayGUIChest(IInventory chest)
    {
        openWindow(0, chest, new ContainerChest(inventory, chest));
    }

    /** Takes a stack that wore out out of the inventory. */
    void destroyEmptied(ItemStack stack)
    {
        for (int n = 0; n < inventory.mainInventory.length; n++)
            if (inventory.mainInventory[n] == stack)
                inventory.mainInventory[n] = null;
        for (int n = 0; n < inventory.armorInventory.length; n++)
            if (inventory.armorInventory[n] == stack)
                inventory.armorInventory[n] = null;
    }

    void openWindow(int id, IInventory inventory, Container container)
    {
        if (openContainer != null)
            closeScreen();
        windowValues.clear();
        openWindowId = id;
        openInventory = inventory;
        openContainer = container;
        container.addCraftingToCrafters(this);
    }

    public void closeScreen()
    {
        if (openContainer != null)
            openContainer.onContainerClosed(this);
        openContainer = null;
        openInventory = null;
        openWindowId = -1;
    }

    @Override
    public void updateCraftingInventoryInfo(Container container, int channel, int value)
    {
        if (container == openContainer)
            windowValues.put(channel, value);
    }

    @Override
    public void onUpdate()
    {
        if (openContainer == null)
            return;
        if (!openContainer.canInteractWith(this))
            closeScreen();
        else
            openContainer.detectAndSendChanges();
    }

    /** Right-click with the held item; the stack the item returns takes its place in the hand. */
    public void useCurrentItem(World world)
    {
        ItemStack stack = getCurrentEquippedItem();
        if (stack == null)
            return;
        ItemStack result = stack.getItem().onItemRightClick(stack, world, this);
        inventory.mainInventory[inventory.currentItem] = result == null || result.stackSize <= 0 ? null : result;
    }

    /**
     * Right-click on the block at x, y, z (side 0 bottom, 1 top, 2 to 5 north, south, west,
     * east): the block is used first; if that does nothing, the held item is used on it.
     */
    public boolean clickBlock(World world, int x, int y, int z, int side)
    {
        Block block = Block.blocksList[world.getBlockId(x, y, z)];
        if (block != null && block.onBlockActivated(world, x, y, z, this))
            return true;
        ItemStack stack = getCurrentEquippedItem();
        if (stack == null)
            return false;
        boolean used = stack.getItem().onItemUse(stack, this, world, x, y, z, side);
        if (stack.stackSize <= 0)
            destroyEmptied(stack);
        return used;
    }

    /** How fast the held item breaks the block. */
    public float getCurrentPlayerStrVsBlock(Block block)
    {
        ItemStack stack = getCurrentEquippedItem();
        // Minecraft's player also divides this by 5 under water and again when off the ground;
        // here the item's speed is returned as is.
        return stack == null ? 1.0F : stack.getItem().getStrVsBlock(stack, block);
    }

    /**
     * Breaks the block at x, y, z with the held item. Rock and iron need an item that can harvest
     * them to drop anything; the held item is told it broke the block.
     */
    public void breakBlock(World world, int x, int y, int z)
    {
        int id = world.getBlockId(x, y, z);
        Block block = Block.blocksList[id];
        if (block == null)
            return;
        int meta = world.getBlockMetadata(x, y, z);
        ItemStack stack = getCurrentEquippedItem();
        // Snow and snow blocks also need a harvesting item in Minecraft; here only the iron and
        // stone materials do.
        boolean harvest = (block.blockMaterial != Material.iron && block.blockMaterial != Material.stone) || stack != null && stack.getItem().canHarvestBlock(block);
        if (stack != null)
        {
            stack.getItem().hitBlock(stack, id, x, y, z, this);
            if (stack.stackSize <= 0)
                destroyEmptied(stack);
        }
        world.setBlockWithNotify(x, y, z, 0);
        if (harvest)
            block.dropBlockAsItem(world, x, y, z, meta);
    }

    /** Hits the entity with the held item: the item's damage against it; the item is told it hit it. */
    public void attackTargetEntityWithCurrentItem(Entity target)
    {
        ItemStack stack = getCurrentEquippedItem();
        if (!target.attackEntityFrom(this, stack == null ? 1 : stack.getItem().getDamageVsEntity(target)) || stack == null || !(target instanceof EntityLivingBase))
            return;
        stack.getItem().hitEntity(stack, (EntityLivingBase)target, this);
        if (stack.stackSize <= 0)
            destroyEmptied(stack);
    }
}
