package unnamed;

import java.util.Random;

public class BlockRecycler extends BlockContainer
{

  public static int[] sprites;
	private final boolean isActive;

	protected BlockRecycler(int i, boolean flag)
	{
		super(i, Material.stone);
		isActive = flag;
		// loadSprites must be called before constructing; sprites[0] is read here.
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
	 * Each later test overrides earlier ones, so east-west beats north-south; the default is 3 if
	 * no axis has one opaque side alone.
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
		
			// The front is the side whose index equals metadata, 2 to 5; it alone shows the on or
			// off sprite.
			int facing = iblockaccess.getBlockMetadata(x, y, z);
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
		// Inventory rendering treats side 3 as the front, drawn in the off state.
		if (side == 3) {
			return sprites[2];
		} else {
			return sprites[3];
		}
	  }

	public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer entityplayer)
	{
		if ((entityplayer.getCurrentEquippedItem() != null) && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
		{
			entityplayer.getCurrentEquippedItem().damageItem(10, entityplayer);
			dropMachine(world, i, j, k, blockID, 0.95F);
			world.setBlockId(i, j, k, 0);
			return true;
		}
		
		if (world.isRemote) {
			return true;
		}
		TileEntityRecycler tileentityfurnace = (TileEntityRecycler)world.getBlockTileEntity(i, j, k);
		ModLoader.OpenGUI(entityplayer, new GuiRecycler(entityplayer.inventory, tileentityfurnace));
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
			int dropItemId = mod_IndustrialCraft.blockRecyclerOff.blockID;
		// At chance 0.95, roughly 5% of wrench removals yield blockMachine; the off variant drops
		// even from an active recycler.
		if (world.rand.nextFloat() > chance) {
			dropItemId = mod_IndustrialCraft.blockMachine.blockID;
		}
			
			if (dropItemId > 0)
			{

				float f1 = 0.7F;
				// Offsets fall in 0.15 to 0.85, keeping the item inside the cell.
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
		// Captured before setBlockId, which can clear metadata and the tile entity, then restored.
		int meta = world.getBlockMetadata(i, j, k);
		TileEntity tileentity = world.getBlockTileEntity(i, j, k);

		if (active)
		{
			world.setBlockId(i, j, k, mod_IndustrialCraft.blockRecyclerOn.blockID);
		}
		else
		{
			world.setBlockId(i, j, k, mod_IndustrialCraft.blockRecyclerOff.blockID);
		}

		world.setBlockMetadata(i, j, k, meta);
		world.setBlockTileEntity(i, j, k, tileentity);
	}

	protected TileEntity createTileEntity()
	{
		return new TileEntityRecycler();
	}

	public void onBlockPlacedBy(World world, int i, int j, int k, EntityLivingBase entityliving)
	{
		// Maps yaw to quarters 0 to 3, then to meta 2, 5, 3, 4. Yaw 180 gives 2.5, floored to 2,
		// so meta 3.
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
