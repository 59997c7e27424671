/*
 * Defines a water generator block backed by a TileEntityWaterGen, existing as On and Off instances
 * whose active flag changes only the top texture. Metadata stores a horizontal facing from 2 to 5,
 * set by updateFacing when the block is added and by onBlockPlacedBy from the placer's yaw.
 * getBlockTexture reads that facing to draw a front face. setBlockState switches between the On
 * and Off blocks while keeping metadata and tile entity. A wrench click dismantles the block
 * through dropMachine; other clicks on the server open GuiWaterGen.
 */
package unnamed;

import java.util.Random;

public class BlockWaterGen extends BlockContainer
{
    protected BlockWaterGen(int id, boolean isActive)
        {
            super(id, Material.wood);
            active = isActive;
            // sprites is null until loadSprites has run, so constructing the block first would
            // throw a NullPointerException here.
            blockIndexInTexture = sprites[0];
        }

        public static void loadSprites(){
            // Index roles: 0 is the bottom, 1 the front face, 2 the other sides, 3 the top when
            // active and 4 the top when inactive. Every entry but 2 copies an int from
            // mod_IndustrialCraft, which must already be set.
            sprites = new int[5];
            sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
            sprites[1] = mod_IndustrialCraft.spriteBlueSide;
            sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "WaterGenerator_1.png");
            sprites[3] = mod_IndustrialCraft.spriteBatOn;
            sprites[4] = mod_IndustrialCraft.spriteBatOff;
        }

        public int idDropped(int meta, Random random)
        {
            return mod_IndustrialCraft.blockMachine.blockID;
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
            // Later matches overwrite earlier ones, so an east/west result beats north/south.
            // Example: opaque north and west with open south and east gives 3, then 5; with no
            // one-sided opaque neighbour it stays 3.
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
        //1 is top
        //0 is bottom
        public int getBlockTexture(IBlockAccess blockAccess, int xPos, int yPos, int zPos, int direction)
        {
            if(direction==1) {
                // active is fixed per instance, so the On and Off looks differ only because
                // setBlockState swaps which block occupies the position.
                if(active)return sprites[3];
                return sprites[4];
            }
            if(direction==0){
                return sprites[0];
            }
            // This holds the metadata, the facing set at placement, so side
            // numbers 2–5 compare directly with it.
            int metadata = blockAccess.getBlockMetadata(xPos, yPos, zPos);
            // Example: with metadata 3, side 3 draws sprites[1] and sides 2, 4 and 5 draw
            // sprites[2].
            if(direction!=metadata){
                return sprites[2];
            }else {
                return sprites[1];
            }

        }

        public void updateTick(World world, int x, int y, int z, Random random)
        {
        }

        public int getBlockTextureFromSide(int direction){
            if(direction==1) {
                // With no world position there is no metadata or active state. The item form
                // therefore shows the inactive top and treats side 3 as the front, matching
                // updateFacing's default of 3.
                return sprites[4];
            }
            if(direction==0){
                return sprites[0];
            }
            if(direction==3){
                return sprites[1];
            }else {
                return sprites[2];
            }

        }

        public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
        {
            // The wrench branch runs before the isRemote check, on both sides. dropMachine spawns
            // only on the server, and the block is cleared for 10 durability.
            if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
                player.getCurrentEquippedItem().damageItem(10, player);
                // A chance of 0.95 gives about a 5% chance that only the basic machine block drops.
                dropMachine(world, x, y, z, blockID, 0.95f);
                world.setBlockId(x, y, z, 0);
                return true;
            }
            if(world.isRemote)
            {
                return true;
            }
            // The cast matches createTileEntity, which returns a TileEntityWaterGen for both the
            // On and Off blocks.
            TileEntityWaterGen tileEntity = (TileEntityWaterGen)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiWaterGen(player.inventory, tileEntity));
            return true;
        }

        // With probability 1 - chance only the basic machine block is dropped
        public void dropMachine(World world, int x, int y, int z, int meta, float chance){
            if (world.isRemote) {
                return;
            }else{

                // Dismantling either block gives the Off item. With chance 0.95, a roll in the
                // range (0.95, 1) gives the basic machine block instead.
                int dropID = mod_IndustrialCraft.blockWaterGenOff.blockID;
                if (world.rand.nextFloat() > chance) {
                    dropID = mod_IndustrialCraft.blockMachine.blockID;
                }
                if (dropID > 0) {
                    float spread = 0.7F;
                    // Each offset is nextFloat*0.7 + 0.15, placing the item between 0.15 and 0.85
                    // inside the block. These rolls draw from world.rand after the chance roll.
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
     * and restored after it, so facing and contents survive the switch.
     */
    public static void setBlockState(boolean isActive, World world, int x, int y, int z)
        {
            int meta = world.getBlockMetadata(x, y, z);
            TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
            if(isActive)
            {
                world.setBlockId(x, y, z, mod_IndustrialCraft.blockWaterGenOn.blockID);
            } else
            {
                world.setBlockId(x, y, z, mod_IndustrialCraft.blockWaterGenOff.blockID);
            }
            world.setBlockMetadataWithNotify(x, y, z, meta);
            world.setBlockTileEntity(x, y, z, tileEntity);
        }

        protected TileEntity createTileEntity()
        {
            return new TileEntityWaterGen();
        }

        public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
        {
            // Rounds the yaw to the nearest quarter turn, with & 3 keeping 0..3. Example: yaw 270
            // gives floor(3.5)=3 and metadata 4; yaw 315 gives floor(4.0)=4, and 4 & 3 is 0,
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

        public static int[] sprites;
        private final boolean active;
}
