/*
 * Implements an owned chest block that pairs with one neighbour of the same id into a double
 * chest, with its slots and owner held in a TileEntityKeyChest made for each block. Placement
 * checks keep every group to at most two chests. The front face is worked out from opaque
 * neighbours each time the block is drawn, not stored. When a player activates a chest whose owner
 * equals a fixed string, that player becomes the owner; after that only the owner or an admin
 * wrench holder gets in. Breaking scatters the stored stacks, while an owner's wrench lifts the
 * chest off as one item through dropMachine.
 */
package unnamed;

import java.util.Random;

public class BlockKeyChest extends BlockContainer
{
    /**
     * Source of the scatter positions, chunk sizes and motion used when breakBlock spills the
     * contents.
     */
    private Random random;

    protected BlockKeyChest(int id)
    {
        super(id, Material.wood);
        random = new Random();
        // Every face texture is an offset from this base, from -1 for top and bottom up to +32 for
        // a paired back.
        blockIndexInTexture = 26;
    }

    /**
     * Top and bottom use blockIndexInTexture - 1. A lone chest shows blockIndexInTexture + 1 on its front. A
     * paired chest uses +16 on its front and +32 on its back, and the offset of 0 or -1 picks the
     * left or right half.
     */
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        if (side == 1)
        {
            return blockIndexInTexture - 1;
        }
        if (side == 0)
        {
            return blockIndexInTexture - 1;
        }

        // These four horizontal neighbours decide both whether the chest is paired and which way
        // its front points.
        int zNeg = blockAccess.getBlockId(x, y, z - 1);
        int zPos = blockAccess.getBlockId(x, y, z + 1);
        int xNeg = blockAccess.getBlockId(x - 1, y, z);
        int xPos = blockAccess.getBlockId(x + 1, y, z);

