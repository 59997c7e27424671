// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

import net.minecraft.client.Minecraft;

/** The player, with its inventory. */
public class EntityPlayer extends EntityLivingBase
{
    public final InventoryPlayer inventory;
    public String username = "Player";
    /** Crouching: the jetpack gives no thrust while it is set (isSneaking()). */
    public boolean sneaking;
    /** The inventory last opened through displayGUIChest. */
    public IInventory openedChest;

    public EntityPlayer(World world)
    {
        super(world);
        inventory = new InventoryPlayer(this);
    }

    public ItemStack getCurrentEquippedItem()
    {
        return inventory.getCurrentItem();
    }

    /** How fast the held item breaks a block (1 with an empty hand). */
    public float getCurrentPlayerStrVsBlock(Block block)
    {
        ItemStack stack = inventory.getCurrentItem();
        return stack == null ? 1.0F : stack.getItem().getStrVsBlock(stack, block);
    }

    /**
     * Breaks the block at x, y, z with the held item, which is told it broke it (and may wear
     * out). Rock and iron drop only for an item that can harvest them; other blocks always drop.
     */
    public void breakBlock(int x, int y, int z)
    {
        int id = worldObj.getBlockId(x, y, z);
        Block block = Block.blocksList[id];
        if (block == null)
        {
            return;
        }
        int meta = worldObj.getBlockMetadata(x, y, z);
        ItemStack stack = inventory.getCurrentItem();
        boolean harvest = block.blockMaterial != Material.stone && block.blockMaterial != Material.iron || stack != null && stack.getItem().canHarvestBlock(block);
        if (stack != null)
        {
            stack.getItem().hitBlock(stack, x, y, z, id, this);
            if (stack.stackSize <= 0)
            {
                inventory.mainInventory[inventory.currentItem] = null;
            }
        }
        worldObj.setBlockWithNotify(x, y, z, 0);
        if (harvest)
        {
            block.dropBlockAsItem(worldObj, x, y, z, meta);
        }
    }

    /** Hits a living entity with the held item: the item's damage against it; the item is told it hit it. */
    public void attackTargetEntityWithCurrentItem(EntityLivingBase target)
    {
        ItemStack stack = inventory.getCurrentItem();
        if (!target.attackEntityFrom(this, stack == null ? 1 : stack.getItem().getDamageVsEntity(target)) || stack == null)
        {
            return;
        }
        stack.getItem().hitEntity(stack, target, this);
        if (stack.stackSize <= 0)
        {
            inventory.mainInventory[inventory.currentItem] = null;
        }
    }

    /**
     * Hurt through the armour worn: each armour point takes a 25th of the damage off (25 points,
     * the nano A set's sum, block it all), and each piece worn wears by one per hit.
     */
    public boolean attackEntityFrom(Entity source, int damage)
    {
        int points = 0;
        for (ItemStack piece : inventory.armorInventory)
        {
            if (piece != null && piece.getItem() instanceof ItemArmor)
            {
                points += ((ItemArmor)piece.getItem()).damageReduceOfArmor;
            }
        }
        if (!super.attackEntityFrom(source, damage * (25 - Math.min(points, 25)) / 25))
        {
            return false;
        }
        for (int n = 0; n < inventory.armorInventory.length; n++)
        {
            if (inventory.armorInventory[n] != null && inventory.armorInventory[n].getItem() instanceof ItemArmor)
            {
                inventory.armorInventory[n].damageItem(1, this);
                if (inventory.armorInventory[n].stackSize <= 0)
                {
                    inventory.armorInventory[n] = null;
                }
            }
        }
        return true;
    }

    /** Opens a chest's window on this player's screen. */
    public void displayGUIChest(IInventory chest)
    {
        openedChest = chest;
        // Opens a window over an empty Container, so it shows no slots; in Minecraft the chest
        // window holds the chest's slots and the player's.
        Minecraft.openScreenFor(this, new GuiContainer(new Container()));
    }

    /** Whether it is crouching. */
    public boolean isSneaking()
    {
        return sneaking;
    }

    /** Heals. */
    public void heal(int amount)
    {
        health = Math.min(maxHealth, health + amount);
    }

    /** Gives a stack: into the inventory, or thrown at its feet when there is no room. */
    public void giveItemStack(ItemStack stack)
    {
        if (!inventory.addItemStackToInventory(stack))
        {
            dropPlayerItem(stack);
        }
    }

    public void dropPlayerItem(ItemStack stack)
    {
        if (stack == null || stack.stackSize <= 0 || worldObj == null)
        {
            return;
        }
        EntityItem item = new EntityItem(worldObj, posX, posY + getEyeHeight() - 0.3D, posZ, stack);
        item.delayBeforeCanPickup = 40;
        worldObj.spawnEntityInWorld(item);
    }

    /** Picks up item entities it stands in whose pickup delay has run out. */
    public void onUpdate()
    {
        super.onUpdate();
        if (worldObj == null || worldObj.isRemote)
        {
            return;
        }
        // The box grows by 1 upward and downward too, and only item entities react; Minecraft
        // grows it sideways only and lets every entity touched react to the player.
        for (Object o : worldObj.getEntitiesWithinAABBExcludingEntity(this, getBoundingBox().expand(1.0D, 1.0D, 1.0D)))
        {
            if (o instanceof EntityItem)
            {
                ((EntityItem)o).onCollideWithPlayer(this);
            }
        }
    }
}
