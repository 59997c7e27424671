import java.util.Random;

public class BlockCopperWire extends Block
{
	public BlockCopperWire(int id, int i)
	{
		super(id, i, Material.wood);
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
