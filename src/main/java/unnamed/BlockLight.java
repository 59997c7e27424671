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
    public BlockLight(int id, int i, Material material, boolean flag)
    {
        super(id, i, material);
        active = flag;
    }

    @Override
    public void onBlockAdded(World world, int i, int j, int k)
    {
        super.onBlockAdded(world, i, j, k);
        world.scheduleBlockUpdate(i, j, k, blockID, tickRate());
    }

    public void updateTick(World world, int i, int j, int k, Random random)
    {
        int l = world.getBlockMetadata(i, j, k);
        if(l > 0)
        {
            world.setBlockMetadata(i, j, k, l - 1);
            world.scheduleBlockUpdate(i, j, k, blockID, tickRate());
        } else
        if(blockID != mod_IndustrialCraft.blockLight0.blockID)
        {
            world.setBlockId(i, j, k, mod_IndustrialCraft.blockLight0.blockID);
        }
    }

    /**
     * Every lamp, lit or not, drops the plain blockLight0.
     */
    @Override
    public int idDropped(int i, Random random)
    {
        return mod_IndustrialCraft.blockLight0.blockID;
    }

    private final boolean active;
}
