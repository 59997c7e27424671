/*
 * Container machine block in on and off variants, two block ids told apart by isActive. A facing
 * stored in metadata picks which horizontal side shows the state-dependent front. setState swaps
 * between the variants while keeping metadata and tile entity. A wrench dismantles the block;
 * otherwise activation opens a GuiRecycler on its TileEntityRecycler, and random ticks do nothing.
 */
package unnamed;

import java.util.Random;

public class BlockRecycler extends BlockContainer
{

  /**
   * Filled by loadSprites before construction: index 0 is the bottom, 4 the top, 1 and 2 the
   * active and inactive front, and 3 the other sides.
   */
  public static int[] sprites;
	private final boolean isActive;

	protected BlockRecycler(int id, boolean active)
	{
		super(id, Material.stone);
		isActive = active;
		blockIndexInTexture = sprites[0];
	}
	
	  public static void loadSprites() 
	  {
		  sprites = new int[5];
		  sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
		  sprites[1] = mod_IndustrialCraft.spritePressOn;
		  sprites[2] = mod_IndustrialCraft.spritePressOff;
		  sprites[3] = mod_IndustrialCraft.spriteBlueSide;
		  sprites[4] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Recycler_1.png");
	  }

	public int idDropped(int meta, Random random)
	{
		return mod_IndustrialCraft.blockMachine.blockID;
	}

	public void onBlockAdded(World world, int x, int y, int z)
	{
		super.onBlockAdded(world, x, y, z);
		setFacingByNeighbors(world, x, y, z);
	}

	private void setFacingByNeighbors(World world, int x, int y, int z)
	{
		// Facing starts at 3, and later checks override earlier ones, so a west-only opaque
		// neighbor (5) or east-only one (4) beats any north/south result. An axis with both or
		// neither side opaque is left out.
		int idNorth = world.getBlockId(x, y, z - 1);
		int idSouth = world.getBlockId(x, y, z + 1);
		int idWest = world.getBlockId(x - 1, y, z);
		int idEast = world.getBlockId(x + 1, y, z);
		byte facing = 3;

		if (opaque[idNorth] && !opaque[idSouth])
		{
			facing = 3;
		}

		if (opaque[idSouth] && !opaque[idNorth])
		{
			facing = 2;
		}

		if (opaque[idWest] && !opaque[idEast])
		{
			facing = 5;
		}

		if (opaque[idEast] && !opaque[idWest])
		{
			facing = 4;
		}

		world.setBlockMetadata(x, y, z, facing);
	}

	  public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side) 
	  {
		if (side == 1) {
			return sprites[4];
		}
		if (side == 0) {
			return sprites[0];
		}
		
			// Only sides 2 to 5 reach here; the one equal to the stored facing is the front.
			int facing = blockAccess.getBlockMetadata(x, y, z);
			if (side != facing) {
				return sprites[3];
			} else {
				if (isActive) {
					return sprites[1];
				} else {
					return sprites[2];
				}
			}
	  }
	  
	  
	  public void randomTick(World world, int x, int y, int z, Random random) {
	  }


	  public int getSideTexture(int side) 
	  {
		if (side == 1) {
			return sprites[4];
		}
		if (side == 0) {
			return sprites[0];
		}
		// With no world position to read, side 3 is treated as the front and shown in its off
		// state.
		if (side == 3) {
			return sprites[2];
		} else {
			return sprites[3];
		}
	  }

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		if ((player.getCurrentEquippedItem() != null) && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
		{
			player.getCurrentEquippedItem().damageItem(10, player);
			dropMachine(world, x, y, z, blockID, 0.95F);
			world.setBlockId(x, y, z, 0);
			return true;
		}
		
		if (world.isRemote) {
			return true;
		}
		// The cast assumes the tile entity is the TileEntityRecycler from createTileEntity.
		TileEntityRecycler tileEntity = (TileEntityRecycler)world.getBlockTileEntity(x, y, z);
		ModLoader.OpenGUI(player, new GuiRecycler(player.inventory, tileEntity));
		return true;
	}

	public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
	{
		if (world.isRemote)
		{
			return;
		}
		else
		{
			int dropItemId = mod_IndustrialCraft.blockRecyclerOff.blockID;
		// A roll above chance (about 5% of calls at 0.95) drops a blockMachine instead of
		// blockRecyclerOff.
		if (world.rand.nextFloat() > chance) {
			dropItemId = mod_IndustrialCraft.blockMachine.blockID;
		}
			
			if (dropItemId > 0)
			{

				float spread = 0.7F;
				double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
				double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
				double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
				EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropItemId, 1, damageDropped(metadata)));
				entityItem.delayBeforeCanPickup = 10;
				world.spawnEntityInWorld(entityItem);
			}
			return;
		}
	}

	public static void setState(boolean active, World world, int x, int y, int z)
	{
		// These are read before the id is swapped and restored afterwards, so the new variant
		// keeps its facing and the same tile entity.
		int meta = world.getBlockMetadata(x, y, z);
		TileEntity tileEntity = world.getBlockTileEntity(x, y, z);

		if (active)
		{
			world.setBlockId(x, y, z, mod_IndustrialCraft.blockRecyclerOn.blockID);
		}
		else
		{
			world.setBlockId(x, y, z, mod_IndustrialCraft.blockRecyclerOff.blockID);
		}

		world.setBlockMetadata(x, y, z, meta);
		world.setBlockTileEntity(x, y, z, tileEntity);
	}

	protected TileEntity createTileEntity()
	{
		return new TileEntityRecycler();
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
	{
		// Rounds yaw to a quarter turn: yaw 180 gives floor(2.5) = 2, so metadata 3; the &3 folds
		// negative or over-360 yaws into 0..3.
		int facing = MathHelper.floor((living.rotationYaw * 4F) / 360F + 0.5D) & 3;

		if (facing == 0)
		{
			world.setBlockMetadata(x, y, z, 2);
		}

		if (facing == 1)
		{
			world.setBlockMetadata(x, y, z, 5);
		}

		if (facing == 2)
		{
			world.setBlockMetadata(x, y, z, 3);
		}

		if (facing == 3)
		{
			world.setBlockMetadata(x, y, z, 4);
		}
	}

}
