/*
 * Macerator block in an active and an inactive variant that share one static sprite table and keep
 * their facing in block metadata, where sides 2 to 5 are the possible values. A facing is chosen
 * on placement from opaque neighbours or from the player's yaw, and the face with that side number
 * is drawn as the front. The active flag changes only the top sprite. updateBlockState moves a
 * working block between the blockMaceratorOn and blockMaceratorOff ids without losing facing or
 * tile entity; a wrench use turns the block into a drop, and a plain use on the server opens a GUI
 * for the TileEntityMacerator.
 */
import java.util.Random;

public class BlockMacerator extends BlockContainer
{
    private final boolean active;
    /**
     * Filled by loadSprites, which has to run before any BlockMacerator is built because the
     * constructor reads sprites[0]. Slots: 0 bottom, 1 front, 2 plain side, 3 active top, 4
     * inactive top.
     */
    public static int[] sprites;

    protected BlockMacerator(int blockID, boolean isActive)
    {
        super(blockID, Material.iron);
        active = isActive;
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites() {
    	sprites = new int[5];
    	sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
    	sprites[1] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Macerator_1.png");
    	sprites[2] = mod_IndustrialCraft.spriteBlueSide;
    	sprites[3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Macerator_2.png");
    	sprites[4] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Macerator_3.png");
    }
    
    /**
     * Both variants return blockMachine.blockID.
     */
    public int idDropped(int meta, Random random)
    {
        return mod_IndustrialCraft.blockMachine.blockID;
  
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        setDefaultFacing(world, x, y, z);
    }

    /**
     * Later checks override earlier ones, so an opaque west or east neighbour decides over north
     * and south. For example, only south opaque gives 2; south and east opaque with north and west
     * clear gives 2 and then 4.
     */
    private void setDefaultFacing(World world, int x, int y, int z)
    {
        int northID = world.getBlockId(x, y, z - 1);
        int southID = world.getBlockId(x, y, z + 1);
        int westID = world.getBlockId(x - 1, y, z);
        int eastID = world.getBlockId(x + 1, y, z);
        byte facing = 3;
        if (Block.opaque[northID] && !Block.opaque[southID])
            facing = 3;
        if (Block.opaque[southID] && !Block.opaque[northID])
            facing = 2;
        if (Block.opaque[westID] && !Block.opaque[eastID])
            facing = 5;
        if (Block.opaque[eastID] && !Block.opaque[westID])
            facing = 4;
        world.setBlockMetadataWithNotify(x, y, z, facing);
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        if (side == 1){
            if(active){
            	return sprites[3];
            }else{
            	return sprites[4];
            }
        }
        if (side == 0){
            return sprites[0];
        }
        // Both variants use sprites[1] for the front, so a face's look depends only on whether its
        // side equals the metadata.
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        if (side != metadata){
            return sprites[2];
        } else {
        	return sprites[1];
        }
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * With no world position the inactive top is shown and the front is placed on side 3.
     */
    public int getSideTexture(int side)
    {
        if (side == 1){
            return sprites[4];
        }
        if (side == 0){
            return sprites[0];
        }
        if (side == 3) {
            return sprites[1];
        } 
        return sprites[2];
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The wrench is checked before world.isRemote, so the block is cleared either way. dropMachine
        // itself spawns nothing when world.isRemote is set.
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
			player.getCurrentEquippedItem().damageItem(10, player);
            dropMachine(world, x, y, z, blockID, 0.95F);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        if (world.isRemote)
        { 
            return true;
        }
        TileEntityMacerator tileEntity = (TileEntityMacerator)world.getBlockTileEntity(x, y, z);
        ModLoader.OpenGUI(player, 19, tileEntity, new CraftingInventoryMaceratorCB(player.inventory, tileEntity));
        return true;
    }
    
    /**
     * A wrench break returns the macerator with probability chance; with 0.95, a nextFloat above
     * 0.95, about one time in twenty, gives back only blockMachine.
     */
    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if (world.isRemote)
            return;
        int dropID = mod_IndustrialCraft.blockMaceratorOff.blockID;
        // on a failed roll only the machine block is returned
        if (world.rand.nextFloat() > chance)
            dropID = mod_IndustrialCraft.blockMachine.blockID;
        if (dropID > 0)
        {
            float spread = 0.7F;
            // With spread = 0.7 the offsets land in [0.15, 0.85) of the block.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }
    
    /**
     * Metadata and tile entity are captured before the id swap and restored after it, so switching
     * between on and off keeps the facing and the same tile entity.
     */
    public static void updateBlockState(boolean isActive, World world, int x, int y, int z)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        if (isActive)
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMaceratorOn.blockID);
        else
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMaceratorOff.blockID);
        world.setBlockMetadataWithNotify(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityMacerator();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Yaw is rounded to the nearest quarter turn and & 3 keeps negative yaws in range. For
        // example yaw 0 gives floor(0.5) = 0 and metadata 2; yaw 180 gives floor(2.5) = 2 and
        // metadata 3.
        int facing = MathHelper.floor((living.rotationYaw * 4F) / 360F + 0.5D) & 3;
        if (facing == 0)
            world.setBlockMetadataWithNotify(x, y, z, 2);
        if (facing == 1)
            world.setBlockMetadataWithNotify(x, y, z, 5);
        if (facing == 2)
            world.setBlockMetadataWithNotify(x, y, z, 3);
        if (facing == 3)
            world.setBlockMetadataWithNotify(x, y, z, 4);
    }
}
