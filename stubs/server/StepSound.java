/**
 * Plain stand-in for the absent host: the sound a block makes (Block.stepSound). The hoe plays
 * c() at volume (b() + 1) / 2 and pitch a() * 0.8 when it tills.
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

    public float a()
    {
        return pitch;
    }

    public float b()
    {
        return volume;
    }

    public String c()
    {
        return "step." + name;
    }
}
