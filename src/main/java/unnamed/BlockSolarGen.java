package unnamed;

import java.util.Random;

public class BlockSolarGen extends BlockContainer
{

  public static int[] sprites;
	private final boolean isActive;

	protected BlockSolarGen(int i, boolean flag)
	{
		super(i, Material.stone);
		isActive = flag;
		// sprites must be filled by loadSprites before this runs.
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

	public int idDropped(int i, Random random)
	{
		return mod_IndustrialCraft.blockMachine.blockID;
	}

	public void onBlockAdded(World world, int i, int j, int k)
	{
		super.onBlockAdded(world, i, j, k);
		setFacingByNeighbors(world, i, j, k);
	}

	/**
	 * The last matching test wins, so east-west outranks north-south; the default facing is 3.
	 */
	private void setFacingByNeighbors(World world, int i, int j, int k)
	{
		int idNorth = world.getBlockId(i, j, k - 1);
		int idSouth = world.getBlockId(i, j, k + 1);
		int idWest = world.getBlockId(i - 1, j, k);
		int idEast = world.getBlockId(i + 1, j, k);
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

		world.setBlockMetadata(i, j, k, facing);
	}

	  public int getBlockTexture(IBlockAccess iblockaccess, int x, int y, int z, int side) 
	  {
		if (side == 1) {
			return sprites[4];
		}
		if (side == 0) {
			return sprites[0];
		}
			// Only the face whose index equals metadata shows the active or inactive sprite.
			int facing = iblockaccess.getBlockMetadata(x, y, z);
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
	  
	  
	  public void randomTick(World world, int i, int j, int k, Random random) {
	  }

	  public int getSideTexture(int side) 
	  {
		if (side == 1) {
			return sprites[4];
		}
		if (side == 0) {
			return sprites[0];
		}
		// The inventory icon puts the front on side 3, in the inactive look.
		if (side == 3) {
			return sprites[3];
		} else {
			return sprites[1];
		}
	  }

	public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
	{
		if ((entityplayer.getCurrentEquippedItem() != null) && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
		{
			// The wrench costs 10 durability; the block is removed after its drop is spawned.
			entityplayer.getCurrentEquippedItem().damageItem(10, entityplayer);
			dropMachine(world, i, j, k, blockID, 0.95F);
			world.setBlockId(i, j, k, 0);
			return true;
		}
		
		if (world.isRemote) {
			return true;
		}
		TileEntitySolarGen tileentityfurnace = (TileEntitySolarGen)world.getBlockTileEntity(i, j, k);
		ModLoader.OpenGUI(entityplayer, new GuiSolarGen(entityplayer.inventory, tileentityfurnace));
		return true;
	}

	public void dropMachine(World world, int i, int j, int k, int x, float chance)
	{
		if (world.isRemote)
		{
			return;
		}
		else
		{
			int dropItemId = mod_IndustrialCraft.blockSolarGenOff.blockID;
		// At 0.95, about one in twenty wrench removals gives blockMachine; otherwise it drops the
		// off generator, whatever the current state.
		if (world.rand.nextFloat() > chance) {
			dropItemId = mod_IndustrialCraft.blockMachine.blockID;
		}
			
			if (dropItemId > 0)
			{

				float f1 = 0.7F;
				// nextFloat*0.7 + 0.15 keeps each offset between 0.15 and 0.85.
				double d = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
				double d1 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
				double d2 = (double)(world.rand.nextFloat() * f1) + (double)(1.0F - f1) * 0.5D;
				EntityItem entityitem = new EntityItem(world, i + d, j + d1, k + d2, new ItemStack(dropItemId, 1, damageDropped(x)));
				entityitem.delayBeforeCanPickup = 10;
				world.spawnEntityInWorld(entityitem);
			}
			return;
		}
	}

	public static void setState(boolean active, World world, int i, int j, int k)
	{
		// Read before setBlockId, which can reset both, and written back so facing and stored
		// state survive the on/off swap.
		int meta = world.getBlockMetadata(i, j, k);
		TileEntity tileentity = world.getBlockTileEntity(i, j, k);

		if (active)
		{
			world.setBlockId(i, j, k, mod_IndustrialCraft.blockSolarGenOn.blockID);
		}
		else
		{
			world.setBlockId(i, j, k, mod_IndustrialCraft.blockSolarGenOff.blockID);
		}

		world.setBlockMetadata(i, j, k, meta);
		world.setBlockTileEntity(i, j, k, tileentity);
	}

	protected TileEntity createTileEntity()
	{
		return new TileEntitySolarGen();
	}

	public void onBlockPlacedBy(World world, int i, int j, int k, EntityLivingBase entityliving)
	{
		// Yaw is rounded to the nearest quarter: yaw 45 gives 1.0, floored to 1, so meta 5. &3
		// keeps yaw beyond 0 to 360 in range.
		int facing = MathHelper.floor((double)((entityliving.rotationYaw * 4F) / 360F) + 0.5D) & 3;

		if (facing == 0)
		{
			world.setBlockMetadata(i, j, k, 2);
		}

		if (facing == 1)
		{
			world.setBlockMetadata(i, j, k, 5);
		}

		if (facing == 2)
		{
			world.setBlockMetadata(i, j, k, 3);
		}

		if (facing == 3)
		{
			world.setBlockMetadata(i, j, k, 4);
		}
	}

}
