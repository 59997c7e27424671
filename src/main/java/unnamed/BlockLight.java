/*
 * Light block that counts its metadata down by one per scheduled tick and then becomes
 * blockLight0. onBlockAdded starts the chain of scheduled updates, and updateTick schedules the
 * next one only while the metadata is still above 0.
 */
package unnamed;

import java.util.Random;

/**
 * Lamp fed through ElectricCurrent.luminateCharge, which turns it into blockLight1, 2 or 3 with
 * metadata 6. While the metadata is above 1 the lamp draws nothing and the charge passes on. Each
 * scheduled tick lowers the metadata by one, and a lit lamp left at 0 goes dark as blockLight0.
 * For example, a lamp lit once and then cut off draws again after five of its ticks and goes
 * dark on the seventh.
 */
public class BlockLight extends Block
{
    public BlockLight(int id, int textureIndex, Material material, boolean isActive)
    {
        super(id, textureIndex, material);
        active = isActive;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        // Without this first scheduled update, updateTick would never run for a newly added lamp.
        world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
    }

    public void updateTick(World world, int x, int y, int z, Random random)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        if(metadata > 0)
        {
            world.setBlockMetadata(x, y, z, metadata - 1);
            world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
        } else
        if(blockID != mod_IndustrialCraft.blockLight0.blockID)
        {
            world.setBlockId(x, y, z, mod_IndustrialCraft.blockLight0.blockID);
        }
    }

    /**
     * Every lamp, lit or not, drops the plain blockLight0.
     */
    @Override
    public int idDropped(int meta, Random random)
    {
        return mod_IndustrialCraft.blockLight0.blockID;
    }

    private final boolean active;
}
