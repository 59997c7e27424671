package unnamed;

import java.util.Random;

public class BlockNtnt extends Block {

	public BlockNtnt(int i, int j) {
		super(i, j, Material.explosive);
	}

	public int getSideTexture(int i) {
		if (i == 0)
			return 10;
		if (i == 1)
			return 9;
		else
			return blockIndexInTexture;
	}

	/**
	 * Ignites only when the neighbor id is nonzero, that neighbor can supply power, and this
	 * position is powered; l > 0 also keeps id 0 from indexing blocksList.
	 */
	public void onNeighborBlockChange(World world, int i, int j, int k, int l) {
		if (l > 0 && blocksList[l].canProvidePower() && world.isBlockPowered(i, j, k)) {
			ignite(world, i, j, k, 0);
			world.setBlockId(i, j, k, 0);
		}
	}

	/**
	 * Breaking yields nothing; only the wrench path returns the block.
	 */
	public int quantityDropped(Random random) {
		return 0;
	}

	public void onBlockDestroyedByExplosion(World world, int i, int j, int k) {
		EntityNtntPrimed entitytntprimed = new EntityNtntPrimed(world, (float) i + 0.5F, (float) j + 0.5F, (float) k + 0.5F);
		// A chained ignition shortens the fuse to fuseTimer/8 plus up to fuseTimer/4 - 1, so 80
		// gives 10 to 29. nextInt needs fuseTimer of at least 4.
		entitytntprimed.fuseTimer = world.rand.nextInt(entitytntprimed.fuseTimer / 4) + entitytntprimed.fuseTimer / 8;
		world.spawnEntityInWorld(entitytntprimed);
	}

	public void ignite(World world, int i, int j, int k, int meta) {
		// Only the non-remote world spawns the entity.
		if (world.isRemote) {
			return;
		}
		else {
			EntityNtntPrimed entitytntprimed = new EntityNtntPrimed(world, (float) i + 0.5F, (float) j + 0.5F, (float) k + 0.5F);
			world.spawnEntityInWorld(entitytntprimed);
			world.playSoundAtEntity(entitytntprimed, "random.fuse", 1.0F, 1.0F);
			return;
		}
	}

	public boolean onBlockActivated(World world, int i, int j, int k, EntityPlayer entityplayer) {
		if ((entityplayer.getCurrentEquippedItem() != null) && entityplayer.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id) {
			entityplayer.getCurrentEquippedItem().damageItem(5, entityplayer);
			dropMachine(world, i, j, k, blockID, 1.0F);
			world.setBlockId(i, j, k, 0);
			return true;
		}
		else {
			return false;
		}
	}

	public void dropMachine(World world, int i, int j, int k, int x, float chance) {
		if (world.isRemote) {
			return;
		}
		else {
			int dropItemId = mod_IndustrialCraft.blockNtnt.blockID;

			if (dropItemId > 0) {

				float f1 = 0.7F;
				double d = (double) (world.rand.nextFloat() * f1) + (double) (1.0F - f1) * 0.5D;
				double d1 = (double) (world.rand.nextFloat() * f1) + (double) (1.0F - f1) * 0.5D;
				double d2 = (double) (world.rand.nextFloat() * f1) + (double) (1.0F - f1) * 0.5D;
				EntityItem entityitem = new EntityItem(world, i + d, j + d1, k + d2, new ItemStack(dropItemId, 1, damageDropped(x)));
				entityitem.delayBeforeCanPickup = 10;
				world.spawnEntityInWorld(entityitem);
			}
			return;
		}
	}
}
