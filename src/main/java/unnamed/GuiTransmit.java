package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiTransmit extends gp
{
    private TileEntityTransmit tileEntity;
    
    public GuiTransmit(InventoryPlayer inventoryPlayer, TileEntityTransmit tileEntityTransmit)
    {
        super(new CraftingInventoryTransmitCB(inventoryPlayer, tileEntityTransmit));

        tileEntity = tileEntityTransmit;
    }

    protected void j()
    {
    	final int black = 4210752;
        // The title comes from the tile entity, not a fixed string.
        g.b(tileEntity.getInvName(), 60, 6, black);
        g.b("Inventory", 8, i - 96 + 2, black);
        g.b("Power Level:", 79, 25, black);
        // getPowerStorage and updatePowerStorage print as " n" over "/m", on rows 35 and 45.
        g.b(" " + tileEntity.getPowerStorage(), 110, 35, black);
        g.b("/" + tileEntity.updatePowerStorage(), 110, 45, black);
        g.b("Out: "+ tileEntity.getOutput() + " EU/s" , 85, 60, black);
    }

    protected void a(float f)
    {
        // The local i hides the inherited field i, so the field is read as this.i below.
        int i = b.o.a("/IndustrialSprites/" + "mfeGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);

        // This icon is gated on isActive, not on a burn check.
        if (tileEntity.isActive())
        {
            int l = tileEntity.getEnergyScaledAlt(12);
            // For l from 0 to 12, y drops from k + 48 to k + 36 as the last argument grows from 2
            // to 14.
            b(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getEnergyScaled(24);
        // Width is i1 + 1, from 1 to 25.
        b(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
