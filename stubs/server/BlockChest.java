/**
 * Plain stand-in for the absent host: the chest block (Block.chest). It keeps a TileEntityChest;
 * using it opens the chest's window, and breaking it spills the contents.
 */
public class BlockChest extends BlockContainer
{
    protected BlockChest(int id)
    {
        super(id, id, Material.wood);
    }

    @Override
    protected TileEntity createTileEntity()
    {
        return new TileEntityChest();
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The host's chest stays shut under a solid block and opens together with a neighbouring
        // chest as one double chest; this stub does neither.
        if (!world.isRemote)
            player.displayGUIChest((IInventory)world.getBlockTileEntity(x, y, z));
        return true;
    }

    @Override
    public void onBlockRemoval(World world, int x, int y, int z)
    {
        TileEntity chest = world.getBlockTileEntity(x, y, z);
        if (chest instanceof TileEntityChest && !world.isRemote)
        {
            TileEntityChest c = (TileEntityChest)chest;
            for (int n = 0; n < c.getSizeInventory(); n++)
            {
                ItemStack s = c.getStackInSlot(n);
                if (s != null)
                {
                    EntityItem item = new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, s);
                    item.delayBeforeCanPickup = 10;
                    world.spawnEntityInWorld(item);
                    c.setInventorySlotContents(n, null);
                }
            }
        }
        super.onBlockRemoval(world, x, y, z);
    }
}
