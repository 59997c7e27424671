import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the absent host: the readable name of a player (see dx), on the server. It
 * keeps the window the server opened on it (openWindowId is the number ModLoader.OpenGUI gave,
 * the one the client's HandleGUI builds a screen for) and, as the window's crafter, the last value
 * received on each channel. Every tick it is in a world it keeps an open window up to date, and
 * closes it once the player may no longer use it.
 *
 * What a player does, for a test: use the held item (useCurrentItem), use it on a block
 * (clickBlock, which also places a held block), break a block with it (breakBlock).
 */
public class EntityPlayer extends dx implements ICrafting
{
    public final InventoryPlayer inventory = i;
    public Container openContainer;
    public gu openInventory;
    public int openWindowId = -1;
    /** Values received from the open window, by channel. */
    public final Map<Integer, Integer> windowValues = new HashMap<Integer, Integer>();

    public EntityPlayer(World world, String name)
    {
        super(world, name);
    }

    public ItemStack getCurrentEquippedItem()
    {
        return i.getCurrentItem();
    }

    /** Takes a stack that wore out out of the inventory. */
    void destroyEmptied(fg stack)
    {
        for (int n = 0; n < i.a.length; n++)
            if (i.a[n] == stack)
                i.a[n] = null;
        for (int n = 0; n < i.b.length; n++)
            if (i.b[n] == stack)
                i.b[n] = null;
    }

    void openWindow(int id, gu inventory, Container container)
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
        ItemStack result = stack.a().onItemRightClick(stack, world, this);
        if (result != null)
            result.sync();
        i.a[i.c] = result == null || result.size() <= 0 ? null : result;
    }

    /**
     * Right-click on the block at x, y, z (side 0 bottom, 1 top, 2 to 5 north, south, west,
     * east): the block is used first; if that does nothing, the held item is used on it.
     */
    public boolean clickBlock(World world, int x, int y, int z, int side)
    {
        Block block = Block.blocksList[world.getBlockId(x, y, z)];
        if (block != null && block.a((cw)world, x, y, z, (dx)this))
            return true;
        ItemStack stack = getCurrentEquippedItem();
        if (stack == null)
            return false;
        boolean used = stack.a().onItemUse(stack, this, world, x, y, z, side);
        if (stack.size() <= 0)
            destroyEmptied(stack);
        return used;
    }

    /** How fast the held item breaks the block. */
    public float getCurrentPlayerStrVsBlock(Block block)
    {
        ItemStack stack = getCurrentEquippedItem();
        return stack == null ? 1.0F : stack.a().getStrVsBlock(stack, block);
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
        boolean harvest = (block.blockMaterial != Material.d && block.blockMaterial != Material.e) || stack != null && stack.a().canHarvestBlock(block);
        if (stack != null)
        {
            stack.a().func_25008_a(stack, id, x, y, z, this);
            if (stack.size() <= 0)
                destroyEmptied(stack);
        }
        world.e(x, y, z, 0);
        if (harvest)
            block.a_(world, x, y, z, meta);
    }

    /** Hits the entity with the held item: the item's damage against it; the item is told it hit it. */
    public void attackTargetEntityWithCurrentItem(Entity target)
    {
        ItemStack stack = getCurrentEquippedItem();
        if (!target.attackEntityFrom(this, stack == null ? 1 : stack.a().a(target)) || stack == null || !(target instanceof EntityLivingBase))
            return;
        stack.a().hitEntity(stack, (EntityLivingBase)target, this);
        if (stack.size() <= 0)
            destroyEmptied(stack);
    }
}
