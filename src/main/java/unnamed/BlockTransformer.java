/*
 * Defines a container block backed by a TileEntityTransformer, drawn with the shared MFE sprite on
 * the bottom and the transformer texture on every other face. Facing metadata from 2 to 5 is
 * written by updateFacing when the block is added and by onBlockPlacedBy from the placer's yaw. A
 * wrench click dismantles it through dropMachine with chance 1, so it always comes back as a
 * transformer item. Without a wrench the click does nothing. setBlockState swaps in the
 * transformer block while keeping metadata and tile entity.
 */
package unnamed;

import java.util.Random;

public class BlockTransformer extends BlockContainer
{
    /**
     * Copies bottomSprite, so loadSprites must run before construction.
     */
    protected BlockTransformer(int id)
        {
            super(id, Material.wood);
            blockIndexInTexture = bottomSprite;
            active = true;
        }

        public static void loadSprites(){
            // The int in mod_IndustrialCraft.spriteMFE is copied now, so it must be assigned
            // before loadSprites; later changes to it do not reach this block.
            bottomSprite = mod_IndustrialCraft.spriteMFE;
            topSprite = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "transformer.png");
        }

        public int getBlockTexture(IBlockAccess blockAccess, int xPos, int yPos, int zPos, int direction)
        {
            // Only the bottom, side 0, shows bottomSprite. Every other side, the top included,
            // shows topSprite whatever the facing metadata holds.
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
            // Later matches overwrite earlier ones. Example: opaque west alone gives 5. Opaque
            // west and east together fail both of their tests, so a north/south result or the
            // default 3 stands.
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
            // Ordinary drops name the basic machine block; the transformer item itself comes back
            // only through the wrench path in dropMachine.
            return mod_IndustrialCraft.blockMachine.blockID;
        }

        public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
        {
            // Any click without the wrench returns false and leaves the block untouched; there is
            // no GUI here.
            if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
                player.getCurrentEquippedItem().damageItem(10, player);
                // A chance of 1 is never exceeded by nextFloat, which stays below 1. Dismantling
                // therefore always returns the transformer itself.
                dropMachine(world, x, y, z, blockID, 1);
                // The block is cleared on both sides once dropMachine has run, and dropMachine
                // spawns only on the server.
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

            int dropID = mod_IndustrialCraft.blockTransformer.blockID;
            // The roll must exceed chance, so chance 1 never swaps and 0.95 swaps about one time in
            // twenty.
            if (world.rand.nextFloat() > chance) {
                dropID = mod_IndustrialCraft.blockMachine.blockID;
            }

            if (dropID > 0) {
                // Each offset is nextFloat*0.7 + 0.15, between 0.15 and 0.85 of the block. These
                // rolls draw from world.rand after the chance roll.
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
     * isActive is not read, and the block always becomes the transformer. Metadata and tile
     * entity are saved before setBlockId and restored after it.
     */
    public static void setBlockState(boolean isActive, World world, int x, int y, int z)
        {
            int meta = world.getBlockMetadata(x, y, z);
            TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
            world.setBlockId(x, y, z, mod_IndustrialCraft.blockTransformer.blockID);
            world.setBlockMetadataWithNotify(x, y, z, meta);
            world.setBlockTileEntity(x, y, z, tileEntity);
        }

        protected TileEntity createTileEntity()
        {
            return new TileEntityTransformer();
        }

        public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
        {
            // Rounds the yaw to a quarter turn, with & 3 keeping 0..3 for any yaw. Example at a
            // boundary: yaw 44 gives floor(0.99)=0 and metadata 2, while yaw 45 gives floor(1.0)=1
            // and metadata 5.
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
