/*
 * Defines the generator machine, with lit and unlit ids that share this class. loadSprites fills
 * the static sprite table that the constructor and the texture methods read, so it must run first.
 * The facing is stored as metadata 2 to 5, chosen from opaque neighbours when the block is added
 * and from the placer's yaw when it is placed. Both the top and the front follow the active flag.
 * Wrench clicks remove the block through dropMachine, other server-side clicks open the GUI on
 * TileEntityGen, and updateBlockState swaps the ids while keeping facing and tile entity.
 */
import java.util.Random;

/**
 * Generator block with an active and an inactive variant. updateBlockState swaps one for the
 * other.
 */
public class BlockGen extends BlockContainer
{
    /**
     * Picks the lit or unlit top and front. Each id keeps its own value.
     */
    private final boolean active;
    /**
     * Static and shared by both variants.
     */
    public static int[] sprites;

    /**
     * loadSprites must run first, because sprites is null until then.
     */
    protected BlockGen(int blockID, boolean isActive)
    {
        super(blockID, Material.iron);
        active = isActive;
        blockIndexInTexture = sprites[0];
    }

    public static void loadSprites() {
    	sprites = new int[6];
    	// Index layout: 0 bottom, 1 side, 2 active front, 3 idle front, 4 active top, 5 idle top.
    	sprites[0] = mod_IndustrialCraft.spriteBlueBottom;
    	sprites[1] = mod_IndustrialCraft.spriteBlueSide;
    	sprites[2] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Generator_1.png");
    	sprites[3] = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Generator_2.png");
    	sprites[4] = mod_IndustrialCraft.spriteBatOn;
    	sprites[5] = mod_IndustrialCraft.spriteBatOff;
    }
    
    /**
     * Both the active and the inactive variant return the same id here.
     */
    public int idDropped(int meta, Random random)
    {
        // Normal breaking yields the plain machine block rather than the generator.
        return mod_IndustrialCraft.blockMachine.blockID;
  
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        super.onBlockAdded(world, x, y, z);
        // Gives a freshly added block a front that faces away from a single opaque neighbour.
        setDefaultFacing(world, x, y, z);
    }

    /**
     * The last matching rule wins, so east-west neighbours override north-south ones. The default
     * facing is 3.
     */
    private void setDefaultFacing(World world, int x, int y, int z)
    {
        int northID = world.getBlockId(x, y, z - 1);
        int southID = world.getBlockId(x, y, z + 1);
        int westID = world.getBlockId(x - 1, y, z);
        int eastID = world.getBlockId(x + 1, y, z);
        byte facing = 3;
        if (Block.opaque[northID] && !Block.opaque[southID])
            facing = 3;
        if (Block.opaque[southID] && !Block.opaque[northID])
            facing = 2;
        if (Block.opaque[westID] && !Block.opaque[eastID])
            facing = 5;
        if (Block.opaque[eastID] && !Block.opaque[westID])
            facing = 4;
        // Facings 2 to 5 are stored as metadata, which getBlockTexture compares directly with
        // side.
        world.setBlockMetadataWithNotify(x, y, z, facing);
    }

