/*
 * Sets up a game mod on the server: a static initializer reads an optional text config into flags
 * and a name-by-ID table, loads sprite overrides, builds the blocks and items with IDs chosen by
 * getId, and registers crafting recipes through AddRecipes. The constructor then registers the
 * blocks, tile entity classes, smelting results and the per-tick hook. Each tick runs MyOSDHook,
 * which advances the electric timer, drifts windStrength and swaps a nearly drained jetpack, while
 * GenerateSurface scatters ore veins per chunk. The remaining static helpers store stacks in
 * chests and draw energy from a bat pack worn in armor slot 2. All of this shares public static
 * fields, so loadConfig must finish before the first getId call, and every field must be built
 * before AddRecipes reads it.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class mod_IndustrialCraft extends BaseModMp
{
    public static boolean configLoaded = false; //A config file has been found
    public static boolean enableNano = false; //Enables the experimental nano suit
    public static boolean addPickaxe = false; //Add new items to pickaxe mining;
    public static boolean disableLight3 = false; //Disables the level 3 light.
    /**
     * Set true only by a config line that normalizes to exactly disableEnergySaving=true; it stays
     * false without a config or with any other value.
     */
    public static boolean disableEnergySaving = false;
    public static boolean renderPipes = false; //Renders pipes as fence
    /**
     * Set true only by the config line generatorDropAll=true; false otherwise.
     */
    public static boolean generatorDropAll = false;
    /**
     * Set true only by the config line disableCableHiding=true; false otherwise.
     */
    public static boolean disableCableHiding = false;
    public static boolean disableNuclear = false; //Disables crafting of nuclear devices
    
    /**
     * Stays 1 unless loadConfig reads doubleEnergyConsume=true (2) or quadroubleEnergyConsume=true
     * (4); when both lines appear, the one read last wins. AddFuel multiplies the scrap burn value
     * by it, so 160 becomes 640 at 4.
     */
    public static int energyDifficulty = 1; //General multiplier to the power consumption of all devices.

    /**
     * Machines come as Off and On block pairs with separate IDs. Every Block field declared here
     * is passed to ModLoader.RegisterBlock in the constructor, while the Item fields are not
     * registered there.
     */
    public static Block blockAdvFurnaceOff;
    public static Block blockAdvFurnaceOn;
    public static Block blockElecFurnaceOff;
    public static Block blockElecFurnaceOn;
    /**
     * All of these stay null until the static initializer assigns them, so nothing may read them
     * before class loading has finished.
     */
    public static Item ingotAdvIron;
    public static Item akkuFull;
    public static Item akkuEmpty;
    public static Block oreTin;
    public static Block oreCopper;
    public static Item ingotTin;
    public static Item ingotCopper;
    public static Block blockCompressorOff;
    public static Block blockCompressorOn;
    public static Block blockMaceratorOff;
    public static Block blockMaceratorOn;
    public static Item dustTin;
    public static Item dustCopper;
    public static Item dustIron;
    public static Item dustGold;
    public static Item dustCoal;
    public static Block blockMachine;
    public static Item partElecCircuit;
    public static Block copperWire;
    public static Item copperCable;
    public static Block blockExtractorOff;
    public static Block blockExtractorOn;
    public static Item partRubber;
    public static Item itemTreetap;
    public static Block blockGenOff;
    public static Block blockGenOn;
    public static Block blockWaterGenOff;
    public static Block blockWaterGenOn;
    public static Block blockLavaGenOff;
    public static Block blockLavaGenOn;
    public static Block blockSolarGenOff;
    public static Block blockSolarGenOn;
    public static Item partPlantball;
    public static Item itemUFuel;
    public static Item itemFuel;
    public static Item itemUPlantFuel;
    public static Item itemPlantFuel;
    public static Item wetdustCoal;
    public static Item partComPlants;
    public static Item partComCoal;
    public static Item pickaxeDrill;
    public static Item pickaxeDrillUncharged;
    public static Item itemCharger;
    public static Item pickaxeDDrill;
    public static Item pickaxeDDrillUncharged;
    public static Item axeSaw;
    public static Item axeSawUncharged;
    public static Item itemSuperFuel;
    public static Item dustBronze;
    public static Item ingotBronze;
    public static Item shovelBronze;
    public static Item axeBronze;
    public static Item pickaxeBronze;
    public static Item swordBronze;
    public static Item hoeBronze;
    public static Item helmetBronze;
    public static Item plateBronze;
    public static Item legsBronze;
    public static Item bootsBronze;
    public static Item tincan;
    public static Item tincanNew;
    public static Item tincanMeal;
    public static Block blockCannerOff;
    public static Block blockCannerOn;
    public static Item coalball;
    public static Item coalblock;
    public static Item coaldiamond;
    public static Item fakediamond;
    /**
     * The sixteen nano fields are assigned only when enableNano and configLoaded are both true.
     * Otherwise they stay null, and AddRecipes skips the nano recipes under the same test.
     */
    public static Item helmetNano;
    public static Item plateNano;
    public static Item legsNano;
    public static Item bootsNano;
    public static Item helmetNanoE;
    public static Item plateNanoE;
    public static Item legsNanoE;
    public static Item bootsNanoE;
    public static Item helmetNanoA;
    public static Item plateNanoA;
    public static Item legsNanoA;
    public static Item bootsNanoA;
    public static Item helmetNanoAE;
    public static Item plateNanoAE;
    public static Item legsNanoAE;
    public static Item bootsNanoAE;
    public static Item carbonForm;
    public static Item carbon;
    public static Item partMixPlate;
    public static Item partAlloy;
    public static Block blockAlloy;
    public static Block glassAlloy;
    public static Item armorAlloy;
    public static Item itemBatteryBox;
    public static Item itemOneBattery;
    public static Block blockRecyclerOff;
    public static Block blockRecyclerOn;
    public static Item partScrap;
    public static Item itemScrapBox;
    public static Item armorJetpackFull;
    public static Item armorJetpackEmpty;
    public static Block oreUran;
    public static Item itemUran;
    public static Item ingotUran;
    public static Block blockReactorOff;
    public static Block blockReactorOn;
    public static Block blockItnt;
    public static Block blockNtnt;
    public static Item itemMiningLaser;
    public static Item itemMiningLaserE;
    public static Item itemCrystal;
    public static Item itemCrystalCharged;
    public static Block blockMinerOn;
    public static Block blockMinerOff;
    public static Block blockPipe;
    public static Item itemScanner;
    public static Item itemScannerE;
    public static Block blockCryGenOn;
    public static Block blockCryGenOff;
    public static Block blockTerraOn;
    public static Block blockTerraOff;
    public static Item printEmpty;
    public static Item printPlant;
    public static Item printDry;
    public static Item printHumid;
    public static Item printSnow;
    public static Item printCompress;
    public static Item printHollow;
    public static Block blockAdvMachine;
    public static Item partAdvCircuit;
    public static Item carbonForm2;
    public static Block blockTransmitOff;
    public static Block blockTransmitOn;
    public static Item itemCounter;
    public static Item dustIronsmall;
    public static Block copperWireRed;
    public static Block blockWindGenOff;
    public static Block blockWindGenOn;
    public static Item printFlat;
    public static Block blockLight0;
    public static Block blockLight1;
    public static Block blockLight2;
    public static Block blockLight3;
    public static Item doorStone;
    public static Block blockDoorStone;
    public static Item itemWrench;
    public static Block blockTransformer;
    public static Item itemCablePaint;
    public static Item armorBatPackFull;
    public static Item armorBatPackEmpty;
    public static Block blockTesla;
    public static Block blockBoomPipe;
    public static Block blockDPipe;
    public static Block blockWaterPipe;
    public static Block blockStorage;
    public static Item itemElectroCart;
    public static Block blockKeyChest;
    public static Item adminWrench;
    public static Block blockItemomat;
    public static Item coin;
    public static Item coinstack;
    public static Block blockSellomat;
    public static Block blockEnergyomat;
    public static Block blockEnergyomatR;

    /**
     * Maps an ID, the array index, to the name a config ID line gave it, and getId searches it by
     * name. A config number outside 0 to 31999 has no slot, so that line fails and is reported.
     */
    public static String[] IDlist = new String[32000];

    /**
     * Terrain-atlas sprite indices filled by loadMoreTextures. They read 0 until it runs, which
     * the static initializer does before any block is built.
     */
    public static int spriteIronTop;
    public static int spriteIronSide;
    public static int spriteIronBottom;
    public static int spriteBlueSide;
    public static int spriteBlueBottom;
    public static int spriteBlueHole;
    public static int spriteBatOn;
    public static int spriteBatOff;

    public static int spritePressOn;
    public static int spritePressOff;
    public static int spriteGaugeEmpty;
    public static int spriteGaugeRed;
    public static int spriteMFE;
    public static int spriteRStone;
    public static int spritePipe1;
    public static int spritePipe2;

    /**
     * Read by MyOSDHook, useBatPack and drainBatPack. Each checks it for null first and then works
     * on index 2 of its armorInventory.
     */
    public static EntityPlayer thePlayer = null;
    /**
     * Starts at 10..19, seeded again once a config has been read fully, then drifts by one step
     * at a time through updateWind.
     */
    public static int windStrength = 10+new Random().nextInt(10); //Strength of the wind for the windmills

    /**
     * Runs once when the class is loaded, before any instance exists. The order matters: IDlist is
     * filled, the config is read so flags and IDs are known, sprites load, blocks and items are
     * built through getId, and only after every field is set do the pickaxe, conductor and recipe
     * registrations run.
     */
    static
    {
        // Every slot gets a non-null placeholder so getId can call equals on each entry without a
        // null check. loadConfig later overwrites only the slots named in ID lines.
        for(int id=0;id<32000;id++) IDlist[id] = "gg";
        // A missing or unreadable file makes the FileReader constructor throw, which drops into
        // the second attempt with a relative path.
        try {
            System.out.println("[IndustrialCraft] Trying to open IndustrialCraftConfig.txt in the .minecraft/bin...");
            BufferedReader reader = new BufferedReader(new FileReader(new File(getAppdata() + "/" + "IndustrialCraftConfig" + ".txt")));
            // configLoaded is set as soon as the file opens, before any line is parsed. A file
            // that fails partway therefore still makes getId consult IDlist and report the names
            // it lacks.
            configLoaded = true;
            System.out.println("[IndustrialCraft] Found a config file, reading.");
            loadConfig(reader);
            reader.close();
        } catch (Exception e) { try {
            System.out.println("[IndustrialCraft] Trying to open IndustrialCraftConfig.txt via direct MCP-access..."); //Fall back to the working directory
            // A relative file name, resolved by Java against the process working directory.
            BufferedReader reader = new BufferedReader(new FileReader(new File("IndustrialCraftConfig.txt")));
            configLoaded = true;
            System.out.println("[IndustrialCraft] Found a config file, reading.");
            loadConfig(reader);
            reader.close();
        } catch (Exception f) {
            System.out.println("[IndustrialCraft] Could not find/open IndustrialCraftConfig.txt, automatic use of standard configurations.");
            // With configLoaded false, getId returns each default ID without scanning, and the
            // nano items are never built.
            configLoaded = false; //If no IndustrialCraftConfig.txt is found, don't load anything from it.
        } }

        // Assigns the shared sprite fields before the per-class loadSprites calls and the block
        // constructors that follow.
        loadMoreTextures();
        
        BlockAdvFurnace.loadSprites();
        BlockElecFurnace.loadSprites();
        BlockCompressor.loadSprites();
        BlockMacerator.loadSprites();
        BlockExtractor.loadSprites();
        BlockGen.loadSprites();
        BlockWaterGen.loadSprites();
        BlockLavaGen.loadSprites();
        BlockSolarGen.loadSprites();
        BlockCanner.loadSprites();
        BlockRecycler.loadSprites();
        BlockReactor.loadSprites();
        BlockMiner.loadSprites();
        BlockCryGen.loadSprites();
        BlockTerra.loadSprites();
        BlockTransmit.loadSprites();
        BlockWindGen.loadSprites();
        BlockPipe.loadSprites();
        BlockTransformer.loadSprites();
        BlockIDoor.loadSprites();
        BlockTesla.loadSprites();
        BlockStorage.loadSprites();
        BlockItemomat.loadSprites();
        BlockSellomat.loadSprites();
        BlockEnergyomat.loadSprites();

        // The first getId argument is the key an ID line in the config must use, matched exactly
        // and case-sensitively, and the number is the fallback. Each setter returns the block, so
        // the chain ends with the object that gets stored.
        blockAdvFurnaceOff = new BlockAdvFurnace(getId("blockAdvFurnaceOff",250), false).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("advFurnace");
        blockAdvFurnaceOn = new BlockAdvFurnace(getId("blockAdvFurnaceOn",249), true).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setLightValue(0.8F).setBlockName("advFurnace");
        blockElecFurnaceOff = new BlockElecFurnace(getId("blockElecFurnaceOff",248), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("elecFurnace");
        blockElecFurnaceOn = new BlockElecFurnace(getId("blockElecFurnaceOn",247), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("elecFurnace");
        // Icons are indices returned by ModLoader.addOverride for the named image: item icons go
        // into /gui/items.png, block textures into /terrain.png.
        ingotAdvIron = new Item(getId("ingotAdvIron",30000)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "ingotAdvIron.png" )).setItemName("ingotAdvIron");
        akkuFull = new ItemAkku(getId("akkuFull",29999), true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "akkuon.png" )).setItemName("akkuFull");
        akkuEmpty = new ItemAkku(getId("akkuEmpty",29998), false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "akkuoff.png" )).setItemName("akkuEmpty");
        // Tin and copper ores share BlockOre and differ only in ID, texture and name.
        // GenerateSurface places them by blockID.
        oreTin = new BlockOre(getId("oreTin",229), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "oreTin.png" )).setHardness(3.0F).setResistance(5.0F).setStepSound(Block.soundStoneFootstep).setBlockName("oreTin");
        oreCopper = new BlockOre(getId("oreCopper",246), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "oreCopper.png" )).setHardness(3.0F).setResistance(5.0F).setStepSound(Block.soundStoneFootstep).setBlockName("oreCopper");
        // Uranium ore has its own BlockOreUran class, with hardness 2.0 and resistance 4.0 against
        // 3.0 and 5.0 for tin and copper.
        oreUran = new BlockOreUran(getId("oreUran",222), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "oreUran.png" )).setHardness(2.0F).setResistance(4.0F).setStepSound(Block.soundStoneFootstep).setBlockName("oreUran");
        ingotTin = new Item(getId("ingotTin",29997)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "ingotTin.png" )).setItemName("ingotTin");
        ingotCopper = new Item(getId("ingotCopper",29996)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "ingotCopper.png" )).setItemName("ingotCopper");
        blockCompressorOff = new BlockCompressor(getId("blockCompressorOff",245), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("compressor");
        blockCompressorOn = new BlockCompressor(getId("blockCompressorOn",244), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.2F).setBlockName("compressor");
        blockMaceratorOff = new BlockMacerator(getId("blockMaceratorOff",243), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("macerator");
        blockMaceratorOn = new BlockMacerator(getId("blockMaceratorOn",242), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.6F).setBlockName("macerator");
        dustTin = new Item(getId("dustTin",29995)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "dustTin.png" )).setItemName("dustTin");
        dustCopper = new Item(getId("dustCopper",29994)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "dustCopper.png" )).setItemName("dustCopper");
        dustIron = new Item(getId("dustIron",29993)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "dustIron.png" )).setItemName("dustIron");
        dustGold = new Item(getId("dustGold",29992)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "dustGold.png" )).setItemName("dustGold");
        dustCoal = new Item(getId("dustCoal",29991)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "dustCoal.png" )).setItemName("dustCoal");
        blockMachine = new Block(getId("blockMachine",241), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "machine.png" ), Material.stone).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("machine");
        partElecCircuit = new Item(getId("partElecCircuit",29990)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "circuit.png" )).setItemName("elecCircuit");
        copperWire = new BlockCopperWire(getId("copperWire",240), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "cableblock.png" )).setHardness(0.2F).setStepSound(Block.soundWoodFootstep).setBlockName("copperWire");
        copperCable = new ItemCopperCable(getId("copperCable",29953)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "cable.png" )).setItemName("copperCable");
        blockExtractorOff = new BlockExtractor(getId("blockExtractorOff",239), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("extractor");  
        blockExtractorOn = new BlockExtractor(getId("blockExtractorOn",238), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.1F).setBlockName("extractor");
        partRubber = new Item(getId("partRubber",29989)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "rubberball.png" )).setItemName("rubber");
        itemTreetap = new Item(getId("itemTreetap",29987)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "treetap.png" )).setItemName("treetap");
        blockGenOff = new BlockGen(getId("blockGenOff",237), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("generator");
        blockGenOn = new BlockGen(getId("blockGenOn",236), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.6F).setBlockName("generator");
        blockWaterGenOff = new BlockWaterGen(getId("blockWaterGenOff",235), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("watergenerator");
        blockWaterGenOn = new BlockWaterGen(getId("blockWaterGenOn",234), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("watergenerator");
        blockLavaGenOff = new BlockLavaGen(getId("blockLavaGenOff",233), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("lavagenerator");
        blockLavaGenOn = new BlockLavaGen(getId("blockLavaGenOn",232), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.8F).setBlockName("lavagenerator");
        blockSolarGenOff = new BlockSolarGen(getId("blockSolarGenOff",231), false).setHardness(0.8F).setStepSound(Block.soundGlassFootstep).setBlockName("solargenerator");
        blockSolarGenOn = new BlockSolarGen(getId("blockSolarGenOn",230), true).setHardness(0.8F).setStepSound(Block.soundGlassFootstep).setBlockName("solargeneratorr");
        partPlantball = new Item(getId("partPlantball",29986)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "plantball.png" )).setItemName("plantball");
        itemUFuel = new Item(getId("itemUFuel",29985)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "ufuel.png" )).setItemName("ufuel");
        itemFuel = new Item(getId("itemFuel",29984)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "fuel.png" )).setItemName("fuel");
        itemPlantFuel = new Item(getId("itemPlantFuel",29983)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "plantfuel.png" )).setItemName("plantfuel");
        itemUPlantFuel = new Item(getId("itemUPlantFuel",29982)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "uplantfuel.png" )).setItemName("uplantfuel");
        wetdustCoal = new Item(getId("wetdustCoal",29981)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "wetdustCoal.png" )).setItemName("wetdustCoal");
        partComPlants = new Item(getId("partComPlants",29980)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "compressedplantball.png" )).setItemName("compressedplantball");
        partComCoal = new Item(getId("partComCoal",29979)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "compressedcoal.png" )).setItemName("compressedcoal");

        // One sprite index serves both drill items, so charged and uncharged drills look alike.
        // Only the charged one is an ItemDrill; the uncharged one is a plain Item. The diamond
        // drill and the chainsaw below repeat this pattern.
        int spriteDrill = ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "drill.png" );
        pickaxeDrill = new ItemDrill(getId("pickaxeDrill",29978), EnumToolMaterial.IRON).setIconIndex(spriteDrill).setItemName("pickaxeDrill");
        pickaxeDrillUncharged = new Item(getId("pickaxeDrillUncharged",29977)).setIconIndex(spriteDrill).setItemName("pickaxeDrillUncharged");
        itemCharger = new ItemCharger(getId("itemCharger",29976)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "charger.png" )).setItemName("charger");
        
        int spriteDDrill = ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "ddrill.png" );
        pickaxeDDrill = new ItemDDrill(getId("pickaxeDDrill",29975), EnumToolMaterial.EMERALD).setIconIndex(spriteDDrill).setItemName("pickaxeDDrill");
        pickaxeDDrillUncharged = new Item(getId("pickaxeDDrillUncharged",29974)).setIconIndex(spriteDDrill).setItemName("pickaxeDDrillUncharged");
        int spriteChainsaw = ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "chainsaw.png" );
        axeSaw = new ItemSaw(getId("axeSaw",29973), EnumToolMaterial.IRON).setIconIndex(spriteChainsaw).setItemName("chainsaw");
        axeSawUncharged = new Item(getId("axeSawUncharged",29972)).setIconIndex(spriteChainsaw).setItemName("chainsawlUncharged");
        itemSuperFuel = new Item(getId("itemSuperFuel",29971)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "superfuel.png" )).setItemName("superfuel");
        
        dustBronze = new Item(getId("dustBronze",29970)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "dustBronze.png" )).setItemName("dustBronze");
        ingotBronze = new Item(getId("ingotBronze",29969)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "ingotBronze.png" )).setItemName("ingotBronze");
        shovelBronze = new ItemBronzeSpade(getId("shovelBronze",29968), EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeShovel.png" )).setItemName("shovelBronze");
        pickaxeBronze = new ItemBronzePickaxe(getId("pickaxeBronze",29967), EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzePickaxe.png" )).setItemName("pickaxeBronze");
        axeBronze = new ItemBronzeAxe(getId("axeBronze",29966), EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeAxe.png" )).setItemName("hatchetBronze");
        swordBronze = new ItemBronzeSword(getId("swordBronze",29965), EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeSword.png" )).setItemName("swordBronze");
        hoeBronze = new ItemBronzeHoe(getId("hoeBronze",29964), EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeHoe.png" )).setItemName("hoeBronze");
        // The last constructor argument runs 0 to 3 for helmet, chestplate, leggings and boots, as
        // the field names show. ModLoader.AddArmor is called once per piece with the same texture
        // prefix.
        helmetBronze = new ItemBronzeArmor(getId("helmetBronze",29963), 2, ModLoader.AddArmor("bronze"), 0).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeHelmet.png" )).setItemName("helmetBronze");
        plateBronze = new ItemBronzeArmor(getId("plateBronze",29962), 2, ModLoader.AddArmor("bronze"), 1).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeArmor.png" )).setItemName("chestplateBronze");
        legsBronze = new ItemBronzeArmor(getId("legsBronze",29961), 2, ModLoader.AddArmor("bronze"), 2).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeLegs.png" )).setItemName("leggingsBronze");
        bootsBronze = new ItemBronzeArmor(getId("bootsBronze",29960), 2, ModLoader.AddArmor("bronze"), 3).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "bronzeShoes.png" )).setItemName("bootsBronze");
        
        tincan = new Item(getId("tincan",29959)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "tincan.png" )).setItemName("tincan");
        tincanMeal = new ItemTinFood(getId("tincanMeal",29957), 2).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "tincanMeal.png" )).setItemName("tincanMeal");
        // tincanMeal must be built before tincanNew, because tincanNew's constructor takes
        // tincanMeal.id.
        tincanNew = new ItemBox(getId("tincanNew",29958), tincanMeal.id, 1).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "tincanNew.png" )).setItemName("tincanNew");
        // The canner pair differs only in ID and the boolean, and neither variant sets a light
        // value.
        blockCannerOff = new BlockCanner(getId("blockCannerOff",228), false).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("canner");
        blockCannerOn = new BlockCanner(getId("blockCannerOn",227), true).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("canner");
        
        coalball = new Item(getId("coalball",29956)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "coalball.png" )).setItemName("coalball");
        coalblock = new Item(getId("coalblock",29955)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "coalblock.png" )).setItemName("coalblock");
        coaldiamond = new Item(getId("coaldiamond",29954)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "coaldiamond.png" )).setItemName("coaldiamond");
        fakediamond = new Item(getId("fakediamond",29952)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "fakediamond.png" )).setItemName("fakediamond");
        
        // enableNano can only become true inside loadConfig, and configLoaded is tested as well,
        // so without a config file none of the nano armor exists.
        if (enableNano && configLoaded) {
        // The nano pieces come in four sets of four: texture prefixes nanoc and nano with value 1,
        // then nanoac and nanoa with value 2. Each set covers slots 0 to 3, and the boolean is
        // true for the first set of each pair.
        helmetNano = new ItemNanoArmor(getId("helmetNano",29951), 1, ModLoader.AddArmor("nanoc"), 0, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoHelmet.png" )).setItemName("helmetNano");
        plateNano = new ItemNanoArmor(getId("plateNano",29950), 1, ModLoader.AddArmor("nanoc"), 1, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoArmor.png" )).setItemName("chestplateNano");
        legsNano = new ItemNanoArmor(getId("legsNano",29949), 1, ModLoader.AddArmor("nanoc"), 2, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoLegs.png" )).setItemName("leggingsNano");
        bootsNano = new ItemNanoArmor(getId("bootsNano",29948), 1, ModLoader.AddArmor("nanoc"), 3, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoShoes.png" )).setItemName("bootsNano");
        helmetNanoE = new ItemNanoArmor(getId("helmetNanoE",29947), 1, ModLoader.AddArmor("nano"), 0, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoHelmet1.png" )).setItemName("helmetNanoE");
        plateNanoE = new ItemNanoArmor(getId("plateNanoE",29946), 1, ModLoader.AddArmor("nano"), 1, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoArmor1.png" )).setItemName("chestplateNanoE");
        legsNanoE = new ItemNanoArmor(getId("legsNanoE",29945), 1, ModLoader.AddArmor("nano"), 2, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoLegs1.png" )).setItemName("leggingsNanoE");
        bootsNanoE = new ItemNanoArmor(getId("bootsNanoE",29944), 1, ModLoader.AddArmor("nano"), 3, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoShoes1.png" )).setItemName("bootsNanoE");
        
        helmetNanoA = new ItemNanoArmor(getId("helmetNanoA",29943), 2, ModLoader.AddArmor("nanoac"), 0, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoHelmetA.png" )).setItemName("helmetNanoA");
        plateNanoA = new ItemNanoArmor(getId("plateNanoA",29942), 2, ModLoader.AddArmor("nanoac"), 1, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoArmorA.png" )).setItemName("chestplateNanoA");
        legsNanoA = new ItemNanoArmor(getId("legsNanoA",29941), 2, ModLoader.AddArmor("nanoac"), 2, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoLegsA.png" )).setItemName("leggingsNanoA");
        bootsNanoA = new ItemNanoArmor(getId("bootsNanoA",29940), 2, ModLoader.AddArmor("nanoac"), 3, true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoShoesA.png" )).setItemName("bootsNanoA");
        helmetNanoAE = new ItemNanoArmor(getId("helmetNanoAE",29939), 2, ModLoader.AddArmor("nanoa"), 0, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoHelmetA1.png" )).setItemName("helmetNanoAE");
        plateNanoAE = new ItemNanoArmor(getId("plateNanoAE",29938), 2, ModLoader.AddArmor("nanoa"), 1, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoArmorA1.png" )).setItemName("chestplateNanoAE");
        legsNanoAE = new ItemNanoArmor(getId("legsNanoAE",29937), 2, ModLoader.AddArmor("nanoa"), 2, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoLegsA1.png" )).setItemName("leggingsNanoAE");
        bootsNanoAE = new ItemNanoArmor(getId("bootsNanoAE",29936), 2, ModLoader.AddArmor("nanoa"), 3, false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "nanoShoesA1.png" )).setItemName("bootsNanoAE");
        }
        
        carbonForm = new Item(getId("carbonForm",29935)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "partCarbonForm.png" )).setItemName("partCarbonForm");
        carbon = new Item(getId("carbon",29934)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "partCarbon.png" )).setItemName("partCarbon");
        partMixPlate = new Item(getId("partMixPlate",29933)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "partMixPlate.png" )).setItemName("partMixPlate");
        partAlloy = new Item(getId("partAlloy",29932)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "partAlloy.png" )).setItemName("partAlloy");
        blockAlloy = new Block(getId("blockAlloy",226), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "blockAlloy.png" ), Material.stone).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockAlloy");
        glassAlloy = new BlockGlass(getId("glassAlloy",225), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "glassAlloy.png" ), Material.glass, false).setHardness(1.0F).setResistance(100.0F).setStepSound(Block.soundGlassFootstep).setBlockName("glassAlloy");
        // Alloy armor exists only as the slot 1 chest piece.
        armorAlloy = new ItemAlloyArmor(getId("armorAlloy",29931), 3, ModLoader.AddArmor("alloy"), 1).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "armorAlloy.png" )).setItemName("armorAlloy");
        // akkuFull is built further up, so akkuFull.id is available to itemBatteryBox here.
        itemBatteryBox = new ItemBox(getId("itemBatteryBox",29930), akkuFull.id, 6).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemBatteryBox.png" )).setItemName("itemBatteryBox");
        itemOneBattery = new Item(getId("itemOneBattery",29929)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemOneBattery.png" )).setItemName("itemOneBattery");
        
        blockRecyclerOff = new BlockRecycler(getId("blockRecyclerOff",224), false).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("recycler");
        blockRecyclerOn = new BlockRecycler(getId("blockRecyclerOn",223), true).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("recycler");
        partScrap = new Item(getId("partScrap",29928)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "partScrap.png" )).setItemName("partScrap");
        itemScrapBox = new ItemScrapBox(getId("itemScrapBox",29927)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemScrapBox.png" )).setItemName("itemScrapBox");
        
        int spriteJetpack = ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "armorJetpack.png" );
        // Both jetpacks share spriteJetpack and differ in armor texture and the boolean. MyOSDHook
        // replaces a worn full jetpack with the empty one.
        armorJetpackFull = new ItemJetpack(getId("armorJetpackFull",29926), ModLoader.AddArmor("jetpack"), true).setIconIndex(spriteJetpack).setItemName("armorJetpackFull");
        armorJetpackEmpty = new ItemJetpack(getId("armorJetpackEmpty",29925), ModLoader.AddArmor("jetpackE"), false).setIconIndex(spriteJetpack).setItemName("armorJetpackEmpty");
        
        itemUran = new Item(getId("itemUran",29924)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemUran.png" )).setItemName("itemUran");
        ingotUran = new Item(getId("ingotUran",29923)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "ingotUran.png" )).setItemName("ingotUran");
        blockReactorOff = new BlockReactor(getId("blockReactorOff",221), false).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockReactorOff");
        blockReactorOn = new BlockReactor(getId("blockReactorOn",220), true).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockReactorOn");
        // Both explosive blocks have hardness 0, so they break at once.
        blockItnt = new BlockItnt(getId("blockItnt",219), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "itnt.png" )).setHardness(0.0F).setStepSound(Block.soundGrassFootstep).setBlockName("blockItnt");
        blockNtnt = new BlockNtnt(getId("blockNtnt",218), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "nuketnt.png" )).setHardness(0.0F).setStepSound(Block.soundGrassFootstep).setBlockName("blockNtnt");
        itemMiningLaser = new ItemMiningLaser(getId("itemMiningLaser",29922), true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemMiningLaser.png" )).setItemName("itemMiningLaser");
        itemMiningLaserE = new ItemMiningLaser(getId("itemMiningLaserE",29921), false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemMiningLaserE.png" )).setItemName("itemMiningLaserE");
        // The energy crystals reuse ItemAkku, the battery class, with false for the uncharged form
        // and true for the charged one, in the same flag order as akkuEmpty and akkuFull.
        itemCrystal = new ItemAkku(getId("itemCrystal",29920), false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "crystal.png" )).setItemName("itemCrystal");
        itemCrystalCharged = new ItemAkku(getId("itemCrystalCharged",29919), true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "crystalcharged.png" )).setItemName("itemCrystalCharged");
        
        blockMinerOff = new BlockMiner(getId("blockMinerOff",217), false).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockMinerOff");
        blockMinerOn = new BlockMiner(getId("blockMinerOn",216), true).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockMinerOn");
        // blockPipe, blockBoomPipe, blockDPipe and blockWaterPipe are all BlockPipe instances with
        // the same hardness and resistance. They differ only in ID and name.
        blockPipe = new BlockPipe(getId("blockPipe",215)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockPipe");
        itemScanner = new ItemScanner(getId("itemScanner",29918), true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "scanner.png" )).setItemName("itemScanner");
        itemScannerE = new ItemScanner(getId("itemScannerE",29917), false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "scannerE.png" )).setItemName("itemScannerE");
        blockCryGenOff = new BlockCryGen(getId("blockCryGenOff",214), false).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockCryGenOff");
        blockCryGenOn = new BlockCryGen(getId("blockCryGenOn",213), true).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockCryGenOn");        
        blockTerraOff = new BlockTerra(getId("blockTerraOff",212), false).setHardness(6.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTerraOff");
        blockTerraOn = new BlockTerra(getId("blockTerraOn",211), true).setHardness(6.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTerraOn");
        
        // The print items are plain Items. Each print recipe in AddRecipes is built around
        // printEmpty.
        printEmpty = new Item(getId("printEmpty",29916)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "print.png" )).setItemName("printEmpty");
        printPlant = new Item(getId("printPlant",29915)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "printPlant.png" )).setItemName("printPlant");
        printDry = new Item(getId("printDry",29914)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "printDry.png" )).setItemName("printDry");
        printHumid = new Item(getId("printHumid",29913)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "printHumid.png" )).setItemName("printHumid");
        printSnow = new Item(getId("printSnow",29912)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "printSnow.png" )).setItemName("printSnow");
        printCompress = new Item(getId("printCompress",29911)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "printCompress.png" )).setItemName("printCompress");
        printHollow = new Item(getId("printHollow",29910)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "printHollow.png" )).setItemName("printHollow");
        
        blockAdvMachine = new Block(getId("blockAdvMachine",210), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "advmachine.png" ), Material.stone).setHardness(3.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockAdvMachine");
        partAdvCircuit = new Item(getId("partAdvCircuit",29909)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "advcircuit.png" )).setItemName("partAdvCircuit");
        
        carbonForm2 = new Item(getId("carbonForm2",29908)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "partCarbonForm2.png" )).setItemName("partCarbonForm2");
        blockTransmitOff= new BlockTransmit(getId("blockTransmitOff",209), false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTransmitOff");
        blockTransmitOn = new BlockTransmit(getId("blockTransmitOn",208), true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTransmitOn");
        // spriteCounter is kept in a local because itemCablePaint reuses the same icon further
        // down.
        int spriteCounter = ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "counter.png" );
        itemCounter = new ItemCounter(getId("itemCounter",29907)).setIconIndex(spriteCounter).setItemName("itemCounter");
        dustIronsmall = new Item(getId("dustIronsmall",29906)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "dustIronsmall.png" )).setItemName("dustIronsmall");
        // copperWireRed is a plain Block on Material.wood, unlike copperWire, which is a
        // BlockCopperWire.
        copperWireRed = new Block(getId("copperWireRed",207), ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "cableblockred.png" ), Material.wood).setHardness(0.2F).setStepSound(Block.soundWoodFootstep).setBlockName("copperWireRed");
        blockWindGenOff = new BlockWindGen(getId("blockWindGenOff",206), false).setHardness(1.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockWindGenOff");
        blockWindGenOn = new BlockWindGen(getId("blockWindGenOn",205), true).setHardness(1.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockWindGenOn");
        printFlat = new Item(getId("printFlat",29905)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "printFlat.png" )).setItemName("printFlat");
        // All four lights share one sprite. They differ only in the float passed to the final setLightValue()
        // call: 0, 0.625, 1 and 1.
        int spriteLight = ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "blockLight.png");
        blockLight0 = new BlockLight(getId("blockLight0",204), spriteLight, Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight0").setLightValue(0.0F);
        blockLight1 = new BlockLight(getId("blockLight1",203), spriteLight, Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight1").setLightValue(0.625F);
        blockLight2 = new BlockLight(getId("blockLight2",202), spriteLight, Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight2").setLightValue(1.0F);
        blockLight3 = new BlockLight(getId("blockLight3",201), spriteLight, Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight3").setLightValue(1.0F);
        doorStone = new ItemIDoor(getId("doorStone",29904),true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "doorStone.png" )).setItemName("doorStone");        
        // The config key for this block is blockdoorStone, spelled as the first getId argument
        // rather than as the field name.
        blockDoorStone = new BlockIDoor(getId("blockdoorStone",200)).setHardness(10.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("doorStone");
        itemWrench = new ItemWrench(getId("itemWrench",29903)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemWrench.png" )).setItemName("itemWrench");        
        blockTransformer = new BlockTransformer(getId("blockTransformer",199)).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTransformer");
        itemCablePaint = new ItemCablePaint(getId("itemCablePaint",29902)).setIconIndex(spriteCounter).setItemName("itemCablePaint");
        // useBatPack and drainBatPack swap between these two forms as energy is taken from the
        // pack.
        armorBatPackFull = new ItemBatPack(getId("armorBatPackFull",29901), ModLoader.AddArmor("batpack"), true).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "armorBatPack.png" )).setItemName("armorBatPackFull");
        armorBatPackEmpty = new ItemBatPack(getId("armorBatPackEmpty",29900), ModLoader.AddArmor("batpackE"), false).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "armorBatPackE.png" )).setItemName("armorBatPackEmpty");
        blockTesla = new BlockTesla(getId("blockTesla",198)).setHardness(4.0F).setResistance(60.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTesla");
        blockBoomPipe = new BlockPipe(getId("blockBoomPipe",197)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockBoomPipe");
        blockDPipe = new BlockPipe(getId("blockDPipe",196)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockDPipe");
        blockWaterPipe = new BlockPipe(getId("blockWaterPipe",195)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockWaterPipe"); 
        blockStorage = new BlockStorage(getId("blockStorage",194),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockStorage");
        itemElectroCart = new ItemIndustrialCart(getId("itemElectroCart",29899), 2).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "itemElectroCart.png" )).setItemName("minecartFurnace");
        blockKeyChest = new BlockKeyChest(getId("blockKeyChest",193)).setHardness(100.0F).setResistance(1000.0F).setStepSound(Block.soundGravelFootstep).setBlockName("blockKeyChest");
        adminWrench = new ItemAdminTool(getId("adminWrench",29898)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "adminWrench.png" )).setItemName("adminWrench");
        blockItemomat = new BlockItemomat(getId("blockItemomat",192)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockItemomat");
        coin = new ItemCoin(getId("coin",29897)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "coin.png" )).setItemName("coin");
        coinstack = new ItemCoin(getId("coinstack",29896)).setIconIndex(ModLoader.addOverride("/gui/items.png", "/IndustrialSprites/" + "coinstack.png" )).setItemName("coinstack");
        blockSellomat = new BlockSellomat(getId("blockSellomat",191)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockSellomat");
        blockEnergyomat = new BlockEnergyomat(getId("blockEnergyomat",190)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockEnergyomat");
        // Both Energy-O-Mat blocks are BlockEnergyomat instances differing only in ID and name.
        // AddRecipes produces only blockEnergyomat.
        blockEnergyomatR = new BlockEnergyomat(getId("blockEnergyomatR",189)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockEnergyomatR");

        // addPickaxe is read here, after loadConfig has run, so only a config line can enable the
        // pickaxe additions.
        if (addPickaxe) ItemPickaxe.addIndustrialBlocks();
        ElectricCurrent.registerConductors();
        // AddRecipes comes last because its recipe arrays read the block and item fields, which
        // would still be null if it ran earlier.
        AddRecipes();
    }

    /**
     * Runs after the static initializer, so every block and item field is already built when it is
     * registered. SetInGameHook turns on the tick callback that drives OnTickInGame.
     */
    public mod_IndustrialCraft()
    {
        ModLoader.SetInGameHook(this, true, false);
        ModLoader.RegisterBlock(blockAdvFurnaceOff);
        ModLoader.RegisterBlock(blockAdvFurnaceOn);
        ModLoader.RegisterBlock(blockElecFurnaceOff);
        ModLoader.RegisterBlock(blockElecFurnaceOn);
        ModLoader.RegisterBlock(oreTin);
        ModLoader.RegisterBlock(oreCopper);
        ModLoader.RegisterBlock(blockCompressorOff);
        ModLoader.RegisterBlock(blockCompressorOn);
        ModLoader.RegisterBlock(blockMaceratorOff);
        ModLoader.RegisterBlock(blockMaceratorOn);
        ModLoader.RegisterBlock(blockMachine);
        ModLoader.RegisterBlock(copperWire);
        ModLoader.RegisterBlock(blockExtractorOff);
        ModLoader.RegisterBlock(blockExtractorOn);
        ModLoader.RegisterBlock(blockGenOff);
        ModLoader.RegisterBlock(blockGenOn);
        ModLoader.RegisterBlock(blockWaterGenOff);
        ModLoader.RegisterBlock(blockWaterGenOn);
        ModLoader.RegisterBlock(blockLavaGenOff);
        ModLoader.RegisterBlock(blockLavaGenOn);
        ModLoader.RegisterBlock(blockSolarGenOff);
        ModLoader.RegisterBlock(blockSolarGenOn);
        ModLoader.RegisterBlock(blockCannerOff);
        ModLoader.RegisterBlock(blockCannerOn);
        if (enableNano && configLoaded) {}
        ModLoader.RegisterBlock(blockAlloy);
        ModLoader.RegisterBlock(glassAlloy);
        ModLoader.RegisterBlock(blockRecyclerOff);
        ModLoader.RegisterBlock(blockRecyclerOn);
        ModLoader.RegisterBlock(oreUran);
        ModLoader.RegisterBlock(blockReactorOff);
        ModLoader.RegisterBlock(blockReactorOn);
        ModLoader.RegisterBlock(blockItnt);
        ModLoader.RegisterBlock(blockNtnt);
        ModLoader.RegisterBlock(blockMinerOn);
        ModLoader.RegisterBlock(blockMinerOff);
        ModLoader.RegisterBlock(blockPipe);
        ModLoader.RegisterBlock(blockCryGenOn);
        ModLoader.RegisterBlock(blockCryGenOff);
        ModLoader.RegisterBlock(blockTerraOn);
        ModLoader.RegisterBlock(blockTerraOff);
        ModLoader.RegisterBlock(blockAdvMachine);
        ModLoader.RegisterBlock(blockTransmitOn);
        ModLoader.RegisterBlock(blockTransmitOff);
        ModLoader.RegisterBlock(copperWireRed);
        ModLoader.RegisterBlock(blockWindGenOn);
        ModLoader.RegisterBlock(blockWindGenOff);
        ModLoader.RegisterBlock(blockLight0);
        ModLoader.RegisterBlock(blockLight1);
        ModLoader.RegisterBlock(blockLight2);
        ModLoader.RegisterBlock(blockLight3);
        ModLoader.RegisterBlock(blockDoorStone);
        ModLoader.RegisterBlock(blockTransformer);
        ModLoader.RegisterBlock(blockTesla);
        ModLoader.RegisterBlock(blockBoomPipe);
        ModLoader.RegisterBlock(blockDPipe);
        ModLoader.RegisterBlock(blockWaterPipe);
        ModLoader.RegisterBlock(blockStorage);
        ModLoader.RegisterBlock(blockKeyChest);
        ModLoader.RegisterBlock(blockItemomat);
        ModLoader.RegisterBlock(blockSellomat);
        ModLoader.RegisterBlock(blockEnergyomat);
        ModLoader.RegisterBlock(blockEnergyomatR);

        // The strings are the ids the tile entity classes are registered under. Changing one
        // changes the key by which those tile entities are saved and loaded.
        ModLoader.RegisterTileEntity(TileEntityAdvFurnace.class, "Iron Furnace");
        ModLoader.RegisterTileEntity(TileEntityElecFurnace.class, "Electro Furnace");
        ModLoader.RegisterTileEntity(TileEntityMacerator.class, "Macerator");
        ModLoader.RegisterTileEntity(TileEntityExtractor.class, "Extractor");
        ModLoader.RegisterTileEntity(TileEntityCompressor.class, "Compressor");
        ModLoader.RegisterTileEntity(TileEntityGen.class, "Generator");
        ModLoader.RegisterTileEntity(TileEntityWaterGen.class, "Water Mill");
        ModLoader.RegisterTileEntity(TileEntityLavaGen.class, "Geothermal Generator");
        ModLoader.RegisterTileEntity(TileEntitySolarGen.class, "Solar Collector");
        ModLoader.RegisterTileEntity(TileEntityCharger.class, "Mobile Charger");
        ModLoader.RegisterTileEntity(TileEntityCanner.class, "Canning Mechine");
        ModLoader.RegisterTileEntity(TileEntityRecycler.class, "Recycler");
        ModLoader.RegisterTileEntity(TileEntityReactor.class, "Reactor");
        ModLoader.RegisterTileEntity(TileEntityMiner.class, "Miner");
        ModLoader.RegisterTileEntity(TileEntityCryGen.class, "Crystal Charger");
        ModLoader.RegisterTileEntity(TileEntityTerra.class, "Terraformer");
        ModLoader.RegisterTileEntity(TileEntityTransmit.class, "MFE Trasmitter");
        ModLoader.RegisterTileEntity(TileEntityWindGen.class, "Windmill");
        ModLoader.RegisterTileEntity(TileEntityTransformer.class, "HV Tranformer");
        ModLoader.RegisterTileEntity(TileEntityTesla.class, "Tesla");
        ModLoader.RegisterTileEntity(TileEntityItemomat.class, "Item-O-Mat");
        ModLoader.RegisterTileEntity(TileEntitySellomat.class, "Sell-O-Mat");
        ModLoader.RegisterTileEntity(TileEntityKeyChest.class, "Personal Chest");
        ModLoader.RegisterTileEntity(TileEntityEnergyomat.class, "Energy-O-Mat");

        // Smelting inputs are keyed by ID: items through id, blocks through blockID.
        ModLoader.AddSmelting(Item.ingotIron.id, new ItemStack(ingotAdvIron, 1));
        // Smelting plain iron ingots yields ingotAdvIron. The dusts smelt back into their ingots,
        // and wet coal dust dries back into dustCoal.
        ModLoader.AddSmelting(oreTin.blockID, new ItemStack(ingotTin, 1));
        ModLoader.AddSmelting(oreCopper.blockID, new ItemStack(ingotCopper, 1));
        ModLoader.AddSmelting(dustIron.id, new ItemStack(Item.ingotIron, 1));
        ModLoader.AddSmelting(dustGold.id, new ItemStack(Item.ingotGold, 1));
        ModLoader.AddSmelting(dustTin.id, new ItemStack(ingotTin, 1));
        ModLoader.AddSmelting(dustCopper.id, new ItemStack(ingotCopper, 1));
        ModLoader.AddSmelting(wetdustCoal.id, new ItemStack(dustCoal, 1));
        ModLoader.AddSmelting(dustBronze.id, new ItemStack(ingotBronze, 1));
    }
    
    /**
     * Each call registers one shaped recipe: the output stack, then one to three row strings in
     * which a space is an empty cell, then character and ingredient pairs. Recipes that differ
     * only by one ingredient, such as fakediamond against Item.diamond or akkuEmpty against
     * akkuFull, let either one be used. Called once, at the end of the static initializer.
     */
    public static void AddRecipes()
    {
        // Either vending block placed between two cables gives one blockEnergyomat.
        ModLoader.AddRecipe(new ItemStack(blockEnergyomat,1),
            new Object[]{"C#C", '#', blockSellomat, 'C', copperCable});
        ModLoader.AddRecipe(new ItemStack(blockEnergyomat,1),
            new Object[]{"C#C", '#', blockItemomat, 'C', copperCable});

        // Coin conversions run in a loop. One Item.ingotIron gives 64 coins, nine coins make a coinstack,
        // a coinstack splits back into nine coins, and nine coinstacks (81 coins) make one Item.ingotIron.
        ModLoader.AddRecipe(new ItemStack(Item.ingotIron,1),
            new Object[]{"###", "###", "###", '#', coinstack});
        ModLoader.AddRecipe(new ItemStack(coinstack,1),
            new Object[]{"###", "###", "###", '#', coin});
        ModLoader.AddRecipe(new ItemStack(coin,9),
            new Object[]{"#", '#', coinstack});
        // Eight itemCrystal around one blockAdvMachine give a single blockStorage.
        ModLoader.AddRecipe(new ItemStack(blockStorage,1),
            new Object[]{"CCC", "CMC", "CCC", 'M', blockAdvMachine, 'C', itemCrystal});
        
        ModLoader.AddRecipe(new ItemStack(coin,64),
            new Object[]{"#", '#', Item.ingotIron});
        // Item-O-Mat and Sell-O-Mat convert one for one in both directions.
        ModLoader.AddRecipe(new ItemStack(blockSellomat,1),
            new Object[]{"#", '#', blockItemomat});
        ModLoader.AddRecipe(new ItemStack(blockItemomat,1),
            new Object[]{"#", '#', blockSellomat});
            
        // The iron version yields three Item-O-Mats and the tin version yields one.
        ModLoader.AddRecipe(new ItemStack(blockItemomat,3),
            new Object[]{" I ", "IRI", "ICI", 'I', Item.ingotIron, 'C', Block.chest, 'R', Item.redstone});
        ModLoader.AddRecipe(new ItemStack(blockItemomat,1),
            new Object[]{" I ", "IRI", "ICI", 'I', ingotTin, 'C', Block.chest, 'R', Item.redstone});  
        // Four iron ingots around a chest give one blockKeyChest.
        ModLoader.AddRecipe(new ItemStack(blockKeyChest,1),
            new Object[]{" I ", "ICI", " I ", 'I', Item.ingotIron, 'C', Block.chest});
        
        ModLoader.AddRecipe(new ItemStack(blockTesla,1),
            new Object[]{" V ", "CMC", "CAC", 'A', partAdvCircuit, 'C', copperCable, 'V', blockTransformer, 'M', blockAdvMachine});
        // Six ingotBronze and one stick give four rails.
        ModLoader.AddRecipe(new ItemStack(Block.rail,4),
            new Object[]{"B B", "BSB", "B B", 'B', ingotBronze, 'S', Item.stick});
        
        // The cable paint takes either a fakediamond or a real diamond together with an advanced
        // circuit, two cables and five redstone.
        ModLoader.AddRecipe(new ItemStack(itemCablePaint,1),
            new Object[]{"rDr", "CAC", "rrr", 'C', copperCable, 'D', fakediamond, 'A', partAdvCircuit, 'r', Item.redstone});
        ModLoader.AddRecipe(new ItemStack(itemCablePaint,1),
            new Object[]{"rDr", "CAC", "rrr", 'C', copperCable, 'D', Item.diamond, 'A', partAdvCircuit, 'r', Item.redstone});
        // The transformer consumes a blockTransmitOff, so that block must be made first. Three
        // cables, two redstone and one circuit complete it.
        ModLoader.AddRecipe(new ItemStack(blockTransformer,1),
            new Object[]{"CCC", "RMR", " c ", 'R', Item.redstone, 'C', copperCable, 'M', blockTransmitOff, 'c', partElecCircuit});    
        // Four glass, two redstone and three cables give four blockLight0.
        ModLoader.AddRecipe(new ItemStack(blockLight0,4),
            new Object[]{"GRG", "CCC", "GRG", 'R', Item.redstone, 'C', copperCable, 'G', Block.glass});
            
        // Three tin ingots in a V make one empty bucket.
        ModLoader.AddRecipe(new ItemStack(Item.bucketEmpty, 1), new Object[] {
            "T T", " T ", 'T', ingotTin });
        // The four entries put the single Block.lever to the left, right, top and bottom of the
        // cable.
        ModLoader.AddRecipe(new ItemStack(copperWireRed,1),
            new Object[]{" R ", "LcR", " R ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone});
        ModLoader.AddRecipe(new ItemStack(copperWireRed,1),
            new Object[]{" R ", "RcL", " R ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone});
        ModLoader.AddRecipe(new ItemStack(copperWireRed,1),
            new Object[]{" L ", "RcR", " R ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone});
        ModLoader.AddRecipe(new ItemStack(copperWireRed,1),
            new Object[]{" R ", "RcR", " L ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone});
        ModLoader.AddRecipe(new ItemStack(itemCounter,1),
            new Object[]{" R ", "RCR", "c c", 'c', copperCable, 'C', partAdvCircuit, 'R', Item.redstone});
        // The two patterns cover both checkerboards: five copper with four tin, or four copper
        // with five tin. Each gives one dustIronsmall.
        ModLoader.AddRecipe(new ItemStack(dustIronsmall,1),
            new Object[]{"CTC", "TCT", "CTC", 'C', dustCopper, 'T', dustTin});
        ModLoader.AddRecipe(new ItemStack(dustIronsmall,1),
            new Object[]{"TCT", "CTC", "TCT", 'C', dustCopper, 'T', dustTin});            
        // Two dustIronsmall side by side or stacked make one dustIron. With the checkerboards
        // above, one dustIron takes 18 tin and copper dusts.
        ModLoader.AddRecipe(new ItemStack(dustIron,1),
            new Object[]{"II", 'I', dustIronsmall});
        ModLoader.AddRecipe(new ItemStack(dustIron,1),
            new Object[]{"I", "I", 'I', dustIronsmall});
        // Four batteries, full or empty, with four cables around a machine block give two
        // blockTransmitOff.
        ModLoader.AddRecipe(new ItemStack(blockTransmitOff,2),
            new Object[]{"CBC", "BMB", "CBC", 'M', blockMachine, 'C', copperCable, 'B', akkuFull});
        ModLoader.AddRecipe(new ItemStack(blockTransmitOff,2),
            new Object[]{"CBC", "BMB", "CBC", 'M', blockMachine, 'C', copperCable, 'B', akkuEmpty});
        ModLoader.AddRecipe(new ItemStack(blockAdvMachine,1),
            new Object[]{"CAC", "AMA", "CAC", 'M', blockMachine, 'C', carbon, 'A', partAlloy});
        // Two circuits, two cables, two redstone, two glowstone dust and one lapis block give two
        // advanced circuits.
        ModLoader.AddRecipe(new ItemStack(partAdvCircuit,2),
            new Object[]{"GcR", "CLC", "RcG", 'C', partElecCircuit, 'c', copperCable, 'R', Item.redstone, 'G', Item.lightStoneDust, 'L', Block.blockLapis});
    
        // The blank print needs an advanced circuit, two tin ingots, two cables, two redstone and
        // one glowstone dust.
        ModLoader.AddRecipe(new ItemStack(printEmpty,1),
            new Object[]{"RGR", "TCT", "c c", 'C', partAdvCircuit, 'c', copperCable, 'R', Item.redstone, 'G', Item.lightStoneDust, 'T', ingotTin});
        // Each print from here on puts printEmpty in the centre cell '#' and surrounds it with
        // ingredients of its kind.
        ModLoader.AddRecipe(new ItemStack(printPlant,1),
            new Object[]{"YSR", "S#S", "DS.", '#', printEmpty, 'Y', Block.plantYellow, 'R', Block.plantRed, '.', Item.seeds, 'S', Block.sapling, 'D', Block.dirt});
        ModLoader.AddRecipe(new ItemStack(printDry,1),
            new Object[]{"SCS", "S#S", "SCS", '#', printEmpty, 'C', Block.cactus, 'S', Block.sand});
        ModLoader.AddRecipe(new ItemStack(printHumid,1),
            new Object[]{" W ", "W#W", " W ", '#', printEmpty, 'W', Item.bucketWater});
        ModLoader.AddRecipe(new ItemStack(printSnow,1),
            new Object[]{"SSS", "S#S", "SSS", '#', printEmpty, 'S', Item.snowball});
        ModLoader.AddRecipe(new ItemStack(printCompress,1),
            new Object[]{"CSC", "S#S", "CSC", '#', printEmpty, 'S', Block.stone, 'C', Block.cobblestone});
        ModLoader.AddRecipe(new ItemStack(printHollow,1),
            new Object[]{"P P", "P#P", " P ", '#', printEmpty, 'P', Item.pickaxeStone});
        ModLoader.AddRecipe(new ItemStack(printFlat,1),
            new Object[]{" S ", " # ", "SSS", '#', printEmpty, 'S', Item.shovelStone});

        // The terraformer needs both machine tiers, two lapis blocks, two advanced circuits and
        // three cables.
        ModLoader.AddRecipe(new ItemStack(blockTerraOff,1),
            new Object[]{"ccc", "LWL", "CMC", 'C', partAdvCircuit, 'c', copperCable, 'L', Block.blockLapis, 'M', blockMachine, 'W', blockAdvMachine});
        ModLoader.AddRecipe(new ItemStack(blockCryGenOff,1),
            new Object[]{" g ", "GCG", " g ", 'G', blockGenOff, 'g', Item.lightStoneDust, 'C', copperCable});
            
        // The miner accepts either a charged or an uncharged drill in the bottom cell.
        ModLoader.AddRecipe(new ItemStack(blockMinerOff,1),
            new Object[]{"SGK", "IMI", " D ", 'G', blockGenOff, 'S', itemScanner, 'I', ingotAdvIron, 'K', partElecCircuit, 'M', blockMachine, 'D', pickaxeDrill});
        ModLoader.AddRecipe(new ItemStack(blockMinerOff,1),
            new Object[]{"SGK", "IMI", " D ", 'G', blockGenOff, 'S', itemScanner, 'I', ingotAdvIron, 'K', partElecCircuit, 'M', blockMachine, 'D', pickaxeDrillUncharged});
        // Two iron ingots over one ingotAdvIron give two blockPipe. The three pipe variants are
        // then made from blockPipe.
        ModLoader.AddRecipe(new ItemStack(blockPipe,2),
            new Object[]{"I", "I", "R", 'I', Item.ingotIron, 'R', ingotAdvIron});    
        // Four blockPipe and one diamond, real or fake, give four blockDPipe.
        ModLoader.AddRecipe(new ItemStack(blockDPipe,4),
            new Object[]{"P P", "P P", " D ", 'P', blockPipe, 'D', fakediamond});
        ModLoader.AddRecipe(new ItemStack(blockDPipe,4),
            new Object[]{"P P", "P P", " D ", 'P', blockPipe, 'D', Item.diamond});
        // Four blockPipe and two blockItnt give four blockBoomPipe.
        ModLoader.AddRecipe(new ItemStack(blockBoomPipe,4),
            new Object[]{"P P", "PIP", " I ", 'P', blockPipe, 'I', blockItnt});
        // Two blockPipe with a treetap between them give two blockWaterPipe.
        ModLoader.AddRecipe(new ItemStack(blockWaterPipe,2),
            new Object[]{"P", "T", "P", 'P', blockPipe, 'T', itemTreetap});
        ModLoader.AddRecipe(new ItemStack(itemScanner,1),
            new Object[]{" g ", "GKG", "CCC", 'G', dustGold, 'g', Item.lightStoneDust, 'C', copperCable, 'K', partElecCircuit});
        // The mining laser consumes a charged crystal, so itemCrystal must be charged before this
        // recipe can be used.
        ModLoader.AddRecipe(new ItemStack(itemMiningLaser,1),
            new Object[]{" IG", "IGC", "SIG", 'I', ingotAdvIron, 'G', Item.lightStoneDust, 'C', itemCrystalCharged, 'S', Item.stick});
            
        // Eight redstone around a diamond, real or fake, give one uncharged itemCrystal.
        ModLoader.AddRecipe(new ItemStack(itemCrystal,1),
            new Object[]{"RRR", "RCR", "RRR", 'R', Item.redstone, 'C', fakediamond});
        ModLoader.AddRecipe(new ItemStack(itemCrystal,1),
            new Object[]{"RRR", "RCR", "RRR", 'R', Item.redstone, 'C', Item.diamond});
        ModLoader.AddRecipe(new ItemStack(Block.blockClay,2),
            new Object[]{" W ", "SGS", " S ", 'S', Block.sand, 'G', Block.gravel, 'W', Item.bucketWater});
        // Six flint and three TNT give four blockItnt.
        ModLoader.AddRecipe(new ItemStack(blockItnt,4),
            new Object[]{"FFF", "TTT", "FFF", 'F', Item.flint, 'T', Block.tnt});
        // Both patterns use four N cells and five gunpowder. ingotUran yields one blockNtnt and
        // raw itemUran yields two.
        ModLoader.AddRecipe(new ItemStack(blockNtnt,1),
            new Object[]{"GNG", "NGN", "GNG", 'G', Item.gunpowder, 'N', ingotUran});
        ModLoader.AddRecipe(new ItemStack(blockNtnt,2),
            new Object[]{"GNG", "NGN", "GNG", 'G', Item.gunpowder, 'N', itemUran});    
        // Three dustCoal in a column make one carbonForm, and three carbonForm in a row make one
        // carbonForm2, so each carbonForm2 takes nine dustCoal.
        ModLoader.AddRecipe(new ItemStack(carbonForm,1),
            new Object[]{"C", "C", "C", 'C', dustCoal});
        ModLoader.AddRecipe(new ItemStack(carbonForm2,1),
            new Object[]{"CCC", 'C', carbonForm});
        // Same test as the one that builds the nano fields, so none of the nano items used here
        // can be null.
        if (enableNano && configLoaded) {
        // The four upgrade recipes take the matching base nano piece as '#' and add carbon and
        // other parts around it.
        ModLoader.AddRecipe(new ItemStack(plateNanoA,1),
            new Object[]{"NCN", "C#C", "NCN", '#', plateNano, 'N', carbon, 'C', itemCrystalCharged});
        ModLoader.AddRecipe(new ItemStack(bootsNanoA,1),
            new Object[]{"FFF", "N#N", "CCC", '#', bootsNano, 'N', carbon, 'F', itemFuel, 'C', Block.cloth});
        ModLoader.AddRecipe(new ItemStack(legsNanoA,1),
            new Object[]{"NCN", "G#G", "g g", '#', legsNano, 'N', carbon, 'C', itemCrystalCharged, 'G', Item.lightStoneDust, 'g', dustGold});
        ModLoader.AddRecipe(new ItemStack(helmetNanoA,1),
            new Object[]{"III", "I#I", "GGG", '#', helmetNano, 'I', ingotAdvIron, 'G', Block.glass});
        // The base nano pieces are carbon laid out in armor shapes, each with one
        // itemCrystalCharged.
        ModLoader.AddRecipe(new ItemStack(helmetNano,1),
            new Object[]{"BDB", "BGB", 'B', carbon, 'G', Block.glass, 'D', itemCrystalCharged});
        ModLoader.AddRecipe(new ItemStack(legsNano,1),
            new Object[]{"BDB", "B B", "B B", 'B', carbon, 'D', itemCrystalCharged});
        ModLoader.AddRecipe(new ItemStack(bootsNano,1),
            new Object[]{"B B", "BDB", 'B', carbon, 'D', itemCrystalCharged});
        ModLoader.AddRecipe(new ItemStack(plateNano,1),
            new Object[]{"B B", "BDB", "BBB", 'B', carbon, 'D', itemCrystalCharged});            
        }
        // The reactor wraps a generator in four alloy parts with two glowstone dust and two
        // circuits.
        ModLoader.AddRecipe(new ItemStack(blockReactorOff,1),
            new Object[]{"DAD", "AGA", "CAC", 'A', partAlloy, 'D', Item.lightStoneDust, 'C', partElecCircuit, 'G', blockGenOff});
        // Five redstone and four dustGold give one glowstone dust.
        ModLoader.AddRecipe(new ItemStack(Item.lightStoneDust,1),
            new Object[]{"RGR", "GRG", "RGR", 'R', Item.redstone, 'G', dustGold});
        
        // Five dustCoal and four redstone give three gunpowder.
        ModLoader.AddRecipe(new ItemStack(Item.gunpowder,3),
            new Object[]{"CRC", "RCR", "CRC", 'R', Item.redstone, 'C', dustCoal});
        // Nine partScrap fill the grid for one itemScrapBox.
        ModLoader.AddRecipe(new ItemStack(itemScrapBox,1),
            new Object[]{"###", "###", "###", '#', partScrap});
        
        // The recycler is built around a compressor, so a compressor must be made first.
        ModLoader.AddRecipe(new ItemStack(blockRecyclerOff,1),
            new Object[]{" G ", "DCD", "IDI", 'D', Block.dirt, 'I', ingotAdvIron, 'C', blockCompressorOff, 'G', Item.lightStoneDust});
        
        // Two fuel items under a cable make batteries: 10 from itemSuperFuel, 6 from itemFuel and
        // 3 from itemPlantFuel.
        ModLoader.AddRecipe(new ItemStack(itemOneBattery,10),
            new Object[]{"C", "F", "F", 'F', itemSuperFuel, 'C', copperCable});
        ModLoader.AddRecipe(new ItemStack(itemOneBattery,6),
            new Object[]{"C", "F", "F", 'F', itemFuel, 'C', copperCable});
        ModLoader.AddRecipe(new ItemStack(itemOneBattery,3),
            new Object[]{"C", "F", "F", 'F', itemPlantFuel, 'C', copperCable});
        // Six akkuFull with three ingots of iron, tin or copper make one itemBatteryBox. The six
        // matches the count passed to its ItemBox constructor.
        ModLoader.AddRecipe(new ItemStack(itemBatteryBox,1),
            new Object[]{"BMB", "BMB", "BMB", 'B', akkuFull, 'M', Item.ingotIron});
        ModLoader.AddRecipe(new ItemStack(itemBatteryBox,1),
            new Object[]{"BMB", "BMB", "BMB", 'B', akkuFull, 'M', ingotTin});  
        ModLoader.AddRecipe(new ItemStack(itemBatteryBox,1),
            new Object[]{"BMB", "BMB", "BMB", 'B', akkuFull, 'M', ingotCopper});    
        // The two alloy armor patterns swap where the leather and iron chestplates sit.
        ModLoader.AddRecipe(new ItemStack(armorAlloy,1),
            new Object[]{"A A", "ALA", "AIA", 'L', Item.plateLeather, 'I', Item.plateSteel, 'A', partAlloy});
        ModLoader.AddRecipe(new ItemStack(armorAlloy,1),
            new Object[]{"A A", "AIA", "ALA", 'L', Item.plateLeather, 'I', Item.plateSteel, 'A', partAlloy});
        // Eight stone around one partAlloy give eight blockAlloy.
        ModLoader.AddRecipe(new ItemStack(blockAlloy,8),
            new Object[]{"SSS", "SAS", "SSS", 'S', Block.stone, 'A', partAlloy});
        // Six blockAlloy make one doorStone item, which is separate from the blockDoorStone block.
        ModLoader.AddRecipe(new ItemStack(doorStone,1),
            new Object[]{"BB", "BB", "BB", 'B', blockAlloy});            
        // Six glass and three alloy parts give six glassAlloy.
        ModLoader.AddRecipe(new ItemStack(glassAlloy,6),
            new Object[]{"GAG", "GAG", "GAG", 'G', Block.glass, 'A', partAlloy});    
        // Three each of tin, bronze and advanced iron give two mix plates.
        ModLoader.AddRecipe(new ItemStack(partMixPlate,2),
            new Object[]{"TTT", "BBB", "III", 'I', ingotAdvIron, 'T', ingotTin, 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(itemWrench,1),
            new Object[]{"B B", "BBB", " B ", 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(blockCannerOff,1),
            new Object[]{" I ", "ITI", "ICI", 'I', Item.ingotIron, 'T', itemTreetap, 'C', partElecCircuit});
        // A single tincanNew in the grid gives one tincanMeal.
        ModLoader.AddRecipe(new ItemStack(tincanMeal,1),
            new Object[]{"T", 'T', tincanNew});
        // Seven tin ingots in a cup shape give eight empty tincan.
        ModLoader.AddRecipe(new ItemStack(tincan,8),
            new Object[]{"B B", "B B", "BBB", 'B', ingotTin});  
        // The bronze armor pieces use the usual armor shapes with ingotBronze.
        ModLoader.AddRecipe(new ItemStack(helmetBronze,1),
            new Object[]{"BBB", "B B", 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(legsBronze,1),
            new Object[]{"BBB", "B B", "B B", 'B', ingotBronze});  
        ModLoader.AddRecipe(new ItemStack(bootsBronze,1),
            new Object[]{"B B", "B B", 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(plateBronze,1),
            new Object[]{"B B", "BBB", "BBB", 'B', ingotBronze});
        // Three dustCopper and one dustTin give two dustBronze. The four patterns put the tin in
        // each corner of the 2x2 square.
        ModLoader.AddRecipe(new ItemStack(dustBronze,2),
            new Object[]{"BB", "TB", 'T',dustTin, 'B', dustCopper});
        ModLoader.AddRecipe(new ItemStack(dustBronze,2),
            new Object[]{"BB", "BT", 'T',dustTin, 'B', dustCopper});
        ModLoader.AddRecipe(new ItemStack(dustBronze,2),
            new Object[]{"TB", "BB", 'T',dustTin, 'B', dustCopper});
        ModLoader.AddRecipe(new ItemStack(dustBronze,2),
            new Object[]{"BT", "BB", 'T',dustTin, 'B', dustCopper});
        // Eight dustCoal around a flint give one coalball.
        ModLoader.AddRecipe(new ItemStack(coalball,1),
            new Object[]{"###", "#F#", "###", '#', dustCoal, 'F', Item.flint});
        // Eight coalblock around obsidian, an iron block or brick each give one coaldiamond.
        ModLoader.AddRecipe(new ItemStack(coaldiamond,1),
            new Object[]{"###", "#O#", "###", '#', coalblock, 'O', Block.obsidian});
        ModLoader.AddRecipe(new ItemStack(coaldiamond,1),
            new Object[]{"###", "#O#", "###", '#', coalblock, 'O', Block.blockSteel});
        ModLoader.AddRecipe(new ItemStack(coaldiamond,1),
            new Object[]{"###", "#O#", "###", '#', coalblock, 'O', Block.brick});
        // The bronze tools use the usual tool shapes, with ingotBronze as the head and sticks as
        // the handle.
        ModLoader.AddRecipe(new ItemStack(pickaxeBronze,1),
            new Object[]{"BBB", " S ", " S ", 'S', Item.stick, 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(hoeBronze,1),
            new Object[]{"BB ", " S ", " S ", 'S', Item.stick, 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(shovelBronze,1),
            new Object[]{"B", "S", "S", 'S', Item.stick, 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(axeBronze,1),
            new Object[]{"BB ", "BS ", " S ", 'S', Item.stick, 'B', ingotBronze});
        ModLoader.AddRecipe(new ItemStack(swordBronze,1),
            new Object[]{"B", "B", "S", 'S', Item.stick, 'B', ingotBronze});
            
        // fakediamond stands in for diamonds in the five vanilla diamond tool shapes.
        ModLoader.AddRecipe(new ItemStack(Item.pickaxeDiamond,1),
            new Object[]{"FFF", " S ", " S ", 'S', Item.stick, 'F', fakediamond});    
        ModLoader.AddRecipe(new ItemStack(Item.hoeDiamond,1),
            new Object[]{"FF ", " S ", " S ", 'S', Item.stick, 'F', fakediamond});    
        ModLoader.AddRecipe(new ItemStack(Item.shovelDiamond,1),
            new Object[]{"F", "S", "S", 'S', Item.stick, 'F', fakediamond});
        ModLoader.AddRecipe(new ItemStack(Item.axeDiamond,1),
            new Object[]{"FF ", "FS ", " S ", 'S', Item.stick, 'F', fakediamond});
        ModLoader.AddRecipe(new ItemStack(Item.swordDiamond,1),
            new Object[]{"F", "F", "S", 'S', Item.stick, 'F', fakediamond});

        // One itemFuel with glowstone dust, two gunpowder and redstone gives one itemSuperFuel.
        ModLoader.AddRecipe(new ItemStack(itemSuperFuel,1),
            new Object[]{" A ", "BFB", " C ", 'F', itemFuel, 'A', Item.lightStoneDust, 'B', Item.gunpowder, 'C', Item.redstone});
               
        // One dustCoal over a water bucket gives one wetdustCoal, and eight around it give eight.
        // Both can be smelted back into dustCoal.
        ModLoader.AddRecipe(new ItemStack(wetdustCoal,1),
            new Object[]{"#", "B", '#', dustCoal, 'B', Item.bucketWater});
        ModLoader.AddRecipe(new ItemStack(wetdustCoal,8),
            new Object[]{"###", "#B#", "###", '#', dustCoal, 'B', Item.bucketWater});
        // The four itemUFuel patterns put three partComCoal in the middle column, or swap any one
        // of them for partComPlants. Five tin ingots surround them.
        ModLoader.AddRecipe(new ItemStack(itemUFuel,1),
            new Object[]{" #T", "T#T", "T#T", '#', partComCoal, 'T', ingotTin});    
        ModLoader.AddRecipe(new ItemStack(itemUFuel,1),
            new Object[]{" FT", "T#T", "T#T", '#', partComCoal, 'T', ingotTin, 'F', partComPlants});
        ModLoader.AddRecipe(new ItemStack(itemUFuel,1),
            new Object[]{" #T", "TFT", "T#T", '#', partComCoal, 'T', ingotTin, 'F', partComPlants});
        ModLoader.AddRecipe(new ItemStack(itemUFuel,1),
            new Object[]{" #T", "T#T", "TFT", '#', partComCoal, 'T', ingotTin, 'F', partComPlants});
        // Three partComPlants alone, with five tin ingots, give itemUPlantFuel.
        ModLoader.AddRecipe(new ItemStack(itemUPlantFuel,1),
            new Object[]{" FT", "TFT", "TFT", 'T', ingotTin, 'F', partComPlants});
        // Eight of one plant item around an empty centre give one partPlantball. Saplings, cactus,
        // reeds and seeds each work.
        ModLoader.AddRecipe(new ItemStack(partPlantball,1),
            new Object[]{"###", "# #", "###", '#', Block.sapling});
        ModLoader.AddRecipe(new ItemStack(partPlantball,1),
            new Object[]{"###", "# #", "###", '#', Block.cactus});
        ModLoader.AddRecipe(new ItemStack(partPlantball,1),
            new Object[]{"###", "# #", "###", '#', Item.reed});
        ModLoader.AddRecipe(new ItemStack(partPlantball,1),
            new Object[]{"###", "# #", "###", '#', Item.seeds});
        // Three diamonds, real or fake, around a drill upgrade it. A charged drill gives the
        // charged diamond drill and an uncharged one gives the uncharged form.
        ModLoader.AddRecipe(new ItemStack(pickaxeDDrillUncharged,1),
            new Object[]{" E ", "EDE", 'D', pickaxeDrillUncharged, 'E', fakediamond});
        ModLoader.AddRecipe(new ItemStack(pickaxeDDrillUncharged,1),
            new Object[]{" E ", "EDE", 'D', pickaxeDrillUncharged, 'E', Item.diamond});
        ModLoader.AddRecipe(new ItemStack(pickaxeDDrill,1),
            new Object[]{" E ", "EDE", 'D', pickaxeDrill, 'E', Item.diamond});  
        ModLoader.AddRecipe(new ItemStack(pickaxeDDrillUncharged,1),
            new Object[]{" E ", "EDE", 'D', pickaxeDrillUncharged, 'E', fakediamond});
        ModLoader.AddRecipe(new ItemStack(pickaxeDDrill,1),
            new Object[]{" E ", "EDE", 'D', pickaxeDrill, 'E', fakediamond});
        // Charged tools come from an akkuFull and uncharged ones from an akkuEmpty, with the same
        // shape otherwise.
        ModLoader.AddRecipe(new ItemStack(pickaxeDrillUncharged,1),
            new Object[]{" I ", "IBI", "ICI", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuEmpty});
        ModLoader.AddRecipe(new ItemStack(pickaxeDrill,1),
            new Object[]{" I ", "IBI", "ICI", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuFull});
        ModLoader.AddRecipe(new ItemStack(axeSawUncharged,1),
            new Object[]{" II", "IBI", "CI ", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuEmpty});
        ModLoader.AddRecipe(new ItemStack(axeSaw,1),
            new Object[]{" II", "IBI", "CI ", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuFull});
        // Four cables around one circuit give the mobile charger.
        ModLoader.AddRecipe(new ItemStack(itemCharger,1),
            new Object[]{" I ", "ICI", " I ", 'I', copperCable, 'C', partElecCircuit});
        // The wind, solar and lava generators each consume a blockGenOff, so a basic generator
        // must be made first.
        ModLoader.AddRecipe(new ItemStack(blockWindGenOff,1),
            new Object[]{"CIC", "IGI", "CIC", 'C', copperCable, 'G', blockGenOff, 'I', Item.ingotIron});
        ModLoader.AddRecipe(new ItemStack(blockSolarGenOff,1),
            new Object[]{"K#K", "#K#", "CGC", 'K', dustCoal, '#', Block.glass, 'C', partElecCircuit, 'G', blockGenOff});
        ModLoader.AddRecipe(new ItemStack(blockSolarGenOff,1),
            new Object[]{"#K#", "K#K", "CGC", 'K', dustCoal, '#', Block.glass, 'C', partElecCircuit, 'G', blockGenOff});
        ModLoader.AddRecipe(new ItemStack(blockLavaGenOff,1),
            new Object[]{"#C#", "#G#", "III", 'I', ingotAdvIron, '#', Block.glass, 'C', partElecCircuit, 'G', blockGenOff});
            
        ModLoader.AddRecipe(new ItemStack(blockWaterGenOff,1),
            new Object[]{"SWS", "WGW", "SWS", 'W', Block.planks, 'G', blockGenOff, 'S', Item.stick});    
        // Four recipes make a generator: a battery, full or empty, over a machine block and a
        // furnace, or over three ingotAdvIron and an iron furnace.
        ModLoader.AddRecipe(new ItemStack(blockGenOff,1),
            new Object[]{"B", "M", "F", 'B', akkuEmpty, 'M', blockMachine, 'F', Block.stoneOvenIdle}); 
        ModLoader.AddRecipe(new ItemStack(blockGenOff,1),
            new Object[]{"B", "M", "F", 'B', akkuFull, 'M', blockMachine, 'F', Block.stoneOvenIdle});  
        ModLoader.AddRecipe(new ItemStack(blockGenOff,1),
            new Object[]{" B ", "III", " F ", 'B', akkuEmpty, 'I', ingotAdvIron, 'F', blockAdvFurnaceOff});
        ModLoader.AddRecipe(new ItemStack(blockGenOff,1),
            new Object[]{" B ", "III", " F ", 'B', akkuFull, 'I', ingotAdvIron, 'F', blockAdvFurnaceOff});    
        // Three wood blocks over a treetap give one partRubber.
        ModLoader.AddRecipe(new ItemStack(partRubber,1), new Object[] {
            "###", " T ", '#', Block.wood, 'T', itemTreetap });

        ModLoader.AddRecipe(new ItemStack(itemTreetap,1), new Object[] {
            " # ", "###", "#  ", '#', Block.planks });
        ModLoader.AddRecipe(new ItemStack(blockExtractorOff,1),
            new Object[]{"TCT", "TMT", 'M', blockMachine, 'T', itemTreetap, 'C', partElecCircuit});
        ModLoader.AddRecipe(new ItemStack(blockCompressorOff,1),
            new Object[]{"SCS", "SMS", "S S", 'M', blockMachine, 'S', Block.stone, 'C', partElecCircuit});    
        ModLoader.AddRecipe(new ItemStack(blockMaceratorOff,1),
            new Object[]{" P ", "PMP", "C C", 'M', blockMachine, 'P', Item.pickaxeStone, 'C', partElecCircuit});

        // Eight ingotAdvIron around an empty centre give the basic machine block that most
        // machines are built on.
        ModLoader.AddRecipe(new ItemStack(blockMachine,1),
            new Object[]{"###", "# #", "###", '#', ingotAdvIron});

        // Six cables, two redstone and one ingotAdvIron give one circuit.
        ModLoader.AddRecipe(new ItemStack(partElecCircuit,1),
            new Object[]{"CCC", "RIR", "CCC", 'I', ingotAdvIron, 'R', Item.redstone, 'C', copperCable});
        // The iron furnace takes either eight iron ingots in a ring or seven with a vanilla
        // furnace in the bottom centre.
        ModLoader.AddRecipe(new ItemStack(blockAdvFurnaceOff,1),
            new Object[]{"###", "# #", "###", '#', Item.ingotIron});    
        ModLoader.AddRecipe(new ItemStack(blockAdvFurnaceOff,1),
            new Object[]{"###", "# #", "#F#", '#', Item.ingotIron, 'F', Block.stoneOvenIdle});

        ModLoader.AddRecipe(new ItemStack(blockElecFurnaceOff,1),
            new Object[]{" C ", "#X#", '#', Item.redstone, 'X', blockAdvFurnaceOff, 'C', partElecCircuit});

        // Six partRubber wrap three ingots: copper gives eight cables and gold gives twelve. The
        // last recipe gives two cables from two rubber and three redstone.
        ModLoader.AddRecipe(new ItemStack(copperCable,8),
            new Object[]{"RCR", "RCR", "RCR", 'R', partRubber, 'C', ingotCopper});
        ModLoader.AddRecipe(new ItemStack(copperCable,12),
            new Object[]{"RGR", "RGR", "RGR", 'R', partRubber, 'G', Item.ingotGold});
        ModLoader.AddRecipe(new ItemStack(copperCable,2),
            new Object[]{" R ", "GRG", " R ", 'R', Item.redstone, 'G', partRubber});
        // Three tin ingots, two cables and one redstone make one empty battery.
        ModLoader.AddRecipe(new ItemStack(akkuEmpty,1),
            new Object[]{"C C", "IRI", " I ", 'C', copperCable, 'R', Item.redstone, 'I', ingotTin});
    }
    
    /**
     * Adds offsets of 0 to 15 to chunkX and chunkZ and a random height for each vein.
     * WorldGenMinable's second argument is the vein size. Five passes run in a fixed order and
     * share the one random source.
     */
    @Override
    public void GenerateSurface(World world, Random random, int chunkX, int chunkZ) {
    // 25 tin veins of size 6 with y from 0 to 44. With the deeper pass that follows, each call
    // tries 40 tin veins in all.
    for (int i = 0; i < 25; i++) {
        int x = chunkX + random.nextInt(16);
        int y = random.nextInt(45);
        int z = chunkZ + random.nextInt(16);
        (new WorldGenMinable(oreTin.blockID, 6)).generate(world, random, x, y, z);}
    // 25 copper veins of size 6 with y from 0 to 49. With the later pass of 20, each call tries 45
    // copper veins.
    for (int i = 0; i < 25; i++) {
        int x = chunkX + random.nextInt(16);
        int y = random.nextInt(50);
        int z = chunkZ + random.nextInt(16);
        (new WorldGenMinable(oreCopper.blockID, 6)).generate(world, random, x, y, z);}
    // 15 larger tin veins of size 8, kept below y 25.
    for (int i = 0; i < 15; i++) {
        int x = chunkX + random.nextInt(16);
        int y = random.nextInt(25);
        int z = chunkZ + random.nextInt(16); 
        (new WorldGenMinable(oreTin.blockID, 8)).generate(world, random, x, y, z);}
    // 20 copper veins of size 8, with y from 0 to 29.
    for (int i = 0; i < 20; i++) {
        int x = chunkX + random.nextInt(16);
        int y = random.nextInt(30);
        int z = chunkZ + random.nextInt(16);
        (new WorldGenMinable(oreCopper.blockID, 8)).generate(world, random, x, y, z);}    
    // 25 uranium veins of only size 3, spread over y from 0 to 63, the widest height range of the
    // five passes.
    for (int i = 0; i < 25; i++) {
        int x = chunkX + random.nextInt(16);
        int y = random.nextInt(64);
        int z = chunkZ + random.nextInt(16);
        (new WorldGenMinable(oreUran.blockID, 3)).generate(world, random, x, y, z);}   
}

    /**
     * Assigns each shared sprite field the index that ModLoader.addOverride returns for its image
     * in /terrain.png.
     */
    public static void loadMoreTextures() {
        spriteIronTop=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteIronTop.png" );
        spriteIronSide=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteIronSide.png" );
        spriteIronBottom=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteIronBottom.png" );
        spriteBlueSide=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteBlueSide.png" );
        spriteBlueBottom=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteBlueBottom.png" );
        spriteBlueHole=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteBlueHole.png" );
        spriteBatOn=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteBatOn.png" );
        spriteBatOff=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "spriteBatOff.png" );

        spritePressOn=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Compressor_1.png" );
        spritePressOff=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Compressor_2.png" );
        spriteGaugeEmpty=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Extractor_2.png" );
        spriteGaugeRed=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "Miner_2.png" );
        spriteMFE=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "mfe.png" );

        spritePipe1=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "pipe.png" );
        spritePipe2=ModLoader.addOverride("/terrain.png", "/IndustrialSprites/" + "pipe2.png" );
    }

    /**
     * Parses the config one line at a time until readLine returns null. Each recognized branch
     * reads the next line itself before continue. Lines that match nothing or throw fall through
     * to the shared read at the end of the loop. A failed readLine returns at once, which also
     * skips the wind reseed.
     */
    public static void loadConfig(BufferedReader reader) {
        String saveline;
        String line = null;
        try {
            line = reader.readLine();
        } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
        // Loop invariant: line holds the raw text of the next unprocessed line, or null at end of
        // file.
        while (line != null) {
        // The raw text is kept for error messages because line is rewritten below.
        saveline = line;
        try {
            // The test uses the raw line, so only a # in the very first column marks a comment. An
            // indented # line is reported as unreadable.
            if (line.startsWith("#")) { // Comment symbol found
                try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue;
            }
            // Normalization makes separators and spacing interchangeable: enableNano : True
            // becomes enableNano=true after these four replacements.
            line = line.replaceAll(";", "=");
            line = line.replaceAll(":", "=");
            line = line.replaceAll(" ", "");
            line = line.replaceAll("True", "true");
            // Loading of single strings in the config in here!
            if (line.equals("enableNano=true")) { enableNano = true; System.out.println("[IndustrialCraft] Experimental NanoSuit enabled."); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("addMineableOres=true")) { addPickaxe = true; System.out.println("[IndustrialCraft] New ores added to basic pickaxe list"); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("disableLight3=true")) { disableLight3 = true; System.out.println("[IndustrialCraft] Light lvl3 disabled."); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("disableEnergySaving=true")) { disableEnergySaving = true; System.out.println("[IndustrialCraft] Energy Hardcore Mode engaged!"); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            // These two lines overwrite energyDifficulty, so whichever of them comes later in the
            // file decides the value.
            if (line.equals("doubleEnergyConsume=true")) { energyDifficulty = 2; System.out.println("[IndustrialCraft] Energy Hardcore Mode engaged!"); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("quadroubleEnergyConsume=true")) { energyDifficulty = 4; System.out.println("[IndustrialCraft] Energy Hardcore Mode engaged!"); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("renderPipes=true")) { renderPipes = true; System.out.println("[IndustrialCraft] Enabled Pipe rendering as fence"); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("generatorDropAll=true")) { generatorDropAll = true; System.out.println("[IndustrialCraft] Enabled Pipe rendering as fence"); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("disableCableHiding=true")) { disableCableHiding = true; System.out.println("[IndustrialCraft] Disabled Cable Obscuration."); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            if (line.equals("disableNuclear=true")) { disableNuclear = true; System.out.println("[IndustrialCraft] Disabled crafting of nuclear devices."); try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            // Loading Item and Block IDs in here!
            if (line.startsWith("ID")) {
            // replace strips every ID in the line, not only the leading one.
            line = line.replace("ID","");
            String[] components;
            // IDblockPipe=215 becomes blockPipe=215, splits into blockPipe and 215, and stores
            // blockPipe in IDlist slot 215, replacing whatever an earlier line put there. A number
            // that is not an int, a missing =, or a value outside 0 to 31999 throws before the
            // next read and is caught below.
            components = line.split("=");
            IDlist[Integer.parseInt(components[1])] = components[0];
                try {
                line = reader.readLine();
                } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
                continue; }
            // When can't read or recognize the line:
            System.out.println("[IndustrialCraft] Can't read '" + saveline + "' in the config file!");
        } catch (Exception e) { System.out.println("[IndustrialCraft] Can't read '" + saveline + "' in the config file!"); } // For every occurring error
        // Continues the loop
        try {
        // The shared read for lines that reached the end of the loop body. A failure here ends
        // parsing without the wind reseed.
        line = reader.readLine();
        } catch (Exception e) { System.out.println("[IndustrialCraft] Couldn't read new line in config file."); return; }
        }
        // Reached only after the whole file was read without a read error. windStrength then
        // starts between 10 and 19. With no config file, or after a read error, this is never
        // reached and windStrength keeps the 10 to 19 its field started with.
        Random random = new Random();
        windStrength = 10+random.nextInt(10);

    }

    /**
     * Returns the ID for an object name: standardID when no config was found; otherwise the index
     * in IDlist that holds the name, or standardID with an error print when no slot holds it.
     */
    public static int getId(String item, int standardID) {
    // Without a config file the defaults are returned silently and IDlist is never scanned.
    if (!configLoaded) return standardID;
    try {
        int i;
        // Scans all 32000 slots on each call, and the lowest index holding the name wins if the
        // config lists it twice. For example, slot 215 holding blockPipe returns 215 quietly for a
        // default of 215, while a config value of 300 prints the new ID and returns 300.
        for(i=0;i<IDlist.length;i++) {
            if (IDlist[i].equals(item)) {
                if (i!=standardID) System.out.println("[IndustrialCraft] New ID assigned to object "+item+": "+i);
                return i;
            }
        }
        } catch (Exception e) {
           // Any exception during the scan falls back to standardID.
           System.out.println("[IndustrialCraft] Error while trying to access IDlist, config wasn't loaded properly!"); return standardID; }
    // Reached whenever a config is loaded but has no ID line for this name, so each object missing
    // from the file prints this and keeps its default.
    System.out.println("[IndustrialCraft] ERROR! Couldn't find IDList entry for object "+item);
    return standardID;
    }

    /**
     * Runs once per game tick from OnTickInGame: the electric timer first, then the wind drift,
     * then the jetpack check.
     */
    public void MyOSDHook(MinecraftServer server, boolean flag) {
    ElectricCurrent.downTimer();
    updateWind();
    // Swap a nearly drained jetpack for the empty one
    if ( thePlayer != null ) {
        // itemID is compared first, so any other stack in slot 2 of thePlayer.inventory.armorInventory is left alone. Once
        // armorJetpackFull.getMaxDamage() minus the stack's getItemDamageForDisplay() drops below 100 (for example 1000 and 950
        // give 50), a fresh empty jetpack replaces it.
        if (thePlayer.inventory.armorInventory[2] != null && thePlayer.inventory.armorInventory[2].itemID == armorJetpackFull.id) {
        if (armorJetpackFull.getMaxDamage() - thePlayer.inventory.armorInventory[2].getItemDamageForDisplay()<100) thePlayer.inventory.armorInventory[2] = new ItemStack(armorJetpackEmpty);
        }

    }
    }

    /**
     * ModLoader calls this on each in-game tick once the constructor has enabled the hook with
     * SetInGameHook.
     */
    @Override
    public void OnTickInGame(MinecraftServer server)
    {
        MyOSDHook(server,false);
    }

    /**
     * Drifts windStrength by at most 1 per call. The rise chance is upChance/10000. Only when that
     * roll fails does a second roll lower the wind, with chance downChance/10000. Between 10 and
     * 20 both values are 10, giving 10/10000 each.
     */
    public void updateWind() {
    int upChance = 10;
    int downChance = 10;
    // A new Random is built on every call, that is, once per tick.
    Random random = new Random();
    // Above 20 the rise chance shrinks: at 25 upChance is 5, and at 30 it is 0, so the wind never
    // rises past 30. Below 10 the fall chance shrinks the same way: at 4 downChance is 4, at 0 it is 0.
    if (windStrength>20) upChance=upChance+20-windStrength;
    if (windStrength<10) downChance=downChance-10+windStrength;
    // At windStrength 15 a rise has chance 10/10000 per call and a fall 0.999 times 10/10000, so
    // each is about 0.1 percent.
    if (random.nextInt(10000)<upChance) windStrength++;
    else if (random.nextInt(10000)<downChance) windStrength--;
    }
    
    /**
     * Returns the furnace burn value for an ID, with 0 meaning that this method does not treat it
     * as fuel. Item ids and block IDs are compared alike, since both arrive as the same int.
     */
    @Override
    public int AddFuel(int id) {
    if (id == Item.reed.id) return 50;
    if (id == Block.cactus.blockID) return 50;
    // Scrap burns for 160, 320 or 640 at energyDifficulty 1, 2 or 4.
    if (id == partScrap.id) return 160 * energyDifficulty;      
    // Each fuel is 16 times a base: itemFuel 19200, itemPlantFuel 12800 and itemSuperFuel 57600.
    if (id == itemFuel.id) return 16*1200;
    if (id == itemPlantFuel.id) return 16*800;
    if (id == itemSuperFuel.id) return 16*3600;
    return 0;
    }    

    /**
     * Returns true when the stack has been dealt with. A null stack, or one whose itemID is 0, is
     * reported as handled without storing anything. Returns false only when neither a merge nor an
     * empty slot was found.
     */
    public static boolean putInChest(TileEntityChest chest, ItemStack stack) {
        if(stack == null || stack.itemID == 0) { System.out.println("[IndustrialCraft] Store failed, due to null"); return(true); }  // null exception
        System.out.println("[IndustrialCraft] Store called");    
        // The stack's itemID is compared with the block IDs of still lava and still water, so a
        // liquid arrives as a block-ID stack.
        if ((stack.itemID == Block.lavaStill.blockID) || (stack.itemID == Block.waterStill.blockID)) //Lava or water
        {
            // Returns true after this call whether or not a bucket was found; the liquid counts as
            // handled either way.
            putLiquidInChest(chest,stack.itemID);
            return(true);
        } else {
            int i;
            // First pass: only itemID is compared, so a stack with a different getItemDamage() can
            // still merge. The first slot with room for the whole amount takes it.
            for(i=0;i<chest.getSizeInventory();i++)
            {
                ItemStack chestStack = chest.getStackInSlot(i);
                if ((chestStack != null) && (chestStack.itemID == stack.itemID)) {
                    // Merges only when the whole amount fits within the existing stack's getMaxStackSize();
                    // there is no partial merge. With getMaxStackSize() 64, a stack at 60 plus an incoming 10 is
                    // skipped and the search moves on.
                    if (chestStack.stackSize + stack.stackSize <= chestStack.getMaxStackSize()) {
                    chestStack.stackSize = chestStack.stackSize + stack.stackSize; 
                    return(true); 
                    }
                }
            }
            // Second pass, reached only when no merge fit: the stack goes into the first empty
            // slot.
            for(i=0;i<chest.getSizeInventory();i++)
            {
                if (chest.getStackInSlot(i) == null) { chest.setInventorySlotContents(i,stack); return(true); }
            }
        }
        // Only a chest with neither a fitting stack of the same itemID nor an empty slot reaches
        // this.
        return(false);
    }

    /**
     * Converts only the first slot whose itemID equals Item.bucketEmpty.id, replacing it with one
     * new stack whatever its count was. Block.lavaStill gives Item.bucketLava and Block.waterStill
     * gives Item.bucketWater. With no matching slot nothing changes.
     */
    public static void putLiquidInChest(TileEntityChest chest, int liquidID) {
    int i;
    for(i=0;i<chest.getSizeInventory();i++)
    {
        ItemStack chestStack = chest.getStackInSlot(i);
        if((chestStack != null) && (chestStack.itemID == Item.bucketEmpty.id)) {
        // Only one of the two tests can match. For any other liquidID the bucket is left as it is,
        // but the method still returns after the first bucket.
        if (liquidID == Block.lavaStill.blockID) {
            chest.setInventorySlotContents(i,new ItemStack(Item.bucketLava));
        }
        if (liquidID == Block.waterStill.blockID) {
            chest.setInventorySlotContents(i,new ItemStack(Item.bucketWater));
        }
        // Stops after the first bucket, so one call fills at most one slot.
        return;
        }
    }
    }
    
    /**
     * Returns whether the use went through. It acts only while slot 2 of thePlayer.inventory.armorInventory holds a
     * stack whose itemID equals armorBatPackFull.id. Here damage is that stack's getItemDamage(), maxEnergy is
     * armorBatPackFull.getMaxDamage(), and the room left is maxEnergy minus damage.
     */
    public static boolean useBatPack(ItemStack stack, int consume) {
    // Without a player nothing is touched and the use is refused.
    if (thePlayer == null) return false;
    if (thePlayer.inventory != null && thePlayer.inventory.armorInventory[2] != null) {
        if (thePlayer.inventory.armorInventory[2].itemID == armorBatPackFull.id) {
            int damage = thePlayer.inventory.armorInventory[2].getItemDamage();
            int maxEnergy = armorBatPackFull.getMaxDamage();
            // If consume exceeds the room left, the pack is emptied and the use still fails. With
            // maxEnergy 1000 and damage 980 the room is 20, so consume 30 empties the pack and
            // returns false.
            if (consume > maxEnergy - damage) {
                thePlayer.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
                return false;
            }
            else if (damage + consume == maxEnergy)
            {
                thePlayer.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
                return true;
            }
            else
            {
                damage += consume;
                // consume is reused for a second draw. It takes the held stack's getItemDamage(), capped to
                // the room left. With consume 40 the damage becomes 940 and 60 remain; if
                // stack.getItemDamage() is 25, all 25 are taken and the damage ends at 965.
                consume = stack.getItemDamage();
                if (consume > maxEnergy - damage) consume = maxEnergy - damage;
                damage += consume;
                // The result goes to the slot thePlayer.inventory.currentItem indexes in thePlayer.inventory.mainInventory, as a new
                // single stack of the same itemID with getItemDamage() lowered by what was taken (25 - 25 = 0 in
                // the example). stack itself is not modified.
                thePlayer.inventory.mainInventory[thePlayer.inventory.currentItem] = new ItemStack(stack.itemID,1,stack.getItemDamage()-consume);
                // After both draws the damage can reach maxEnergy, for example with room 60 and a
                // held stack at 60. Then the empty pack is worn; otherwise a full pack with the
                // summed damage replaces the old one.
                if (damage == maxEnergy) thePlayer.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
                else thePlayer.inventory.armorInventory[2] = new ItemStack(armorBatPackFull,1,damage);
            }
            return true;
        }
    }
    return false;
    }

    /**
     * Takes up to consume from a full bat pack in slot 2 of thePlayer.inventory.armorInventory and returns the amount
     * taken. Returns 0 when there is no player or no such pack.
     */
    public static int drainBatPack(int consume) {
    // Without a player nothing is drained.
    if (thePlayer == null) return 0;
    if (thePlayer.inventory != null && thePlayer.inventory.armorInventory[2] != null) {
        if (thePlayer.inventory.armorInventory[2].itemID == armorBatPackFull.id) {
            int damage = thePlayer.inventory.armorInventory[2].getItemDamage();
            int maxEnergy = armorBatPackFull.getMaxDamage();
            // Strictly less than the room: with damage 900 of 1000, consume 40 sets the damage to
            // 940 and returns 40, while consume 100 equals the room and takes the else branch.
            if (consume < maxEnergy - damage) {
            thePlayer.inventory.armorInventory[2] = new ItemStack(armorBatPackFull,1,damage + consume);
            return consume;
            } else {
            // The pack is swapped for the empty one and only the room is returned, so consume 150
            // at damage 900 gives 100.
            thePlayer.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
            return maxEnergy - damage;
            }
        }
    }
    return 0;
    }
    
    /**
     * Reports this mod's version string to the loader.
     */
    public String Version()
    {
        return "6.37";
    }
    
    /**
     * Supplies the directory part of the first config path, which is joined with a slash before
     * the config file name.
     */
    private static String getAppdata()
    {
        return "";
    }
}
