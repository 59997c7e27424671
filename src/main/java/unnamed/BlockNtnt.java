/*
 * Explosive block that is replaced by an EntityNtntPrimed at its center once triggered. Redstone
 * power from a power-providing neighbor makes it call ignite and clear its cell. An explosion
 * spawns the entity with a shortened random fuse instead. Breaking it drops nothing, but a wrench
 * dismantles it for 5 durability and drops one of itself through dropMachine.
 */
package unnamed;

import java.util.Random;

public class BlockNtnt extends Block {

	public BlockNtnt(int id, int textureIndex) {
		super(id, textureIndex, Material.explosive);
	}

	/**
	 * The bottom (side 0) and top (side 1) use fixed texture indexes; every other side uses the
	 * index given to the constructor.
	 */
	public int getSideTexture(int side) {
		if (side == 0)
			return 10;
		if (side == 1)
			return 9;
		else
			return blockIndexInTexture;
	}

	/**
	 * Ignites only when the neighbor id is nonzero, that neighbor can supply power, and this
	 * position is powered; id > 0 also keeps id 0 from indexing blocksList.
	 */
	public void onNeighborBlockChange(World world, int x, int y, int z, int id) {
		if (id > 0 && blocksList[id].canProvidePower() && world.isBlockPowered(x, y, z)) {
			ignite(world, x, y, z, 0);
			// On a remote world ignite spawns nothing, yet this line still clears the block to
			// air.
			world.setBlockId(x, y, z, 0);
		}
	}

	public int quantityDropped(Random random) {
		return 0;
	}

	public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {
		EntityNtntPrimed tnt = new EntityNtntPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F);
		// Gives a fuse from fuseTimer/8 up to fuseTimer/8 + fuseTimer/4 - 1, so a fuse of 80
		// becomes 10 to 29; nextInt needs a positive bound, so fuseTimer must be at least 4.
		tnt.fuseTimer = world.rand.nextInt(tnt.fuseTimer / 4) + tnt.fuseTimer / 8;
		world.spawnEntityInWorld(tnt);
	}

	public void ignite(World world, int x, int y, int z, int meta) {
		if (world.isRemote) {
			return;
		}
		else {
			EntityNtntPrimed tnt = new EntityNtntPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F);
			world.spawnEntityInWorld(tnt);
			world.playSoundAtEntity(tnt, "random.fuse", 1.0F, 1.0F);
			return;
		}
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
		if ((player.getCurrentEquippedItem() != null) && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id) {
			player.getCurrentEquippedItem().damageItem(5, player);
			dropMachine(world, x, y, z, blockID, 1.0F);
			world.setBlockId(x, y, z, 0);
			return true;
		}
		else {
			return false;
		}
	}

	public void dropMachine(World world, int x, int y, int z, int metadata, float chance) {
		if (world.isRemote) {
			return;
		}
		else {
			int dropItemId = mod_IndustrialCraft.blockNtnt.blockID;

			if (dropItemId > 0) {

				float spread = 0.7F;
				// Each offset falls in 0.15 to 0.85, which keeps the drop inside the block's cell.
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
}
