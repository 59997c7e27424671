package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiMiner extends gp
{
    private TileEntityMiner tileEntity;
    
    public GuiMiner(InventoryPlayer inventoryPlayer, TileEntityMiner tileEntityMiner)
    {
        super(new CraftingInventoryMinerCB(inventoryPlayer, tileEntityMiner));

        tileEntity = tileEntityMiner;
    }

    protected void j()
    {
    	// Despite the name, 4210752 is 0x404040.
    	final int black = 4210752;
        g.b("Miner", 60, 6, black);
        g.b("Inventory", 8, i - 96 + 2, black);
        g.b("Current", 110, 25, black);
        g.b("Pipe Depth:", 110, 35, black);
        // Concatenating with "" turns the int depth into text.
        g.b("" + tileEntity.getPipeDepth(), 110, 45, black);
    }

    protected void a(float f)
    {
        // The local i hides the inherited field i, hence this.i below.
        int i = b.o.a("/IndustrialSprites/" + "MinerGUI.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        b.o.b(i);
        int j = (c - a) / 2;
        int k = (d - this.i) / 2;
        b(j, k, 0, 0, a, this.i);

        if (tileEntity.isBurning())
        {
            int l = tileEntity.getBurnTimeRemainingScaled(12);
            // For l from 0 to 12, y falls from k + 48 to k + 36 while the last argument rises from
            // 2 to 14.
            b(j + 56, k + 36 + 12 - l, 176, 12 - l, 14, l + 2);
        }

        int i1 = tileEntity.getMiningProgressScaled(24);
        // Tracks mining rather than cook progress; width runs from 1 to 25.
        b(j + 79, k + 34, 176, 14, i1 + 1, 16);
    }
}
