/*
 * Defines an explosive block with no ordinary drops that becomes a primed EntityItntPrimed in one
 * of two ways. It is primed when a neighbouring opaque block changes while the position is
 * indirectly powered, and it gets a shorter, random fuse when it is caught in another explosion. A
 * wrench click damages the wrench by 5 and drops the block as an item, while other clicks return
 * false.
 */
package unnamed;

import java.util.Random;

public class BlockItnt extends Block
{

	public BlockItnt(int id, int texture)
	{
		super(id, texture, Material.explosive);
	}

	public int getSideTexture(int side)
	{
		// Bottom and top use fixed terrain indices, and the other sides use the block's
		// blockIndexInTexture.
		if(side == 0)
		{
			return 10;
		}
		if(side == 1)
		{
			return 9;
		} else
		{
			return blockIndexInTexture;
		}
	}

	public void onNeighborBlockChange(World world, int x, int y, int z, int id)
	{
		// Skips ids of 0 or less before they index blocksList.
		if(id <= 0)
		{
			return;
		}
		// The changed neighbour must be an opaque cube and this position must be indirectly
		// powered; the block is removed right after priming.
		if(Block.blocksList[id].isOpaqueCube() && world.isBlockIndirectlyGettingPowered(x, y, z))
		{
			primeTnt(world, x, y, z, 0);
			world.setBlockId(x, y, z, 0);
		}
	}

	@Override
	public int quantityDropped(Random random)
	{
		// A normal break gives no items, so the wrench path through dropMachine is the way to get
		// the block back.
		return 0;
	}

	@Override
	public void onBlockDestroyedByExplosion(World world, int x, int y, int z)
	{
		EntityItntPrimed tnt = new EntityItntPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F);
		// Chained explosions get a shorter, randomized fuse
		tnt.fuseTimer = world.rand.nextInt(tnt.fuseTimer / 4) + tnt.fuseTimer / 8;
		world.spawnEntityInWorld(tnt);
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        if (player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id)
        {
            player.getCurrentEquippedItem().damageItem(5, player);
            dropMachine(world, x, y, z, blockID, 1.0F);
            world.setBlockId(x, y, z, 0);
            return true;
        }
        // Without a wrench the click is left unhandled.
        return false;
    }
	
	public void dropMachine(World world, int x, int y, int z, int meta, float chance)
    {
        if (world.isRemote)
        {
            return;
        }
        
        int id = mod_IndustrialCraft.blockItnt.blockID;
        
        if (id > 0)
        {           
            float spread = 0.7F;            
            double offsetX = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetY = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            double offsetZ = (world.rand.nextFloat() * spread) + (1.0F - spread) * 0.5D;
            
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(id, 1, damageDropped(meta)));
            entityItem.delayBeforeCanPickup = 10;
            
            world.spawnEntityInWorld(entityItem);
        }
    }

	public void primeTnt(World world, int x, int y, int z, int meta)
	{
		// A remote world spawns nothing, although onNeighborBlockChange still clears the block.
		if(world.isRemote)
		{
			return;
		} else
		{
			EntityItntPrimed tnt = new EntityItntPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F);
			world.spawnEntityInWorld(tnt);
			world.playSoundAtEntity(tnt, "random.fuse", 1.0F, 1.0F);
			return;
		}
	}
}
