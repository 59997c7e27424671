/*
 * Container generator block in on and off variants stored as two block ids, told apart by
 * isActive. Its facing in metadata chooses which horizontal side shows the state-dependent front.
 * setState swaps the variants while keeping metadata and tile entity. A wrench dismantles the
 * block; otherwise activation opens a GuiSolarGen on its TileEntitySolarGen, and randomTick is
 * empty.
 */
package unnamed;

import java.util.Random;

public class BlockSolarGen extends BlockContainer
{

  /**
   * Set by loadSprites, which must run before the constructor: 0 is the bottom, 1 the plain sides,
   * 2 and 3 the active and inactive front, and 4 the top.
   */
  public static int[] sprites;
	private final boolean isActive;

	protected BlockSolarGen(int id, boolean active)
	{
		super(id, Material.stone);
		isActive = active;
		blockIndexInTexture = sprites[0];
	}
	
	  public static void loadSprites() 
	  {
		  sprites = new int[5];
		  sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
		  sprites[1] = mod_IndustrialCraft.spriteBlueSide;
		  sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "SolarGenerator_2.png");
		  sprites[3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "SolarGenerator_3.png");
		  sprites[4] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "SolarGenerator_1.png");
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
		// Facing starts at 3, and each later matching check overwrites it, so east/west decides
		// over north/south; opaque north and opaque west only give 3, then 5.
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
			// Only sides 2 to 5 reach here; a side equal to the stored facing is the front.
			int facing = blockAccess.getBlockMetadata(x, y, z);
			if (side != facing) {
				return sprites[1];
			} else {
				if (isActive) {
					return sprites[2];
				} else {
					return sprites[3];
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
		// With no world to read, side 3 gets the inactive front.
		if (side == 3) {
			return sprites[3];
		} else {
			return sprites[1];
		}
	  }

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		if ((player.getCurrentEquippedItem() != null) && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
		{
			// Dismantling costs 10 durability and drops through dropMachine, then this block
			// clears the cell to air.
			player.getCurrentEquippedItem().damageItem(10, player);
			dropMachine(world, x, y, z, blockID, 0.95F);
			world.setBlockId(x, y, z, 0);
			return true;
		}
		
		if (world.isRemote) {
			return true;
		}
		// The cast relies on the TileEntitySolarGen from createTileEntity being at this position.
		TileEntitySolarGen tileEntity = (TileEntitySolarGen)world.getBlockTileEntity(x, y, z);
		ModLoader.OpenGUI(player, new GuiSolarGen(player.inventory, tileEntity));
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
			int dropItemId = mod_IndustrialCraft.blockSolarGenOff.blockID;
		// At 0.95, a roll above it (about 5%) swaps the drop for a plain blockMachine.
		if (world.rand.nextFloat() > chance) {
			dropItemId = mod_IndustrialCraft.blockMachine.blockID;
		}
			
			if (dropItemId > 0)
			{

				float spread = 0.7F;
				// Each offset ranges over 0.15 to 0.85, so the item appears inside the cell.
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
		// Captured before setBlockId and restored after, so both variants share the facing and the
		// tile entity object.
		int meta = world.getBlockMetadata(x, y, z);
		TileEntity tileEntity = world.getBlockTileEntity(x, y, z);

		if (active)
		{
			world.setBlockId(x, y, z, mod_IndustrialCraft.blockSolarGenOn.blockID);
		}
		else
		{
			world.setBlockId(x, y, z, mod_IndustrialCraft.blockSolarGenOff.blockID);
		}

		world.setBlockMetadata(x, y, z, meta);
		world.setBlockTileEntity(x, y, z, tileEntity);
	}

	protected TileEntity createTileEntity()
	{
		return new TileEntitySolarGen();
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
	{
		// Yaw 90 rounds to quarter 1 (floor 1.5), giving metadata 5; yaw -180 gives floor(-1.5) =
		// -2, masked to 2, giving metadata 3.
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
