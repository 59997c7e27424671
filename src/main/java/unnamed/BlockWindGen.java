/*
 * Machine block with an off and an on variant, told apart by the active flag, that stores its
 * front side in metadata and keeps its working state in a TileEntityWindGen. onBlockAdded turns
 * the front away from an opaque neighbour, and onBlockPlacedBy sets it from the placer's yaw. Both
 * only write metadata, which the texture methods then read. setActive swaps between the two block
 * ids and carries the metadata and tile entity across. loadSprites must fill the shared sprite
 * table before any instance is constructed.
 */
package unnamed;

import java.util.Random;

/**
 * Wind generator block. The active flag picks the top sprite, and the metadata holds the facing
 * side (2 to 5), which gets the front sprite.
 */
public class BlockWindGen extends BlockContainer
{
    private final boolean active;
    /**
     * Static, so every instance reads the same five sprite indices filled in by loadSprites.
     */
    public static int sprites[];

    protected BlockWindGen(int id, boolean isActive)
    {
        super(id, Material.wood);
        active = isActive;
        // sprites is read here, so loadSprites must run before any instance is built or this
        // throws a NullPointerException.
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites()
    {
      // Index roles used by the texture methods: 0 bottom, 1 top when off, 2 top when on, 3 front,
      // 4 the other sides.
      sprites = new int[5];
      sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
      sprites[1] = mod_IndustrialCraft.spriteBatOff;
      sprites[2] = mod_IndustrialCraft.spriteBatOn;
      // Only the front sprite is registered here. The other four reuse indices already held by
      // mod_IndustrialCraft.
      sprites[3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "WindGenerator_1.png");
      sprites[4] = mod_IndustrialCraft.spriteBlueSide;
    }
    /**
     * Breaking the block always drops the basic machine block, not the generator itself.
     */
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
    /**
     * Turns the front away from a single opaque neighbour. Later checks override earlier ones, so
     * the x axis wins over z. With no opaque neighbour, or both sides opaque on an axis, it keeps
     * the default 3.
     */
    private void updateFacing(World world, int x, int y, int z)
    {
        int northID = world.getBlockId(x, y, z - 1);
        int southID = world.getBlockId(x, y, z + 1);
        int westID = world.getBlockId(x - 1, y, z);
        int eastID = world.getBlockId(x + 1, y, z);
        // For example, an opaque block only at z - 1 gives 3, while opaque blocks at z - 1 and x +
        // 1 end at 4, because the east check runs last.
        byte facing = 3;
        if(Block.opaque[northID] && !Block.opaque[southID])
        {
            facing = 3;
        }
        if(Block.opaque[southID] && !Block.opaque[northID])
        {
            facing = 2;
        }
        if(Block.opaque[westID] && !Block.opaque[eastID])
        {
            facing = 5;
        }
        if(Block.opaque[eastID] && !Block.opaque[westID])
        {
            facing = 4;
        }
        // Always written, so it replaces whatever metadata the block was added with.
        world.setBlockMetadata(x, y, z, facing);
    }    
    /**
     * Side 1 is the top and 0 the bottom. The side equal to the stored metadata gets the front
     * sprite.
     */
    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side) {
      if(side == 1)
      {
        if(active)
        {
          return sprites[2];
        }
        return sprites[1];
      }
      if(side == 0)
      {
        return sprites[0];
      }
      // Sides 0 and 1 have already returned, so a metadata of 0 or 1 matches no side, and all four
      // sides then show sprites[4].
      int metadata = blockAccess.getBlockMetadata(x,y,z);
      if(side != metadata)
      {
        return sprites[4];
      }
      return sprites[3];
    }    
    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * Needs no world metadata; side 3 is always drawn as the front.
     */
    public int getBlockTextureFromSide(int side)
    {
      // The top always uses sprites[1], the off sprite, whatever active is.
      if(side == 1)
      {
        return sprites[1];
      }
      if(side == 0)
      {
        return sprites[0];
      }
      if(side == 3)
      {
        return sprites[3];
      }
      return sprites[4];
    }
  
    /**
     * Using a wrench costs it 10 damage and removes the block on both sides. The drop itself only
     * spawns off the remote side.
     */
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The null check comes first, so an empty hand falls through to the other branches instead
        // of failing on itemID.
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(10, player);
            // The drop is spawned before the block is cleared. A chance of 0.95 gives the off
            // generator about 19 times in 20.
            dropMachine(world, x, y, z, blockID, 0.95F);
			world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        else if(world.isRemote)
        {
            // On the remote side a non-wrench use is still reported as handled, but no GUI is
            // opened.
            return true;
        }
        else
        {
            // The cast relies on this position holding the TileEntityWindGen that createTileEntity
            // supplies. Any other type throws a ClassCastException.
            TileEntityWindGen tileEntity = (TileEntityWindGen)world.getBlockTileEntity(x, y, z);
            ModLoader.OpenGUI(player, new GuiWindGen(player.inventory, tileEntity));
            return true;
        }
    }

  
    /**
     * With probability chance the drop is the off-state generator, otherwise the basic machine block.
     */
    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if (world.isRemote)
        {
            return;
        }
        int dropID = mod_IndustrialCraft.blockWindGenOff.blockID;
        // nextFloat returns values in [0, 1), so a chance of 1 or more never falls back to the
        // machine block.
        if (world.rand.nextFloat() > chance)
        {
            dropID = mod_IndustrialCraft.blockMachine.blockID;
        }
        // Only a positive id spawns anything.
        if (dropID > 0)
        {
            float spread = 0.7F;
            // Each offset lies in [0.15, 0.85): 0.15 from (1 - 0.7) * 0.5, plus up to 0.7.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            // Pickup is held off for 10 updates of the item entity.
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }

 
    /**
     * Swapping the block id would replace the facing metadata and the tile entity, so both are
     * read first and restored afterwards.
     */
    public static void setActive(boolean isActive, World world, int x, int y, int z)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        if (isActive)
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockWindGenOn.blockID);
        }
        else
        {
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockWindGenOff.blockID);
        }
        world.setBlockMetadata(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

  
    protected TileEntity createTileEntity()
    {
        // Each placed generator gets its own new TileEntityWindGen.
        return new TileEntityWindGen();
    }
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
      // Yaw is mapped to quarter turns 0 to 3. For example, 90 * 4 / 360 + 0.5 = 1.5, which floors
      // to 1 and gives metadata 5.
      int facing = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;
      // Quarter turns 0, 1, 2 and 3 map to sides 2, 5, 3 and 4. The & 3 keeps negative yaw in
      // range: -90 gives floor(-0.5) = -1, and -1 & 3 = 3, which sets metadata 4.
      if(facing == 0)
      {
        world.setBlockMetadata(x, y, z, 2);
      }
      if(facing == 1)
      {
        world.setBlockMetadata(x, y, z, 5);
      }
      if(facing == 2)
      {
          world.setBlockMetadata(x, y, z, 3);
      }
      if(facing == 3)
      {
          world.setBlockMetadata(x, y, z, 4);
      }

    }
}
