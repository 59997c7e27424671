/*
 * Reuses the parent generator's behaviour. It changes only the bucket item, the liquid material,
 * the displayed name and the block whose active look is toggled.
 */
package unnamed;

/**
 * The water mill's code with lava: builds burnTime from nearby lava and lava buckets. While
 * burning, it either runs a ChargerRecipes result from slot 0 into slot 2 or sends charge.
 */
public class TileEntityLavaGen extends TileEntityWaterGen
{

	public TileEntityLavaGen()
	{
		// These two fields tell the inherited code which bucket and which liquid to take.
		bucket = Item.bucketLava;
		liquid = Material.lava;
	}

	@Override
	public String getInvName()
	{
		return "Geothermal Generator";
	}

	// GuiLavaGen reads the burn gauge under this name.
	public int getBurnTimeRemainingScaled(int scale)
	{
		return getBurnTimeScaled(scale);
	}

	@Override
	protected void setBlockState(boolean active)
	{
		BlockLavaGen.setActiveState(active, worldObj, xCoord, yCoord, zCoord);
	}
}
