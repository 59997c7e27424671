package unnamed;

import java.util.Random;

/**
 * Machine block whose item drops come only from the wrench. quantityDropped is 0, so breaking it
 * by other means yields nothing. The metadata counts the crystals the wrench can still pull out.
 */
public class BlockStorage extends BlockContainer
{
    /**
     * Copies the index set by loadSprites, so loadSprites must run before any instance is built.
     */
    protected BlockStorage(int i, boolean flag)
        {
            super(i, Material.wood);
            active = flag;
            blockIndexInTexture = sprite;
        }

        public boolean isOpaqueCube()
        {
            return true;
        }

        public static void loadSprites(){
            sprite = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "blockStorage.png");
        }

        public int getBlockTexture(IBlockAccess iblockaccess, int xPos, int yPos, int zPos, int direction)
        {
            return sprite;
        }

        public int getBlockTextureFromSide(int direction)
        {
            return sprite;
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

        public void updateTick(World world, int i, int j, int k, Random random)
        {
        }

        @Override
        public int idDropped(int i, Random random)
        {
            return mod_IndustrialCraft.blockMachine.blockID;
        }

        /**
         * Zero items means ordinary breaking drops nothing. The wrench branch in onBlockActivated
         * is the only source of drops.
         */
        @Override
        public int quantityDropped(Random random)
        {
            return 0;
        }

        public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer entityplayer)
        {
            // The wrench takes out one crystal per use; once the metadata is 0 it dismantles the block
            if(entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
                // Each use lowers the metadata by one (e.g. 3 → 2) and ejects one crystal. The
                // block itself stays until the count reaches 0.
                if(world.getBlockMetadata(x, y, z)>0){
                    world.setBlockMetadata(x, y, z, world.getBlockMetadata(x, y, z) - 1);
                    entityplayer.getCurrentEquippedItem().damageItem(5, entityplayer);
                    EntityItem entityitem = new EntityItem(world, x, y, z, new ItemStack(mod_IndustrialCraft.itemCrystal));
                        // Delay 0 lets the crystal be picked up at once; the dismantle drop uses
                        // 10.
                        entityitem.delayBeforeCanPickup = 0;
                        if(!world.isRemote) world.spawnEntityInWorld(entityitem);
                }
                else{
                    entityplayer.getCurrentEquippedItem().damageItem(10, entityplayer);
                    dropMachine(world, x, y, z, blockID, 1f);
                    world.setBlockId(x, y, z, 0);
                }
                return true;
            }
            // The wrench branch above runs before this check. Tile entity access and the GUI below
            // run only when the world is not remote.
            if(world.isRemote)
            {
                return true;
            }
            // The cast matches createTileEntity, which always creates a TileEntityTransmit.
            TileEntityTransmit tileentityfurnace = (TileEntityTransmit)world.getBlockTileEntity(x, y, z);
            // Holding the counter toggles the output instead of opening the GUI.
            if(entityplayer.getCurrentEquippedItem() != null && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemCounter.id) {
                tileentityfurnace.switchOutput();
                return true;
            }
            ModLoader.OpenGUI(entityplayer, new GuiTransmit(entityplayer.inventory, tileentityfurnace));
            return true;
        }

        public void dropMachine(World world, int x, int y, int z, int meta, float mult){
        if (world.isRemote) {
            return;
        }else{

            int item = mod_IndustrialCraft.blockStorage.blockID;
            if (item > 0) {
                float f = 0.7F;
                // The offset is rand·0.7 + 0.15, so the item lands between 0.15 and 0.85 into the
                // block on each axis and never on an edge.
                double offsetX = (double)(world.rand.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
                double offsetY = (double)(world.rand.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
                double offsetZ = (double)(world.rand.nextFloat() * f) + (double)(1.0F - f) * 0.5D;
                EntityItem entityitem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(item, 1, damageDropped(meta)));
                entityitem.delayBeforeCanPickup = 10;
                world.spawnEntityInWorld(entityitem);
            }
            return;
        }
    }

    /**
     * keepInventory is not read, and the block always becomes blockStorage. The tile entity is
     * read before the swap and set back after it so its contents survive.
     */
    public static void setBlockState(boolean keepInventory, World world, int x, int y, int z)
        {
            TileEntity tileentity = world.getBlockTileEntity(x, y, z);
            int meta = world.getBlockMetadata(x, y, z);
            world.setBlockAndMetadata(x, y, z, mod_IndustrialCraft.blockStorage.blockID, meta);
            world.setBlockTileEntity(x, y, z, tileentity);
        }

        protected TileEntity createTileEntity()
        {
            return new TileEntityTransmit();
        }

        public void onBlockPlacedBy(World world, int i, int j, int k, EntityLivingBase entityliving)
        {
        }

        public static int sprite;
        private final boolean active;
}
