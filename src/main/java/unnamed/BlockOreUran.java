/*
 * Ore block that always drops exactly one itemUran, with damage value 4 only when this block's id
 * equals stone's id and 0 otherwise.
 */
package unnamed;

import java.util.Random;

public class BlockOreUran extends BlockOre {

	public BlockOreUran(int id, int textureIndex) {
		super(id, textureIndex);
	}

	public int idDropped(int meta, Random random) {
		return mod_IndustrialCraft.itemUran.id;
	}

	public int quantityDropped(Random random) {
		return 1;
	}

	protected int damageDropped(int meta) {
		return blockID != Block.stone.blockID ? 0 : 4;
	}
}
