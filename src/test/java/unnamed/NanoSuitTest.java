/*
 * Runs the mod with enableNano switched on, through a config file written into a fresh temporary
 * game folder before the client is made. It then checks the nano plate recipe and its upgrade,
 * their maximum damage and armour value, and that right-clicking puts the upgraded plate into the
 * player's armour.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With enableNano=true in the config the nano suit is built, crafted, upgraded and worn. */
class NanoSuitTest
{
    @BeforeAll
    static void loadWithNano() throws Exception
    {
        // The folder is set before new Minecraft below, so the config is read from it.
        Minecraft.minecraftDir = Files.createTempDirectory("nano").toFile();
        Files.write(new File(Minecraft.minecraftDir, "IndustrialCraftConfig.txt").toPath(), "enableNano = True\n".getBytes());
        new Minecraft(false);
    }

    @Test
    void nanoSuitIsCraftedUpgradedAndWorn()
    {
        ItemStack c = new ItemStack(mod_IndustrialCraft.carbon), d = new ItemStack(mod_IndustrialCraft.itemCrystalCharged);
        // The 3 by 3 grid is read row by row: carbon around a charged crystal in the centre, with
        // the top middle left empty.
        ItemStack plate = CraftingManager.findMatchingRecipe(new ItemStack[] {c, null, c, c, d, c, c, c, c});
        assertEquals(mod_IndustrialCraft.plateNano.id, plate.itemID);
        // The plate in the centre, charged crystals on the four edges and carbon in the corners.
        ItemStack upgraded = CraftingManager.findMatchingRecipe(new ItemStack[] {c, d, c, d, plate, d, c, d, c});
        assertEquals(mod_IndustrialCraft.plateNanoA.id, upgraded.itemID);
        assertEquals(1280, upgraded.getItem().getMaxDamage());
        assertEquals(448, mod_IndustrialCraft.plateNano.getMaxDamage());
        assertEquals(9, ItemNanoArmor.getArmorValue(0, upgraded));
        World w = new World(false, 1L);
        EntityPlayer p = Minecraft.getInstance().loadWorld(w);
        upgraded.getItem().onItemRightClick(upgraded, w, p);
        // After the right-click the plate is in armour index 2.
        assertEquals(mod_IndustrialCraft.plateNanoA.id, p.inventory.armorInventory[2].itemID);
    }
}
