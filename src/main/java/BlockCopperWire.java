import java.util.Random;

public class BlockCopperWire extends lq
{
	public BlockCopperWire(int id, int i)
	{
		super(id, i, go.c);
	}
	
	/**
	 * Returns the copperCable item id, and both arguments are ignored.
	 */
	@Override
	public int a(int i, Random random)
	{
		return mod_IndustrialCraft.copperCable.bd;
	}
}
