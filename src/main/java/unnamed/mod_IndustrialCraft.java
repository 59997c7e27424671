/*
 * Sets up a ModLoader mod: its static initializer reads an optional config text file, registers
 * sprite overrides, builds every block and item with IDs from getId, and adds all crafting recipes
 * through AddRecipes, all before the constructor can run. The constructor then registers those
 * blocks, display names, tile entity classes, smelting results and GUI screen IDs, and HandleGUI
 * later turns those IDs into screens. At run time OnTickInGame and OnTickInGUI both route into
 * MyOSDHook, which advances ElectricCurrent's timer, walks windStrength through updateWind and
 * drives the jetpack worn in armorInventory[2]. The static player field is shared by MyOSDHook,
 * HandleGUI, useBatPack and drainBatPack. The flags set by loadConfig decide whether the nano
 * armor exists and which recipes are added, so the config must be read before any object is built.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * Extends BaseModMp so that ModLoader and ModLoaderMp call the instance methods below under the
 * hook names they expect, while the public static fields hold every block and item handle so other
 * classes reach them through this class.
 */
public class mod_IndustrialCraft extends BaseModMp {

    /**
     * Read by the static bat-pack helpers useBatPack and drainBatPack, which take no player
     * argument, so their result depends on whichever player MyOSDHook or HandleGUI stored last.
     */
    public static EntityPlayer player = ModLoader.getMinecraftInstance().thePlayer;
	/**
	 * Most machines come as an Off block and an On block with separate IDs and a boolean second
	 * constructor argument; each such pair shares one display name in the constructor.
	 */
	public static Block blockAdvFurnaceOff,blockAdvFurnaceOn;
	/**
	 * Charged and empty states are separate items with separate IDs (akkuFull and akkuEmpty,
	 * pickaxeDrill and pickaxeDrillUncharged, and so on), so recipes that accept either state list
	 * one recipe per state.
	 */
	public static Item ingotAdvIron,akkuFull,akkuEmpty;
	public static Item dustTin,dustCopper,dustIron,dustGold,dustCoal;
	public static Block blockMachine;
	public static Item partElecCircuit;
	public static Block blockElecFurnaceOff,blockElecFurnaceOn;
	public static Block oreTin,oreCopper;
	public static Item ingotTin, ingotCopper;
	public static Block blockCompressorOff,blockCompressorOn;
	public static Block blockMaceratorOff,blockMaceratorOn;
	public static Block copperWire;
	public static Item copperCable;
	public static Block blockExtractorOff,blockExtractorOn;
	public static Item partRubber, itemTreetap;
	public static Block blockGenOff,blockGenOn;
	public static Block blockWaterGenOff,blockWaterGenOn;
	public static Block blockLavaGenOff,blockLavaGenOn;
	public static Block blockSolarGenOff,blockSolarGenOn;
	public static Item partPlantball;
	public static Item itemFuel,itemUFuel;
	public static Item itemPlantFuel,itemUPlantFuel;
	public static Item wetdustCoal;
	/**
	 * True once one of the two config paths opens, even if no line parses; getId returns every
	 * default ID when it is false, and the nano section needs it as well as enableNano.
	 */
	public static boolean configLoaded=false;
	/**
	 * Set only by loadConfig from the line enableNano=true; while false the sixteen nano armor
	 * fields stay null, and the constructor and AddRecipes skip them under the same two-part test.
	 */
	public static boolean enableNano=false;
	/**
	 * 1 by default, set to 2 or 4 by loadConfig; AddFuel multiplies the partScrap value by it,
	 * giving 160, 320 or 640. If both keys appear, the later line in the file wins.
	 */
	public static int energyDifficulty=1;
	/**
	 * Set from the config key addMineableOres, not a key with this name; when true the static
	 * block calls ItemPickaxe.addIndustrialBlocks after every block exists.
	 */
	public static boolean addPickaxe=false;
	/**
	 * Of the flags from here to disableNuclear, only disableNuclear is read in this file, in
	 * AddRecipes; this file only sets the others from the config.
	 */
	public static boolean disableLight3=false;
	public static boolean disableEnergySaving=false;
	public static boolean renderPipes=false;
	public static boolean generatorDropAll=false;
	public static boolean disableCableHiding=false;
	public static boolean disableNuclear=false;
	public static Item partComPlants,partComCoal;
	public static Item pickaxeDrill,pickaxeDrillUncharged;
	public static Item itemCharger;
	public static Item pickaxeDDrill,pickaxeDDrillUncharged;
	public static Item axeSaw,axeSawUncharged;
	public static Item itemSuperFuel;
	public static Item dustBronze, ingotBronze;
	public static Item shovelBronze,axeBronze,pickaxeBronze,swordBronze,hoeBronze;
	public static Item helmetBronze,plateBronze,legsBronze,bootsBronze;
	public static Item tincan,tincanNew,tincanMeal;
	public static Block blockCannerOff,blockCannerOn;
	public static Item coalball,coalblock,coaldiamond,fakediamond;
	public static Item helmetNano,plateNano,legsNano,bootsNano;
	public static Item helmetNanoE,plateNanoE,legsNanoE,bootsNanoE;
	public static Item helmetNanoA,plateNanoA,legsNanoA,bootsNanoA;
	public static Item helmetNanoAE,plateNanoAE,legsNanoAE,bootsNanoAE;
	public static Item carbonForm,carbon, partMixPlate, partAlloy;
	public static Block blockAlloy,glassAlloy;
	public static Item armorAlloy;
	public static Item itemBatteryBox,itemOneBattery;
	public static Block blockRecyclerOff,blockRecyclerOn;
	public static Item partScrap,itemScrapBox;  
	public static Item armorJetpackFull,armorJetpackEmpty;
	public static Block oreUran;
	public static Item itemUran,ingotUran;
	public static Block blockReactorOff,blockReactorOn;
	public static Block blockItnt,blockNtnt;
	public static Item itemMiningLaser,itemMiningLaserE;
	public static Item itemCrystal,itemCrystalCharged;
	public static Block blockMinerOn,blockMinerOff;
	public static Block blockPipe;
	public static Item itemScanner,itemScannerE;
	public static Block blockCryGenOn,blockCryGenOff;
	public static Block blockTerraOn,blockTerraOff;
	public static Item printEmpty,printPlant,printDry,printHumid,printSnow,printCompress,printHollow;
	public static Block blockAdvMachine;
	public static Item partAdvCircuit;
	public static Item carbonForm2;
	public static Block blockTransmitOn,blockTransmitOff;
	public static Item itemCounter;
	public static Item dustIronsmall;
	public static Block copperWireRed;
	public static Block blockWindGenOn,blockWindGenOff;
	public static Item printFlat;
	public static Block blockLight0,blockLight1,blockLight2,blockLight3;
	public static Item doorStone;
	public static Block blockDoorStone;
	public static Item itemWrench;
	public static Block blockTransformer;
	public static Item itemCablePaint;
	public static Item armorBatPackFull,armorBatPackEmpty;
	public static Block blockTesla;
	public static Block blockBoomPipe,blockDPipe,blockWaterPipe;
	public static Block blockStorage;
	public static Item itemElectroCart;
	public static Block blockKeyChest;
	public static Item adminWrench;
	public static Block blockItemomat;
	public static Item coin,coinstack;
	public static Block blockSellomat;
	public static Block blockEnergyomat,blockEnergyomatR;
	
	
	/**
	 * Indexed by numeric ID and holding the config name mapped to that number. A second ID line
	 * for the same number overwrites the first name, and a name listed under two numbers resolves
	 * to the lower one, because getId scans upward from 0.
	 */
	public static String[] IDlist = new String[32000];
	
	
	
	/**
	 * Terrain sprite indexes filled by loadMoreTextures, which the static block calls before any
	 * Block class's loadSprites, so they are set before those calls run.
	 */
	public static int spriteIronTop,spriteIronSide,spriteIronBottom,spriteBlueSide,spriteBlueBottom,spriteBlueHole,spriteBatOn,spriteBatOff,spritePressOn,spritePressOff,spriteGaugeEmpty,spriteGaugeRed,spriteMFE,spriteRStone,spritePipe1,spritePipe2;
	/**
	 * Starts at 10 to 19, changed only by loadConfig's seed and by updateWind.
	 */
	public static int windStrength=10+new Random().nextInt(10);
	

