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
    public void e(cw world, int i, int j, int k)
    {
        super.e(world, i, j, k);
        updateFacing(world, i, j, k);
    }

    private void updateFacing(cw world, int i, int j, int k)
    {
    }

    public void randomDisplayTick(cw world, int i, int j, int k, Random random)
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

    public boolean a(cw world, int i, int j, int k, EntityPlayer entityplayer)
    {
        if(entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().c == mod_IndustrialCraft.itemWrench.bd)
        {
            // While world.b is above 0, each wrench use lowers it by one and drops one
            // itemCrystal. The block comes off only at 0. For example, from 3, three uses give
            // three crystals and the fourth removes the block.
            if(world.getBlockMetadata(i, j, k) > 0)
            {
                world.d(i, j, k, world.getBlockMetadata(i, j, k) - 1);
                entityplayer.getCurrentEquippedItem().a(5, entityplayer);
                EntityItem entityitem = new EntityItem(world, i, j, k, new fg(mod_IndustrialCraft.itemCrystal));
                entityitem.delayBeforeCanPickup = 0;
                world.a(entityitem);
            } else
            {
                entityplayer.getCurrentEquippedItem().a(10, entityplayer);
                dropMachine(world, i, j, k, blockID, 1.0F);
                world.e(i, j, k, 0);
            }
            return true;
        }
        // The wrench branch sits above this return, so it runs whatever world.t is. The counter
        // and GUI paths run only when world.t is false.
        if(world.t)
        {
            return true;
        }
        // This cast holds because a_ below creates a TileEntityTransmit. Change both together.
        TileEntityTransmit tileentityfurnace = (TileEntityTransmit)world.m(i, j, k);
        if(entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().c == mod_IndustrialCraft.itemCounter.bd)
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

    public void dropMachine(cw world, int i, int j, int k, int l, float f)
    {
        if(world.t)
        {
            return;
        }
        int i1 = mod_IndustrialCraft.blockStorage.blockID;
        if(i1 > 0)
        {
            float f1 = 0.7F;
            // Offset is draw * 0.7 + 0.15, so a draw in 0..1 lands the item 0.15 to 0.85 into the
            // block on each axis.
            double d = (double)(world.k.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            double d1 = (double)(world.k.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            double d2 = (double)(world.k.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
            EntityItem entityitem = new EntityItem(world, i + d, j + d1, k + d2, new fg(i1, 1, damageDropped(l)));
            entityitem.delayBeforeCanPickup = 10;
            world.a(entityitem);
        }
    }

    public static void updateBlockState(boolean flag, cw world, int i, int j, int k)
    {
        // Both are read before the swap and written back after it, so the new block keeps the same
        // value and tile entity object.
        ih tileentity = world.m(i, j, k);
        int l = world.getBlockMetadata(i, j, k);
        world.b(i, j, k, mod_IndustrialCraft.blockStorage.blockID, l);
        world.a(i, j, k, tileentity);
    }

    protected ih a_()
    {
        return new TileEntityTransmit();
    }

    public void a(cw world, int i, int j, int k, EntityLivingBase entityliving)
    {
    }

    public static int xblockIndexInTexture;
    private final boolean enabled;
}