        if (zNeg != blockID && zPos != blockID)
        {
            // Lone chest: the front faces away from an opaque neighbour. Later checks overwrite
            // earlier ones, so an x-axis wall wins over a z-axis wall, and with nothing opaque the
            // front stays 3. Example: opaque blocks only at z-1 and x+1 give 3, then 4.
            if (xNeg != blockID && xPos != blockID)
            {
                byte facing = 3;
                if (Block.opaque[zNeg] && !Block.opaque[zPos])
                {
                    facing = 3;
                }
                if (Block.opaque[zPos] && !Block.opaque[zNeg])
                {
                    facing = 2;
                }
                if (Block.opaque[xNeg] && !Block.opaque[xPos])
                {
                    facing = 5;
                }
                if (Block.opaque[xPos] && !Block.opaque[xNeg])
                {
                    facing = 4;
                }
                return side != facing ? blockIndexInTexture : blockIndexInTexture + 1;
            }
            // Paired along x: the short end faces 4 and 5 get the plain side texture.
            if (side == 4 || side == 5)
            {
                return blockIndexInTexture;
            }
            // Offset -1 marks the half whose partner lies at x-1, which selects the other half of
            // the double texture.
            int offset = 0;
            if (xNeg == blockID)
            {
                offset = -1;
            }
            // cornerA and cornerB are the partner's neighbours at z-1 and z+1, so an opaque block
            // beside either half turns both halves the same way.
            int cornerA = blockAccess.getBlockId(xNeg != blockID ? x + 1 : x - 1, y, z - 1);
            int cornerB = blockAccess.getBlockId(xNeg != blockID ? x + 1 : x - 1, y, z + 1);
            // Seen from side 3 the halves appear mirrored, so the offset flips: 0 becomes -1 and
            // -1 becomes 0.
            if (side == 3)
            {
                offset = -1 - offset;
            }
            // Default front for an x-paired chest is 3. A blocked z-1 row with a clear z+1 row
            // keeps 3, the reverse gives 2, and blockage on both rows or neither leaves 3.
            byte facing = 3;
            if ((Block.opaque[zNeg] || Block.opaque[cornerA]) && !Block.opaque[zPos] && !Block.opaque[cornerB])
            {
                facing = 3;
            }
            if ((Block.opaque[zPos] || Block.opaque[cornerB]) && !Block.opaque[zNeg] && !Block.opaque[cornerA])
            {
                facing = 2;
            }
            return (side != facing ? blockIndexInTexture + 32 : blockIndexInTexture + 16) + offset;
        }
        // Paired along z: mirror of the branch above, with 2 and 3 as the plain ends, side 4
        // flipping the offset and 5 as the default front.
        if (side == 2 || side == 3)
        {
            return blockIndexInTexture;
        }
        int offset = 0;
        if (zNeg == blockID)
        {
            offset = -1;
        }
        int cornerA = blockAccess.getBlockId(x - 1, y, zNeg != blockID ? z + 1 : z - 1);
        int cornerB = blockAccess.getBlockId(x + 1, y, zNeg != blockID ? z + 1 : z - 1);
        if (side == 4)
        {
            offset = -1 - offset;
        }
        byte facing = 5;
        if ((Block.opaque[xNeg] || Block.opaque[cornerA]) && !Block.opaque[xPos] && !Block.opaque[cornerB])
        {
            facing = 5;
        }
        if ((Block.opaque[xPos] || Block.opaque[cornerB]) && !Block.opaque[xNeg] && !Block.opaque[cornerA])
        {
            facing = 4;
        }
        return (side != facing ? blockIndexInTexture + 32 : blockIndexInTexture + 16) + offset;
    }

    /**
     * Texture with no world to query, drawn as a lone chest whose front is side 3.
     */
    public int getSideTexture(int side)
    {
        if (side == 1)
        {
            return blockIndexInTexture - 1;
        }
        if (side == 0)
        {
            return blockIndexInTexture - 1;
        }
        if (side == 3)
        {
            return blockIndexInTexture + 1;
        }
        return blockIndexInTexture;
    }

    /**
     * Rejects a spot touching more than one key chest, or touching a key chest that already has a
     * partner, so no group grows past two. Example: with chests at x-1 and x-2, the x-1 neighbour
     * already has a partner, so placement fails.
     */
    public boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        int count = 0;

        if (world.getBlockId(x - 1, y, z) == blockID)
        {
            count++;
        }
        if (world.getBlockId(x + 1, y, z) == blockID)
        {
            count++;
        }
        if (world.getBlockId(x, y, z - 1) == blockID)
        {
            count++;
        }
        if (world.getBlockId(x, y, z + 1) == blockID)
        {
            count++;
        }

        if (count > 1)
        {
            return false;
        }
        if (isAdjacentChest(world, x - 1, y, z))
        {
            return false;
        }
        if (isAdjacentChest(world, x + 1, y, z))
        {
            return false;
        }
        if (isAdjacentChest(world, x, y, z - 1))
        {
            return false;
        }
        return !isAdjacentChest(world, x, y, z + 1);
    }

    /**
     * True only when the given spot holds this block and at least one of its four horizontal
     * neighbours does too; the spot being placed into counts only if it already holds this block.
     */
    private boolean isAdjacentChest(World world, int x, int y, int z)
    {
        if (world.getBlockId(x, y, z) != blockID)
        {
            return false;
        }
        if (world.getBlockId(x - 1, y, z) == blockID)
        {
            return true;
        }
        if (world.getBlockId(x + 1, y, z) == blockID)
        {
            return true;
        }
        if (world.getBlockId(x, y, z - 1) == blockID)
        {
            return true;
        }
        return world.getBlockId(x, y, z + 1) == blockID;
    }

    @Override
    public void breakBlock(World world, int x, int y, int z)
    {
        // Each non-empty slot is spilled in random chunks, and the slot's own stack size is cut as
        // each chunk spawns, so the inner loop ends at zero.
        TileEntityKeyChest tileEntity = (TileEntityKeyChest)world.getBlockTileEntity(x, y, z);
        for (int slot = 0; slot < tileEntity.getSizeInventory(); slot++)
        {
            ItemStack stack = tileEntity.getStackInSlot(slot);
            if (stack == null)
            {
                continue;
            }
            // One offset per slot, each in [0.1, 0.9), keeps a slot's chunks together inside the
            // block's space.
            float offsetX = random.nextFloat() * 0.8F + 0.1F;
            float offsetY = random.nextFloat() * 0.8F + 0.1F;
            float offsetZ = random.nextFloat() * 0.8F + 0.1F;
            while (stack.stackSize > 0)
            {
                // Chunk sizes run from 10 to 30, capped at what is left. Example: 64 items might
                // split as 25, 30, then the remaining 9.
                int count = random.nextInt(21) + 10;
                if (count > stack.stackSize)
                {
                    count = stack.stackSize;
                }
                stack.stackSize -= count;
                EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(stack.itemID, count, stack.getItemDamage()));
                float spread = 0.05F;
                // A small Gaussian horizontal velocity plus an upward push of 0.2 tosses the items
                // out of the block.
                entityItem.motionX = (float)random.nextGaussian() * spread;
                entityItem.motionY = (float)random.nextGaussian() * spread + 0.2F;
                entityItem.motionZ = (float)random.nextGaussian() * spread;
                world.spawnEntityInWorld(entityItem);
            }
        }
        // Called last, so the tile entity's slots are read before the parent's break handling
        // runs.
        super.breakBlock(world, x, y, z);
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        TileEntityKeyChest chest = (TileEntityKeyChest)world.getBlockTileEntity(x, y, z);
        // A chest whose owner equals this fixed string is claimed by the player who activates it.
        if ("0987654321".equals(chest.getOwner()))
        {
            chest.setOwner(player.username);
        }
        // Access goes to the owner or to anyone holding the admin wrench.
        boolean open = false;
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.adminWrench.id)
        {
            open = true;
        }
        if (player.username.equals(chest.getOwner()))
        {
            open = true;
        }
        if (player.getCurrentEquippedItem() != null)
        {
            // Only the owner can wrench the chest off: the wrench takes 5 damage, one key chest
            // item drops and the block is cleared.
            if (player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id && player.username.equals(chest.getOwner()))
            {
                player.getCurrentEquippedItem().damageItem(5, player);
                dropMachine(world, x, y, z, blockID, 1.0F);
                world.setBlockWithNotify(x, y, z, 0);
                return true;
            }
        }
        // Returning false leaves the click unhandled for anyone without access.
        if (!open)
        {
            return false;
        }
        Object inventory = (TileEntityKeyChest)world.getBlockTileEntity(x, y, z);
        // Power into the block above this chest, or above any adjacent key chest, keeps it shut
        // while still consuming the click.
        if (world.isBlockIndirectlyGettingPowered(x, y + 1, z))
        {
            return true;
        }
        if (world.getBlockId(x - 1, y, z) == blockID && world.isBlockIndirectlyGettingPowered(x - 1, y + 1, z))
        {
            return true;
        }
        if (world.getBlockId(x + 1, y, z) == blockID && world.isBlockIndirectlyGettingPowered(x + 1, y + 1, z))
        {
            return true;
        }
        if (world.getBlockId(x, y, z - 1) == blockID && world.isBlockIndirectlyGettingPowered(x, y + 1, z - 1))
        {
            return true;
        }
        if (world.getBlockId(x, y, z + 1) == blockID && world.isBlockIndirectlyGettingPowered(x, y + 1, z + 1))
        {
            return true;
        }
        // The client stops here; only the server side opens the chest screen.
        if (world.isRemote)
        {
            return true;
        }
        player.displayGUIChest((IInventory)inventory);
        return true;
    }

    /**
     * Spawns a single key chest item near the block centre, on the server only.
     */
    public void dropMachine(World world, int x, int y, int z, int damageValue, float chance)
    {
        if (world.isRemote)
        {
            return;
        }
        int dropId = mod_IndustrialCraft.blockKeyChest.blockID;
        if (world.rand.nextFloat() > chance)
        {
            dropId = mod_IndustrialCraft.blockKeyChest.blockID;
        }
        if (dropId > 0)
        {
            float spread = 0.7F;
            // Each offset lies in [0.15, 0.85): a random 0 to 0.7 plus a 0.15 margin, which keeps
            // the item inside the block.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropId, 1, damageDropped(damageValue)));
            // Holds off pickup for 10 ticks after spawning.
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    /**
     * Each key chest block gets its own TileEntityKeyChest, which holds the owner and the slots.
     */
    protected TileEntity createTileEntity()
    {
        return new TileEntityKeyChest();
    }
}
