/*
 * Adds an owner name to a standard chest and stores it under the "Owner" key beside the chest's
 * own data.
 */
package unnamed;

/**
 * Inventory of the personal chest: a chest that also remembers its owner's name. "0987654321"
 * marks a chest nobody has claimed yet; BlockKeyChest hands it to the first player who uses it.
 * Being a chest, it also serves the machines that store into or trade from an adjacent chest.
 */
public class TileEntityKeyChest extends TileEntityChest
{
    private String owner = "0987654321";

    public String getOwner()
    {
        return owner;
    }

    public void setOwner(String name)
    {
        owner = name;
    }

    @Override
    public void readFromNBT(NBTTagCompound tag)
    {
        super.readFromNBT(tag);
        // The owner is read after the chest contents, and the field takes whatever string the tag
        // holds.
        owner = tag.getString("Owner");
    }

    @Override
    public void writeToNBT(NBTTagCompound tag)
    {
        super.writeToNBT(tag);
        tag.setString("Owner", owner);
    }
}
