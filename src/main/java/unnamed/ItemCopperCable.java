package unnamed;

public class ItemCopperCable extends Item
{

    public ItemCopperCable(int i)
    {
        super(i);
    }

    /**
     * Lays one copperWire block against the clicked face l: 0 below, 1 above, 2 and 3 at k - 1
     * and k + 1, 4 and 5 at i - 1 and i + 1. Only an empty position takes it.
     */
    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
        if(l == 0)
        {
            j--;
        }
        if(l == 1)
        {
            j++;
        }
        if(l == 2)
        {
            k--;
        }
        if(l == 3)
        {
            k++;
        }
        if(l == 4)
        {
            i--;
        }
        if(l == 5)
        {
            i++;
        }
        if(itemstack.stackSize == 0 || world.getBlockId(i, j, k) != 0)
        {
            return false;
        }
        Block block = mod_IndustrialCraft.copperWire;
        world.playSoundEffect((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, block.stepSound.getStepSound(), (block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
        world.setBlockWithNotify(i, j, k, block.blockID);
        // One cable item makes one block of wire.
        itemstack.stackSize--;
        return true;
    }
}
