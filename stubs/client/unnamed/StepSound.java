// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** A block's step sound (Block.stepSound): the name played on placing, its volume and its pitch. */
public class StepSound
{
    private final String name;
    private final float volume;
    private final float pitch;

    public StepSound(String name, float volume, float pitch)
    {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public String getStepSound()
    {
        return "step." + name;
    }

    public float getVolume()
    {
        return volume;
    }

    public float getPitch()
    {
        return pitch;
    }
}
