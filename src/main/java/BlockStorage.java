/*
 * A machine block that shows one sprite on every face. Using the wrench counts the block's
 * metadata down one crystal at a time. At 0 it drops the block through dropMachine and clears the
 * spot. On the server, the counter item calls switchOutput on the TileEntityTransmit from
 * createTileEntity, and any other click opens GUI 32 on that tile entity. updateBlockState
 * rewrites the spot as blockStorage with the old metadata and puts the same tile entity back.
 */
import java.util.Random;

public class BlockStorage extends BlockContainer
{

    protected BlockStorage(int id, boolean isEnabled)
    {
        super(id, Material.iron);
        enabled = isEnabled;
        // loadSprites must run before this constructor, or sprite is still 0 here.
        blockIndexInTexture = sprite;
    }

    /**
     * Registers blockStorage.png as an override of /terrain.png and stores the returned index in
     * the static sprite, which the constructor and both texture methods read.
     */
    public static void loadSprites()
    {
        sprite = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "blockStorage.png");
    }

    /**
     * Returns the same sprite for every side and position, so metadata never changes the look.
     */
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

    /**
     * Returns 0 for any random, so the count paired with idDropped's blockMachine id is zero.
     */
    public int quantityDropped(Random random)
    {
        return 0;
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            // While world.getBlockMetadata is above 0, each wrench use lowers it by one and drops one
            // itemCrystal. The block comes off only at 0. For example, from 3, three uses give
            // three crystals and the fourth removes the block.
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
        // The wrench branch sits above this return, so it runs whatever world.isRemote is. The counter
        // and GUI paths run only when world.isRemote is false.
        if(world.isRemote)
        {
            return true;
        }
        // This cast holds because createTileEntity below creates a TileEntityTransmit. Change both together.
        TileEntityTransmit tileEntity = (TileEntityTransmit)world.getBlockTileEntity(x, y, z);
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemCounter.id)
        {
            // The counter only calls switchOutput and opens no GUI. The click still counts as
            // handled.
            tileEntity.switchOutput();
            return true;
        }
        ModLoader.OpenGUI(player, 32, tileEntity, new CraftingInventoryTransmitCB(player.inventory, tileEntity));
        return true;
    }

    public boolean isSolid()
    {
        return true;
    }

    /**
     * chance is not read. One blockStorage item spawns with a pickup delay of 10, unless the world
     * is remote or the registered id is 0 or less. onBlockActivated passes blockID as metadata,
     * and that value reaches damageDropped.
     */
    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if(world.isRemote)
        {
            return;
        }
        int dropID = mod_IndustrialCraft.blockStorage.blockID;
        if(dropID > 0)
        {
            float spread = 0.7F;
            // Each offset is nextFloat times 0.7 plus 0.15, so the item lands between 0.15 and
            // under 0.85 inside the block. A roll of 0.5 gives 0.5, the centre.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

    /**
     * isActive is not read, so the block always becomes blockStorage. The tile entity is fetched
     * before the rewrite and set back after it, so the same object stays at x, y, z.
     */
    public static void updateBlockState(boolean isActive, World world, int x, int y, int z)
    {
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        int metadata = world.getBlockMetadata(x, y, z);
        world.setBlockAndMetadataWithNotify(x, y, z, mod_IndustrialCraft.blockStorage.blockID, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityTransmit();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
    }

    /**
     * Shared by all instances and 0 until loadSprites runs.
     */
    public static int sprite;
    private final boolean enabled;
}
