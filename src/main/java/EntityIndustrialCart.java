/**
 * The electric minecart: a minecart of cartType (ItemIndustrialCart's, 2 for itemElectroCart) that
 * ItemIndustrialCart puts centred on the rail it was used on. Riding and running on the rails are
 * the host minecart's.
 */
public class EntityIndustrialCart extends EntityMinecart
{

	public EntityIndustrialCart(World world, double x, double y, double z, int type)
	{
		super(world, x, y, z, type);
		cartType = type;
	}

	public int cartType;
}
