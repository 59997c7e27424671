/*
 * Creates a minecart at a position and records the type it was built with, which the parent
 * constructor also receives.
 */
package unnamed;

/**
 * The electric minecart: a minecart of cartType that ItemIndustrialCart puts centred on the rail it
 * was used on. itemElectroCart passes 2, the host's powered (furnace) minecart, which its item name
 * "minecartFurnace" also names; riding and running on the rails are the host minecart's. No
 * file gives it a charge of its own.
 */
public class EntityIndustrialCart extends EntityMinecart
{

	public EntityIndustrialCart(World world, double x, double y, double z, int type)
	{
		super(world, x, y, z, type);
		cartType = type;
	}

	/**
	 * Written in this class only by the constructor; being public, other code can change it.
	 */
	public int cartType;
}
