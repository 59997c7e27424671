/*
 * Defines a container block backed by a TileEntityTerra, existing as separate On and Off block
 * instances that setBlockState swaps between. Metadata holds a horizontal facing from 2 to 5. It
 * is written by updateFacing when the block is added and by onBlockPlacedBy from the placer's yaw.
 * A wrench click dismantles the block into a blockTerraOff item via dropMachine; other clicks on
 * the server open GuiTerra. loadSprites must run before construction, since the constructor reads
 * sprites[0].
 */
package unnamed;

import java.util.Random;

public class BlockTerra extends BlockContainer
{
    protected BlockTerra(int id, boolean isActive)
        {
            super(id, Material.wood);
            active = isActive;
            // sprites is null until loadSprites has run, so constructing the block first would
            // throw a NullPointerException here.
            blockIndexInTexture = sprites[0];
        }

        public static void loadSprites(){
            sprites = new int[3];
            sprites[0] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "terra_1.png");
            // Entries 1 and 2 copy entry 0, so top, bottom and sides all resolve to the one
            // terra_1 texture, while the face lookups still index them separately.
            sprites[1] = sprites[0];
            sprites[2] = sprites[1];
        }

        @Override
        public int idDropped(int meta, Random random)
        {
            return mod_IndustrialCraft.blockAdvMachine.blockID;
        }

        @Override
        public void onBlockAdded(World world, int x, int y, int z)
        {
            super.onBlockAdded(world, x, y, z);
            updateFacing(world, x, y, z);
        }

        // Turns the block away from an opaque neighbour
        private void updateFacing(World world, int x, int y, int z){
            int north = world.getBlockId(x, y, z - 1);
            int south = world.getBlockId(x, y, z + 1);
            int west = world.getBlockId(x - 1, y, z);
            int east = world.getBlockId(x + 1, y, z);
            // Checks run in order and later matches overwrite earlier ones, so an east/west result
            // wins over north/south. Example: opaque north and east with open south and west gives
            // 3, then 4. With no one-sided opaque neighbour, such as both or neither side opaque,
            // it stays 3.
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

        public int getBlockTexture(IBlockAccess blockAccess, int xPos, int yPos, int zPos, int direction)
        {
            // Side 1 is the top and reads sprites[1], side 0 the bottom reads sprites[0], and
            // sides 2 to 5 read sprites[2].
            if(direction==1) {
                return sprites[1];
            }
            if(direction==0){
                return sprites[0];
            }else {
                blockAccess.getBlockMetadata(xPos, yPos, zPos);
                return sprites[2];
            }

        }

        public void updateTick(World world, int x, int y, int z, Random random)
        {
        }

        public int getBlockTextureFromSide(int direction){
            if(direction==1) {
                return sprites[1];
            }
            if(direction==0){
                return sprites[0];
            }else {
                return sprites[2];
            }
        }

        public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
        {
            // The wrench branch comes before the isRemote check, so it runs on both sides.
            // dropMachine spawns only on the server, and the block is cleared with 10 durability
            // lost.
            if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
                player.getCurrentEquippedItem().damageItem(10, player);
                dropMachine(world, x, y, z, blockID, 1f);
                world.setBlockId(x, y, z, 0);
                return true;
            }
            if(world.isRemote)
            {
                return true;
            }
            // The cast matches createTileEntity, which returns a TileEntityTerra for both the On
            // and Off blocks.
            TileEntityTerra tileEntity = (TileEntityTerra)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiTerra(player.inventory, tileEntity));
            return true;
        }

        public void dropMachine(World world, int x, int y, int z, int meta, float chance){
        if (world.isRemote) {
            return;
        }else{

            // Whether the On or the Off block is dismantled, the drop is always the Off block. The
            // chance argument is not consulted here.
            int dropID = mod_IndustrialCraft.blockTerraOff.blockID;
            if (dropID > 0) {
                float spread = 0.7F;
                // Offsets are nextFloat*0.7 + 0.15 on each axis, so the item spawns between 0.15
                // and 0.85 inside the block.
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
     * isActive picks the On or Off block. Metadata and tile entity are read before setBlockId
     * and written back after it, so facing and contents survive the switch.
     */
    public static void setBlockState(boolean isActive, World world, int x, int y, int z)
        {
            int meta = world.getBlockMetadata(x, y, z);
            TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
            if(isActive)
            {
                world.setBlockId(x, y, z, mod_IndustrialCraft.blockTerraOn.blockID);
            } else
            {
                world.setBlockId(x, y, z, mod_IndustrialCraft.blockTerraOff.blockID);
            }
            world.setBlockMetadataWithNotify(x, y, z, meta);
            world.setBlockTileEntity(x, y, z, tileEntity);
        }

        protected TileEntity createTileEntity()
        {
            return new TileEntityTerra();
        }

        public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
        {

            // Yaw times 4/360 plus 0.5 rounds to the nearest quarter turn, and & 3 folds the
            // result into 0..3, also for negative or over-360 yaws. Example: yaw 90 gives
            // floor(1.5)=1, metadata 5; yaw -90 gives floor(-0.5)=-1, and -1 & 3 is 3, metadata 4.
            int facing = MathHelper.floor((living.rotationYaw * 4F) / 360F + 0.5D) & 3;
            // The quarters 0 to 3 map to metadata 2, 5, 3 and 4, the same side numbers
            // updateFacing uses. Whichever of the two writes last decides the stored facing.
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

        public static int[] sprites;
        private final boolean active;
}