    static {
    	// This clears the value set by the field initializer, which ran first. player then stays
    	// null until MyOSDHook or HandleGUI stores it, and every method reading it
    	// checks for null.
    	player=null;
    	// Fills every slot before the config is read, so ID lines from loadConfig overwrite single
    	// entries and getId's equals test never meets a null slot.
    	for (int i=0;i<32000;i++)
    		IDlist[i]="gg";
    	// Two locations are tried in turn: the game directory from getAppdata, then the process
    	// working directory. The second is tried only when anything in the first attempt throws.
    	try
    	{
	    	System.out.println("[IndustrialCraft] Trying to open IndustrialCraftConfig.txt in the .minecraft/bin...");
			// The path is the game directory plus "/IndustrialCraftConfig.txt"; FileReader throws
			// when that file is absent, which sends control to the fallback below.
			BufferedReader reader = new BufferedReader(new FileReader(new File(getAppdata()+"/"+"IndustrialCraftConfig"+".txt")));
			// Set before loadConfig runs, so a file that opens counts as loaded whatever its
			// contents, and getId then expects an ID line for every object.
			configLoaded=true;
			System.out.println("[IndustrialCraft] Found a config file, reading.");
			loadConfig(reader);
			reader.close();
    	}
    	catch (Exception e)
    	{
	    	try
	    	{
		    	System.out.println("[IndustrialCraft] Trying to open IndustrialCraftConfig.txt via direct MCP-access...");
	    		// A bare file name resolves against the working directory of the Java process,
	    		// which is why this is tried as a second location.
	    		BufferedReader reader = new BufferedReader(new FileReader(new File("IndustrialCraftConfig.txt")));
				configLoaded=true;
				System.out.println("[IndustrialCraft] Found a config file, reading.");
				loadConfig(reader);
				reader.close();
	    	}catch (Exception f)
	    	{
	    		System.out.println("[IndustrialCraft] Could not find/open IndustrialCraftConfig.txt, automatic use of standard configurations.");
	    		// Also clears a true set by either attempt if it threw after the file opened, so
	    		// getId falls back to default IDs in that case; flags that loadConfig already set
	    		// stay as they are.
	    		configLoaded=false;
	    	}
    	}
		
    	
    	// The shared sprites must be registered first because the block classes' loadSprites calls
    	// follow it in this order.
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
    	
        // The second argument of getId is the default ID, used when the config has no entry
    	blockAdvFurnaceOff=new BlockAdvFurnace(getId("blockAdvFurnaceOff",250),false).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("advFurnace");
    	// Only the On block of this pair gets a light value, 0.8; the same pattern gives the
    	// compressor 0.2, the macerator 0.6, the extractor 0.1, the generator 0.6 and the
    	// geothermal generator 0.8, while the other On blocks set none.
    	blockAdvFurnaceOn=new BlockAdvFurnace(getId("blockAdvFurnaceOn",249),true).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setLightValue(0.8F).setBlockName("advFurnace");
    	blockElecFurnaceOff=new BlockElecFurnace(getId("blockElecFurnaceOff",248),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("elecFurnace");
    	blockElecFurnaceOn=new BlockElecFurnace(getId("blockElecFurnaceOn",247),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("elecFurnace");
       	// Item defaults start at 30000 and mostly count down, block defaults start at 250 and
       	// mostly count down; ModLoader.addOverride registers the PNG and returns the sprite index
       	// that setIconIndex stores.
       	ingotAdvIron = new Item(getId("ingotAdvIron",30000)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"ingotAdvIron.png")).setItemName("ingotAdvIron");
       	akkuFull = new ItemAkku(getId("akkuFull",29999),true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"akkuon.png")).setItemName("akkuFull");
       	akkuEmpty = new ItemAkku(getId("akkuEmpty",29998),false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"akkuoff.png")).setItemName("akkuEmpty");
       	// BlockOre takes the sprite index directly in its constructor instead of through
       	// setIconIndex; tin and copper ore both get hardness 3.0 and resistance 5.0.
       	oreTin=new BlockOre(getId("oreTin",229),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"oreTin.png")).setHardness(3.0F).setResistance(5.0F).setStepSound(Block.soundStoneFootstep).setBlockName("oreTin");
       	oreCopper=new BlockOre(getId("oreCopper",246),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"oreCopper.png")).setHardness(3.0F).setResistance(5.0F).setStepSound(Block.soundStoneFootstep).setBlockName("oreCopper");
       	// Uranium ore uses its own BlockOreUran class and is softer than tin and copper ore, with
       	// hardness 2.0 and resistance 4.0.
       	oreUran=new BlockOreUran(getId("oreUran",222),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"oreUran.png")).setHardness(2.0F).setResistance(4.0F).setStepSound(Block.soundStoneFootstep).setBlockName("oreUran");
       	ingotTin = new Item(getId("ingotTin",29997)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"ingotTin.png")).setItemName("ingotTin");
       	ingotCopper = new Item(getId("ingotCopper",29996)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"ingotCopper.png")).setItemName("ingotCopper");
       	blockCompressorOff=new BlockCompressor(getId("blockCompressorOff",245),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("compressor");
       	blockCompressorOn=new BlockCompressor(getId("blockCompressorOn",244),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.2F).setBlockName("compressor");
       	blockMaceratorOff=new BlockMacerator(getId("blockMaceratorOff",243),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("macerator");
       	blockMaceratorOn=new BlockMacerator(getId("blockMaceratorOn",242),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.6F).setBlockName("macerator");
       	dustTin = new Item(getId("dustTin",29995)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"dustTin.png")).setItemName("dustTin");
       	dustCopper = new Item(getId("dustCopper",29994)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"dustCopper.png")).setItemName("dustCopper");
       	dustIron = new Item(getId("dustIron",29993)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"dustIron.png")).setItemName("dustIron");
       	dustGold = new Item(getId("dustGold",29992)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"dustGold.png")).setItemName("dustGold");
       	dustCoal = new Item(getId("dustCoal",29991)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"dustCoal.png")).setItemName("dustCoal");
       	// blockMachine is a plain Block of Material.iron with no class of its own; recipes below
       	// use it as the casing inside most machines.
       	blockMachine = new Block(getId("blockMachine",241),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"machine.png"),Material.iron).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("machine");
       	partElecCircuit = new Item(getId("partElecCircuit",29990)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"circuit.png")).setItemName("elecCircuit");
       	// copperWire is the placed block and copperCable below is the item; the two have separate
       	// IDs and separate classes.
       	copperWire = new BlockCopperWire(getId("copperWire",240),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"cableblock.png")).setHardness(0.2F).setStepSound(Block.soundClothFootstep).setBlockName("copperWire");
       	// copperCable's default item ID, 29953, lies outside the countdown order of its
       	// neighbours, so changing defaults here needs a check against the whole list for clashes.
       	copperCable = new ItemCopperCable(getId("copperCable",29953)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"cable.png")).setItemName("copperCable");
       	blockExtractorOff=new BlockExtractor(getId("blockExtractorOff",239),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("extractor");
       	blockExtractorOn=new BlockExtractor(getId("blockExtractorOn",238),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.1F).setBlockName("extractor");
       	partRubber = new Item(getId("partRubber",29989)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"rubberball.png")).setItemName("rubber");
       	itemTreetap = new Item(getId("itemTreetap",29987)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"treetap.png")).setItemName("treetap");
    	// The generator pair carries the generator's block name; recipes for most other generators
    	// and several machines consume blockGenOff.
    	blockGenOff=new BlockGen(getId("blockGenOff",237),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("generator");
       	blockGenOn=new BlockGen(getId("blockGenOn",236),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.6F).setBlockName("generator");
    	blockWaterGenOff=new BlockWaterGen(getId("blockWaterGenOff",235),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("watergenerator");
       	blockWaterGenOn=new BlockWaterGen(getId("blockWaterGenOn",234),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("watergenerator");
    	blockLavaGenOff=new BlockLavaGen(getId("blockLavaGenOff",233),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("lavagenerator");
       	blockLavaGenOn=new BlockLavaGen(getId("blockLavaGenOn",232),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setLightValue(0.8F).setBlockName("lavagenerator");
    	// The solar pair uses glass sound and a lower hardness of 0.8, and its On block gets the
    	// block name "solargeneratorr" as written.
    	blockSolarGenOff=new BlockSolarGen(getId("blockSolarGenOff",231),false).setHardness(0.8F).setStepSound(Block.soundGlassFootstep).setBlockName("solargenerator");
       	blockSolarGenOn=new BlockSolarGen(getId("blockSolarGenOn",230),true).setHardness(0.8F).setStepSound(Block.soundGlassFootstep).setBlockName("solargeneratorr");
       	partPlantball = new Item(getId("partPlantball",29986)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"plantball.png")).setItemName("plantball");
       	itemUFuel = new Item(getId("itemUFuel",29985)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"ufuel.png")).setItemName("ufuel");
       	itemFuel = new Item(getId("itemFuel",29984)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"fuel.png")).setItemName("fuel");
       	itemPlantFuel = new Item(getId("itemPlantFuel",29983)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"plantfuel.png")).setItemName("plantfuel");
       	itemUPlantFuel = new Item(getId("itemUPlantFuel",29982)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"uplantfuel.png")).setItemName("uplantfuel");
       	wetdustCoal = new Item(getId("wetdustCoal",29981)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"wetdustCoal.png")).setItemName("wetdustCoal");
       	partComPlants= new Item(getId("partComPlants",29980)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"compressedplantball.png")).setItemName("compressedplantball");
       	partComCoal = new Item(getId("partComCoal",29979)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"compressedcoal.png")).setItemName("compressedcoal");
       	// One sprite index serves both the charged ItemDrill and the plain uncharged Item, so the
       	// two look alike and differ only in ID, class and name.
       	int spriteDrill=ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"drill.png");
       	pickaxeDrill = new ItemDrill(getId("pickaxeDrill",29978),EnumToolMaterial.IRON).setIconIndex(spriteDrill).setItemName("pickaxeDrill");
       	pickaxeDrillUncharged = new Item(getId("pickaxeDrillUncharged",29977)).setIconIndex(spriteDrill).setItemName("pickaxeDrillUncharged");
       	itemCharger = new ItemCharger(getId("itemCharger",29976)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"charger.png")).setItemName("charger");
       	int spriteDDrill=ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"ddrill.png");
       	// The diamond drill gets EnumToolMaterial.EMERALD where the plain drill and the chainsaw
       	// get EnumToolMaterial.IRON.
       	pickaxeDDrill = new ItemDDrill(getId("pickaxeDDrill",29975),EnumToolMaterial.EMERALD).setIconIndex(spriteDDrill).setItemName("pickaxeDDrill");
       	pickaxeDDrillUncharged = new Item(getId("pickaxeDDrillUncharged",29974)).setIconIndex(spriteDDrill).setItemName("pickaxeDDrillUncharged");
       	int spriteChainsaw=ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"chainsaw.png");
       	// The chainsaw follows the drill's pattern: one shared sprite, an ItemSaw when charged and
       	// a plain Item when uncharged.
       	axeSaw = new ItemSaw(getId("axeSaw",29973),EnumToolMaterial.IRON).setIconIndex(spriteChainsaw).setItemName("chainsaw");
       	axeSawUncharged = new Item(getId("axeSawUncharged",29972)).setIconIndex(spriteChainsaw).setItemName("chainsawlUncharged");
       	itemSuperFuel = new Item(getId("itemSuperFuel",29971)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"superfuel.png")).setItemName("superfuel");
       	dustBronze = new Item(getId("dustBronze",29970)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"dustBronze.png")).setItemName("dustBronze");
       	ingotBronze = new Item(getId("ingotBronze",29969)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"ingotBronze.png")).setItemName("ingotBronze");
       	// All five bronze tools are built with EnumToolMaterial.IRON, so their tool stats come
       	// from that material.
       	shovelBronze=new ItemBronzeSpade(getId("shovelBronze",29968),EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeShovel.png")).setItemName("shovelBronze");
       	pickaxeBronze=new ItemBronzePickaxe(getId("pickaxeBronze",29967),EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzePickaxe.png")).setItemName("pickaxeBronze");
       	axeBronze=new ItemBronzeAxe(getId("axeBronze",29966),EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeAxe.png")).setItemName("hatchetBronze");
       	swordBronze=new ItemBronzeSword(getId("swordBronze",29965),EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeSword.png")).setItemName("swordBronze");
       	hoeBronze=new ItemBronzeHoe(getId("hoeBronze",29964),EnumToolMaterial.IRON).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeHoe.png")).setItemName("hoeBronze");
       	// AddArmor is called once per piece with the same name, and its result is the third
       	// constructor argument; the last argument picks the piece as 0 helmet, 1 chestplate, 2
       	// leggings, 3 boots, matching the field names.
       	helmetBronze=new ItemBronzeArmor(getId("helmetBronze",29963),2,ModLoader.AddArmor("bronze"),0).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeHelmet.png")).setItemName("helmetBronze");
       	plateBronze=new ItemBronzeArmor(getId("plateBronze",29962),2,ModLoader.AddArmor("bronze"),1).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeArmor.png")).setItemName("chestplateBronze");
       	legsBronze=new ItemBronzeArmor(getId("legsBronze",29961),2,ModLoader.AddArmor("bronze"),2).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeLegs.png")).setItemName("leggingsBronze");    
       	bootsBronze=new ItemBronzeArmor(getId("bootsBronze",29960),2,ModLoader.AddArmor("bronze"),3).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"bronzeShoes.png")).setItemName("bootsBronze");
       	// tincan is a plain Item; tincanMeal is an ItemTinFood given 2 as its second argument.
       	tincan = new Item(getId("tincan",29959)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"tincan.png")).setItemName("tincan");
       	tincanMeal=new ItemTinFood(getId("tincanMeal",29957),2).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"tincanMeal.png")).setItemName("tincanMeal");
       	// tincanMeal must be built before this line, since its id is passed here. Likewise
       	// akkuFull must exist before itemBatteryBox.
       	tincanNew=new ItemBox(getId("tincanNew",29958),tincanMeal.id,1).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"tincanNew.png")).setItemName("tincanNew");
       	// Both canner blocks set hardness 2.5 and neither gets a light value.
       	blockCannerOff=new BlockCanner(getId("blockCannerOff",228),false).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("canner");
       	blockCannerOn=new BlockCanner(getId("blockCannerOn",227),true).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("canner");
       	// coalball, coalblock and coaldiamond are plain items; among them AddRecipes crafts
       	// coalball from coal dust and coaldiamond from coalblock.
       	coalball=new Item(getId("coalball",29956)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"coalball.png")).setItemName("coalball");
       	coalblock=new Item(getId("coalblock",29955)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"coalblock.png")).setItemName("coalblock");
       	coaldiamond=new Item(getId("coaldiamond",29954)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"coaldiamond.png")).setItemName("coaldiamond");
       	fakediamond=new Item(getId("fakediamond",29952)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"fakediamond.png")).setItemName("fakediamond");
       	// The same test guards the names in the constructor and the recipes in AddRecipes, which
       	// read these fields; when it fails all sixteen stay null.
       	if (enableNano && configLoaded)
       	{
       		// The last constructor argument is true for the plain and A sets and false for the E
       		// and AE sets; the second argument is 1 for plain and E and 2 for A and AE, and each
       		// set has its own AddArmor name.
       		helmetNano=new ItemNanoArmor(getId("helmetNano",29951),1,ModLoader.AddArmor("nanoc"),0,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoHelmet.png")).setItemName("helmetNano");
       		plateNano=new ItemNanoArmor(getId("plateNano",29950),1,ModLoader.AddArmor("nanoc"),1,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoArmor.png")).setItemName("chestplateNano");    
       		legsNano=new ItemNanoArmor(getId("legsNano",29949),1,ModLoader.AddArmor("nanoc"),2,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoLegs.png")).setItemName("leggingsNano");    
       		bootsNano=new ItemNanoArmor(getId("bootsNano",29948),1,ModLoader.AddArmor("nanoc"),3,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoShoes.png")).setItemName("bootsNano");
       		helmetNanoE=new ItemNanoArmor(getId("helmetNanoE",29947),1,ModLoader.AddArmor("nano"),0,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoHelmet1.png")).setItemName("helmetNanoE");
       		plateNanoE=new ItemNanoArmor(getId("plateNanoE",29946),1,ModLoader.AddArmor("nano"),1,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoArmor1.png")).setItemName("chestplateNanoE");
       		legsNanoE=new ItemNanoArmor(getId("legsNanoE",29945),1,ModLoader.AddArmor("nano"),2,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoLegs1.png")).setItemName("leggingsNanoE");
       		bootsNanoE=new ItemNanoArmor(getId("bootsNanoE",29944),1,ModLoader.AddArmor("nano"),3,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoShoes1.png")).setItemName("bootsNanoE");
       		helmetNanoA=new ItemNanoArmor(getId("helmetNanoA",29943),2,ModLoader.AddArmor("nanoac"),0,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoHelmetA.png")).setItemName("helmetNanoA");
       		plateNanoA=new ItemNanoArmor(getId("plateNanoA",29942),2,ModLoader.AddArmor("nanoac"),1,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoArmorA.png")).setItemName("chestplateNanoA");    
       		legsNanoA=new ItemNanoArmor(getId("legsNanoA",29941),2,ModLoader.AddArmor("nanoac"),2,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoLegsA.png")).setItemName("leggingsNanoA");    
       		bootsNanoA=new ItemNanoArmor(getId("bootsNanoA",29940),2,ModLoader.AddArmor("nanoac"),3,true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoShoesA.png")).setItemName("bootsNanoA");
       		helmetNanoAE=new ItemNanoArmor(getId("helmetNanoAE",29939),2,ModLoader.AddArmor("nanoa"),0,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoHelmetA1.png")).setItemName("helmetNanoAE");
       		plateNanoAE=new ItemNanoArmor(getId("plateNanoAE",29938),2,ModLoader.AddArmor("nanoa"),1,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoArmorA1.png")).setItemName("chestplateNanoAE");
       		legsNanoAE=new ItemNanoArmor(getId("legsNanoAE",29937),2,ModLoader.AddArmor("nanoa"),2,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoLegsA1.png")).setItemName("leggingsNanoAE");
       		bootsNanoAE=new ItemNanoArmor(getId("bootsNanoAE",29936),2,ModLoader.AddArmor("nanoa"),3,false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"nanoShoesA1.png")).setItemName("bootsNanoAE");
       	}
       	// carbonForm and carbonForm2 are the fiber stages crafted from coal dust; carbon is the
       	// plate used in the nano and advanced machine recipes.
       	carbonForm=new Item(getId("carbonForm",29935)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"partCarbonForm.png")).setItemName("partCarbonForm");
       	carbon=new Item(getId("carbon",29934)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"partCarbon.png")).setItemName("partCarbon");
        partMixPlate = new Item(getId("partMixPlate",29933)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"partMixPlate.png")).setItemName("partMixPlate");
        partAlloy = new Item(getId("partAlloy",29932)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"partAlloy.png")).setItemName("partAlloy");
        // Reinforced stone and glass both get resistance 100, where ordinary machines set none and
        // the pipes also use 100.
        blockAlloy=new Block(getId("blockAlloy",226),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"blockAlloy.png"),Material.iron).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockAlloy");
        // BlockGlass is built with Material.glass and false as its last argument.
        glassAlloy=new BlockGlass(getId("glassAlloy",225),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"glassAlloy.png"),Material.glass,false).setHardness(1.0F).setResistance(100.0F).setStepSound(Block.soundGlassFootstep).setBlockName("glassAlloy");
        // Only a chest piece exists for the alloy armor: the last argument is 1, the same index
        // the bronze and nano chestplates use.
        armorAlloy=new ItemAlloyArmor(getId("armorAlloy",29931),3,ModLoader.AddArmor("alloy"),1).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"armorAlloy.png")).setItemName("armorAlloy");
        // ItemBox receives akkuFull's ID and 6 here, where tincanNew received tincanMeal's ID and
        // 1.
        itemBatteryBox=new ItemBox(getId("itemBatteryBox",29930),akkuFull.id,6).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemBatteryBox.png")).setItemName("itemBatteryBox");
        itemOneBattery=new Item(getId("itemOneBattery",29929)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemOneBattery.png")).setItemName("itemOneBattery");
        blockRecyclerOff=new BlockRecycler(getId("blockRecyclerOff",224),false).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("recycler");
        blockRecyclerOn=new BlockRecycler(getId("blockRecyclerOn",223),true).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("recycler");
        partScrap=new Item(getId("partScrap",29928)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"partScrap.png")).setItemName("partScrap");
        itemScrapBox=new ItemScrapBox(getId("itemScrapBox",29927)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemScrapBox.png")).setItemName("itemScrapBox");
        // Both jetpack states share one sprite but take different AddArmor names, "jetpack" and
        // "jetpackE", and the boolean marks the full one.
        int spriteJetpack=ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"armorJetpack.png");
        armorJetpackFull=new ItemJetpack(getId("armorJetpackFull",29926),ModLoader.AddArmor("jetpack"),true).setIconIndex(spriteJetpack).setItemName("armorJetpackFull");
        armorJetpackEmpty=new ItemJetpack(getId("armorJetpackEmpty",29925),ModLoader.AddArmor("jetpackE"),false).setIconIndex(spriteJetpack).setItemName("armorJetpackEmpty");
        // itemUran and ingotUran are plain items; both feed the nuke recipes, with itemUran giving
        // twice the output.
        itemUran=new Item(getId("itemUran",29924)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemUran.png")).setItemName("itemUran");
        ingotUran=new Item(getId("ingotUran",29923)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"ingotUran.png")).setItemName("ingotUran");
        // Reactor blocks get hardness 5.0, matching the miner and crystal charger.
        blockReactorOff=new BlockReactor(getId("blockReactorOff",221),false).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockReactorOff");
        blockReactorOn=new BlockReactor(getId("blockReactorOn",220),true).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockReactorOn");
        // Both explosive blocks have hardness 0 and grass sound, and take their sprite index in
        // the constructor like the ores.
        blockItnt=new BlockItnt(getId("blockItnt",219),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"itnt.png")).setHardness(0.0F).setStepSound(Block.soundGrassFootstep).setBlockName("blockItnt");
        blockNtnt=new BlockNtnt(getId("blockNtnt",218),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"nuketnt.png")).setHardness(0.0F).setStepSound(Block.soundGrassFootstep).setBlockName("blockNtnt");
        // The mining laser's charged and uncharged states use the same ItemMiningLaser class, told
        // apart by the boolean.
        itemMiningLaser=new ItemMiningLaser(getId("itemMiningLaser",29922),true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemMiningLaser.png")).setItemName("itemMiningLaser");
        itemMiningLaserE=new ItemMiningLaser(getId("itemMiningLaserE",29921),false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemMiningLaserE.png")).setItemName("itemMiningLaserE");
        // Energy crystals reuse the battery class ItemAkku, with false for itemCrystal and true
        // for itemCrystalCharged, the same flags as akkuEmpty and akkuFull.
        itemCrystal=new ItemAkku(getId("itemCrystal",29920),false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"crystal.png")).setItemName("itemCrystal");
        itemCrystalCharged=new ItemAkku(getId("itemCrystalCharged",29919),true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"crystalcharged.png")).setItemName("itemCrystalCharged");
        // Note the order differs from other pairs: the Off block is built first but the
        // constructor registers blockMinerOn first.
        blockMinerOff=new BlockMiner(getId("blockMinerOff",217),false).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockMinerOff");
        blockMinerOn=new BlockMiner(getId("blockMinerOn",216),true).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockMinerOn");
        // The mining pipe has no sprite argument; BlockPipe.loadSprites and the shared pipe
        // sprites run earlier in the static block.
        blockPipe=new BlockPipe(getId("blockPipe",215)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockPipe");
        // Both scanner states share the ItemScanner class with a boolean, and only the true one,
        // itemScanner, has a recipe below.
        itemScanner=new ItemScanner(getId("itemScanner",29918),true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"scanner.png")).setItemName("itemScanner");
        itemScannerE=new ItemScanner(getId("itemScannerE",29917),false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"scannerE.png")).setItemName("itemScannerE");
        // Crystal charger pair, built from two generators in AddRecipes; its tile entity opens
        // screen 30.
        blockCryGenOff=new BlockCryGen(getId("blockCryGenOff",214),false).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockCryGenOff");
        blockCryGenOn=new BlockCryGen(getId("blockCryGenOn",213),true).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockCryGenOn");
        // The terraformer pair is the hardest machine at 6.0; the print items below are the
        // blueprints AddRecipes crafts for it.
        blockTerraOff=new BlockTerra(getId("blockTerraOff",212),false).setHardness(6.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTerraOff");
        blockTerraOn=new BlockTerra(getId("blockTerraOn",211),true).setHardness(6.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTerraOn");
        // Each print item is a plain Item; AddRecipes builds every filled print by surrounding
        // printEmpty with materials.
        printEmpty=new Item(getId("printEmpty",29916)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"print.png")).setItemName("printEmpty");
        printPlant=new Item(getId("printPlant",29915)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"printPlant.png")).setItemName("printPlant");
        printDry=new Item(getId("printDry",29914)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"printDry.png")).setItemName("printDry");
        printHumid=new Item(getId("printHumid",29913)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"printHumid.png")).setItemName("printHumid");
        printSnow=new Item(getId("printSnow",29912)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"printSnow.png")).setItemName("printSnow");
        printCompress=new Item(getId("printCompress",29911)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"printCompress.png")).setItemName("printCompress");
        printHollow=new Item(getId("printHollow",29910)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"printHollow.png")).setItemName("printHollow");
        // blockAdvMachine is a plain Block casing like blockMachine, harder at 3.0, and is
        // consumed by the Tesla coil, storage unit and terraformer recipes.
        blockAdvMachine=new Block(getId("blockAdvMachine",210),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"advmachine.png"),Material.iron).setHardness(3.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockAdvMachine");
        partAdvCircuit=new Item(getId("partAdvCircuit",29909)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"advcircuit.png")).setItemName("partAdvCircuit");
        carbonForm2=new Item(getId("carbonForm2",29908)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"partCarbonForm2.png")).setItemName("partCarbonForm2");
        // MFE transmitter pair; the HV transformer recipe consumes blockTransmitOff.
        blockTransmitOff=new BlockTransmit(getId("blockTransmitOff",209),false).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTransmitOff");
        blockTransmitOn=new BlockTransmit(getId("blockTransmitOn",208),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTransmitOn");
        // Kept in a local because itemCablePaint reuses the same sprite further down.
        int spriteCounter=ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"counter.png");
        itemCounter=new ItemCounter(getId("itemCounter",29907)).setIconIndex(spriteCounter).setItemName("itemCounter");
        dustIronsmall=new Item(getId("dustIronsmall",29906)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"dustIronsmall.png")).setItemName("dustIronsmall");
        // The switch cable is a plain Block of Material.circuits, not a BlockCopperWire.
        copperWireRed=new Block(getId("copperWireRed",207),ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"cableblockred.png"),Material.circuits).setHardness(0.2F).setStepSound(Block.soundClothFootstep).setBlockName("copperWireRed");
        // Windmill pair with hardness 1.0; its tile entity opens screen 15.
        blockWindGenOff=new BlockWindGen(getId("blockWindGenOff",206),false).setHardness(1.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockWindGenOff");
        blockWindGenOn=new BlockWindGen(getId("blockWindGenOn",205),true).setHardness(1.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockWindGenOn");
        printFlat=new Item(getId("printFlat",29905)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"printFlat.png")).setItemName("printFlat");
        int spriteLight=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"blockLight.png");
        // The four lights share one sprite and differ only in the last setLightValue(float): 0, 5/8 = 0.625, 1
        // and 1.
        blockLight0=new BlockLight(getId("blockLight0",204),spriteLight,Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight0").setLightValue(0.0F);
        blockLight1=new BlockLight(getId("blockLight1",203),spriteLight,Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight1").setLightValue(5.0F/8.0F);
        blockLight2=new BlockLight(getId("blockLight2",202),spriteLight,Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight2").setLightValue(1.0F);
        blockLight3=new BlockLight(getId("blockLight3",201),spriteLight,Material.glass,true).setHardness(0.6F).setStepSound(Block.soundGlassFootstep).setBlockName("blockLight3").setLightValue(1.0F);
        // The door item is an ItemIDoor built with true, while the placed door is the separate
        // BlockIDoor below.
        doorStone=new ItemIDoor(getId("doorStone",29904),true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"doorStone.png")).setItemName("doorStone");
        // The config key here is "blockdoorStone" with a lower-case d, so an ID line must use that
        // exact spelling, because getId compares with equals.
        blockDoorStone=new BlockIDoor(getId("blockdoorStone",200)).setHardness(10.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("doorStone");
        // The wrench is an ItemWrench crafted from bronze ingots.
        itemWrench=new ItemWrench(getId("itemWrench",29903)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemWrench.png")).setItemName("itemWrench");
        blockTransformer=new BlockTransformer(getId("blockTransformer",199)).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTransformer");
       	// The cable obscurator shows the same sprite as itemCounter.
       	itemCablePaint=new ItemCablePaint(getId("itemCablePaint",29902)).setIconIndex(spriteCounter).setItemName("itemCablePaint");
       	// Bat-pack states use different AddArmor names and sprites; useBatPack and drainBatPack
       	// swap a worn stack between these two items.
       	armorBatPackFull=new ItemBatPack(getId("armorBatPackFull",29901),ModLoader.AddArmor("batpack"),true).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"armorBatPack.png")).setItemName("armorBatPackFull");
       	armorBatPackEmpty=new ItemBatPack(getId("armorBatPackEmpty",29900),ModLoader.AddArmor("batpackE"),false).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"armorBatPackE.png")).setItemName("armorBatPackEmpty");
       	// The Tesla coil has its own tile entity class but no GUI screen ID.
       	blockTesla=new BlockTesla(getId("blockTesla",198)).setHardness(4.0F).setResistance(60.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockTesla");
        // Three more pipe blocks reuse the BlockPipe class and settings of the mining pipe, told
        // apart only by ID and block name.
        blockBoomPipe=new BlockPipe(getId("blockBoomPipe",197)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockBoomPipe");
        blockDPipe=new BlockPipe(getId("blockDPipe",196)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockDPipe");
        blockWaterPipe=new BlockPipe(getId("blockWaterPipe",195)).setHardness(4.0F).setResistance(100.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockWaterPipe");
        // The storage unit is built with true and has a block name but no Off/On twin.
        blockStorage=new BlockStorage(getId("blockStorage",194),true).setHardness(2.0F).setStepSound(Block.soundMetalFootstep).setBlockName("blockStorage");
        // Passes the item name "minecartFurnace" as written, while the display name set in the
        // constructor is "Electric Minecart".
        itemElectroCart=new ItemIndustrialCart(getId("itemElectroCart",29899),2).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"itemElectroCart.png")).setItemName("minecartFurnace");
        // The personal chest gets hardness 100 and resistance 1000, the highest values in the
        // file.
        blockKeyChest=new BlockKeyChest(getId("blockKeyChest",193)).setHardness(100.0F).setResistance(1000.0F).setStepSound(Block.soundWoodFootstep).setBlockName("blockKeyChest");
        // ItemAdminTool gets its own sprite but no recipe here.
        adminWrench=new ItemAdminTool(getId("adminWrench",29898)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"adminWrench.png")).setItemName("adminWrench");
        // Item-O-Mat, Sell-O-Mat and Energy-O-Mat each have a tile entity and a GUI ID, 14, 13 and
        // 12.
        blockItemomat=new BlockItemomat(getId("blockItemomat",192)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockItemomat");
        // coin and coinstack share the ItemCoin class; AddRecipes sets the exchange rate between
        // them.
        coin=new ItemCoin(getId("coin",29897)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"coin.png")).setItemName("coin");
        coinstack=new ItemCoin(getId("coinstack",29896)).setIconIndex(ModLoader.addOverride("/gui/items.png","/IndustrialSprites/"+"coinstack.png")).setItemName("coinstack");
        blockSellomat=new BlockSellomat(getId("blockSellomat",191)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockSellomat");
        // Both Energy-O-Mat blocks use the same class and display name, differing only in ID and
        // block name.
        blockEnergyomat=new BlockEnergyomat(getId("blockEnergyomat",190)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockEnergyomat");
        blockEnergyomatR=new BlockEnergyomat(getId("blockEnergyomatR",189)).setHardness(2.5F).setStepSound(Block.soundMetalFootstep).setBlockName("blockEnergyomatR");
        
        
       	
    	
        // Runs after every block exists, so ItemPickaxe.addIndustrialBlocks can read the block
        // fields.
        if (addPickaxe)
        	ItemPickaxe.addIndustrialBlocks();
       	
        // Also placed after all blocks are built, so registerConductors can see the cable and
        // machine blocks.
        ElectricCurrent.registerConductors();

        // Last step of the static block because the recipes reference nearly every field; run
        // earlier, those fields would still be null.
        AddRecipes();
    }

    /**
     * The static block runs before any instance is created, so every field used here is already
     * set.
     */
    public mod_IndustrialCraft() {
        // Turns on the in-game tick hook, which is how OnTickInGame, and through it MyOSDHook,
        // gets called.
        ModLoader.SetInGameHook(this, true, false);

        // Blocks go through RegisterBlock and then AddName; items get only AddName here.
        ModLoader.RegisterBlock(blockAdvFurnaceOff);
        ModLoader.RegisterBlock(blockAdvFurnaceOn);
        // Both states of a machine get the same label, so the name shown does not change when the
        // block switches between Off and On.
        ModLoader.AddName(blockAdvFurnaceOff, "Iron Furnace");
        ModLoader.AddName(blockAdvFurnaceOn, "Iron Furnace");
        ModLoader.AddName(ingotAdvIron, "Refined Iron");
        ModLoader.RegisterBlock(blockElecFurnaceOff);
        ModLoader.RegisterBlock(blockElecFurnaceOn);
        ModLoader.AddName(blockElecFurnaceOff, "Electro Furnace");
        ModLoader.AddName(blockElecFurnaceOn, "Electro Furnace");
        ModLoader.AddName(akkuFull, "RE Battery (Charged)");
        ModLoader.AddName(akkuEmpty, "RE Battery");
        // Ores are registered here; GenerateSurface reads their blockIDs to place them in new
        // chunks.
        ModLoader.RegisterBlock(oreTin);
        ModLoader.RegisterBlock(oreCopper);
        ModLoader.AddName(oreTin, "Tin Ore");
        ModLoader.AddName(oreCopper, "Copper Ore");
        ModLoader.AddName(ingotTin, "Tin");
        ModLoader.AddName(ingotCopper, "Copper");
        ModLoader.RegisterBlock(blockCompressorOff);
        ModLoader.RegisterBlock(blockCompressorOn);
        ModLoader.RegisterBlock(blockMaceratorOff);
        ModLoader.RegisterBlock(blockMaceratorOn);
        ModLoader.AddName(blockCompressorOff,"Compressor");
        ModLoader.AddName(blockCompressorOn,"Compressor");
        ModLoader.AddName(blockMaceratorOff,"Macerator");
        ModLoader.AddName(blockMaceratorOn,"Macerator");
        ModLoader.AddName(dustTin,"Tin Dust");
        ModLoader.AddName(dustIron,"Iron Dust");
        ModLoader.AddName(dustCopper,"Copper Dust");
        ModLoader.AddName(dustGold,"Gold Dust");
        ModLoader.AddName(dustCoal,"Coal Dust");
        ModLoader.RegisterBlock(blockMachine);
        ModLoader.AddName(blockMachine,"Machine");
        ModLoader.AddName(partElecCircuit,"Electronic Circuit");
        // The cable block and the cable item get the same display name, "Cable".
        ModLoader.RegisterBlock(copperWire);
        ModLoader.AddName(copperWire,"Cable");
        ModLoader.AddName(copperCable,"Cable");
        ModLoader.RegisterBlock(blockExtractorOff);
        ModLoader.RegisterBlock(blockExtractorOn);
        ModLoader.AddName(blockExtractorOff,"Extractor");
        ModLoader.AddName(blockExtractorOn,"Extractor");
        ModLoader.AddName(partRubber,"Rubber");
        ModLoader.AddName(itemTreetap,"Treetap");
    	ModLoader.RegisterBlock(blockGenOff);
        ModLoader.RegisterBlock(blockGenOn);
        ModLoader.AddName(blockGenOff,"Generator");
        ModLoader.AddName(blockGenOn,"Generator");
        ModLoader.RegisterBlock(blockWaterGenOff);
        ModLoader.RegisterBlock(blockWaterGenOn);
        ModLoader.AddName(blockWaterGenOff,"Water Mill");
        ModLoader.AddName(blockWaterGenOn,"Water Mill");
        ModLoader.RegisterBlock(blockLavaGenOff);
        ModLoader.RegisterBlock(blockLavaGenOn);
        ModLoader.AddName(blockLavaGenOff,"Geothermal Generator");
        ModLoader.AddName(blockLavaGenOn,"Geothermal Generator");
        ModLoader.RegisterBlock(blockSolarGenOff);
        ModLoader.RegisterBlock(blockSolarGenOn);
        ModLoader.AddName(blockSolarGenOff,"Solar Collector");
        ModLoader.AddName(blockSolarGenOn,"Solar Collector");
        ModLoader.AddName(partPlantball,"Plantclump");
        ModLoader.AddName(itemFuel,"Fuel");
        ModLoader.AddName(itemUFuel,"Fuel (Clumpy)");
        ModLoader.AddName(itemPlantFuel,"Bio Fuel");
        ModLoader.AddName(itemUPlantFuel,"Bio Fuel (Clumpy)");
        ModLoader.AddName(wetdustCoal,"Hydrated Coal Dust");
        ModLoader.AddName(partComPlants,"Compressed Plantclump");
        ModLoader.AddName(partComCoal,"Compressed hyd. Coalclump");
        ModLoader.AddName(pickaxeDrill,"Mining Drill");
        ModLoader.AddName(pickaxeDrillUncharged,"Mining Drill (Uncharged)");
        ModLoader.AddName(itemCharger,"Mobile Charger");
        ModLoader.AddName(pickaxeDDrill,"Diamond Drill");
        ModLoader.AddName(pickaxeDDrillUncharged,"Diamond Drill (Uncharged)");
        ModLoader.AddName(axeSaw,"Chainsaw");
        ModLoader.AddName(axeSawUncharged,"Chainsaw (Uncharged)");
        ModLoader.AddName(itemSuperFuel,"Super Fuel");
        ModLoader.AddName(dustBronze,"Bronze Dust");
        ModLoader.AddName(ingotBronze,"Bronze Ingot");
        ModLoader.AddName(shovelBronze,"Bronze Shovel");
        ModLoader.AddName(swordBronze,"Bronze Sword");
        ModLoader.AddName(axeBronze,"Bronze Axe");
        ModLoader.AddName(pickaxeBronze,"Bronze Pickaxe");
        ModLoader.AddName(hoeBronze,"Bronze Hoe");
        ModLoader.AddName(helmetBronze,"Bronze Helmet");
        ModLoader.AddName(plateBronze,"Bronze Chestplate");
        ModLoader.AddName(legsBronze,"Bronze Leggings");
        ModLoader.AddName(bootsBronze,"Bronze Boots");
        ModLoader.AddName(tincan,"Tin Can");
        ModLoader.AddName(tincanNew,"Canned Food");
        ModLoader.AddName(tincanMeal,"Canned Food (Opened)");
        ModLoader.RegisterBlock(blockCannerOff);
        ModLoader.RegisterBlock(blockCannerOn);
        ModLoader.AddName(blockCannerOff,"Canning Machine");
        ModLoader.AddName(blockCannerOn,"Canning Machine");
        ModLoader.AddName(coalball,"Coal Ball");
        ModLoader.AddName(coalblock,"Compressed Coal Ball");
        ModLoader.AddName(coaldiamond,"Coal Chunk");
        ModLoader.AddName(fakediamond,"Industrial Diamond");
        // Same guard as where the nano armor was built, since these sixteen fields are null
        // without it.
        if (enableNano && configLoaded)
        {	ModLoader.AddName(helmetNano,"Nano-Helmet");
        	ModLoader.AddName(plateNano,"Nano-Bodyarmor");
        	ModLoader.AddName(legsNano,"Nano-Leggings");
        	ModLoader.AddName(bootsNano,"Nano-Boots");
        	ModLoader.AddName(helmetNanoE,"Nano-Helmet");
        	ModLoader.AddName(plateNanoE,"Nano-Bodyarmor");
        	ModLoader.AddName(legsNanoE,"Nano-Leggings");
        	ModLoader.AddName(bootsNanoE,"Nano-Boots");
        	ModLoader.AddName(helmetNanoA,"Advanced Nano-Helmet");
        	ModLoader.AddName(plateNanoA,"Advanced Nano-Bodyarmor");
        	ModLoader.AddName(legsNanoA,"Advanced Nano-Leggings");
        	ModLoader.AddName(bootsNanoA,"Advanced Nano-Boots");
        	ModLoader.AddName(helmetNanoAE,"Advanced Nano-Helmet");
        	ModLoader.AddName(plateNanoAE,"Advanced Nano-Bodyarmor");
        	ModLoader.AddName(legsNanoAE,"Advanced Nano-Leggings");
        	ModLoader.AddName(bootsNanoAE,"Advanced Nano-Boots");
        }
        ModLoader.AddName(carbonForm,"Carbon Fibers");
        ModLoader.AddName(carbon,"Carbon Plate");
    	// partMixPlate is shown as "Metal Block" and partAlloy as "Advanced Alloy", unlike their
    	// field names.
    	ModLoader.AddName(partMixPlate, "Metal Block");
    	ModLoader.AddName(partAlloy, "Advanced Alloy");
        ModLoader.RegisterBlock(blockAlloy);
        ModLoader.AddName(blockAlloy, "Reinforced Stone");
        ModLoader.RegisterBlock(glassAlloy);
        ModLoader.AddName(glassAlloy, "Reinforced Glass");
        ModLoader.AddName(armorAlloy, "Composite Armor Vest");
        ModLoader.AddName(itemBatteryBox,"Battery Pack");
        ModLoader.AddName(itemOneBattery,"Single-Use Battery");
        ModLoader.RegisterBlock(blockRecyclerOff);
        ModLoader.RegisterBlock(blockRecyclerOn);
        ModLoader.AddName(blockRecyclerOff,"Recycler");
        ModLoader.AddName(blockRecyclerOn,"Recycler");
        ModLoader.AddName(partScrap,"Some random scrap");
        ModLoader.AddName(itemScrapBox,"Scrap Box");
        ModLoader.AddName(armorJetpackFull,"Jetpack");
        ModLoader.AddName(armorJetpackEmpty,"Jetpack (Empty)");
    	// Uranium ore is registered here even with disableNuclear set, which only skips recipes.
    	ModLoader.RegisterBlock(oreUran);
    	ModLoader.AddName(oreUran,"Uranium Ore");
        ModLoader.AddName(itemUran,"Uranium");
        ModLoader.AddName(ingotUran,"Uranium Fuel Ingot");
        ModLoader.RegisterBlock(blockReactorOff);
        ModLoader.RegisterBlock(blockReactorOn);
    	ModLoader.AddName(blockReactorOff,"Nuclear Reactor");
    	ModLoader.AddName(blockReactorOn,"Nuclear Reactor");
    	ModLoader.RegisterBlock(blockItnt);
        ModLoader.RegisterBlock(blockNtnt);
    	ModLoader.AddName(blockItnt,"Industrial TNT");
    	ModLoader.AddName(blockNtnt,"Nuke");
    	ModLoader.AddName(itemMiningLaser,"Mining Laser");
    	ModLoader.AddName(itemMiningLaserE,"Mining Laser (Uncharged)");
    	ModLoader.AddName(itemCrystal,"Energy Crystal");
    	ModLoader.AddName(itemCrystalCharged,"Energy Crystal (Charged)");
        ModLoader.RegisterBlock(blockMinerOn);
        ModLoader.RegisterBlock(blockMinerOff);
    	ModLoader.AddName(blockMinerOn,"Miner");
    	ModLoader.AddName(blockMinerOff,"Miner");
        ModLoader.RegisterBlock(blockPipe);
    	ModLoader.AddName(blockPipe,"Mining Pipe");
    	ModLoader.AddName(itemScanner,"ODE Device");
    	ModLoader.AddName(itemScannerE,"ODE Device (Uncharged)");
        ModLoader.RegisterBlock(blockCryGenOn);
        ModLoader.RegisterBlock(blockCryGenOff);
    	ModLoader.AddName(blockCryGenOn,"Crystal Charger");
    	ModLoader.AddName(blockCryGenOff,"Crystal Charger");
        ModLoader.RegisterBlock(blockTerraOn);
        ModLoader.RegisterBlock(blockTerraOff);
    	ModLoader.AddName(blockTerraOn,"Terraformer");
    	ModLoader.AddName(blockTerraOff,"Terraformer");
    	ModLoader.AddName(printEmpty,"Empty TFBP");
    	ModLoader.AddName(printPlant,"TFBP - Cultivation");
    	ModLoader.AddName(printDry,"TFBP - Desertification");
    	ModLoader.AddName(printHumid,"TFBP - Irrigation");
    	ModLoader.AddName(printSnow,"TFBP - Chilling");
    	ModLoader.AddName(printCompress,"TFBP - Compression");
    	ModLoader.AddName(printHollow,"TFBP - Miner");
    	ModLoader.AddName(printFlat,"TFBP - Flatificator");
        ModLoader.RegisterBlock(blockAdvMachine);
    	ModLoader.AddName(blockAdvMachine,"Advanced Machine");
        ModLoader.AddName(partAdvCircuit,"Advanced Circuit");
        ModLoader.AddName(carbonForm2,"Combined Carbon Fiebers");
        ModLoader.RegisterBlock(blockTransmitOn);
        ModLoader.RegisterBlock(blockTransmitOff);
    	ModLoader.AddName(blockTransmitOn,"MFE Transmitter");
    	ModLoader.AddName(blockTransmitOff,"MFE Transmitter");
    	ModLoader.AddName(itemCounter,"EC Manipulator");
        ModLoader.AddName(dustIronsmall,"Iron Dust Heap");
        ModLoader.RegisterBlock(copperWireRed);
        ModLoader.AddName(copperWireRed,"Switch Cable");
        ModLoader.RegisterBlock(blockWindGenOn);
        ModLoader.RegisterBlock(blockWindGenOff);
        ModLoader.AddName(blockWindGenOn,"Windmill");
        ModLoader.AddName(blockWindGenOff,"Windmill");
        // All four light blocks get the same name, "Luminator", and only blockLight0 has a recipe
        // in AddRecipes.
        ModLoader.RegisterBlock(blockLight0);
        ModLoader.AddName(blockLight0,"Luminator");
        ModLoader.RegisterBlock(blockLight1);
        ModLoader.AddName(blockLight1,"Luminator");
        ModLoader.RegisterBlock(blockLight2);
        ModLoader.AddName(blockLight2,"Luminator");
        ModLoader.RegisterBlock(blockLight3);
        ModLoader.AddName(blockLight3,"Luminator");
        // The block is registered, but the name "Reinforced Door" goes to the item doorStone,
        // which is what players carry.
        ModLoader.RegisterBlock(blockDoorStone);
        ModLoader.AddName(doorStone,"Reinforced Door");
        ModLoader.AddName(itemWrench,"Wrench");
        ModLoader.RegisterBlock(blockTransformer);
        ModLoader.AddName(blockTransformer,"HV Transformer");
        ModLoader.AddName(itemCablePaint,"Cable Obscurator");
        ModLoader.AddName(armorBatPackFull,"Bat-Pack");
        ModLoader.AddName(armorBatPackEmpty,"Bat-Pack (Empty)");
        ModLoader.RegisterBlock(blockTesla);
        ModLoader.AddName(blockTesla,"Tesla Coil");
        ModLoader.RegisterBlock(blockBoomPipe);
        ModLoader.AddName(blockBoomPipe,"ITNT Pipe");
        ModLoader.RegisterBlock(blockDPipe);
        ModLoader.AddName(blockDPipe,"Diamond-tipped Pipe");
        ModLoader.RegisterBlock(blockWaterPipe);
        ModLoader.AddName(blockWaterPipe,"Extractor Pipe");
        ModLoader.RegisterBlock(blockStorage);
        ModLoader.AddName(blockStorage,"MFS Unit");
        ModLoader.AddName(itemElectroCart,"Electric Minecart");
        ModLoader.RegisterBlock(blockKeyChest);
        ModLoader.AddName(blockKeyChest,"Personal Chest");
        // The admin tool gets its display name here but has no recipe in AddRecipes.
        ModLoader.AddName(adminWrench,"Admin-Tool of godlike Banhammor'ing +9001");
        ModLoader.RegisterBlock(blockItemomat);
        ModLoader.AddName(blockItemomat,"Item-O-Mat");
        ModLoader.AddName(coin,"IC");
        ModLoader.AddName(coinstack,"Stack of IC");
        ModLoader.RegisterBlock(blockSellomat);
        ModLoader.AddName(blockSellomat,"Sell-O-Mat");
        ModLoader.RegisterBlock(blockEnergyomat);
        ModLoader.AddName(blockEnergyomat,"Energy-O-Mat");
        ModLoader.RegisterBlock(blockEnergyomatR);
        ModLoader.AddName(blockEnergyomatR,"Energy-O-Mat");
        


        // Each string is the ID under which the class is saved in world data, so the spellings as
        // written, such as "Canning Mechine", "MFE Trasmitter" and "HV Tranformer", must stay
        // unchanged or existing tile entities of that class will not load.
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

        // Item.ingotIron smelts into ingotAdvIron, while dustIron smelts back into Item.ingotIron and
        // dustGold into Item.ingotGold.
        ModLoader.AddSmelting(Item.ingotIron.id, new ItemStack(ingotAdvIron,1));
        // Each ore smelts straight to its ingot, and each dust to the ingot of its metal; ore
        // blocks are keyed by blockID, items by id.
        ModLoader.AddSmelting(oreTin.blockID, new ItemStack(ingotTin,1));
        ModLoader.AddSmelting(oreCopper.blockID, new ItemStack(ingotCopper,1));
        // dustIron and dustGold give the game's own Item.ingotIron and Item.ingotGold, not a mod
        // ingot.
        ModLoader.AddSmelting(dustIron.id, new ItemStack(Item.ingotIron, 1));
        ModLoader.AddSmelting(dustGold.id, new ItemStack(Item.ingotGold, 1));
        ModLoader.AddSmelting(dustTin.id, new ItemStack(ingotTin, 1));
        ModLoader.AddSmelting(dustCopper.id, new ItemStack(ingotCopper, 1));
        // wetdustCoal smelts back to dustCoal, while AddRecipes crafts dustCoal plus a water
        // bucket into wetdustCoal.
        ModLoader.AddSmelting(wetdustCoal.id, new ItemStack(dustCoal, 1));
        ModLoader.AddSmelting(dustBronze.id, new ItemStack(ingotBronze, 1));
        
	
        // Every screen ID registered here must have a branch in HandleGUI, which
        // handles 12 to 32. An ID without a branch gets null.
        ModLoaderMp.RegisterGUI(this, 16);
        ModLoaderMp.RegisterGUI(this, 17);
        ModLoaderMp.RegisterGUI(this, 18);
        ModLoaderMp.RegisterGUI(this, 19);
        ModLoaderMp.RegisterGUI(this, 20);
        ModLoaderMp.RegisterGUI(this, 21);
        ModLoaderMp.RegisterGUI(this, 22);
        ModLoaderMp.RegisterGUI(this, 23);
        ModLoaderMp.RegisterGUI(this, 24);
        ModLoaderMp.RegisterGUI(this, 25);
        ModLoaderMp.RegisterGUI(this, 26);
        ModLoaderMp.RegisterGUI(this, 27);
        ModLoaderMp.RegisterGUI(this, 28);
        ModLoaderMp.RegisterGUI(this, 29);
        ModLoaderMp.RegisterGUI(this, 30);
        ModLoaderMp.RegisterGUI(this, 31);
        ModLoaderMp.RegisterGUI(this, 32);
        // IDs 12 to 15 are registered after 16 to 32; HandleGUI tests each ID separately, so the
        // order makes no difference there.
        ModLoaderMp.RegisterGUI(this, 15);
        ModLoaderMp.RegisterGUI(this, 14);
        ModLoaderMp.RegisterGUI(this, 13);
        ModLoaderMp.RegisterGUI(this, 12);
    }

    
    /**
     * Refreshes the static player used by MyOSDHook, useBatPack and drainBatPack. Each screen gets
     * a new, unplaced tile entity of the matching class, paired with player.inventory. Returns null
     * when there is no player or the ID is unknown.
     */
    public GuiScreen HandleGUI(int screenID){
    	player = ModLoader.getMinecraftInstance().thePlayer;
    	// Checked before any branch, so no screen is built while the game has no current player.
    	if (player==null)return null;
    	// Each branch compares against a different constant, so at most one matches and the first
    	// match returns.
    	if (screenID==16){
    		// The tile entity is newly built here and never placed in a world; the screen pairs it
    		// with the player's inventory.
    		TileEntityAdvFurnace tileEntity = new TileEntityAdvFurnace();
            return new GuiAdvFurnace(player.inventory, tileEntity);
    	}
    	if (screenID==17){
    		TileEntityElecFurnace tileEntity = new TileEntityElecFurnace();
            return new GuiElecFurnace(player.inventory, tileEntity);
    	}
    	if (screenID==18){
    		TileEntityCompressor tileEntity = new TileEntityCompressor();
            return new GuiCompressor(player.inventory, tileEntity);
    	}
    	if (screenID==19){
    		TileEntityMacerator tileEntity = new TileEntityMacerator();
            return new GuiMacerator(player.inventory, tileEntity);
    	}
    	if (screenID==20){
    		TileEntityExtractor tileEntity = new TileEntityExtractor();
            return new GuiExtractor(player.inventory, tileEntity);
    	}
    	if (screenID==21){
    		TileEntityGen tileEntity = new TileEntityGen();
            return new GuiGen(player.inventory, tileEntity);
    	}
    	if (screenID==22){
    		TileEntityWaterGen tileEntity = new TileEntityWaterGen();
            return new GuiWaterGen(player.inventory, tileEntity);
    	}
    	if (screenID==23){
    		TileEntityLavaGen tileEntity = new TileEntityLavaGen();
            return new GuiLavaGen(player.inventory, tileEntity);
    	}
    	if (screenID==24){
    		TileEntitySolarGen tileEntity = new TileEntitySolarGen();
            return new GuiSolarGen(player.inventory, tileEntity);
    	}
    	if (screenID==25){
    		// Only the charger's tile entity takes a constructor argument, and null is passed as
    		// written.
    		TileEntityCharger tileEntity = new TileEntityCharger(null);
            return new GuiCharger(player.inventory, tileEntity);
    	}
    	if (screenID==26){
    		TileEntityCanner tileEntity = new TileEntityCanner();
            return new GuiCanner(player.inventory, tileEntity);
    	}
    	if (screenID==27){
    		TileEntityRecycler tileEntity = new TileEntityRecycler();
            return new GuiRecycler(player.inventory, tileEntity);
    	}
    	if (screenID==28){
    		TileEntityReactor tileEntity = new TileEntityReactor();
            return new GuiReactor(player.inventory, tileEntity);
    	}
    	if (screenID==29){
    		TileEntityMiner tileEntity = new TileEntityMiner();
            return new GuiMiner(player.inventory, tileEntity);
    	}
       	if (screenID==30){
    		TileEntityCryGen tileEntity = new TileEntityCryGen();
            return new GuiCryGen(player.inventory, tileEntity);
    	}
    	if (screenID==31){
    		TileEntityTerra tileEntity = new TileEntityTerra();
            return new GuiTerra(player.inventory, tileEntity);
    	}
    	if (screenID==32){
    		TileEntityTransmit tileEntity = new TileEntityTransmit();
            return new GuiTransmit(player.inventory, tileEntity);
    	}
    	// The IDs below 16 come after 32, in the same descending order the constructor registers
    	// them.
    	if (screenID==15){
    		TileEntityWindGen tileEntity = new TileEntityWindGen();
            return new GuiWindGen(player.inventory, tileEntity);
    	}
    	if (screenID==14){
    		TileEntityItemomat tileEntity = new TileEntityItemomat();
            return new GuiItemomat(player.inventory, tileEntity);
    	}
    	if (screenID==13){
    		TileEntitySellomat tileEntity = new TileEntitySellomat();
            return new GuiSellomat(player.inventory, tileEntity);
    	}
    	if (screenID==12){
    		TileEntityEnergyomat tileEntity = new TileEntityEnergyomat();
            return new GuiEnergyomat(player.inventory, tileEntity);
    	}
    	// Reached for any ID outside 12 to 32.
    	return null;
    }
    /**
     * Coin exchange: one Item.ingotIron gives 64 coin, 9 coin make one coinstack, and 9 coinstack make
     * one Item.ingotIron. Buying back one Item.ingotIron therefore takes 81 coin, more than the 64 it
     * gave.
     */
    public static void AddRecipes(){
		ModLoader.AddRecipe(new ItemStack(Item.ingotIron,1),new Object[]{
			"###", "###", "###", '#', coinstack
		});
		ModLoader.AddRecipe(new ItemStack(coinstack,1),new Object[]{
			"###", "###", "###", '#', coin
		});
		ModLoader.AddRecipe(new ItemStack(coin,9),new Object[]{
			"#", '#', coinstack
		});
		ModLoader.AddRecipe(new ItemStack(coin,64),new Object[]{
			"#", '#', Item.ingotIron
		});
		// Item-O-Mat and Sell-O-Mat convert one for one in either direction through a single slot.
		ModLoader.AddRecipe(new ItemStack(blockSellomat,1),new Object[]{
			"#", '#', blockItemomat
		});
		ModLoader.AddRecipe(new ItemStack(blockItemomat,1),new Object[]{
			"#", '#', blockSellomat
		});
		// Either vending block plus two cables in one row gives an Energy-O-Mat.
		ModLoader.AddRecipe(new ItemStack(blockEnergyomat,1),new Object[]{
			"C#C", '#', blockSellomat, 'C', copperCable
		});
		ModLoader.AddRecipe(new ItemStack(blockEnergyomat,1),new Object[]{
			"C#C", '#', blockItemomat, 'C', copperCable
		});
		// Same shape with two ingot choices: three Item.ingotIron give three Item-O-Mats, three
		// ingotTin give one.
		ModLoader.AddRecipe(new ItemStack(blockItemomat,3),new Object[]{
			" I ", "IRI", "ICI", 'I', Item.ingotIron, 'C', Block.chest, 'R', Item.redstone
		});
		ModLoader.AddRecipe(new ItemStack(blockItemomat,1),new Object[]{
			" I ", "IRI", "ICI", 'I', ingotTin, 'C', Block.chest, 'R', Item.redstone
		});
		// Four Item.ingotIron around a chest give the personal chest.
		ModLoader.AddRecipe(new ItemStack(blockKeyChest,1),new Object[]{
			" I ", "ICI", " I ", 'I', Item.ingotIron, 'C', Block.chest
		});
		// Needs a transformer on top, an advanced machine in the centre, an advanced circuit below
		// and four cables.
		ModLoader.AddRecipe(new ItemStack(blockTesla,1),new Object[]{
			" V ", "CMC", "CAC", 'A', partAdvCircuit, 'C', copperCable, 'V', blockTransformer, 'M', blockAdvMachine
		});
		// The bat-pack's state follows the batteries: six akkuEmpty give armorBatPackEmpty, six
		// akkuFull give armorBatPackFull, each with one tin and two cables.
		ModLoader.AddRecipe(new ItemStack(armorBatPackEmpty,1),new Object[]{
			"BCB", "BTB", "BCB", 'B', akkuEmpty, 'T', ingotTin, 'C', copperCable
		});
		ModLoader.AddRecipe(new ItemStack(armorBatPackFull,1),new Object[]{
			"BCB", "BTB", "BCB", 'B', akkuFull, 'T', ingotTin, 'C', copperCable
		});
		// Six bronze ingots and one stick give four of the game's own rails.
		ModLoader.AddRecipe(new ItemStack(Block.rail,4),new Object[]{
			"B B", "BSB", "B B", 'B', ingotBronze, 'S', Item.stick
		});
		// fakediamond and Item.diamond are interchangeable here, and the same paired recipes recur
		// below for the crystal, the diamond pipe and the diamond drill.
		ModLoader.AddRecipe(new ItemStack(itemCablePaint,1),new Object[]{
			"rDr", "CAC", "rrr", 'C', copperCable, 'D', fakediamond, 'A', partAdvCircuit, 'r', Item.redstone
		});
		ModLoader.AddRecipe(new ItemStack(itemCablePaint,1),new Object[]{
			"rDr", "CAC", "rrr", 'C', copperCable, 'D', Item.diamond, 'A', partAdvCircuit, 'r', Item.redstone
		});
		// Consumes an MFE transmitter in the centre; the Tesla coil above in turn consumes this
		// transformer.
		ModLoader.AddRecipe(new ItemStack(blockTransformer,1),new Object[]{
			"CCC", "RMR", " c ", 'R', Item.redstone, 'C', copperCable, 'M', blockTransmitOff, 'c', partElecCircuit
		});
		// Four glass, two redstone and three cables give four blockLight0.
		ModLoader.AddRecipe(new ItemStack(blockLight0,4),new Object[]{
			"GRG", "CCC", "GRG", 'R', Item.redstone, 'C', copperCable, 'G', Block.glass
		});
		// The two-row shape can sit in the top or bottom two rows; three ingotTin give one empty
		// bucket.
		ModLoader.AddRecipe(new ItemStack(Item.bucketEmpty,1),new Object[]{
			"T T", " T ", 'T', ingotTin
		});
		// These four recipes put the Block.lever on each of the four sides of the cable.
		ModLoader.AddRecipe(new ItemStack(copperWireRed,1),new Object[]{
			" R ", "LcR", " R ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone
		});
		ModLoader.AddRecipe(new ItemStack(copperWireRed,1),new Object[]{
			" R ", "RcL", " R ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone
		});
		ModLoader.AddRecipe(new ItemStack(copperWireRed,1),new Object[]{
			" L ", "RcR", " R ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone
		});
		ModLoader.AddRecipe(new ItemStack(copperWireRed,1),new Object[]{
			" R ", "RcR", " L ", 'c', copperCable, 'L', Block.lever, 'R', Item.redstone
		});
		// Gives the EC Manipulator from one advanced circuit, four redstone and two cables.
		ModLoader.AddRecipe(new ItemStack(itemCounter,1),new Object[]{
			" R ", "RCR", "c c", 'c', copperCable, 'C', partAdvCircuit, 'R', Item.redstone
		});
		// The two checkerboards invert each other: the first takes 5 dustCopper and 4 dustTin, the
		// second 5 dustTin and 4 dustCopper, each for one dustIronsmall.
		ModLoader.AddRecipe(new ItemStack(dustIronsmall,1),new Object[]{
			"CTC", "TCT", "CTC", 'C', dustCopper, 'T', dustTin
		});
		ModLoader.AddRecipe(new ItemStack(dustIronsmall,1),new Object[]{
			"TCT", "CTC", "TCT", 'C', dustCopper, 'T', dustTin
		});
		// Two dustIronsmall make one dustIron, side by side here or stacked in the next recipe.
		ModLoader.AddRecipe(new ItemStack(dustIron,1),new Object[]{
			"II", 'I', dustIronsmall
		});
		ModLoader.AddRecipe(new ItemStack(dustIron,1),new Object[]{
			"I", "I", 'I', dustIronsmall
		});
		// Takes eight itemCrystal, the ItemAkku built with false, around an advanced machine.
		ModLoader.AddRecipe(new ItemStack(blockStorage,1),new Object[]{
			"CCC", "CMC", "CCC", 'M', blockAdvMachine, 'C', itemCrystal
		});
		// Each recipe binds B to one battery item, so all four batteries must be akkuFull or all
		// akkuEmpty; mixed states match neither. Either way the result is two transmitters.
		ModLoader.AddRecipe(new ItemStack(blockTransmitOff,2),new Object[]{
			"CBC", "BMB", "CBC", 'M', blockMachine, 'C', copperCable, 'B', akkuFull
		});
		ModLoader.AddRecipe(new ItemStack(blockTransmitOff,2),new Object[]{
			"CBC", "BMB", "CBC", 'M', blockMachine, 'C', copperCable, 'B', akkuEmpty
		});
		// Four carbon plates and four partAlloy around a blockMachine give the advanced machine
		// casing.
		ModLoader.AddRecipe(new ItemStack(blockAdvMachine,1),new Object[]{
			"CAC", "AMA", "CAC", 'M', blockMachine, 'C', carbon, 'A', partAlloy
		});
		// Two electronic circuits, two cables, two redstone, two glowstone dust and a lapis block
		// give two advanced circuits.
		ModLoader.AddRecipe(new ItemStack(partAdvCircuit,2),new Object[]{
			"GcR", "CLC", "RcG", 'C', partElecCircuit, 'c', copperCable, 'R', Item.redstone, 'G', Item.lightStoneDust, 'L', Block.blockLapis
		});
		// Empty blueprint: one advanced circuit, two tin, two redstone, one glowstone dust and two
		// cables.
		ModLoader.AddRecipe(new ItemStack(printEmpty,1),new Object[]{
			"RGR", "TCT", "c c", 'C', partAdvCircuit, 'c', copperCable, 'R', Item.redstone, 'G', Item.lightStoneDust, 'T', ingotTin
		});
		// Every filled blueprint puts printEmpty in the centre slot; this one surrounds it with
		// flowers, seeds, four saplings and dirt.
		ModLoader.AddRecipe(new ItemStack(printPlant,1),new Object[]{
			"YSR", "S#S", "DS.", '#', printEmpty, 'Y', Block.plantYellow, 'R', Block.plantRed, '.', Item.seeds, 'S', Block.sapling, 'D', Block.dirt
		});
		// Cactus and sand make the dry print, and the next recipes use water buckets, snowballs,
		// stone and cobblestone.
		ModLoader.AddRecipe(new ItemStack(printDry,1),new Object[]{
			"SCS", "S#S", "SCS", '#', printEmpty, 'C', Block.cactus, 'S', Block.sand
		});
		ModLoader.AddRecipe(new ItemStack(printHumid,1),new Object[]{
			" W ", "W#W", " W ", '#', printEmpty, 'W', Item.bucketWater
		});
		ModLoader.AddRecipe(new ItemStack(printSnow,1),new Object[]{
			"SSS", "S#S", "SSS", '#', printEmpty, 'S', Item.snowball
		});
		ModLoader.AddRecipe(new ItemStack(printCompress,1),new Object[]{
			"CSC", "S#S", "CSC", '#', printEmpty, 'S', Block.stone, 'C', Block.cobblestone
		});
		ModLoader.AddRecipe(new ItemStack(printHollow,1),new Object[]{
			"P P", "P#P", " P ", '#', printEmpty, 'P', Item.pickaxeStone
		});
		// The flat print takes four stone shovels, one above the blueprint and three below.
		ModLoader.AddRecipe(new ItemStack(printFlat,1),new Object[]{
			" S ", " # ", "SSS", '#', printEmpty, 'S', Item.shovelStone
		});
		// Consumes both casings, blockAdvMachine in the centre and blockMachine below, plus two
		// lapis blocks, two advanced circuits and three cables.
		ModLoader.AddRecipe(new ItemStack(blockTerraOff,1),new Object[]{
			"ccc", "LWL", "CMC", 'C', partAdvCircuit, 'c', copperCable, 'L', Block.blockLapis, 'M', blockMachine, 'W', blockAdvMachine
		});
		// Two blockGenOff beside one cable, with glowstone dust above and below, give the crystal
		// charger.
		ModLoader.AddRecipe(new ItemStack(blockCryGenOff,1),new Object[]{
			" g ", "GCG", " g ", 'G', blockGenOff, 'g', Item.lightStoneDust, 'C', copperCable
		});
		// The drill in the bottom slot may be charged or uncharged, one recipe each; the scanner
		// slot takes itemScanner only.
		ModLoader.AddRecipe(new ItemStack(blockMinerOff,1),new Object[]{
			"SGK", "IMI", " D ", 'G', blockGenOff, 'S', itemScanner, 'I', ingotAdvIron, 'K', partElecCircuit, 'M', blockMachine, 'D', pickaxeDrill
		});
		ModLoader.AddRecipe(new ItemStack(blockMinerOff,1),new Object[]{
			"SGK", "IMI", " D ", 'G', blockGenOff, 'S', itemScanner, 'I', ingotAdvIron, 'K', partElecCircuit, 'M', blockMachine, 'D', pickaxeDrillUncharged
		});
		// Two Item.ingotIron over one ingotAdvIron give two mining pipes.
		ModLoader.AddRecipe(new ItemStack(blockPipe,2),new Object[]{
			"I", "I", "R", 'I', Item.ingotIron, 'R', ingotAdvIron
		});
		// Four mining pipes and one diamond of either kind give four diamond-tipped pipes, so the
		// pipe count is unchanged.
		ModLoader.AddRecipe(new ItemStack(blockDPipe,4),new Object[]{
			"P P", "P P", " D ", 'P', blockPipe, 'D', fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(blockDPipe,4),new Object[]{
			"P P", "P P", " D ", 'P', blockPipe, 'D', Item.diamond
		});
		// Four mining pipes and two Industrial TNT give four ITNT pipes.
		ModLoader.AddRecipe(new ItemStack(blockBoomPipe,4),new Object[]{
			"P P", "PIP", " I ", 'P', blockPipe, 'I', blockItnt
		});
		// A treetap between two mining pipes gives two extractor pipes.
		ModLoader.AddRecipe(new ItemStack(blockWaterPipe,2),new Object[]{
			"P", "T", "P", 'P', blockPipe, 'T', itemTreetap
		});
		// Yields itemScanner, the ItemScanner built with true, from gold dust, glowstone dust, one
		// electronic circuit and three cables.
		ModLoader.AddRecipe(new ItemStack(itemScanner,1),new Object[]{
			" g ", "GKG", "CCC", 'G', dustGold, 'g', Item.lightStoneDust, 'C', copperCable, 'K', partElecCircuit
		});
		// The laser consumes a charged crystal, itemCrystalCharged, while the crystal recipes
		// below give the uncharged itemCrystal.
		ModLoader.AddRecipe(new ItemStack(itemMiningLaser,1),new Object[]{
			" IG", "IGC", "SIG", 'I', ingotAdvIron, 'G', Item.lightStoneDust, 'C', itemCrystalCharged, 'S', Item.stick
		});
		// Eight redstone around one diamond of either kind give itemCrystal.
		ModLoader.AddRecipe(new ItemStack(itemCrystal,1),new Object[]{
			"RRR", "RCR", "RRR", 'R', Item.redstone, 'C', fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(itemCrystal,1),new Object[]{
			"RRR", "RCR", "RRR", 'R', Item.redstone, 'C', Item.diamond
		});
		// Three sand, one gravel and one water bucket give two of the game's clay blocks.
		ModLoader.AddRecipe(new ItemStack(Block.blockClay,2),new Object[]{
			" W ", "SGS", " S ", 'S', Block.sand, 'G', Block.gravel, 'W', Item.bucketWater
		});
		// Three TNT between two rows of flint give four Industrial TNT.
		ModLoader.AddRecipe(new ItemStack(blockItnt,4),new Object[]{
			"FFF", "TTT", "FFF", 'F', Item.flint, 'T', Block.tnt
		});
		// Only the nuke and reactor recipes are skipped; the blocks, items and uranium ore are
		// still built and named.
		if (!disableNuclear)
		{
			ModLoader.AddRecipe(new ItemStack(blockNtnt,1),new Object[]{
				"GNG", "NGN", "GNG", 'G', Item.gunpowder, 'N', ingotUran
			});
			// The same shape gives two nukes from itemUran and one from ingotUran, each from five
			// gunpowder and four of the uranium item.
			ModLoader.AddRecipe(new ItemStack(blockNtnt,2),new Object[]{
				"GNG", "NGN", "GNG", 'G', Item.gunpowder, 'N', itemUran
			});
			// The reactor consumes a blockGenOff in the centre, four partAlloy, two glowstone dust
			// and two electronic circuits.
			ModLoader.AddRecipe(new ItemStack(blockReactorOff,1),new Object[]{
				"DAD", "AGA", "CAC", 'A', partAlloy, 'D', Item.lightStoneDust, 'C', partElecCircuit, 'G', blockGenOff
			});
		}
		// Three dustCoal in a column make carbonForm, and three carbonForm in a row make
		// carbonForm2.
		ModLoader.AddRecipe(new ItemStack(carbonForm,1),new Object[]{
	    	"C","C","C",'C',dustCoal
		});
		ModLoader.AddRecipe(new ItemStack(carbonForm2,1),new Object[]{
	    	"CCC",'C',carbonForm
		});
		// Each base nano piece takes carbon plates and one itemCrystalCharged; each A piece puts
		// the matching base piece in the centre slot.
		if (enableNano && configLoaded)
		{
			// Same guard as where the nano armor was built, since every field these recipes
			// reference is null without it.
			ModLoader.AddRecipe(new ItemStack(plateNanoA,1),new Object[]{
		    	"NCN","C#C","NCN",'#',plateNano,'N',carbon,'C',itemCrystalCharged
			});
			ModLoader.AddRecipe(new ItemStack(bootsNanoA,1),new Object[]{
		    	"FFF","N#N","CCC",'#',bootsNano,'N',carbon,'F',itemFuel,'C',Block.cloth
			});
			ModLoader.AddRecipe(new ItemStack(legsNanoA,1),new Object[]{
		    	"NCN","G#G","g g",'#',legsNano,'N',carbon,'C',itemCrystalCharged,'G',Item.lightStoneDust,'g',dustGold
			});
			ModLoader.AddRecipe(new ItemStack(helmetNanoA,1),new Object[]{
		    	"III","I#I","GGG",'#',helmetNano,'I',ingotAdvIron,'G',Block.glass
			});
			// Two-row shape: four carbon plates, one charged crystal and one glass.
			ModLoader.AddRecipe(new ItemStack(helmetNano,1),new Object[]{
		    	"BDB","BGB",'B',carbon,'G',Block.glass,'D',itemCrystalCharged
			});
			ModLoader.AddRecipe(new ItemStack(legsNano,1),new Object[]{
		    	"BDB","B B","B B",'B',carbon,'D',itemCrystalCharged
			});
			ModLoader.AddRecipe(new ItemStack(bootsNano,1),new Object[]{
		    	"B B","BDB",'B',carbon,'D',itemCrystalCharged
			});
			ModLoader.AddRecipe(new ItemStack(plateNano,1),new Object[]{
				"B B", "BDB", "BBB",'B',carbon,'D',itemCrystalCharged
			});
		}
		// Refilling the jetpack takes one itemSuperFuel, two itemFuel or four itemPlantFuel; the
		// itemFuel case is listed once per layout, with the fuel on both sides, above and below,
		// or in one of four corner-pair shapes.
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			"F", "J",'J',armorJetpackEmpty,'F',itemSuperFuel
		});
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			"FJF",'J',armorJetpackEmpty,'F',itemFuel
		});
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			"F","J","F",'J',armorJetpackEmpty,'F',itemFuel
		});
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			" F","FJ",'J',armorJetpackEmpty,'F',itemFuel
		});
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			"F ","JF",'J',armorJetpackEmpty,'F',itemFuel
		});
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			"FJ"," F",'J',armorJetpackEmpty,'F',itemFuel
		});
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			"JF","F ",'J',armorJetpackEmpty,'F',itemFuel
		});
		// Four itemPlantFuel in a cross around the empty jetpack.
		ModLoader.AddRecipe(new ItemStack(armorJetpackFull,1),new Object[]{
			" F ","FJF"," F ",'J',armorJetpackEmpty,'F',itemPlantFuel
		});
		// The empty jetpack needs six ingotAdvIron, one electronic circuit, one tin and one
		// glowstone dust.
		ModLoader.AddRecipe(new ItemStack(armorJetpackEmpty,1),new Object[]{
			"ICI","ITI","IDI",'I',ingotAdvIron,'D',Item.lightStoneDust,'C',partElecCircuit,'T',ingotTin
		});
		// Five redstone and four gold dust in a checkerboard give one glowstone dust.
		ModLoader.AddRecipe(new ItemStack(Item.lightStoneDust,1),new Object[]{
	    	"RGR","GRG","RGR",'R',Item.redstone,'G',dustGold
		});
		// Five dustCoal and four redstone in a checkerboard give three gunpowder.
		ModLoader.AddRecipe(new ItemStack(Item.gunpowder,3),new Object[]{
	    	"CRC","RCR","CRC",'R',Item.redstone,'C',dustCoal
		});
		// Nine partScrap make one scrap box.
		ModLoader.AddRecipe(new ItemStack(itemScrapBox,1),new Object[]{
			"###","###","###",'#',partScrap
		});
		// The recycler consumes a blockCompressorOff in the centre with three dirt, two
		// ingotAdvIron and one glowstone dust.
		ModLoader.AddRecipe(new ItemStack(blockRecyclerOff,1),new Object[]{
	    	" G ","DCD","IDI",'D',Block.dirt,'I',ingotAdvIron,'C',blockCompressorOff,'G',Item.lightStoneDust
		});
		// One shape, three fuels: two itemSuperFuel give ten single-use batteries, two itemFuel
		// give six and two itemPlantFuel give three, each with one cable on top.
		ModLoader.AddRecipe(new ItemStack(itemOneBattery,10),new Object[]{
	    	"C","F","F",'F',itemSuperFuel,'C',copperCable
		});
		ModLoader.AddRecipe(new ItemStack(itemOneBattery,6),new Object[]{
	    	"C","F","F",'F',itemFuel,'C',copperCable
		});
		ModLoader.AddRecipe(new ItemStack(itemOneBattery,3),new Object[]{
	    	"C","F","F",'F',itemPlantFuel,'C',copperCable
		});
		// Six akkuFull in the outer columns and three metal in the middle give one battery pack;
		// the metal may be iron, tin or copper.
		ModLoader.AddRecipe(new ItemStack(itemBatteryBox,1),new Object[]{
	    	"BMB","BMB","BMB",'B',akkuFull,'M',Item.ingotIron
		});
		ModLoader.AddRecipe(new ItemStack(itemBatteryBox,1),new Object[]{
	    	"BMB","BMB","BMB",'B',akkuFull,'M',ingotTin
		});
		ModLoader.AddRecipe(new ItemStack(itemBatteryBox,1),new Object[]{
	    	"BMB","BMB","BMB",'B',akkuFull,'M',ingotCopper
		});
		// Six partAlloy with a leather tunic and Item.plateSteel; the two armor pieces may swap
		// between the centre and the bottom middle.
		ModLoader.AddRecipe(new ItemStack(armorAlloy,1),new Object[]{
	    	"A A", "ALA", "AIA",'L',Item.plateLeather,'I',Item.plateSteel,'A',partAlloy
		});
		ModLoader.AddRecipe(new ItemStack(armorAlloy,1),new Object[]{
	    	"A A", "AIA", "ALA",'L',Item.plateLeather,'I',Item.plateSteel,'A',partAlloy
		});
		// One partAlloy surrounded by eight stone gives eight reinforced stone.
		ModLoader.AddRecipe(new ItemStack(blockAlloy,8),new Object[]{
	    	"SSS", "SAS", "SSS",'S',Block.stone,'A',partAlloy
		});
		// Six reinforced stone give one door item.
		ModLoader.AddRecipe(new ItemStack(doorStone,1),new Object[]{
	    	"BB", "BB", "BB",'B',blockAlloy
		});
		// Six glass in the outer columns and three partAlloy in the middle give six reinforced
		// glass.
		ModLoader.AddRecipe(new ItemStack(glassAlloy,6),new Object[]{
	    	"GAG", "GAG", "GAG",'G',Block.glass,'A',partAlloy
		});
		// A row each of tin, bronze and refined iron gives two partMixPlate.
		ModLoader.AddRecipe(new ItemStack(partMixPlate,2),new Object[]{
	    	"TTT", "BBB", "III",'I',ingotAdvIron,'T',ingotTin,'B',ingotBronze
		});
		// Six bronze ingots make the wrench.
		ModLoader.AddRecipe(new ItemStack(itemWrench,1),new Object[]{
			"B B", "BBB", " B ", 'B', ingotBronze
		});
		// Four Item.ingotIron with a treetap and an electronic circuit give the canning machine.
		ModLoader.AddRecipe(new ItemStack(blockCannerOff,1),new Object[]{
			" I ", "ITI", "ICI", 'I', Item.ingotIron,'T',itemTreetap,'C',partElecCircuit
		});
		// A single tincanNew in any slot gives the opened tincanMeal.
		ModLoader.AddRecipe(new ItemStack(tincanMeal,1),new Object[]{
			"T", 'T', tincanNew
		});
		// Seven tin in a cup shape give eight tin cans.
		ModLoader.AddRecipe(new ItemStack(tincan,8),new Object[]{
			"B B", "B B", "BBB", 'B', ingotTin
		});
		// The four bronze armor pieces use the game's armor shapes: 5, 8, 7 and 4 ingots for
		// chestplate, legs, helmet and boots, in the order below.
		ModLoader.AddRecipe(new ItemStack(helmetBronze,1),new Object[]{
			"BBB", "B B", 'B', ingotBronze
		});
		ModLoader.AddRecipe(new ItemStack(legsBronze,1),new Object[]{
			"BBB", "B B", "B B", 'B', ingotBronze
		});
		ModLoader.AddRecipe(new ItemStack(bootsBronze,1),new Object[]{
			"B B", "B B", 'B', ingotBronze
		});
		ModLoader.AddRecipe(new ItemStack(plateBronze,1),new Object[]{
			"B B", "BBB", "BBB", 'B', ingotBronze
		});
		// Three dustCopper and one dustTin in a 2x2 give two dustBronze; four recipes cover each
		// corner the tin can take.
		ModLoader.AddRecipe(new ItemStack(dustBronze,2),new Object[]{
			"BB", "TB", 'T', dustTin, 'B', dustCopper
		});
		ModLoader.AddRecipe(new ItemStack(dustBronze,2),new Object[]{
			"BB", "BT", 'T', dustTin, 'B', dustCopper
		});
		ModLoader.AddRecipe(new ItemStack(dustBronze,2),new Object[]{
			"TB", "BB", 'T', dustTin, 'B', dustCopper
		});
		ModLoader.AddRecipe(new ItemStack(dustBronze,2),new Object[]{
			"BT", "BB", 'T', dustTin, 'B', dustCopper
		});
		// Eight dustCoal around one flint give one coalball.
		ModLoader.AddRecipe(new ItemStack(coalball,1),new Object[]{
			"###", "#F#", "###", '#', dustCoal,'F',Item.flint
		});
		// The centre accepts any of Block.obsidian, Block.blockSteel or Block.brick.
		ModLoader.AddRecipe(new ItemStack(coaldiamond,1),new Object[]{
			"###", "#O#", "###", '#', coalblock,'O',Block.obsidian 
		});
		ModLoader.AddRecipe(new ItemStack(coaldiamond,1),new Object[]{
			"###", "#O#", "###", '#', coalblock,'O',Block.blockSteel
		});
		ModLoader.AddRecipe(new ItemStack(coaldiamond,1),new Object[]{
			"###", "#O#", "###", '#', coalblock,'O',Block.brick
		});
		// Bronze tools follow the game's tool shapes, with bronze ingots as the head and sticks as
		// the handle.
		ModLoader.AddRecipe(new ItemStack(pickaxeBronze,1),new Object[]{
			"BBB", " S ", " S ", 'S', Item.stick, 'B', ingotBronze
		});
		ModLoader.AddRecipe(new ItemStack(hoeBronze,1),new Object[]{
			"BB ", " S ", " S ", 'S', Item.stick, 'B', ingotBronze
		});
		ModLoader.AddRecipe(new ItemStack(shovelBronze,1),new Object[]{
			"B", "S", "S", 'S', Item.stick, 'B', ingotBronze
		});
		ModLoader.AddRecipe(new ItemStack(axeBronze,1),new Object[]{
			"BB ", "BS ", " S ", 'S', Item.stick, 'B', ingotBronze
		});
		ModLoader.AddRecipe(new ItemStack(swordBronze,1),new Object[]{
			"B", "B", "S", 'S', Item.stick, 'B', ingotBronze
		});
		// fakediamond stands in for diamond in the game's diamond tool shapes, giving the game's
		// own diamond tools.
		ModLoader.AddRecipe(new ItemStack(Item.pickaxeDiamond,1),new Object[]{
			"FFF", " S ", " S ", 'S', Item.stick, 'F', fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(Item.hoeDiamond,1),new Object[]{
			"FF ", " S ", " S ", 'S', Item.stick, 'F', fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(Item.shovelDiamond,1),new Object[]{
			"F", "S", "S", 'S', Item.stick, 'F', fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(Item.axeDiamond,1),new Object[]{
			"FF ", "FS ", " S ", 'S', Item.stick, 'F', fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(Item.swordDiamond,1),new Object[]{
			"F", "F", "S", 'S', Item.stick, 'F', fakediamond
		});
		// Upgrades one itemFuel with glowstone dust above, gunpowder either side and redstone
		// below into itemSuperFuel.
		ModLoader.AddRecipe(new ItemStack(itemSuperFuel,1),new Object[]{
			" A ", "BFB", " C ", 'F', itemFuel, 'A', Item.lightStoneDust, 'B', Item.gunpowder, 'C', Item.redstone
		});
		// One dustCoal over a water bucket gives one wetdustCoal; eight dustCoal around a bucket
		// give eight.
		ModLoader.AddRecipe(new ItemStack(wetdustCoal,1),new Object[]{
			"#", "B", '#', dustCoal, 'B', Item.bucketWater
		});
		ModLoader.AddRecipe(new ItemStack(wetdustCoal,8),new Object[]{
			"###", "#B#", "###", '#', dustCoal, 'B', Item.bucketWater
		});
		// Five tin form the can; its three remaining slots take three partComCoal or, in the next
		// three recipes, two partComCoal and one partComPlants in any of the three spots.
		ModLoader.AddRecipe(new ItemStack(itemUFuel,1),new Object[]{
			" #T", "T#T", "T#T", '#', partComCoal, 'T', ingotTin
		});
		ModLoader.AddRecipe(new ItemStack(itemUFuel,1),new Object[]{
			" FT", "T#T", "T#T", '#', partComCoal, 'T', ingotTin, 'F', partComPlants
		});
		ModLoader.AddRecipe(new ItemStack(itemUFuel,1),new Object[]{
			" #T", "TFT", "T#T", '#', partComCoal, 'T', ingotTin, 'F', partComPlants
		});
		ModLoader.AddRecipe(new ItemStack(itemUFuel,1),new Object[]{
			" #T", "T#T", "TFT", '#', partComCoal, 'T', ingotTin, 'F', partComPlants
		});
		// Three partComPlants in the same tin can shape give itemUPlantFuel.
		ModLoader.AddRecipe(new ItemStack(itemUPlantFuel,1),new Object[]{
			" FT", "TFT", "TFT",'T',ingotTin,'F',partComPlants
		});
		// Eight of the same plant item in a ring give one plantball; saplings, cactus, reeds and
		// seeds each have a recipe.
		ModLoader.AddRecipe(new ItemStack(partPlantball,1),new Object[]{
			"###", "# #", "###",'#',Block.sapling
		});
		ModLoader.AddRecipe(new ItemStack(partPlantball,1),new Object[]{
			"###", "# #", "###",'#',Block.cactus
		});
		ModLoader.AddRecipe(new ItemStack(partPlantball,1),new Object[]{
			"###", "# #", "###",'#',Item.reed
		});
		ModLoader.AddRecipe(new ItemStack(partPlantball,1),new Object[]{
			"###", "# #", "###",'#',Item.seeds
		});
		// The diamond drill keeps the state of the drill put in: pickaxeDrillUncharged gives
		// pickaxeDDrillUncharged and pickaxeDrill gives pickaxeDDrill, each with three diamonds of
		// either kind.
		ModLoader.AddRecipe(new ItemStack(pickaxeDDrillUncharged,1),new Object[]{
			" E ", "EDE",'D',pickaxeDrillUncharged,'E',fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(pickaxeDDrillUncharged,1),new Object[]{
			" E ", "EDE",'D',pickaxeDrillUncharged,'E',Item.diamond
		});
		ModLoader.AddRecipe(new ItemStack(pickaxeDDrill,1),new Object[]{
			" E ", "EDE",'D',pickaxeDrill,'E',Item.diamond
		});
		ModLoader.AddRecipe(new ItemStack(pickaxeDDrillUncharged,1),new Object[]{
			" E ", "EDE",'D',pickaxeDrillUncharged,'E',fakediamond
		});
		ModLoader.AddRecipe(new ItemStack(pickaxeDDrill,1),new Object[]{
			" E ", "EDE",'D',pickaxeDrill,'E',fakediamond
		});
		// The battery's state decides the drill's: akkuEmpty gives pickaxeDrillUncharged and
		// akkuFull gives pickaxeDrill, with five ingotAdvIron and one circuit.
		ModLoader.AddRecipe(new ItemStack(pickaxeDrillUncharged,1),new Object[]{
			" I ", "IBI", "ICI", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuEmpty
		});
		ModLoader.AddRecipe(new ItemStack(pickaxeDrill,1),new Object[]{
			" I ", "IBI", "ICI", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuFull
		});
		// The chainsaw follows the drill's rule, the battery state choosing axeSawUncharged or
		// axeSaw.
		ModLoader.AddRecipe(new ItemStack(axeSawUncharged,1),new Object[]{
			" II", "IBI", "CI ", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuEmpty
		});
		ModLoader.AddRecipe(new ItemStack(axeSaw,1),new Object[]{
			" II", "IBI", "CI ", 'I', ingotAdvIron, 'C', partElecCircuit, 'B', akkuFull
		});
		// Four cables around one electronic circuit give the mobile charger.
		ModLoader.AddRecipe(new ItemStack(itemCharger,1),new Object[]{
			" I ", "ICI", " I ", 'I', copperCable, 'C', partElecCircuit
		});
		// Generator in the centre, cables in the corners and Item.ingotIron on the edges give the
		// windmill.
		ModLoader.AddRecipe(new ItemStack(blockWindGenOff,1),new Object[]{
			"CIC", "IGI", "CIC", 'C', copperCable, 'G', blockGenOff, 'I', Item.ingotIron
		});
		// Two checkerboard layouts of three dustCoal and three glass, above two circuits and a
		// blockGenOff, give the solar collector.
		ModLoader.AddRecipe(new ItemStack(blockSolarGenOff,1),new Object[]{
			"K#K", "#K#", "CGC", 'K', dustCoal, '#', Block.glass, 'C', partElecCircuit, 'G', blockGenOff
		});
		ModLoader.AddRecipe(new ItemStack(blockSolarGenOff,1),new Object[]{
			"#K#", "K#K", "CGC", 'K', dustCoal, '#', Block.glass, 'C', partElecCircuit, 'G', blockGenOff
		});
		// Four glass, three ingotAdvIron, one circuit and a blockGenOff give the geothermal
		// generator.
		ModLoader.AddRecipe(new ItemStack(blockLavaGenOff,1),new Object[]{
			"#C#", "#G#", "III", 'I', ingotAdvIron, '#', Block.glass, 'C', partElecCircuit, 'G', blockGenOff
		});
		// Four planks and four sticks around a blockGenOff give the water mill.
		ModLoader.AddRecipe(new ItemStack(blockWaterGenOff,1),new Object[]{
			"SWS", "WGW", "SWS", 'W', Block.planks, 'G', blockGenOff, 'S', Item.stick
		});
		// The generator accepts either battery state, built from a machine plus Block.stoneOvenIdle or from
		// ingotAdvIron plus an iron furnace.
		ModLoader.AddRecipe(new ItemStack(blockGenOff,1),new Object[]{
			"B", "M", "F", 'B', akkuEmpty, 'M', blockMachine,'F',Block.stoneOvenIdle
		});
		ModLoader.AddRecipe(new ItemStack(blockGenOff,1),new Object[]{
			"B", "M", "F", 'B', akkuFull, 'M', blockMachine,'F',Block.stoneOvenIdle
		});
		ModLoader.AddRecipe(new ItemStack(blockGenOff,1),new Object[]{
			" B ", "III", " F ", 'B', akkuEmpty, 'I', ingotAdvIron, 'F', blockAdvFurnaceOff
		});
		ModLoader.AddRecipe(new ItemStack(blockGenOff,1),new Object[]{
			" B ", "III", " F ", 'B', akkuFull, 'I', ingotAdvIron, 'F', blockAdvFurnaceOff
		});
		// Two-row shape: three wood logs above a treetap give one rubber.
		ModLoader.AddRecipe(new ItemStack(partRubber,1),new Object[]{
			"###", " T ", '#', Block.wood, 'T', itemTreetap
		});
		// Five planks give the treetap.
		ModLoader.AddRecipe(new ItemStack(itemTreetap,1),new Object[]{
			" # ", "###", "#  ", '#', Block.planks
		});
		// Two-row shape: four treetaps, one circuit and a blockMachine give the extractor.
		ModLoader.AddRecipe(new ItemStack(blockExtractorOff,1),new Object[]{
			"TCT", "TMT", 'M', blockMachine, 'T', itemTreetap, 'C', partElecCircuit
		});
		// Six stone, one circuit and a blockMachine give the compressor.
		ModLoader.AddRecipe(new ItemStack(blockCompressorOff,1),new Object[]{
			"SCS", "SMS", "S S", 'M', blockMachine, 'S', Block.stone, 'C', partElecCircuit
		});
		// Three stone pickaxes, two circuits and a blockMachine give the macerator.
		ModLoader.AddRecipe(new ItemStack(blockMaceratorOff,1),new Object[]{
			" P ", "PMP", "C C", 'M', blockMachine, 'P', Item.pickaxeStone, 'C', partElecCircuit
		});
		// Eight ingotAdvIron in a ring give one machine casing.
		ModLoader.AddRecipe(new ItemStack(blockMachine,1),new Object[]{
    		"###", "# #", "###", '#', ingotAdvIron
		});
		// Six cables, two redstone and one ingotAdvIron give one electronic circuit.
		ModLoader.AddRecipe(new ItemStack(partElecCircuit,1),new Object[]{
    		"CCC", "RIR", "CCC", 'I', ingotAdvIron, 'R', Item.redstone, 'C', copperCable
		});
    	// Eight Item.ingotIron in a ring, or seven with a stone furnace in the bottom middle, give
    	// the iron furnace.
    	ModLoader.AddRecipe(new ItemStack(blockAdvFurnaceOff,1),new Object[]{
    		"###", "# #", "###", '#', Item.ingotIron
		});
    	ModLoader.AddRecipe(new ItemStack(blockAdvFurnaceOff,1),new Object[]{
    		"###", "# #", "#F#", '#', Item.ingotIron, 'F', Block.stoneOvenIdle
		});
    	// Two-row shape: a circuit above and redstone either side of an iron furnace give the
    	// electric furnace.
    	ModLoader.AddRecipe(new ItemStack(blockElecFurnaceOff,1),new Object[]{
    		" C ", "#X#", '#', Item.redstone, 'X', blockAdvFurnaceOff, 'C', partElecCircuit
		});
    	// Cable yield per recipe: 8 from ingotCopper, 12 from Item.ingotGold, 2 from Item.redstone.
    	ModLoader.AddRecipe(new ItemStack(copperCable,8),new Object[]{
    		"RCR", "RCR", "RCR", 'R', partRubber, 'C', ingotCopper
		});
    	ModLoader.AddRecipe(new ItemStack(copperCable,12),new Object[]{
    		"RGR", "RGR", "RGR", 'R', partRubber, 'G', Item.ingotGold
		});
    	ModLoader.AddRecipe(new ItemStack(copperCable,2),new Object[]{
    		" R ", "GRG", " R ", 'R', Item.redstone, 'G', partRubber
		});
    	// Three tin, one redstone and two cables give an empty battery; a charged one is not
    	// crafted here.
    	ModLoader.AddRecipe(new ItemStack(akkuEmpty,1),new Object[]{
    		"C C", "IRI", " I ", 'C', copperCable, 'R', Item.redstone, 'I', ingotTin
		});
    }
    
    /**
     * chunkX and chunkZ serve as the lowest x and z of a 16-wide area, and each try picks x and z
     * inside it and a height from 0 up to the bound given. Tries per call: tin 25 below 45 plus 15
     * below 25; copper 25 below 50 plus 20 below 30; oreUran 25 below 64. The second WorldGenMinable argument
     * is 6, 8 or 3 as written. The order and number of random calls fix where everything lands for
     * a given random, so reordering the loops moves every later placement.
     */
    public void GenerateSurface(World world, Random random, int chunkX, int chunkZ)
    {
        // chunkX and chunkZ come in already as block coordinates; for example chunkX 32 puts every
        // x between 32 and 47.
        for(int i = 0; i < 25; i++)
        {
            int x = chunkX + random.nextInt(16);
            // nextInt(45) yields 0 to 44, so this first tin pass fills the lower layers.
            int y = random.nextInt(45);
            int z = chunkZ + random.nextInt(16);
            (new WorldGenMinable(oreTin.blockID, 6)).generate(world, random, x, y, z);
        }
        // Copper's wider pass reaches up to height 49.
        for(int i = 0; i < 25; i++)
        {
            int x = chunkX + random.nextInt(16);
            int y = random.nextInt(50);
            int z = chunkZ + random.nextInt(16);
            (new WorldGenMinable(oreCopper.blockID, 6)).generate(world, random, x, y, z);
        }
        // The second tin pass is deeper, heights 0 to 24, and uses 8 where the first used 6.
        for(int i = 0; i < 15; i++)
        {
            int x = chunkX + random.nextInt(16);
            int y = random.nextInt(25);
            int z = chunkZ + random.nextInt(16);
            (new WorldGenMinable(oreTin.blockID, 8)).generate(world, random, x, y, z);
        }
        // Copper's second pass covers heights 0 to 29 with 8.
        for(int i = 0; i < 20; i++)
        {
            int x = chunkX + random.nextInt(16);
            int y = random.nextInt(30);
            int z = chunkZ + random.nextInt(16);
            (new WorldGenMinable(oreCopper.blockID, 8)).generate(world, random, x, y, z);
        }
        // Uranium ore gets the full height range 0 to 63 but with 3.
        for(int i = 0; i < 25; i++)
        {
            int x = chunkX + random.nextInt(16);
            int y = random.nextInt(64);
            int z = chunkZ + random.nextInt(16);
            (new WorldGenMinable(oreUran.blockID, 3)).generate(world, random, x, y, z);
        }
    }
    

    /**
     * Registers fifteen terrain overrides into the shared sprite fields; the static block calls it
     * before the block classes' loadSprites.
     */
    public static void loadMoreTextures(){
    	spriteIronTop=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteIronTop.png");
    	spriteIronSide=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteIronSide.png");
    	spriteIronBottom=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteIronBottom.png");
    	spriteBlueSide=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteBlueSide.png");
    	spriteBlueBottom=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteBlueBottom.png");
    	spriteBlueHole=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteBlueHole.png");
    	spriteBatOn=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteBatOn.png");
    	spriteBatOff=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"spriteBatOff.png");
    	// File names do not follow the field names here: spritePressOn and spritePressOff load
    	// Compressor_1 and Compressor_2, spriteGaugeEmpty loads Extractor_2 and spriteGaugeRed
    	// loads Miner_2.
    	spritePressOn=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"Compressor_1.png");
    	spritePressOff=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"Compressor_2.png");
    	spriteGaugeEmpty=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"Extractor_2.png");
    	spriteGaugeRed=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"Miner_2.png");
    	spriteMFE=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"mfe.png");
    	spritePipe1=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"pipe.png");
    	spritePipe2=ModLoader.addOverride("/terrain.png","/IndustrialSprites/"+"pipe2.png");
    }
    
    /**
     * Parses line by line until readLine returns null. A line is skipped if it starts with #;
     * otherwise it is normalised and compared whole against flag lines or parsed as an ID line. A
     * read failure ends parsing at once and skips the windStrength reseed at the end.
     */
    public static void loadConfig(BufferedReader reader)
    {
    	String line=null;
		try {
			line = reader.readLine();
		} catch (Exception e) {
			System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
			return;
		}
		// Each matched branch reads its own next line and continues; only unmatched or failing
		// lines reach the shared read at the bottom.
		while (line!=null)
		{
			// Keeps the raw text so error messages show the line as written rather than its
			// normalised form.
			String saveline=line;
			try{
		    	// Tested on the raw line before spaces are removed, so a line with spaces before
		    	// the # is not treated as a comment and gets the can't-read message instead.
		    	if (line.startsWith("#"))
		    	{
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	// Key and value may be separated by =, ; or :; for example "disableNuclear : True"
		    	// becomes "disableNuclear=true" after these four steps.
		    	line=line.replaceAll(";", "=");
		    	line=line.replaceAll(":", "=");
		    	// Removes every space, including any inside a key, so "enable Nano=true" still
		    	// matches.
		    	line=line.replaceAll(" ", "");
		    	// Only "True" and "true" are accepted; "TRUE" stays unmatched, and any false line
		    	// matches no branch and gets the can't-read message.
		    	line=line.replaceAll("True","true");
		    	// equals needs the whole normalised line to match, so trailing text after the
		    	// value makes the line unreadable.
		    	if (line.equals("enableNano=true"))
		    	{
		    		enableNano=true;
		    		System.out.println("[IndustrialCraft] Experimental NanoSuit enabled.");
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("addMineableOres=true"))
		    	{
		    		addPickaxe=true;
		    		System.out.println("[IndustrialCraft] New ores added to basic pickaxe list");
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("disableLight3=true"))
		    	{
		    		disableLight3=true;
		    		System.out.println("[IndustrialCraft] Light lvl3 disabled.");	
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("disableEnergySaving=true"))
		    	{
		    		disableEnergySaving=true;
		    		System.out.println("[IndustrialCraft] Energy Hardcore Mode engaged!");	 
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	// doubleEnergyConsume and quadroubleEnergyConsume write the same field, so
		    	// whichever line comes later in the file decides the value.
		    	if (line.equals("doubleEnergyConsume=true"))
		    	{
		    		energyDifficulty=2;
		    		System.out.println("[IndustrialCraft] Energy Hardcore Mode engaged!");	 
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("quadroubleEnergyConsume=true"))
		    	{
		    		energyDifficulty=4;
		    		System.out.println("[IndustrialCraft] Energy Hardcore Mode engaged!");	
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("renderPipes=true"))
		    	{
		    		renderPipes=true;
		    		System.out.println("[IndustrialCraft] Enabled Pipe rendering as fence");	
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("generatorDropAll=true"))
		    	{
		    		generatorDropAll=true;
		    		System.out.println("[IndustrialCraft] Enabled Pipe rendering as fence");	
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("disableCableHiding=true"))
		    	{
		    		disableCableHiding=true;
		    		System.out.println("[IndustrialCraft] Disabled Cable Obscuration.");	
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	if (line.equals("disableNuclear=true"))
		    	{
		    		disableNuclear=true;
		    		System.out.println("[IndustrialCraft] Disabled crafting of nuclear devices.");	
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	// Checked after all flag lines; the format is IDname=number, the name first.
		    	if (line.startsWith("ID"))
		    	{
		    		// replace removes every "ID" in the line, not only the prefix; for example
		    		// "IDblockMachine=241" becomes "blockMachine=241".
		    		line=line.replace("ID", "");
		    		// For "blockMachine=241" components[0] is the name and components[1] the
		    		// number.
		    		String[] components = line.split("=");
		    		// A missing =, a non-numeric value, a negative number or one above 31999
		    		// throws here and is reported by the catch below, and parsing goes on with the
		    		// next line.
		    		IDlist[Integer.parseInt(components[1])]=components[0];
		    		try {
						line = reader.readLine();
					} catch (Exception e) {
						System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
						return;
					}
		    		continue;
		    	}
		    	// Reached only when no branch matched; the line is reported and parsing continues.
		    	System.out.println("[IndustrialCraft] Can't read '"+saveline+"' in the config file!");	 	
			}catch (Exception e){
		    	System.out.println("[IndustrialCraft] Can't read '"+saveline+"' in the config file!");
			}
			// Shared read for the two reporting paths above.
			try {
				line = reader.readLine();
			} catch (Exception e) {
				System.out.println("[IndustrialCraft] Couldn't read new line in config file.");
				return;
			}
		}
		
		// Reached only after readLine returns null at the end of the file.
		Random random=new Random();
		// Seeds windStrength with a value from 10 to 19. This is reached only when loadConfig runs
		// to the end of the file, so without a readable config windStrength keeps the 10 to 19
		// it started with.
		windStrength=10+random.nextInt(10);
    }
    
    /**
     * Returns the lowest index whose IDlist entry equals item, or standardID. For example, with
     * the line IDblockMachine=241 in the config, getId("blockMachine",241) returns 241 silently,
     * while IDblockMachine=300 returns 300 and prints the new ID.
     */
    public static int getId(String item, int standardID)
    {
    	// Without a config no lookup happens, so every object takes the default written next to it
    	// in the static block.
    	if (!configLoaded) return standardID;
    	try {
	    	// Scans all 32000 entries from 0 upward on each call until a name matches, so the
	    	// first, lowest index wins.
	    	for (int i=0;i<IDlist.length;i++)
	    	{
	    		if (IDlist[i].equals(item))
	    		{
	    			// Only an ID that differs from the default is announced.
	    			if (i!=standardID)
	    				System.out.println("[IndustrialCraft] New ID assigned to object "+item+": "+i);	
	    			return i;
	    		}
	    	}
    	}
    	catch (Exception e)
    	{
        	// Any exception during the scan ends the lookup with the default ID after this
        	// message.
        	System.out.println("[IndustrialCraft] Error while trying to access IDlist, config wasn't loaded properly!");
        	return standardID;
    	}
    	// With a config loaded but no ID line for this name, the object falls back to its default
    	// and a message is printed, one per missing name.
    	System.out.println("[IndustrialCraft] ERROR! Couldn't find IDList entry for object "+item);
    	return standardID;
    }
    
    /**
     * Runs on every hook call, both in game and inside a GUI. inGui is true only on the GUI path;
     * that blocks thrust but still ticks ElectricCurrent, the wind and the empty check. player is
     * refreshed from the game's own player on every call.
     */
    public void MyOSDHook(Minecraft minecraft, boolean inGui)
    {
        // Stored on every call, so the static helpers see the current player and null while none
        // exists.
        player = minecraft.thePlayer;
        // Runs before the jetpack check, on every call in or out of a GUI.
        ElectricCurrent.downTimer();
        // Called once per hook call, so windStrength can step at most once per call.
        updateWind();
        // armorInventory[2] is the same slot that useBatPack and drainBatPack check for the
        // bat-pack; the null checks come first so the itemID read cannot fail.
        if (player!=null && player.inventory.armorInventory[2]!=null && player.inventory.armorInventory[2].itemID==armorJetpackFull.id)
        {
        	// Thrust needs space held, no sneaking and no open GUI; the empty check further down
        	// runs either way.
        	if (Keyboard.isKeyDown(Keyboard.KEY_SPACE) && !player.isSneaking() && !inGui)
        	{
        		// power is at most 1000 and at most the gap between armorJetpackFull.getMaxDamage() and the
        		// worn stack's getItemDamageForDisplay(). Example: getMaxDamage() 30000 with getItemDamageForDisplay() 29500 gives 500.
        		int power=1000;
        		if (armorJetpackFull.getMaxDamage()-player.inventory.armorInventory[2].getItemDamageForDisplay()<1000)
        			power=armorJetpackFull.getMaxDamage()-player.inventory.armorInventory[2].getItemDamageForDisplay();
        		// Holding W adds a forward push on top of the lift.
        		if (Keyboard.isKeyDown(Keyboard.KEY_W))
        			{
        			float moveForward=0;

    					// With power 1000, forwardpower is 200 and moveForward is about 0.01; with
    					// power 500, 100 and about 0.005.
    					int forwardpower=(int)(0.2*(power));
    					moveForward=5.0000002E-05F*forwardpower;
    				
    				// power below 5 gives forwardpower 0 after the int cast, so no push is applied
    				// but the damage below is still taken.
    				if (forwardpower>0)
    					player.moveFlying(0.0F, moveForward,0.2F);
    				// This extra damage point comes on top of the one taken for lift, so flying
    				// forward costs two points per call.
    				player.inventory.armorInventory[2].damageItem(1, player);
        			}
        		int y=(int)player.posY;
        		// Lift fades above height 70: the height is capped at 100, then (y-70)*3 gives 0
        		// to 90.
        		if (y>70)
        		{
    	        	if (y>100)
    	        		y=100;
    	        	y=(y-70)*3;
    	        	// For example posY 85 gives y 45, so power 1000 becomes 1000*56/100 = 560; at
    	        	// 100 or above it becomes 110, and at 71 it becomes 980.
    	        	power=1*power*(101-y)/(100);
        		}
        		// At full power this adds 0.038 to the upward speed per call.
        		player.motionY+=3.8E-05F*power;
        		// Caps the upward speed at 0.6, which power 1000 only reaches over repeated calls.
        		if (player.motionY>0.6f)
        			player.motionY=0.6f;
        		player.inventory.armorInventory[2].damageItem(1, player);
        		// While falling slower than 0.4, the fall distance is reset each call, so a
        		// jetpack descent builds up no fall distance.
        		if (player.motionY>-0.4f)
    	        	player.fallDistance=0;
        		
        	}
        	// This runs on every call, thrusting or not. Once the gap between getMaxDamage() and getItemDamageForDisplay() falls
        	// below 100, the worn stack is swapped for a fresh armorJetpackEmpty.
        	if (armorJetpackFull.getMaxDamage()-player.inventory.armorInventory[2].getItemDamageForDisplay()<100)
        		player.inventory.armorInventory[2] = new ItemStack(armorJetpackEmpty);
        }
    }
    
    /**
     * Passes true so MyOSDHook skips thrust while still ticking ElectricCurrent, the wind and the
     * empty check.
     */
    public void OnTickInGUI(Minecraft minecraft, GuiScreen screen) {
       MyOSDHook(minecraft, true);
    }

    /**
     * The in-game path passes false, the only case where thrust can apply.
     */
    public void OnTickInGame(Minecraft minecraft) {
       MyOSDHook(minecraft,false);
    }

    /**
     * Random walk of windStrength, at most one step per call. The test nextInt(10000)<chance
     * passes with probability chance/10000, so at the neutral value of 10 each direction is 10
     * in 10000. The rise is tried first, and the fall roll happens only when the rise fails.
     */
    public void updateWind(){
    	int upChance=10;
    	int downChance=10;
    	// A new Random is built on every call instead of being kept between calls.
    	Random random=new Random();
    	// Above 20 the rise chance drops by one per point: 5 at 25, 0 at 30. So the walk never
    	// climbs past 30.
    	if (windStrength>20) //If too strong, the wind is more likely to drop than increase
    		upChance+=20-windStrength;
    	// Below 10 the fall chance equals windStrength itself: 5 at 5 and 0 at 0. So the walk
    	// never falls below 0.
    	if (windStrength<10) //If too weak, the wind is more likely to increase than drop
    		downChance-=10-windStrength;
    	if (random.nextInt(10000)<upChance)
    	{
    		windStrength++;
    		return;
    	}
    	// Rolled only when the rise test failed, so at windStrength 10 the fall chance is 10/10000
    	// times 9990/10000, just under 10 in 10000.
    	if (random.nextInt(10000)<downChance)
    	{
    		windStrength--;
    		return;
    	}
    }
    
	/**
	 * Returns a burn value by ID and 0 for anything not listed; block IDs such as
	 * Block.cactus.blockID share the ID space with item IDs, so both kinds are compared the same
	 * way.
	 */
	public int AddFuel(int id)
	{
		if (id==Item.reed.id)
			return 50;
		if (id==Block.cactus.blockID)
			return 50;
		// The only value that scales with energyDifficulty: 160, 320 or 640.
		if (id==partScrap.id)
			return 160*energyDifficulty;
		if (id==itemFuel.id)
			return 19200;
		if (id==itemPlantFuel.id)
			return 12800;
		// itemSuperFuel's 57600 is three times itemFuel's 19200, and itemPlantFuel's 12800 is two
		// thirds of it.
		if (id==itemSuperFuel.id)
			return 57600;
		// Anything not listed returns 0.
		return 0;
	}
	
	/**
	 * Returns true when stack is null or its itemID is 0, and also for the two liquid cases, so
	 * true does not always mean something was stored. Otherwise it merges into the first slot with
	 * the same itemID whose stackSize plus stack.stackSize stays within chestStack.getMaxStackSize(). Failing that, it places
	 * stack into the first null slot, and returns false only when neither is possible.
	 */
	public static boolean putInChest(TileEntityChest chest, ItemStack stack)
	{
		// The null or zero-ID case returns true without storing anything, as if the store had
		// worked.
		if (stack==null || stack.itemID==0)
		{
			System.out.println("[IndustrialCraft] Store failed, due to null");
			return true;
		}
		System.out.println("[IndustrialCraft] Store called");
		// Still lava and water are matched by block ID; the result is true whether or not an empty
		// bucket was found.
		if (stack.itemID==Block.lavaStill.blockID || stack.itemID==Block.waterStill.blockID)
		{
			putLiquidInChest(chest,stack.itemID);
			return true;
		}
		for (int i=0;i<chest.getSizeInventory();i++)
		{
			ItemStack chestStack=chest.getStackInSlot(i);
			// Merges only when the whole incoming stack fits: a slot holding 60 with max 64
			// rejects 10, since 70 > 64, and the stack goes to an empty slot instead; partial
			// merges never happen.
			if (chestStack!=null && chestStack.itemID==stack.itemID && chestStack.stackSize+stack.stackSize<=chestStack.getMaxStackSize())
			{
				chestStack.stackSize+=stack.stackSize;
				return true;
			}
		}
		// Reached only when no slot could take the whole stack.
		for (int i=0;i<chest.getSizeInventory();i++)
		{
			if (chest.getStackInSlot(i)==null)
			{
				// The stack object passed in goes into the slot itself, so the caller should not
				// go on changing it afterwards.
				chest.setInventorySlotContents(i, stack);
				return true;
			}
		}
		// Only a chest with no fitting same-item slot and no empty slot gives false.
		return false;
	}
	
	/**
	 * Replaces only the first slot holding Item.bucketEmpty, with Item.bucketLava or Item.bucketWater
	 * depending on liquidID. Any other liquidID, or a chest without such a slot, changes nothing.
	 */
	public static void putLiquidInChest(TileEntityChest chest, int liquidID)
	{
		for (int i=0;i<chest.getSizeInventory();i++)
		{
			ItemStack chestStack=chest.getStackInSlot(i);
			// The search stops at the first empty bucket found.
			if (chestStack!=null &&chestStack.itemID==Item.bucketEmpty.id)
			{
				if (liquidID==Block.lavaStill.blockID)
					chest.setInventorySlotContents(i,new ItemStack(Item.bucketLava));
				if (liquidID==Block.waterStill.blockID)
					chest.setInventorySlotContents(i,new ItemStack(Item.bucketWater));
				return;
			}
		}
	}
	
	/**
	 * Charges one action to the worn pack, then tops up stack from it. Returns false without
	 * charging when there is no player, no player.inventory, or armorInventory[2] does not hold
	 * armorBatPackFull. It also returns false when the pack's remaining room, maxEnergy-damage, is smaller than
	 * consume, and in that case it swaps in armorBatPackEmpty anyway.
	 */
	public static boolean useBatPack(ItemStack stack,int consume)
	{
		if (player==null) return false;
		// Each access through player.inventory is guarded first, so a missing inventory, an empty
		// armor slot or a different item returns false before any damage is read.
		if (player.inventory==null || player.inventory.armorInventory[2]==null || player.inventory.armorInventory[2].itemID!=armorBatPackFull.id) return false;
		int damage=player.inventory.armorInventory[2].getItemDamage();
		int maxEnergy=armorBatPackFull.getMaxDamage();
		// For example maxEnergy 1000, damage 980 and consume 50: 50 is more than the 20 left, so
		// the pack is swapped for armorBatPackEmpty and false is returned.
		if (consume>maxEnergy-damage)
		{
			player.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
			return false;
		}
		// An exact fit takes the pack to its limit, so it becomes armorBatPackEmpty and nothing is
		// left to move into stack.
		if (damage+consume==maxEnergy)
		{
			player.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
			return true;
		}
		damage+=consume;
		// From here on, consume is reused for the amount taken off stack.getItemDamage(), capped at what
		// the pack can still absorb. Example with maxEnergy 1000, damage 200, consume 50 and
		// stack.getItemDamage() 300: damage becomes 250, all 300 fit, damage ends at 550 and the new stack
		// gets getItemDamage() 0. With damage 900 instead: damage becomes 950, only 50 fit, damage reaches
		// 1000, the pack empties and the stack keeps 250.
		consume=stack.getItemDamage();
		if (consume>maxEnergy-damage)
			consume=maxEnergy-damage;
		damage+=consume;
		// The slot at index player.inventory.currentItem of player.inventory.mainInventory is
		// overwritten with a new stack built from stack.itemID. This only gives the intended
		// result when stack is what sits in that slot. The count argument is always 1.
		player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(stack.itemID,1,stack.getItemDamage()-consume);
		// Otherwise the pack is rebuilt with the summed damage as its item damage, the only place
		// its remaining charge is kept.
		if (damage==maxEnergy)
			player.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
		else
			player.inventory.armorInventory[2]= new ItemStack(armorBatPackFull,1,damage);
		return true;
	}
	
	/**
	 * Takes up to consume from the worn pack and returns how much was actually taken. Returns 0
	 * when there is no player or armorInventory[2] does not hold armorBatPackFull. Example with
	 * maxEnergy 1000 and damage 950: consume 100 returns 50 and leaves armorBatPackEmpty, while consume 20
	 * returns 20 and rebuilds the pack at damage 970.
	 */
	public static int drainBatPack(int consume)
	{
		if (player==null) return 0;
		if (player.inventory==null || player.inventory.armorInventory[2]==null || player.inventory.armorInventory[2].itemID!=armorBatPackFull.id) return 0;
		int damage=player.inventory.armorInventory[2].getItemDamage();
		int maxEnergy=armorBatPackFull.getMaxDamage();
		// Uses >=, so an exact fit also empties the pack: damage 900 and consume 100 return 100
		// and leave armorBatPackEmpty.
		if (consume>=maxEnergy-damage)
		{
			player.inventory.armorInventory[2] = new ItemStack(armorBatPackEmpty);
			return maxEnergy-damage;
		}
		// The full pack is rebuilt as a new stack whose item damage holds the new total.
		player.inventory.armorInventory[2]= new ItemStack(armorBatPackFull,1,damage+consume);
		return consume;
	}
	
    /**
     * Returns a fixed version string.
     */
    public String Version() {
        return "6.37";
    }

	/**
	 * Gives the game directory path; only the static block's first config location uses it.
	 */
	private static String getAppdata() {
	    return Minecraft.getMinecraftDir().getPath();
	}
}
