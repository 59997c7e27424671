/*
 * Places one wire block in the air cell next to the clicked face, playing the wire's placement
 * sound and using up one item.
 */
package unnamed;

public class ItemCopperCable extends Item
{

    public ItemCopperCable(int id)
    {
        super(id);
    }

    /**
     * Lays one copperWire block against the clicked face side: 0 below, 1 above, 2 and 3 at z - 1
     * and z + 1, 4 and 5 at x - 1 and x + 1. Only an empty position takes it.
     */
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        if(side == 0)
        {
            y--;
        }
        if(side == 1)
        {
            y++;
        }
        if(side == 2)
        {
            z--;
        }
        if(side == 3)
        {
            z++;
        }
        if(side == 4)
        {
            x--;
        }
        if(side == 5)
        {
            x++;
        }
        // Tested after the offset, so it checks the target cell; a side outside 0 to 5 leaves the
        // clicked cell as the target, which is refused unless it is air.
        if(stack.stackSize == 0 || world.getBlockId(x, y, z) != 0)
        {
            return false;
        }
        Block block = mod_IndustrialCraft.copperWire;
        // Volume is averaged with 1 and pitch is cut by a fifth, so a step sound of volume 1.0 and
        // pitch 1.0 plays at 1.0 and 0.8.
        world.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, block.stepSound.getStepSound(), (block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
        world.setBlockWithNotify(x, y, z, block.blockID);
        // One cable item makes one block of wire.
        stack.stackSize--;
        return true;
    }
}