    public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        // The top is checked first and shows the state sprite instead of a fixed one.
        if (side == 1){
            if(active){
            	return sprites[4];
            }else{
            	return sprites[5];
            }
        }
        if (side == 0){
            return sprites[0];
        }
        // Only the face equal to the stored facing shows the front. Both the front and the top
        // follow active.
        int metadata = blockAccess.getBlockMetadata(x, y, z);
        // For example, with metadata 5 an inactive block shows sprites[3] on side 5 and sprites[1]
        // on sides 2, 3 and 4.
        if (side != metadata){
            return sprites[1];
        } else {
        	if(active){
        		return sprites[2];
        	}else{
        		return sprites[3];
        	}
        }
    }

    /**
     * Overridden with an empty body, so no random display effects run.
     */
    public void randomDisplayTick(World world, int x, int y, int z, Random random)
    {
    }

    /**
     * The side-only variant always shows the inactive top and front, with side 3 as the front.
     */
    public int getSideTexture(int side)
    {
        if (side == 1){
            return sprites[5];
        }
        if (side == 0){
            return sprites[0];
        }
        if (side == 3) {
            return sprites[3];
        } 
        return sprites[1];
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player)
    {
        // The wrench check comes before the world.isRemote check, so the block is set to 0 in both cases.
        // dropMachine itself returns early when world.isRemote is set.
        if(player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemID == mod_IndustrialCraft.itemWrench.id){
			// Costs the wrench 10 damage.
			player.getCurrentEquippedItem().damageItem(10, player);
            // Passes the block id as the value for damageDropped.
            dropMachine(world, x, y, z, blockID, 0.95F);
            // Clears the position after the drop has been spawned.
            world.setBlockWithNotify(x, y, z, 0);
            return true;
        }
        if (world.isRemote)
        { 
            return true;
        }
        TileEntityGen tileEntity = (TileEntityGen)world.getBlockTileEntity(x, y, z);
        // GUI id 21 pairs TileEntityGen with a CraftingInventoryGenCB container over the player's
        // inventory.
        ModLoader.OpenGUI(player, 21, tileEntity, new CraftingInventoryGenCB(player.inventory, tileEntity));
        return true;
    }
    
    public void dropMachine(World world, int x, int y, int z, int metadata, float chance)
    {
        if (world.isRemote)
            return;
        // The generator comes back when nextFloat is at most chance, so 0.95 returns it about 19
        // times in 20.
        int dropID = mod_IndustrialCraft.blockGenOff.blockID;
        // on a failed roll only the machine block is returned
        if (world.rand.nextFloat() > chance)
            dropID = mod_IndustrialCraft.blockMachine.blockID;
        if (dropID > 0)
        {
            float spread = 0.7F;
            // Each coordinate lands in [0.15, 0.85) of the block.
            double offsetX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
            // One item, with damage from damageDropped(metadata), where metadata is the block id
            // passed by onBlockActivated.
            EntityItem entityItem = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(dropID, 1, damageDropped(metadata)));
            // A pickup delay of 10 is set before the item enters the world.
            entityItem.delayBeforeCanPickup = 10;
            world.spawnEntityInWorld(entityItem);
        }
    }
    
    /**
     * Metadata and tile entity are read before the id changes and written back afterwards, so the
     * swapped variant keeps its facing and tile entity.
     */
    public static void updateBlockState(boolean isActive, World world, int x, int y, int z)
    {
        int metadata = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
        // true picks blockGenOn and false picks blockGenOff. Calling it with the current state
        // still rewrites the block.
        if (isActive)
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockGenOn.blockID);
        else
            world.setBlockWithNotify(x, y, z, mod_IndustrialCraft.blockGenOff.blockID);
        world.setBlockMetadataWithNotify(x, y, z, metadata);
        world.setBlockTileEntity(x, y, z, tileEntity);
    }

    protected TileEntity createTileEntity()
    {
        // Each placed block gets its own TileEntityGen, which onBlockActivated casts.
        return new TileEntityGen();
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase living)
    {
        // Yaw is scaled to quarter turns, shifted by 0.5 and masked with &3 to 0..3. Those four
        // values map to facings 2, 5, 3 and 4; yaw 90 scales to 1.0 before the shift.
        int facing = MathHelper.floor((living.rotationYaw * 4F) / 360F + 0.5D) & 3;
        if (facing == 0)
            world.setBlockMetadataWithNotify(x, y, z, 2);
        if (facing == 1)
            world.setBlockMetadataWithNotify(x, y, z, 5);
        // Quarter 2 (yaw 180, floor(2.5) = 2) stores facing 3, the same front that getSideTexture
        // assumes.
        if (facing == 2)
            world.setBlockMetadataWithNotify(x, y, z, 3);
        if (facing == 3)
            world.setBlockMetadataWithNotify(x, y, z, 4);
    }
}
