/*
 * Defines a stone door whose texture and item drop depend on bit 8 of its metadata, with each
 * side's visibility checked under a mirrored side number.
 */
package unnamed;

import java.util.Random;

public class BlockIDoor extends BlockDoor
{
	/**
	 * Filled by loadSprites: 0 for metadata with bit 8 set, 1 otherwise; the constructor reads it,
	 * so loadSprites must run first.
	 */
	public static int[] sprites;

	protected BlockIDoor(int id)
    {
        super(id, Material.stone);
        blockIndexInTexture = sprites[0];
    }
    
    public int getRenderType()
    {
        return 1;
    }
    
    @Override
    public boolean shouldSideBeRendered(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        // Asks the base class about side 1 - side, so side 0 is checked as 1 and side 1 as 0.
        return super.shouldSideBeRendered(blockAccess, x, y, z, 1 - side);
    }
    
    public int getTextureForMeta(int side, int meta)
    {
    	if ((meta & 8) == 8)
        {
            return sprites[0];
        }
        else
        {
            return sprites[1];
        }
    }

    public int idDropped(int meta, Random random)
    {
        // With bit 8 set, for example metadata 9, nothing drops; metadata 3 drops the doorStone
        // item.
        if ((meta & 8) != 0)
        {
            return 0;
        }
        
        return mod_IndustrialCraft.doorStone.id;
    }
    
    public static void loadSprites()
    {
    	sprites = new int[2];
    	
    	sprites[0] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "blockDoorStone_1.png");
    	sprites[1] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "blockDoorStone_2.png");
    }
}
