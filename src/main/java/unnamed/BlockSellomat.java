/*
 * Single-state container block with its facing kept in metadata; used without a wrench, it opens a
 * GuiSellomat on its TileEntitySellomat. A wrench costs 10 durability and always yields one
 * Sellomat, since idDropped and dropMachine both name blockSellomat and the chance argument is not
 * read. setState only re-sets the same block id while keeping metadata and tile entity.
 */
package unnamed;

import java.util.Random;

public class BlockSellomat extends BlockContainer
{

  public static int[] sprites;
	private final boolean isActive;

	protected BlockSellomat(int id)
	{
		super(id, Material.stone);
		// Always true, so getBlockTexture always takes the sprites[3] branch, which holds the same
		// index as sprites[2].
		isActive = true;
		blockIndexInTexture = sprites[0];
	}
	
	  public static void loadSprites() 
	  {
		  sprites = new int[5];
		  // Indexes: 0 sides, 1 top, 2 and 3 the front, 4 bottom.
		  sprites[0] = mod_IndustrialCraft.spriteIronSide;
		  sprites[1] = mod_IndustrialCraft.spriteIronTop;
		  sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Sellomat.png");
		  sprites[3] = sprites[2];
		  sprites[4] = mod_IndustrialCraft.spriteIronBottom;
	  }

	public int idDropped(int meta, Random random)
	{
		return mod_IndustrialCraft.blockSellomat.blockID;
	}

	public void onBlockAdded(World world, int x, int y, int z)
	{
		super.onBlockAdded(world, x, y, z);
		setFacingByNeighbors(world, x, y, z);
	}

	private void setFacingByNeighbors(World world, int x, int y, int z)
	{
		// Facing starts at 3; an east/west result set later overrides a north/south one, and an
		// axis with both or neither neighbor opaque sets nothing. Only south opaque gives 2.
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
			return sprites[1];
		}
		if (side == 0) {
			return sprites[4];
		}
		
			// Sides 2 to 5: the side matching the stored facing shows the front, and the others
			// show sprites[0].
			int facing = blockAccess.getBlockMetadata(x, y, z);
			if (side != facing) {
				return sprites[0];
			} else {
				if (isActive) {
					return sprites[3];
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
			return sprites[1];
		}
		if (side == 0) {
			return sprites[4];
		}
		// With no world position, side 3 is drawn as the front.
		if (side == 3) {
			return sprites[2];
		} else {
			return sprites[0];
		}
	  }

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		if ((player.getCurrentEquippedItem() != null) && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
		{
			player.getCurrentEquippedItem().damageItem(10, player);
			dropMachine(world, x, y, z, blockID, 1.0F);
			world.setBlockId(x, y, z, 0);
			return true;
		}
		
		if (world.isRemote) {
			return true;
		}
		// The cast assumes the TileEntitySellomat made by createTileEntity is still at this
		// position.
		TileEntitySellomat tileEntity = (TileEntitySellomat)world.getBlockTileEntity(x, y, z);
		ModLoader.OpenGUI(player, new GuiSellomat(player.inventory, tileEntity));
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
			int dropItemId = mod_IndustrialCraft.blockSellomat.blockID;
			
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
		// The active argument is not read, and the id is always blockSellomat's. Metadata and tile
		// entity are captured first and restored after, so facing and state survive.
		int meta = world.getBlockMetadata(x, y, z);
		TileEntity tileEntity = world.getBlockTileEntity(x, y, z);

		world.setBlockId(x, y, z, mod_IndustrialCraft.blockSellomat.blockID);

		world.setBlockMetadata(x, y, z, meta);
		world.setBlockTileEntity(x, y, z, tileEntity);
	}

	protected TileEntity createTileEntity()
	{
		return new TileEntitySellomat();
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
	{
		// Yaw 0 gives floor(0.5) = 0 and metadata 2; yaw 270 gives floor(3.5) = 3 and metadata 4;
		// &3 wraps negative yaws into range.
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
