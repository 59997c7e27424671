import java.util.Random;

/**
 * Shares TileEntityTransmit, GUI id 32 and CraftingInventoryTransmitCB with BlockTransmit. Only
 * the id it drops and writes back in updateBlockState differ.
 */
public class BlockStorage extends BlockContainer
{

    protected BlockStorage(int i, boolean flag)
    {
        super(i, Material.iron);
        enabled = flag;
        // loadSprites must run before this constructor, or xblockIndexInTexture is still 0 here.
        blockIndexInTexture = xblockIndexInTexture;
    }

    public static void loadSprites()
    {
        xblockIndexInTexture = ModLoader.addOverride("/terrain.png", (new StringBuilder()).append("/IndustrialSprites/").append("blockStorage.png").toString());
    }

    public int getBlockTexture(IBlockAccess iblockaccess, int i, int j, int k, 
            int l)
    {
        return xblockIndexInTexture;
    }

    public int getSideTexture(int i)
    {
        return xblockIndexInTexture;
    }

    @Override
    public void onBlockAdded(World world, int i, int j, int k)
    {
        super.onBlockAdded(world, i, j, k);
        updateFacing(world, i, j, k);
    }

    private void updateFacing(World world, int i, int j, int k)
    {
    }

    public void randomDisplayTick(World world, int i, int j, int k, Random random)
    {
    }

    public int idDropped(int i, Random random)
    {
        return mod_IndustrialCraft.blockMachine.blockID;
    }

    public int quantityDropped(Random random)
    {
        return 0;
    }

    public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
    {
        if(entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            // While world.getBlockMetadata is above 0, each wrench use lowers it by one and drops one
            // itemCrystal. The block comes off only at 0. For example, from 3, three uses give
            // three crystals and the fourth removes the block.
            if(world.getBlockMetadata(i, j, k) > 0)
            {
                world.setBlockMetadata(i, j, k, world.getBlockMetadata(i, j, k) - 1);
                entityplayer.getCurrentEquippedItem().damageItem(5, entityplayer);
                EntityItem entityitem = new EntityItem(world, i, j, k, new ItemStack(mod_IndustrialCraft.itemCrystal));
                entityitem.delayBeforeCanPickup = 0;
                world.spawnEntityInWorld(entityitem);
            } else
            {
                entityplayer.getCurrentEquippedItem().damageItem(10, entityplayer);
                dropMachine(world, i, j, k, blockID, 1.0F);
                world.setBlockWithNotify(i, j, k, 0);
            }
            return true;
        }
        // The wrench branch sits above this return, so it runs whatever world.isRemote is. The counter
        // and GUI paths run only when world.isRemote is false.
        if(world.isRemote)
        {
            return true;
        }
        // This cast holds because createTileEntity below creates a TileEntityTransmit. Change both together.
        TileEntityTransmit tileentityfurnace = (TileEntityTransmit)world.getBlockTileEntity(i, j, k);
        if(entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemCounter.id)
        {
            tileentityfurnace.switchOutput();
            return true;
        }
        ModLoader.OpenGUI(entityplayer, 32, tileentityfurnace, new CraftingInventoryTransmitCB(entityplayer.inventory, tileentityfurnace));
        return true;
    }

    public boolean c()
    {
        return true;
    }

    public void dropMachine(World world, int i, int j, int k, int l, float f)
    {
        if(world.isRemote)
        {
            return;
        }
        int i1 = mod_IndustrialCraft.blockStorage.blockID;
        if(i1 > 0)
        {
            float f1 = 0.7F;
            // Offset is draw * 0.7 + 0.15, so a draw in 0..1 lands the item 0.15 to 0.85 into the
            // block on each axis.
            double d = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            double d1 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            double d2 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            EntityItem entityitem = new EntityItem(world, i + d, j + d1, k + d2, new ItemStack(i1, 1, damageDropped(l)));
            entityitem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityitem);
        }
    }

    public static void updateBlockState(boolean flag, World world, int i, int j, int k)
    {
        // Both are read before the swap and written back after it, so the new block keeps the same
        // value and tile entity object.
        TileEntity tileentity = world.getBlockTileEntity(i, j, k);
        int l = world.getBlockMetadata(i, j, k);
        world.setBlockAndMetadataWithNotify(i, j, k, mod_IndustrialCraft.blockStorage.blockID, l);
        world.setBlockTileEntity(i, j, k, tileentity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityTransmit();
    }

    public void onBlockPlacedBy(World world, int i, int j, int k, EntityLivingBase entityliving)
    {
    }

    public static int xblockIndexInTexture;
    private final boolean enabled;
}
