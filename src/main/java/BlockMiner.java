/*
 * Miner block in an active and an inactive variant whose facing is kept as block metadata 2 to 5
 * and whose face sprites come from one static table. Placement sets the facing from opaque
 * neighbours or from the placer's yaw, and the face on that side shows a gauge sprite that depends
 * on active, while the top and bottom stay the same. updateBlockState swaps between the
 * blockMinerOn and blockMinerOff ids while keeping metadata and tile entity. A wrench use drops
 * the block through dropMachine and clears it; a plain use on the server opens a GUI for the
 * TileEntityMiner.
 */
import java.util.Random;

public class BlockMiner extends BlockContainer
{

    private final boolean active;

    /**
     * Set by loadSprites, which must come before construction because the constructor reads
     * sprites[0]. Slots: 0 bottom, 1 top, 2 active front, 3 inactive front, 4 plain side.
     */
    public static int[] sprites;
    protected BlockMiner(int id, boolean isActive)
    {
        super(id, Material.iron);
        active = isActive;
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites() {
    	sprites = new int[5];
    	sprites[0] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Miner_1.png");
    	sprites[1] = mod_IndustrialCraft.spriteBlueHole;
    	sprites[2] = mod_IndustrialCraft.spriteGaugeRed;
    	sprites[3] = mod_IndustrialCraft.spriteGaugeEmpty;
    	sprites[4] = mod_IndustrialCraft.spriteBlueSide;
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
     * Later checks override earlier ones, so east-west openness wins. For example, with north and
     * east opaque and the rest clear, facing goes 3 then 4 and the metadata ends as 4.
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
            return sprites[1];
        }
        if (side == 0){
            return sprites[0];
        }
        // Only the side equal to the stored facing gets a gauge; every other side from 2 to 5 gets
        // the plain side sprite.
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        if (side != metadata){
            return sprites[4];
        } else {
            if(active){
            	return sprites[2];
            }else{
            	return sprites[3];
            }
        }
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * Without a world position, side 3 shows sprites[2], the front the active variant uses.
     */
    public int getSideTexture(int side)
    {
        if (side == 1){
            return sprites[1];
        }
        if (side == 0){
            return sprites[0];
        }
        if (side == 3) {
            return sprites[2];
        } 
        return sprites[4];
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The wrench is checked before world.isRemote, so the block is set to 0 in both cases. The drop
        // is skipped when world.isRemote is set.
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
			player.getCurrentEquippedItem().damageItem(10, player);
            dropMachine(world, x, y, z, blockID, 1.0f);
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        if (world.isRemote)
        {
            return true;
        } else
        {
        	
            TileEntityMiner tileEntity = (TileEntityMiner)world.getBlockTileEntity(x, y, z);

            ModLoader.OpenGUI(player, 29, tileEntity, new CraftingInventoryMinerCB(player.inventory, tileEntity));
            return true;
        }
    }
    
    /**
     * Always yields blockMinerOff, whichever variant is broken, with no random roll; each offset
     * lands in [0.15, 0.85) of the block.
     */
    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if (world.isRemote)
            return;
        int dropID = mod_IndustrialCraft.blockMinerOff.blockID;
        if (dropID > 0)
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
    
    /**
     * Metadata and tile entity are read before the id changes and written back afterwards, so the
     * facing and the tile entity survive the switch between variants.
     */
    public static void updateBlockState(boolean isActive, World world, int x, int y, int z)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        if (isActive)
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMinerOn.blockID);
        else
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockMinerOff.blockID);
        world.setBlockMetadataWithNotify(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        return new TileEntityMiner();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Yaw is rounded to a quarter turn and & 3 maps negative values into 0 to 3. For example
        // yaw 270 gives floor(3.5) = 3 and metadata 4; yaw -180 gives floor(-1.5) = -2, then & 3 =
        // 2 and metadata 3.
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
