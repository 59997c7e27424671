/*
 * Iron block whose top and bottom texture differs from its sides, which canPlaceBlockAt never
 * allows to be placed. When mod_IndustrialCraft.renderPipes is set it uses render type 11 and is
 * not drawn as a solid block.
 */
package unnamed;

public class BlockPipe extends Block {

	public static int[] sprites;

	public BlockPipe(int id) {
		// loadSprites must run before any instance is built, or sprites is still null here.
		super(id,sprites[0],Material.iron);
		blockIndexInTexture = sprites[0];
	}
	 
	  public static void loadSprites() 
	  {
		  sprites = new int[2];
		  sprites[0] = mod_IndustrialCraft.spritePipe1;
		  sprites[1] = mod_IndustrialCraft.spritePipe2;
	  }
	  
		public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side) {
			// Top and bottom (sides 1 and 0) use sprites[1]; every other side uses sprites[0].
			if (side == 1) {
				return sprites[1];
			}
			if (side == 0) {
				return sprites[1];
			} else {
				return sprites[0];
			}
		}
		
		public int getSideTexture(int side) {
			if (side == 1) {
				return sprites[1];
			}
			if (side == 0) {
				return sprites[1];
			} else {
				return sprites[0];
			}
		}

	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return false;
	}

	public boolean isSolidRender() {
		if (mod_IndustrialCraft.renderPipes) {
			return false;
		} else {
			return true;
		}
	}

	public boolean isOpaqueCube() {
		return true;
	}

	public int getRenderType() {
		if (mod_IndustrialCraft.renderPipes) {
			return 11;
		} else {
			return 0;
		}
	}
}
