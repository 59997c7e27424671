/*
 * Implements the macerator as two block ids, one built active and one inactive, that share a
 * TileEntityMacerator; setActiveState carries the tile entity and facing across the swap. Facing
 * lives in metadata. It is set from opaque neighbours when the block is added and from the
 * placer's yaw when an entity places it. The front sprite stays the same in both states, and only
 * the top sprite shows the active flag. loadSprites must run before construction because the
 * constructor reads the table. A wrench removes the machine with a 95% chance of dropping it
 * intact; otherwise the server opens its GUI.
 */
package unnamed;

import java.util.Random;

public class BlockMacerator extends BlockContainer
{
    protected BlockMacerator(int id, boolean active)
    {
        super(id, Material.iron);
        isActive = active;
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites()
    {
        // Index layout: 0 bottom, 1 front, 2 plain side, 3 and 4 top on and off.
        sprites = new int[5];
        sprites [0] = mod_IndustrialCraft.spriteBlueBottom;
        sprites [1] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Macerator_1.png");
        sprites [2] = mod_IndustrialCraft.spriteBlueSide;
        sprites [3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Macerator_2.png");
        sprites [4] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Macerator_3.png");
    }

    /**
     * Ordinary breaking yields the bare machine block, not the macerator.
     */
    public int idDropped(int metadata, Random random)
    {
        return mod_IndustrialCraft.blockMachine.blockID;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        updateFacing(world, x, y, z);
    }

    /**
     * Points the front away from an opaque neighbour. Later checks overwrite earlier ones, so
     * x-axis walls beat z-axis walls, and with none the front stays 3. Example: opaque only at x-1
     * gives 5.
     */
    private void updateFacing(World world, int x, int y, int z)
    {
        int zNeg = world.getBlockId(x, y, z - 1);
        int zPos = world.getBlockId(x, y, z + 1);
        int xNeg = world.getBlockId(x - 1, y, z);
        int xPos = world.getBlockId(x + 1, y, z);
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
            if (isActive)
            {
                return sprites[3];
            } else
            {
                return sprites[4];
            }
        }
        if (side == 0)
        {
            return sprites[0];
        }

        // Only the face whose number equals the stored metadata shows the front.
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        if (side != metadata)
        {
            return sprites[2];
        }

        return sprites[1];
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * Texture with no world to query: top drawn inactive, front at side 3.
     */
    public int getSideTexture(int side)
    {
        if (side == 1)
        {
            return sprites[4];
        }
        if (side == 0)
        {
            return sprites[0];
        }
        if (side == 3)
        {
            return sprites[1];
        } else
        {
            return sprites[2];
        }
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if (player.getCurrentEquippedItem() != null)
        {
            if (player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
            {
                // The wrench takes 10 damage, then dropMachine rolls against 0.95 before the block
                // is cleared.
                player.getCurrentEquippedItem().damageItem(10, player);
                dropMachine(world, x, y, z, blockID, 0.95F);
                world.setBlockWithNotify(x, y, z, 0);
                return true;
            }
        }
        if (world.isRemote)
        {
            return true;
        } else
        {
            TileEntityMacerator tileEntity = (TileEntityMacerator)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiMacerator(player.inventory, tileEntity));
            return true;
        }
    }
    
    /**
     * A roll above chance yields the bare machine instead. Example: with 0.95, a roll of 0.97
     * drops the machine and 0.5 drops the macerator.
     */
    public void dropMachine(World world, int x, int y, int z, int damageValue, float chance)
    {
        if (world.isRemote) {return;}
        int dropId = mod_IndustrialCraft.blockMaceratorOff.blockID;
        if (world.rand.nextFloat() > chance)
        {dropId = mod_IndustrialCraft.blockMachine.blockID;}
        if (dropId > 0)
        {
            float spread = 0.7F;
            // Each offset is a random 0 to 0.7 plus a 0.15 margin, so it lies in [0.15, 0.85).
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropId, 1, damageDropped(damageValue)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }
    
    /**
     * Metadata and the tile entity are read first and restored after the id swap, so the front and
     * the stored contents survive switching between on and off.
     */
    public static void setActiveState(boolean active, World world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        if (active)
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMaceratorOn.blockID);
        } else
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMaceratorOff.blockID);
        }
        world.setBlockMetadataWithNotify(x, y, z, meta);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }
	
    
    protected TileEntity createTileEntity()
    {
        return new TileEntityMacerator();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Yaw in quarter turns, rounded, with & 3 folding negatives into 0-3. Example: yaw 180
        // gives floor(2.5) = 2 and meta 3.
        int direction = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;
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
     * Fixed per instance; getBlockTexture reads it to pick the top sprite.
     */
    private final boolean isActive;
    public static int[] sprites;
}
