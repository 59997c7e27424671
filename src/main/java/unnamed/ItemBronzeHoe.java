/*
 * A hoe item that turns grass or dirt into tilled soil when used on it and plays a sound. When
 * world.isRemote is not set, it also replaces the block, damages the stack by 1 and may drop seeds
 * if the block was grass.
 */
package unnamed;

public class ItemBronzeHoe extends Item
{

	public ItemBronzeHoe(int id, EnumToolMaterial material)
    {
        super(id);
        maxStackSize = 1;
        setMaxDamage(350);
    }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        int blockId = world.getBlockId(x, y, z);
        // The material of the block above decides whether grass can be tilled: grass needs a
        // non-solid block on top, while dirt is tilled whatever lies above it.
        Material material = world.getBlockMaterial(x, y + 1, z);
        // the second block type is tilled even when covered by a solid block
        if ((material.isSolid() || blockId != Block.grass.blockID) && blockId != Block.dirt.blockID)
        {
            return false;
        }
        Block block = Block.tilledField;
        // The sound plays at the block's centre before the isRemote check, so it plays either way;
        // with a volume of 1.0 the result is (1.0 + 1.0) / 2 = 1.0, and pitch is scaled by 0.8.
        world.playSoundEffect(x + 0.5F, y + 0.5F, z + 0.5F, block.stepSound.getStepSound(), (block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
        // When world.isRemote is set, success is reported without changing the block or damaging the
        // stack.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            world.setBlockWithNotify(x, y, z, block.blockID);
            // The block is replaced before the stack is damaged, so the tilling stands even if
            // this hit uses up the item.
            stack.damageItem(1, player);
            // occasional item drop when tilling the first block type
            if (world.rand.nextInt(8) == 0 && blockId == Block.grass.blockID)
            {
                int count = 1;

                // count is fixed at 1, so at most one seed item spawns, with odds of 1 in 8 from
                // nextInt(8) == 0.
                for (int i = 0; i < count; i++)
                {
                    float spread = 0.7F;
                    // Horizontal offsets fall between 0.15 and 0.85, since (1 - 0.7) * 0.5 = 0.15
                    // plus up to 0.7, keeping the item inside the block's bounds; it starts 1.2
                    // above the block.
                    float offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5F;
                    float offsetY = 1.2F;
                    float offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5F;
                    EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(Item.seeds));
                    entityItem.delayBeforeCanPickup = 10;
                    world.spawnEntityInWorld(entityItem);
                }
            }
            return true;
        }
    }

    public boolean isFull3D()
    {
        return true;
    }
}
