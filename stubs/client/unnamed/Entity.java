// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** An entity. Its box is width wide and height tall, standing at its position. */
public class Entity
{
    public World worldObj;
    public double posX, posY, posZ;
    public double motionX, motionY, motionZ;
    public float fallDistance;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    public boolean isDead;
    public float width = 0.6F;
    public float height = 1.8F;

    public Entity(World world)
    {
        worldObj = world;
    }

    public void setPosition(double x, double y, double z)
    {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void setVelocity(double x, double y, double z)
    {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    public AxisAlignedBB getBoundingBox()
    {
        double w = width / 2.0D;
        return AxisAlignedBB.getBoundingBox(posX - w, posY, posZ - w, posX + w, posY + height, posZ + w);
    }

    public double getDistanceSq(double x, double y, double z)
    {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float getEyeHeight()
    {
        // In this stub every entity's eye is at 0.85 of its height; in Minecraft the base Entity
        // returns 0 and only living entities use this rule.
        return height * 0.85F;
    }

    public void setDead()
    {
        isDead = true;
    }

    /** Hurt by a source; returns whether it took the damage. */
    public boolean attackEntityFrom(Entity source, int damage)
    {
        return false;
    }

    /** One tick; the base only moves by its motion. */
    public void onUpdate()
    {
        // The base applies its motion in this stub; Minecraft's base Entity.onUpdate moves
        // nothing, and each subclass moves itself.
        moveEntity(motionX, motionY, motionZ);
    }

    /**
     * Moves by the given amounts, one axis at a time, stopping against blocks that fill their
     * cell; landing sets onGround, and the fall distance grows while falling and resets on the ground.
     */
    public void moveEntity(double dx, double dy, double dz)
    {
        // Collides only with whole cells of solid material and never steps up, whereas Minecraft
        // uses each block's own collision boxes.
        double w = width / 2.0D - 0.001D;
        double ny = posY + dy;
        if (dy < 0 && blocked(posX, ny, posZ, w))
        {
            ny = Math.floor(ny) + 1.0D;
            motionY = 0.0D;
            onGround = true;
        }
        else if (dy > 0 && blocked(posX, ny + height, posZ, w))
        {
            ny = posY;
            motionY = 0.0D;
            onGround = false;
        }
        else
        {
            onGround = dy == 0 && blocked(posX, posY - 0.01D, posZ, w);
        }
        if (ny < posY)
        {
            fallDistance += (float)(posY - ny);
        }
        if (onGround)
        {
            fallDistance = 0.0F;
        }
        posY = ny;
        if (!blocked(posX + dx, posY + 0.01D, posZ, w) && !blocked(posX + dx, posY + height - 0.01D, posZ, w))
        {
            posX += dx;
        }
        else
        {
            motionX = 0.0D;
        }
        if (!blocked(posX, posY + 0.01D, posZ + dz, w) && !blocked(posX, posY + height - 0.01D, posZ + dz, w))
        {
            posZ += dz;
        }
        else
        {
            motionZ = 0.0D;
        }
    }

    /** Whether a cell filled by a block meets the horizontal square of half-width w at height y. */
    private boolean blocked(double x, double y, double z, double w)
    {
        if (worldObj == null)
        {
            return false;
        }
        int by = MathHelper.floor(y);
        for (int bx = MathHelper.floor(x - w); bx <= MathHelper.floor(x + w); bx++)
        {
            for (int bz = MathHelper.floor(z - w); bz <= MathHelper.floor(z + w); bz++)
            {
                int id = worldObj.getBlockId(bx, by, bz);
                if (id != 0 && Block.blocksList[id] != null && Block.blocksList[id].blockMaterial.isSolid())
                {
                    return true;
                }
            }
        }
        return false;
    }
}
