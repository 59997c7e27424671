/*
 * Defines a container block backed by a TileEntityTransmit and drawn with the shared MFE sprite on
 * every face. Its metadata counts stored crystals, and each wrench use removes one and spawns a
 * crystal. At 0 the wrench dismantles the block into a blockTransmitOff item through dropMachine,
 * while the normal drop path yields nothing since quantityDropped is 0. On the server a counter
 * item toggles the tile entity's output, and any other click opens GuiTransmit.
 */
package unnamed;

import java.util.Random;

public class BlockTransmit extends BlockContainer
{
    protected BlockTransmit(int id, boolean isActive)
        {
            super(id, Material.wood);
            active = isActive;
            blockIndexInTexture = sprite;
        }

        public boolean isOpaqueCube()
        {
            return true;
        }

        public static void loadSprites(){
            // Copies the int from mod_IndustrialCraft.spriteMFE at call time, so that field must
            // be set first, and loadSprites must run before the constructor reads sprite.
            sprite = mod_IndustrialCraft.spriteMFE;
        }

        public int getBlockTexture(IBlockAccess blockAccess, int xPos, int yPos, int zPos, int direction)
        {
            return sprite;
        }

        public int getBlockTextureFromSide(int direction)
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

        public void updateTick(World world, int x, int y, int z, Random random)
        {
        }

        @Override
        public int idDropped(int meta, Random random)
        {
            return mod_IndustrialCraft.blockMachine.blockID;
        }

        @Override
        public int quantityDropped(Random random)
        {
            // A quantity of 0 means an ordinary break spawns nothing; the block comes back only
            // through the wrench and dropMachine.
            return 0;
        }

        public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
        {
            // The wrench takes out one crystal per use; once the metadata is 0 it dismantles the block
            if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
                // Example: metadata 1 gives one crystal for 5 durability and leaves 0, so the next
                // wrench use dismantles the block for 10.
                if(world.getBlockMetadata(x, y, z)>0){
                    // This branch runs on both client and server, so both sides lower the count;
                    // only the spawn is guarded by isRemote.
                    world.setBlockMetadata(x, y, z, world.getBlockMetadata(x, y, z) - 1);
                    player.getCurrentEquippedItem().damageItem(5, player);
                    EntityItem entityItem = new EntityItem(world, x, y, z, new ItemStack(mod_IndustrialCraft.itemCrystal));
                        entityItem.delayBeforeCanPickup = 0;
                        // The crystal spawns at the block's corner coordinates, with no random
                        // offset and no pickup delay.
                        if(!world.isRemote) world.spawnEntityInWorld(entityItem);
                }
                else{
                    player.getCurrentEquippedItem().damageItem(10, player);
                    dropMachine(world, x, y, z, blockID, 1f);
                    world.setBlockId(x, y, z, 0);
                }
                return true;
            }
            // The client stops here and returns true; the tile entity is touched only on the
            // server.
            if(world.isRemote)
            {
                return true;
            }
            TileEntityTransmit tileEntity = (TileEntityTransmit)world.getBlockTileEntity(x, y, z);
            // Holding the counter item toggles the output in place of opening the GUI.
            if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemCounter.id) {
                tileEntity.switchOutput();
                return true;
            }
            ModLoader.OpenGUI(player, new GuiTransmit(player.inventory, tileEntity));
            return true;
        }

        public void dropMachine(World world, int x, int y, int z, int meta, float chance){
        if (world.isRemote) {
            return;
        }else{

            // The drop is always the Off block; the chance argument is not consulted here.
            int dropID = mod_IndustrialCraft.blockTransmitOff.blockID;
            if (dropID > 0) {
                float spread = 0.7F;
                // Offsets are nextFloat*0.7 + 0.15, so the item lands between 0.15 and 0.85 inside
                // the block on each axis.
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
     * isActive is not read, and the block always becomes blockTransmitOff. The tile entity is
     * read before the swap and set back so its contents survive.
     */
    public static void setBlockState(boolean isActive, World world, int x, int y, int z)
        {
            TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
            int meta = world.getBlockMetadata(x, y, z);
            // setBlockAndMetadata writes id and metadata in one call, so no separate metadata
            // write follows, unlike the machine blocks that use setBlockId.
            world.setBlockAndMetadata(x, y, z, mod_IndustrialCraft.blockTransmitOff.blockID, meta);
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
        private final boolean active;
}
