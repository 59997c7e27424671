/*
 * The same fused explosive as the industrial TNT entity, differing only in its power constant; it
 * never moves, and each update counts fuseTimer down until it detonates.
 */
package unnamed;

/**
 * The lit nuke. Like EntityItntPrimed it stays where it was lit and counts its fuse down by one each
 * tick, then is removed and blows up there through the world's explosion, with the far greater
 * power (40, ten industrial TNTs). BlockNtnt lights it with the full 80-tick fuse, or a shortened
 * one when caught in another blast; a reactor that melts down (BlockReactor) sets fuseTimer to 0, so
 * it goes off on its first tick.
 */
public class EntityNtntPrimed extends Entity
{

	public EntityNtntPrimed(World world, double x, double y, double z)
	{
		super(world);
		setPosition(x, y, z);
		// Read before its decrement, so 80 explodes on the 81st update and 0 on the first.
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
	public static final float power = 40.0F;
}
