/**
 * Plain stand-in for the absent host: the sound a block makes (Block.stepSound). The hoe plays
 * getStepSound() at volume (getVolume() + 1) / 2 and pitch getPitch() * 0.8 when it tills.
 */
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

    public float getPitch()
    {
        return pitch;
    }

    public float getVolume()
    {
        return volume;
    }

    public String getStepSound()
    {
        return "step." + name;
    }
}
