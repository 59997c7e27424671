import java.util.Random;

/**
 * Storage, counter item and GUI id 32 behave as in BlockStorage. This block drops and writes
 * blockTransmitOff instead.
 */
public class BlockTransmit extends BlockContainer
{

    protected BlockTransmit(int id, boolean isEnabled)
    {
        super(id, Material.iron);
        enabled = isEnabled;
        // loadSprites must run first, and it needs mod_IndustrialCraft.spriteMFE set before it.
        blockIndexInTexture = sprite;
    }

    public boolean isSolid()
    {
        return true;
    }

    public static void loadSprites()
    {
        sprite = mod_IndustrialCraft.spriteMFE;
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, 
            int side)
    {
        return sprite;
    }

    public int getSideTexture(int side)
    {
        return sprite;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        updateFacing(world, x, y, z);
    }

    private void updateFacing(World world, int x, int y, int z)
    {
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    public int idDropped(int meta, Random random)
    {
        return mod_IndustrialCraft.blockMachine.blockID;
    }

    public int quantityDropped(Random random)
    {
        return 0;
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            // Each wrench use with world.getBlockMetadata above 0 lowers it by one and spawns one itemCrystal at
            // cost 5. Only at 0 does the cost-10 removal run. For example, a value of 2 takes
            // three uses to remove the block.
            if(world.getBlockMetadata(x, y, z) > 0)
            {
                world.setBlockMetadata(x, y, z, world.getBlockMetadata(x, y, z) - 1);
                player.getCurrentEquippedItem().damageItem(5, player);
                EntityItem entityItem = new EntityItem(world, x, y, z, new ItemStack(mod_IndustrialCraft.itemCrystal));
                entityItem.delayBeforeCanPickup = 0;
                world.spawnEntityInWorld(entityItem);
            } else
            {
                player.getCurrentEquippedItem().damageItem(10, player);
                dropMachine(world, x, y, z, blockID, 1.0F);
                world.setBlockWithNotify(x, y, z, 0);
            }
            return true;
        }
        // Placed after the wrench branch, so wrench handling ignores world.isRemote. The counter and GUI
        // paths run only when it is false.
        if(world.isRemote)
        {
            return true;
        }
        // Matches the TileEntityTransmit made by createTileEntity. The two must change together.
        TileEntityTransmit tileEntity = (TileEntityTransmit)world.getBlockTileEntity(x, y, z);
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemCounter.id)
        {
            tileEntity.switchOutput();
            return true;
        }
        ModLoader.OpenGUI(player, 32, tileEntity, new CraftingInventoryTransmitCB(player.inventory, tileEntity));
        return true;
    }

    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if(world.isRemote)
        {
            return;
        }
        // The drop is always blockTransmitOff.blockID, whatever id this block has.
        int dropID = mod_IndustrialCraft.blockTransmitOff.blockID;
        if(dropID > 0)
        {
            float spread = 0.7F;
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    public static void updateBlockState(boolean isActive, World world, int x, int y, int z)
    {
        // Tile entity and value are read before world.setBlockAndMetadataWithNotify replaces the
        // block in one call, then the tile entity is put back.
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        int metadata = world.getBlockMetadata(x, y, z);
        world.setBlockAndMetadataWithNotify(x, y, z, mod_IndustrialCraft.blockTransmitOff.blockID, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityTransmit();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
    }

    public static int sprite;
    private final boolean enabled;
}
