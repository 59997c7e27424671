package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Shows the price read from the adjacent chest and the energy bought so far.
 */
public class GuiEnergyomat extends gp
{
    private TileEntityEnergyomat tileEntity;
    
    public GuiEnergyomat(InventoryPlayer inventoryPlayer, TileEntityEnergyomat tileEntityEnergyomat)
    {
        super(new CraftingInventoryEnergyomatCB(inventoryPlayer, tileEntityEnergyomat));

        tileEntity = tileEntityEnergyomat;
    }

    protected void j()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        g.b("Energy-O-Mat", 60, 6, black);
        g.b("Inventory", 8, i - 96 + 2, black);
        g.b("Price: " + tileEntity.price, 10, 20, black);
        g.b("Energy: " + tileEntity.storedEnergy, 10, 30, black);
    }

    protected void a(float f)
    {
        // The local i hides the inherited field i, so the field is read as this.i below.
        int i = b.o.a("/IndustrialSprites/" + "EnergyomatGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            b(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getCookProgressScaled(24);
        b(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
