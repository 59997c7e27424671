/*
 * Implements a machine block with idle and running ids whose top and front both change with the
 * active flag. Metadata carries the front side, 2 to 5, written either from opaque neighbours when
 * added or from yaw when placed by an entity. A right-click opens the GuiGen screen on the tile
 * entity; holding a wrench breaks the block instead, with dropMachine choosing between this
 * block's idle id and the plain machine block.
 */
package unnamed;

import java.util.Random;

/**
 * Machine with separate on and off block ids. setActiveState swaps between them while keeping
 * facing and tile entity.
 */
public class BlockGen extends BlockContainer
{
    /**
     * The active argument fixes which top and front sprites this object draws; the other state is
     * a different block id.
     */
    protected BlockGen(int id, boolean active)
    {
        super(id, Material.iron);
        isActive = active;
        blockIndexInTexture = sprites[0];
    }

    /**
     * Must run before any instance is built, because the constructor reads sprites[0]. The slots
     * are: 0 bottom, 1 side, 2 and 3 front active and idle, 4 and 5 top active and idle.
     */
    public static void loadSprites()
    {
        sprites = new int[6];
        sprites [0] = mod_IndustrialCraft.spriteBlueBottom;
        sprites [1] = mod_IndustrialCraft.spriteBlueSide;
        sprites [2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Generator_1.png");
        sprites [3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Generator_2.png");
        sprites [4] = mod_IndustrialCraft.spriteBatOn;
        sprites [5] = mod_IndustrialCraft.spriteBatOff;
    }

    /**
     * Ordinary breaking yields the plain machine block, not this generator.
     */
    public int idDropped(int metadata, Random random)
    {
        // Both variants and every metadata value give this same id.
        return mod_IndustrialCraft.blockMachine.blockID;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        // The parent's setup runs first, then facing overwrites the metadata.
        updateFacing(world, x, y, z);
    }

    /**
     * Turns the front away from an opaque neighbour. The x axis checks run last, so they win; with
     * no clear side the default is 3.
     */
    private void updateFacing(World world, int x, int y, int z)
    {
        int zNeg = world.getBlockId(x, y, z - 1);
        int zPos = world.getBlockId(x, y, z + 1);
        int xNeg = world.getBlockId(x - 1, y, z);
        int xPos = world.getBlockId(x + 1, y, z);
        // Example: opaque at z + 1 only gives 2; opaque at both x - 1 and z + 1, with air opposite
        // each, ends at 5.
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
        world.setBlockMetadataWithNotify(x, y, z, facing);
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        if (side == 1)
        {
            // The top face switches between sprites[4] and sprites[5] with the flag, unlike the
            // bottom and sides.
            if (isActive)
            {
                return sprites[4];
            } else
            {
                return sprites[5];
            }
        }
        if (side == 0)
        {
            return sprites[0];
        }

        // Metadata holds the front side (2 to 5), and only that side shows the front texture.
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        // Example: metadata 5 and side 5 give sprites[2] when running and sprites[3] when idle;
        // side 2 gives sprites[1].
        if (side != metadata)
        {
            return sprites[1];
        }

        if (isActive)
        {
            return sprites[2];
        } else
        {
            return sprites[3];
        }
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * The item view uses idle textures, with the front drawn on side 3.
     */
    public int getSideTexture(int side)
    {
        if (side == 1)
        {
            return sprites[5];
        }
        if (side == 0)
        {
            return sprites[0];
        }
        if (side == 3)
        {
            return sprites[3];
        } else
        {
            return sprites[1];
        }
    }

    /**
     * The wrench costs 10 durability and returns the generator with chance 0.95.
     */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The null check comes first because the wrench test reads itemID from the held stack.
        if (player.getCurrentEquippedItem() != null)
        {
            if (player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
            {
                player.getCurrentEquippedItem().damageItem(10, player);
                dropMachine(world, x, y, z, blockID, 0.95F);
                // The block is removed on both client and server, while only the server reaches
                // the spawn in dropMachine.
                world.setBlockWithNotify(x, y, z, 0);
                return true;
            }
        }
        // Clients return true without a GUI, so only the server calls ModLoader.OpenGUI.
        if (world.isRemote)
        {
            return true;
        } else
        {
            // Throws ClassCastException if the tile entity here is of another type;
            // createTileEntity keeps them matched.
            TileEntityGen tileEntity = (TileEntityGen)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiGen(player.inventory, tileEntity));
            return true;
        }
    }
    
    /**
     * nextFloat() is above 0.95 about 5% of the time, and then only the machine block drops.
     * Otherwise the off id drops, even from an active generator.
     */
    public void dropMachine(World world, int x, int y, int z, int damageValue, float chance)
    {
        if (world.isRemote) {return;}
        int dropId = mod_IndustrialCraft.blockGenOff.blockID;
        if (world.rand.nextFloat() > chance)
        {dropId = mod_IndustrialCraft.blockMachine.blockID;}
        // No spawn when the chosen id is 0 or below.
        if (dropId > 0)
        {
            float spread = 0.7F;
            // For a draw r, the offset is r * 0.7 + 0.15, so r = 0.5 lands at 0.5, the block's
            // centre on that axis.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropId, 1, damageDropped(damageValue)));
            // The item can't be collected for the first 10 ticks.
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }
    
    /**
     * Replacing the block id loses metadata and tile entity. Both are read first and written back,
     * so facing and contents survive the swap.
     */
    public static void setActiveState(boolean active, World world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        if (active)
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockGenOn.blockID);
        }
        else
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockGenOff.blockID);
        }
        world.setBlockMetadataWithNotify(x, y, z, meta);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }
    
    protected TileEntity createTileEntity()
    {
        // Each placed block gets its own TileEntityGen, the type onBlockActivated casts to.
        return new TileEntityGen();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Yaw is rounded to a quarter turn, and & 3 wraps negatives. For example, yaw 100 gives
        // floor(1.61) = 1 and metadata 5; yaw -90 gives floor(-0.5) = -1, which becomes 3 and
        // metadata 4.
        int direction = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;
        // Maps the index to a side: 0 to 2, 1 to 5, 2 to 3 and 3 to 4, the same side numbers
        // updateFacing uses.
        if (direction == 0)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 2);
        }
        if (direction == 1)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 5);
        }
        if (direction == 2)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 3);
        }
        if (direction == 3)
        {
        	world.setBlockMetadataWithNotify(x, y, z, 4);
        }
    }
    
    /**
     * Set once in the constructor and read by getBlockTexture for both top and front.
     */
    private final boolean isActive;
    /**
     * Shared by both variants and null until loadSprites runs; indices 0 to 5 are used.
     */
    public static int[] sprites;
}
