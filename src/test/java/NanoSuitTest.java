/*
 * Writes a config that enables the nano suit and loads the mod with it. It then checks the nano
 * chest plate recipe, its upgrade and the upgraded armour's values.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With enableNano=true in the config the nano suit is built, crafted and upgraded. */
class NanoSuitTest
{
    @BeforeAll
    static void loadWithNano() throws Exception
    {
        File config = new File("IndustrialCraftConfig.txt");
        // The test is skipped rather than overwrite a config already in the working directory,
        // because the file is deleted afterwards.
        Assumptions.assumeFalse(config.exists(), "a config of the user's is in the working directory");
        Files.write(config.toPath(), "enableNano = True\n".getBytes());
        try
        {
            ModLoader.loadMod("mod_IndustrialCraft");
        }
        finally
        {
            // The file is deleted in finally, so a failed load still leaves no config for other
            // tests to read.
            config.delete();
        }
    }

    @Test
    void nanoSuitIsCraftedAndUpgraded()
    {
        ItemStack c = new ItemStack(mod_IndustrialCraft.carbon), d = new ItemStack(mod_IndustrialCraft.itemCrystalCharged);
        ItemStack plate = CraftingManager.getInstance().findMatchingRecipe(new ItemStack[] {c, null, c, c, d, c, c, c, c});
        assertEquals(mod_IndustrialCraft.plateNano.id, plate.itemID);
        // Surrounding the plate with carbon at the corners and charged crystals at the edges makes
        // plateNanoA.
        ItemStack upgraded = CraftingManager.getInstance().findMatchingRecipe(new ItemStack[] {c, d, c, d, plate, d, c, d, c});
        assertEquals(mod_IndustrialCraft.plateNanoA.id, upgraded.itemID);
        ItemArmor armour = (ItemArmor)upgraded.getItem();
        assertEquals(1, armour.armorType);
        assertEquals(140, armour.getMaxDamage());
        assertEquals(9, ItemNanoArmor.getArmorValue(0, upgraded));
        assertEquals(67, mod_IndustrialCraft.plateNano.getMaxDamage());
    }
}
