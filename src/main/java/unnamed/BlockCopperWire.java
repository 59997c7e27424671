/*
 * Defines a wire block on the circuits material, textured by the constructor's index, that breaks
 * into the copperCable item.
 */
package unnamed;

import java.util.Random;

public class BlockCopperWire extends Block
{
	public BlockCopperWire(int id, int textureIndex)
	{
		super(id, textureIndex, Material.circuits);
	}
	
	/**
	 * Returns the copperCable item id, and both arguments are ignored.
	 */
	@Override
	public int idDropped(int meta, Random random)
	{
		return mod_IndustrialCraft.copperCable.id;
	}
}
