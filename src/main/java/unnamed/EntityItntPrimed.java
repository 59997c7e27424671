/*
 * A fused explosive that sits where it is put: each update counts a public timer down, and once
 * that timer is spent it removes itself and, on a world that is not remote, explodes at its own
 * position.
 */
package unnamed;

/**
 * Lit industrial TNT. It stays where it was lit, centred in the block it came from, and counts its
 * fuse down by one each tick. When the fuse has run out it is removed and blows up there through the
 * world's explosion with power (4, the blast of the host's TNT it is crafted from: no file says it
 * is stronger). BlockItnt lights it with the full 80-tick fuse, or a shortened one when caught in
 * another blast; the Miner's boom pipe and an overloaded machine (ElectricCurrent) set fuseTimer to 0,
 * so it goes off on its first tick.
 */
public class EntityItntPrimed extends Entity
{

	public EntityItntPrimed(World world, double x, double y, double z)
	{
		super(world);
		setPosition(x, y, z);
		// The check reads the value before decrementing, so 80 explodes on the 81st update,
		// because updates 1 to 80 see 80 down to 1.
		fuseTimer = 80;
	}

	public void onUpdate()
	{
		// A fuse of 0 or below goes off on this tick.
		if(fuseTimer-- <= 0)
		{
			setDead();
			// Only a world that is not remote makes the blast.
			if(!worldObj.isRemote)
			{
				worldObj.createExplosion(this, posX, posY, posZ, power);
			}
		}
	}

	public int fuseTimer;
	public static final float power = 4.0F;
}
