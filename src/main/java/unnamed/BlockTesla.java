/*
 * Defines a container block backed by a TileEntityTesla, textured with the shared MFE sprite on
 * its bottom face and the teslacoil texture on every other face. Its facing metadata comes from
 * updateFacing when the block is added and from the placer's yaw in onBlockPlacedBy. A wrench
 * click dismantles it through dropMachine, which usually returns the tesla item and otherwise the
 * basic machine block. Without a wrench the click does nothing. setBlockState swaps in the tesla
 * block while keeping metadata and tile entity.
 */
package unnamed;

import java.util.Random;

public class BlockTesla extends BlockContainer
{
    /**
     * Copies bottomSprite, so loadSprites must run before construction.
     */
    protected BlockTesla(int id)
        {
            super(id, Material.wood);
            blockIndexInTexture = bottomSprite;
            active = true;
        }

        public static void loadSprites(){
            // bottomSprite copies the int held in mod_IndustrialCraft.spriteMFE at this moment, so
            // that field must be set before loadSprites runs; a later change to it is not seen
            // here.
            bottomSprite = mod_IndustrialCraft.spriteMFE;
            topSprite = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "teslacoil.png");
        }

        public int getBlockTexture(IBlockAccess blockAccess, int xPos, int yPos, int zPos, int direction)
        {
            // Only side 0, the bottom, uses bottomSprite; the top and all four sides share
            // topSprite, so the facing metadata never changes the look.
            if(direction==0){
                return bottomSprite;
            }else {
                return topSprite;
            }
        }

        public int getBlockTextureFromSide(int direction)
        {
            if(direction==0){
                return bottomSprite;
            }else {
                return topSprite;
            }
        }

        @Override
        public void onBlockAdded(World world, int x, int y, int z)
        {
            super.onBlockAdded(world, x, y, z);
            updateFacing(world, x, y, z);
        }

        // Turns the block away from an opaque neighbour
        private void updateFacing(World world, int x, int y, int z)
        {
            int north = world.getBlockId(x, y, z - 1);
            int south = world.getBlockId(x, y, z + 1);
            int west = world.getBlockId(x - 1, y, z);
            int east = world.getBlockId(x + 1, y, z);
            // The default 3 stands when no single-sided opaque neighbour decides. Because later
            // tests overwrite earlier ones, an east/west match overrides north/south. Example:
            // opaque south and west alone give 2, then 5.
            byte facing = 3;
            if(Block.opaque[north] && !Block.opaque[south])
            {
                facing = 3;
            }
            if(Block.opaque[south] && !Block.opaque[north])
            {
                facing = 2;
            }
            if(Block.opaque[west] && !Block.opaque[east])
            {
                facing = 5;
            }
            if(Block.opaque[east] && !Block.opaque[west])
            {
                facing = 4;
            }
            world.setBlockMetadataWithNotify(x, y, z, facing);
        }

        public void updateTick(World world, int x, int y, int z, Random random)
        {
        }

        public int idDropped(int meta, Random random)
        {
            // The ordinary drop path names the basic machine block; only the wrench path through
            // dropMachine can give back the tesla itself.
            return mod_IndustrialCraft.blockMachine.blockID;
        }

        public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
        {
            // With no item or a different item, nothing happens and false is returned; this block
            // has no GUI.
            if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
                player.getCurrentEquippedItem().damageItem(10, player);
                // A chance of 0.95 gives about a 5% chance that only the basic machine block drops
                // instead of the tesla.
                dropMachine(world, x, y, z, blockID, 0.95f);
                // The block is cleared on both sides after dropMachine, which spawns the item only
                // on the server.
                world.setBlockId(x, y, z, 0);
                return true;
            } else
            return false;
        }

    // With probability 1 - chance only the basic machine block is dropped
    public void dropMachine(World world, int x, int y, int z, int meta, float chance){
        if (world.isRemote) {
            return;
        }else{

            int dropID = mod_IndustrialCraft.blockTesla.blockID;
            // nextFloat stays in [0, 1), so the swap only happens when the roll lands above chance.
            // For 0.95 that is the top 5% of rolls.
            if (world.rand.nextFloat() > chance) {
                dropID = mod_IndustrialCraft.blockMachine.blockID;
            }

            if (dropID > 0) {
                // Offsets are nextFloat*0.7 + 0.15, landing between 0.15 and 0.85 in each axis.
                // These rolls follow the chance roll on the same world.rand.
                float spread = 0.7F;
                double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(meta)));
                entityItem.delayBeforeCanPickup = 10;
                world.spawnEntityInWorld(entityItem);
            }
            return;
        }
    }

    /**
     * isActive is not read, and the block always becomes the tesla. Metadata and tile entity
     * are read before setBlockId and restored after, so facing and contents survive.
     */
    public static void setBlockState(boolean isActive, World world, int x, int y, int z)
        {
            int meta = world.getBlockMetadata(x, y, z);
            TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
            world.setBlockId(x, y, z, mod_IndustrialCraft.blockTesla.blockID);
            world.setBlockMetadataWithNotify(x, y, z, meta);
            world.setBlockTileEntity(x, y, z, tileEntity);
        }

        protected TileEntity createTileEntity()
        {
            return new TileEntityTesla();
        }

        public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
        {
            // Rounds the yaw to the nearest quarter turn and keeps it in 0..3. Example: yaw 180
            // gives floor(2.5)=2 and metadata 3; yaw 350 gives floor(4.39)=4, and 4 & 3 is 0,
            // metadata 2.
            int facing = MathHelper.floor((living.rotationYaw * 4F) / 360F + 0.5D) & 3;
            if(facing == 0)
            {
                world.setBlockMetadataWithNotify(x, y, z, 2);
            }
            if(facing == 1)
            {
                world.setBlockMetadataWithNotify(x, y, z, 5);
            }
            if(facing == 2)
            {
                world.setBlockMetadataWithNotify(x, y, z, 3);
            }
            if(facing == 3)
            {
                world.setBlockMetadataWithNotify(x, y, z, 4);
            }

        }

        public static int bottomSprite;
        public static int topSprite;
        private final boolean active;
}
