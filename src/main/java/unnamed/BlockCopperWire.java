package unnamed;

import java.util.Random;

public class BlockCopperWire extends Block
{
	public BlockCopperWire(int id, int i)
	{
		super(id, i, Material.circuits);
	}
	
	/**
	 * Returns the copperCable item id, and both arguments are ignored.
	 */
	@Override
	public int idDropped(int i, Random random)
	{
		return mod_IndustrialCraft.copperCable.id;
	}
}
