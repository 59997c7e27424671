/*
 * Container machine block whose on and off states are two block ids, told apart by isActive;
 * metadata holds the facing that picks the side showing the state-dependent front. setState swaps
 * between the two ids while keeping metadata and tile entity. A wrench dismantles the block into a
 * drop; otherwise activation opens a GuiReactor on the TileEntityReactor from createTileEntity.
 * While active, random ticks can spawn an instantly fused EntityNtntPrimed, which nearby water
 * makes less likely.
 */
package unnamed;

import java.util.Random;

public class BlockReactor extends BlockContainer
{

  /**
   * Filled by loadSprites, which must run before the constructor reads sprites[0].
   */
  public static int[] sprites;
	private final boolean isActive;

	protected BlockReactor(int id, boolean active)
	{
		super(id, Material.stone);
		isActive = active;
		blockIndexInTexture = sprites[0];
	}
	
	  public static void loadSprites() 
	  {
		  sprites = new int[5];
		  sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
		  sprites[1] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Reactor_1.png");
		  sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Reactor_2.png");
		  sprites[3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Reactor_3.png");
		  sprites[4] = mod_IndustrialCraft.spriteGaugeRed;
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
		// Facing starts at 3 and each later matching check overwrites it, so an east/west result
		// beats a north/south one. An axis with both or neither neighbor opaque changes nothing;
		// opaque north and east only gives 3, then 4.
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
			return sprites[0];
		}
		
			// Only sides 2 to 5 reach here: the side equal to the stored facing shows sprites[2]
			// when active or sprites[3] when off, and the rest show sprites[4].
			int facing = blockAccess.getBlockMetadata(x, y, z);
			if (side != facing) {
				return sprites[4];
			} else {
				if (isActive) {
					return sprites[2];
				} else {
					return sprites[3];
				}
			}
	  }
	  
	  
	  public void randomTick(World world, int x, int y, int z, Random random) {
			// The chance per random tick is (int)boom + 1 in 5184000, and the 3x3x3 scan counts
			// the reactor's own cell. With no Material.water it is 301; two matches give 300*0.81 =
			// 243, so 244.
			float boom = 300F;  
			int watercount = 0;
			for (int xmod = -1; xmod < 2; xmod++) {
				for (int ymod = -1; ymod < 2; ymod++) {
					for (int zmod = -1; zmod < 2; zmod++) {
						if (world.getBlockMaterial(x + xmod, y + ymod, z + zmod) == Material.water) {
							watercount++;
						} 
					}
				}
			}
			// each surrounding water block lowers the chance of an explosion
			while (watercount > 0) {
				boom *= 0.9;
				watercount--;
			}
		// The roll happens on every random tick, but only an active reactor spawns the entity; one
		// water block gives 300*0.9 = 270, a chance of 271 in 5184000.
		if (random.nextInt(5184000) <= (int)boom) {
			if (this.isActive) {
			EntityNtntPrimed tnt = new EntityNtntPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F);
			tnt.fuseTimer = 0;
			world.spawnEntityInWorld(tnt);
			}
		}
	}

	  public int getSideTexture(int side) 
	  {
		if (side == 1) {
			return sprites[1];
		}
		if (side == 0) {
			return sprites[0];
		}
		if (side == 3) {
			return sprites[3];
		} else {
			return sprites[4];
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
		// The cast relies on the tile entity here being the TileEntityReactor made by
		// createTileEntity.
		TileEntityReactor tileEntity = (TileEntityReactor)world.getBlockTileEntity(x, y, z);
		ModLoader.OpenGUI(player, new GuiReactor(player.inventory, tileEntity));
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
			int dropItemId = mod_IndustrialCraft.blockReactorOff.blockID;
		// With the 0.95 passed by onBlockActivated, about 1 in 20 dismantles yields a plain
		// blockMachine instead of blockReactorOff.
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
		// Metadata and tile entity are read before the id changes and written back after, so the
		// swapped block keeps its facing and the same tile entity object.
		int meta = world.getBlockMetadata(x, y, z);
		TileEntity tileEntity = world.getBlockTileEntity(x, y, z);

		if (active)
		{
			world.setBlockId(x, y, z, mod_IndustrialCraft.blockReactorOn.blockID);
		}
		else
		{
			world.setBlockId(x, y, z, mod_IndustrialCraft.blockReactorOff.blockID);
		}

		world.setBlockMetadata(x, y, z, meta);
		world.setBlockTileEntity(x, y, z, tileEntity);
	}

	protected TileEntity createTileEntity()
	{
		return new TileEntityReactor();
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
	{
		// Yaw is rounded to the nearest quarter turn and masked into 0..3, which also wraps
		// negatives: yaw 90 gives floor(1.5) = 1 and metadata 5, and yaw -90 gives floor(-0.5) =
		// -1, masked to 3, and metadata 4.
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
