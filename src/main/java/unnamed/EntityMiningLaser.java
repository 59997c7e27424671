/*
 * A mining beam. The constructor places it at the player's eyes with a unit direction. Each update
 * walks that line in short steps, clearing listed blocks with their drops, until range, the height
 * limits or an unlisted block stops it.
 */
package unnamed;

/**
 * The shot of the mining laser. It leaves the player's eyes the way the player looks and flies
 * speed blocks a tick until it has gone range blocks. On its way it breaks every block the diamond
 * drill mines (ItemDDrill.blocksEffectiveAgainstDrill, the list the Miner's diamond pipe uses), each
 * dropping what the block drops when mined. The first other block on its path, or leaving the
 * world's 128 layers, ends the shot.
 */
public class EntityMiningLaser extends Entity
{

	public EntityMiningLaser(World world, EntityPlayer player)
	{
		super(world);
		setPosition(player.posX, player.posY + player.getEyeHeight(), player.posZ);
		// Yaw 0 looks along +z and 90 along -x; a pitch above 0 looks down.
		double yaw = Math.toRadians(player.rotationYaw);
		double pitch = Math.toRadians(player.rotationPitch);
		// The three parts have length 1, since cos² pitch (sin² yaw + cos² yaw) + sin² pitch = 1;
		// yaw 90 with pitch 0 gives (-1, 0, 0).
		dirX = -Math.sin(yaw) * Math.cos(pitch);
		dirY = -Math.sin(pitch);
		dirZ = Math.cos(yaw) * Math.cos(pitch);
		travelled = 0.0D;
	}

	public void onUpdate()
	{
		// The path is walked in quarter-block steps, so no block on it is passed over.
		for(int step = 0; step < speed * 4; step++)
		{
			// speed * 4 = 8 steps of 0.25 move 2 blocks a tick; travelled reaches exactly 20 after
			// ten ticks and passes range on the first step of the eleventh.
			setPosition(posX + dirX * 0.25D, posY + dirY * 0.25D, posZ + dirZ * 0.25D);
			travelled += 0.25D;
			int x = MathHelper.floor(posX);
			int y = MathHelper.floor(posY);
			int z = MathHelper.floor(posZ);
			if(travelled > range || y < 0 || y >= 128)
			{
				setDead();
				return;
			}
			int id = worldObj.getBlockId(x, y, z);
			if(id == 0)
			{
				continue;
			}
			if(!mineable(id))
			{
				setDead();
				return;
			}
			// Metadata is read and the drop made while the block is still in place, before the
			// cell is cleared to air.
			Block.blocksList[id].dropBlockAsItem(worldObj, x, y, z, worldObj.getBlockMetadata(x, y, z));
			worldObj.setBlockWithNotify(x, y, z, 0);
		}
	}

	public static boolean mineable(int id)
	{
		Block[] effective = ItemDDrill.blocksEffectiveAgainstDrill;
		for(int i = 0; i < effective.length; i++)
		{
			if(effective[i].blockID == id) return true;
		}
		return false;
	}

	public double dirX;
	public double dirY;
	public double dirZ;
	public double travelled;
	public static final int speed = 2;
	public static final double range = 20.0D;
}
