package unnamed;

public class ItemBronzeHoe extends Item
{

	public ItemBronzeHoe(int i, EnumToolMaterial enumtoolmaterial)
    {
        super(i);
        maxStackSize = 1;
        setMaxDamage(350);
    }

    /**
     * Goes on only for the second block type, or the first with a non-solid block above it.
     */
    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
        int i1 = world.getBlockId(i, j, k);
        Material material = world.getBlockMaterial(i, j + 1, k);
        // the second block type is tilled even when covered by a solid block
        if ((material.isSolid() || i1 != Block.grass.blockID) && i1 != Block.dirt.blockID)
        {
            return false;
        }
        Block block = Block.tilledField;
        world.playSoundEffect((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, block.stepSound.getStepSound(), (block.stepSound.getVolume() + 1.0F) / 2.0F, block.stepSound.getPitch() * 0.8F);
        // When world.isRemote is set, success is reported without changing the block or damaging the
        // stack.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            world.setBlockWithNotify(i, j, k, block.blockID);
            itemstack.damageItem(1, entityplayer);
            // occasional item drop when tilling the first block type
            if (world.rand.nextInt(8) == 0 && i1 == Block.grass.blockID)
            {
                int count = 1;

                for (int n = 0; n < count; n++)
                {
                    float spread = 0.7F;
                    // 0.7 * r + 0.15 keeps the offset within 0.15 to 0.85, away from the block
                    // edges.
                    float dx = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5F;
                    float dy = 1.2F;
                    float dz = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5F;
                    EntityItem entityitem = new EntityItem(world, i + dx, j + dy, k + dz, new ItemStack(Item.seeds));
                    entityitem.delayBeforeCanPickup = 10;
                    world.spawnEntityInWorld(entityitem);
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
