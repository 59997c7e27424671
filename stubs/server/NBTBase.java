/**
 * Plain stand-in for the absent host: a value that can sit in an NBT list (the mod only keeps
 * compounds in lists and casts what tagAt gives back).
 */
public abstract class NBTBase
{
}
