/*
 * Implements the miner as two block ids, one built active and one inactive, that share a
 * TileEntityMiner; setActiveState keeps facing and the tile entity when switching ids. The front
 * side is stored in metadata, set from opaque neighbours when added and from the placer's yaw when
 * an entity places it. That face shows a gauge sprite chosen by the active flag. The top shows a
 * fixed hole sprite, and the bottom uses sprites[0]. loadSprites must fill the table before
 * construction. A wrench always returns the miner intact; otherwise the server opens its GUI.
 */
package unnamed;

import java.util.Random;

public class BlockMiner extends BlockContainer
{
    protected BlockMiner(int id, boolean active)
    {
        super(id, Material.iron);
        isActive = active;
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites()
    {
        // Index layout: 0 bottom, 1 top, 2 and 3 front on and off, 4 plain side.
        sprites = new int[5];
        sprites [0] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Miner_1.png");
        sprites [1] = mod_IndustrialCraft.spriteBlueHole;
        sprites [2] = mod_IndustrialCraft.spriteGaugeRed;
        sprites [3] = mod_IndustrialCraft.spriteGaugeEmpty;
        sprites [4] = mod_IndustrialCraft.spriteBlueSide;
    }

    /**
     * Ordinary breaking yields the bare machine block, not the miner.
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
     * x-axis walls beat z-axis walls, and with none the front stays 3. Example: opaque at z-1 and
     * x-1 gives 3, then 5.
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
            return sprites[1];
        }
        if (side == 0)
        {
            return sprites[0];
        }

        // Metadata is the front side; any other horizontal face gets the plain side.
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        if (side != metadata)
        {
            return sprites[4];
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
     * Texture with no world to query: front at side 3, drawn with the active gauge.
     */
    public int getSideTexture(int side)
    {
        if (side == 1)
        {
            return sprites[1];
        }
        if (side == 0)
        {
            return sprites[0];
        }
        if (side == 3)
        {
            return sprites[2];
        } else
        {
            return sprites[4];
        }
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if (player.getCurrentEquippedItem() != null)
        {
            if (player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
            {
                player.getCurrentEquippedItem().damageItem(10, player);
                // A chance of 1.0 is passed, and dropMachine does not roll here anyway.
                dropMachine(world, x, y, z, blockID, 1.0F);
                world.setBlockWithNotify(x, y, z, 0);
                return true;
            }
        }
        if (world.isRemote)
        {
            return true;
        } else
        {
            TileEntityMiner tileEntity = (TileEntityMiner)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiMiner(player.inventory, tileEntity));
            return true;
        }
    }
    
    /**
     * Always drops the inactive miner id, whatever chance is passed; the offsets lie in [0.15,
     * 0.85) and pickup waits 10 ticks.
     */
    public void dropMachine(World world, int x, int y, int z, int damageValue, float chance)
    {
        if (world.isRemote) {return;}
        int dropId = mod_IndustrialCraft.blockMinerOff.blockID;
        if (dropId > 0)
        {
            float spread = 0.7F;
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropId, 1, damageDropped(damageValue)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    /**
     * Saves metadata and the tile entity before the id swap and restores them after, so facing and
     * contents carry over.
     */
    public static void setActiveState(boolean active, World world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        if (active)
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMinerOn.blockID);
        }
        else
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMinerOff.blockID);
        }
        world.setBlockMetadataWithNotify(x, y, z, meta);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }
    
    protected TileEntity createTileEntity()
    {
        return new TileEntityMiner();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Yaw in quarter turns, rounded and masked to 0-3. Example: yaw 270 gives floor(3.5) = 3
        // and meta 4.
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
     * Fixed per instance; picks the gauge sprite for the front face.
     */
    private final boolean isActive;
    public static int[] sprites;
}
