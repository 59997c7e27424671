/*
 * Implements a machine block split into an idle and a running id, told apart by a final active
 * flag, that shares the iron casing sprites and adds two front images through terrain overrides.
 * Facing is a side number 2 to 5 in metadata, set from opaque neighbours on add or from the
 * placer's yaw, and the front sprite appears only on that side. Right-clicking opens the GUI or,
 * with a wrench, breaks the block into a drop chosen in dropMachine. setState swaps between the
 * two ids and writes metadata and tile entity back.
 */
package unnamed;

import java.util.Random;

public class BlockElecFurnace extends BlockContainer
{
	/**
	 * Selects the running or idle front sprite; the flag cannot change, so switching state means
	 * swapping block ids.
	 */
	private final boolean active;
	public static int[] sprites;

	protected BlockElecFurnace(int id, boolean isActive)
	{
		super(id, Material.iron);
		active = isActive;
		// loadSprites must run before any instance is built, or sprites is still null here.
		blockIndexInTexture = sprites[0];
	}

	/**
	 * Slots 2 and 3 are new ModLoader overrides of terrain.png; the rest copy indices that
	 * mod_IndustrialCraft must already hold.
	 */
	public static void loadSprites()
	{
		// Index layout: 0 side, 1 top, 2 idle front, 3 active front, 4 bottom.
		sprites = new int[5];
		sprites[0] = mod_IndustrialCraft.spriteIronSide;
		sprites[1] = mod_IndustrialCraft.spriteIronTop;
		sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "ElecFurnace_2.png");
		sprites[3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "ElecFurnace_1.png");
		sprites[4] = mod_IndustrialCraft.spriteIronBottom;
	}

	public int idDropped(int meta, Random rand)
	{
			// Both variants return the blockAdvFurnaceOff id, not this block's own off id, and the
			// arguments are ignored.
			return mod_IndustrialCraft.blockAdvFurnaceOff.blockID;
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z)
	{
		super.onBlockAdded(world, x, y, z);
		updateFacing(world, x, y, z);
	}

	// Picks the front side from the solid blocks around it
	private void updateFacing(World world, int x, int y, int z)
	{
		int northID = world.getBlockId(x, y, z - 1);
		int southID = world.getBlockId(x, y, z + 1);
		int westID = world.getBlockId(x - 1, y, z);
		int eastID = world.getBlockId(x + 1, y, z);

		// Example: opaque blocks on both z sides leave 3 unless the x axis differs; opaque only at
		// x + 1 makes it 4.
		byte facing = 3;

		// Later tests override earlier ones, so a one-sided match on the x axis beats one on the z
		// axis. With no one-sided match the value stays 3.
		if (Block.opaque[northID] && !Block.opaque[southID])
		{
			facing = 3;
		}

		if (Block.opaque[southID] && !Block.opaque[northID])
		{
			facing = 2;
		}

		if (Block.opaque[westID] && !Block.opaque[eastID])
		{
			facing = 5;
		}

		if (Block.opaque[eastID] && !Block.opaque[westID])
		{
			facing = 4;
		}
		world.setBlockMetadataWithNotify(x, y, z, facing);
	}

	public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
	{
		// Top and bottom are checked first, so they never show a front face.
		if (side == 1)
		{
			return sprites[1];
		}

		if (side == 0)
		{
			return sprites[4];
		}

		// Example: metadata 3 with side 3 returns sprites[3] when active and sprites[2] when idle;
		// side 4 returns sprites[0].
		int metadata = blockAccess.getBlockMetadata(x, y, z);

		// Only the side equal to the stored value shows the front sprite.
		if (side != metadata)
		{
			return sprites[0];
		}

		if (active)
		{
			return sprites[3];
		}
		else
		{
			return sprites[2];
		}
	}

	public void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
	}

	/**
	 * The front is fixed on side 3 and drawn idle, since no metadata is available here.
	 */
	public int getSideTexture(int side)
	{
		if (side == 1)
		{
			return sprites[1];
		}

		if (side == 0)
		{
			return sprites[4];
		}

		if (side == 3)
		{
			return sprites[2];
		}
		else
		{
			return sprites[0];
		}
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
	{
		// This runs before the world.isRemote check, but dropMachine itself returns early when
		// world.isRemote is set.
		if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id) {
			player.getCurrentEquippedItem().damageItem(10, player);
			this.dropMachine(world, x, y, z, this.blockID, 0.95f);
			// Clears the spot whether or not an item was spawned.
			world.setBlockWithNotify(x, y, z, 0);
			return true;
		}

		if (world.isRemote) {
			return true;
		}
		// A tile entity of another type at this spot throws ClassCastException.
		TileEntityElecFurnace tileEntity = (TileEntityElecFurnace)world.getBlockTileEntity(x, y, z);
		ModLoader.OpenGUI(player, new GuiElecFurnace(player.inventory, tileEntity));

		return true;
	}
	
	/**
	 * The id parameter feeds damageDropped only; draws up to chance keep the idle furnace id,
	 * about 95% of the time with the wrench's 0.95.
	 */
	public void dropMachine(World world, int x, int y, int z, int id, float chance) {
		if(world.isRemote) return;
		// The idle id is used for both variants, so a running furnace is never dropped as running.
		int dropId = mod_IndustrialCraft.blockElecFurnaceOff.blockID;
		
		// A draw above chance swaps the drop to blockAdvFurnaceOff. With 0.95, only draws above
		// 0.95 do so.
		if(world.rand.nextFloat() > chance) {
			dropId = mod_IndustrialCraft.blockAdvFurnaceOff.blockID;
		}
        // Skips the spawn when the chosen id is not positive.
        if (dropId > 0)
        {
                float spread = 0.7F;
                // For a draw r in [0,1), the offset is r * 0.7 + 0.15, which keeps the item
                // between 0.15 and 0.85 inside the block.
                double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
                EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropId, 1, this.damageDropped(id)));
                entityItem.delayBeforeCanPickup = 10;
                world.spawnEntityInWorld(entityItem);
        }
	}

	// Swaps between the on and off block while keeping metadata and tile entity
	public static void setState(boolean isActive, World world, int x, int y, int z)
	{
		// Both values are read before the block id changes so they can be written back afterwards.
		int metadata = world.getBlockMetadata(x, y, z);
		TileEntity tileEntity = world.getBlockTileEntity(x, y, z);

		if (isActive) {
			world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockElecFurnaceOn.blockID);
		} else {
			world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockElecFurnaceOff.blockID);
		}

		// Metadata first, then the tile entity, so facing and contents return after the id swap.
		world.setBlockMetadataWithNotify(x, y, z, metadata);
		world.setBlockTileEntity(x, y, z, tileEntity);
	}

	protected TileEntity createTileEntity()
	{
		// onBlockActivated casts to this type when opening the GUI.
		return new TileEntityElecFurnace();
	}

	/**
	 * Continuing, 1.5 floors to 1 and gives metadata 5; yaw 180 gives 2.5, index 2 and metadata 3;
	 * yaw -180 gives -1.5, floor -2, index 2 and metadata 3.
	 */
	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
	{
		// The & 3 keeps the index in 0..3, even for negative values. For example, rotationYaw of 90
		// gives 1.5 before MathHelper.floor.
		int facing = MathHelper.floor(living.rotationYaw * 4F / 360F + 0.5D) & 3;

		// Indexes 0, 1, 2 and 3 map to 2, 5, 3 and 4.
		if (facing == 0)
		{
			world.setBlockMetadataWithNotify(x, y, z, 2);
		}

		if (facing == 1)
		{
			world.setBlockMetadataWithNotify(x, y, z, 5);
		}

		if (facing == 2)
		{
			world.setBlockMetadataWithNotify(x, y, z, 3);
		}

		if (facing == 3)
		{
			world.setBlockMetadataWithNotify(x, y, z, 4);
		}
	}
}
