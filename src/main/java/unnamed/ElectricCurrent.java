/*
 * Moves charge through conductor blocks with a depth-first recursive walk. sendCharge and
 * sendTransmitCharge pick the first neighbouring conductor and start calcCurrent, which loses
 * power along wire and splits at forks. The walk ends at receivers (handled by giveCharge), at
 * dead ends, or when power runs out. Lamps and tesla coils take a share on the way through
 * luminateCharge and teslaCharge. Static state ties the walk to a measurement: getCurrent arms a
 * watched block, calcCurrent sums charge there, and downTimer counts down and reports.
 * registerConductors must run first so that machines is filled.
 */
package unnamed;

import java.util.List;

/**
 * Static helpers that push a charge block by block through wire and machines, charge receivers,
 * feed lamps and tesla coils, and return unused charge to the sending transmitter or transformer.
 */
public class ElectricCurrent
{
    /**
     * Checks the neighbours in the order down, up, x+, x-, z+, z- and stops at the first
     * conductor.
     */
    public static boolean isBlockConnected(World worldObj, int x, int y, int z)
      {
	  // Any of the six neighbours being a conductor counts.
	  if(isConductor(worldObj.getBlockId(x, y-1, z)))    
      return true; 
	  if(isConductor(worldObj.getBlockId(x, y+1, z)))    
      return true;
	  if(isConductor(worldObj.getBlockId(x+1, y, z)))    
      return true;
	  if(isConductor(worldObj.getBlockId(x-1, y, z)))    
      return true;
	  if(isConductor(worldObj.getBlockId(x, y, z+1)))    
      return true;
	  if(isConductor(worldObj.getBlockId(x, y, z-1)))    
      return true;
	  else
	      return false;
      }
    /**
     * Uses the same vertical-only rule as sendTransmitCharge, so a true result here means that
     * method will find a first step.
     */
    public static boolean isTransmitConnected(World worldObj, int x, int y, int z)
      {
          // Only the blocks above and below count.
          if(isConductor(worldObj.getBlockId(x, y-1, z)))    
      return true;
          if(isConductor(worldObj.getBlockId(x, y+1, z)))    
      return true;
          else
          return false;
      }
    /**
     * Returns 1 for a conductor above, 2 for one below, 0 for none. Above wins when both are
     * present.
     */
    public static int isTransformerConnected(World worldObj, int x, int y, int z)
        {
            if(isConductor(worldObj.getBlockId(x, y+1, z)))    
      return 1;
            if(isConductor(worldObj.getBlockId(x, y-1, z)))    
      return 2;
            else
            return 0;
        }
    /**
     * Sends into the first conductor found, in the order up, down, x-, x+, z-, z+. No source is
     * passed and initialcharge is 0, so nothing is ever returned.
     */
    public static void sendCharge(World worldObj, int x, int y, int z, int chargepower)
    {
    	// Each start passes the sending block as the previous position, so the first block of wire
    	// never counts the sender as an exit. The cwcount of -7 gives the usual loss-free stretch.
    	if(isConductor(worldObj.getBlockId(x, y+1, z)))
        calcCurrent(worldObj, x, y+1, z, x, y, z, chargepower, -7, 0, null, null);
    	else if(isConductor(worldObj.getBlockId(x, y-1, z)))
        calcCurrent(worldObj, x, y-1, z, x, y, z, chargepower, -7, 0, null, null);
        else if(isConductor(worldObj.getBlockId(x-1, y, z)))
        calcCurrent(worldObj, x-1, y, z, x, y, z, chargepower, -7, 0, null, null);
        else if(isConductor(worldObj.getBlockId(x+1, y, z)))
        calcCurrent(worldObj, x+1, y, z, x, y, z, chargepower, -7, 0, null, null);
        else if(isConductor(worldObj.getBlockId(x, y, z-1)))
        calcCurrent(worldObj, x, y, z-1, x, y, z, chargepower, -7, 0, null, null);
        else if(isConductor(worldObj.getBlockId(x, y, z+1)))
        calcCurrent(worldObj, x, y, z+1, x, y, z, chargepower, -7, 0, null, null);
    }
    /**
     * Only vertical neighbours are used, up before down. initialcharge starts equal to chargepower
     * so a dead end or full receiver can return all of it.
     */
    public static void sendTransmitCharge(World worldObj, int x, int y, int z, int chargepower, TileEntityTransmit transmitter, TileEntityTransformer transform)
    {
        // With no conductor above or below, the call does nothing: no walk starts and neither
        // source is credited.
        if(isConductor(worldObj.getBlockId(x, y+1, z)))
            calcCurrent(worldObj, x, y+1, z, x, y, z, chargepower, -7, chargepower, transmitter, transform);
        else if(isConductor(worldObj.getBlockId(x, y-1, z)))
            calcCurrent(worldObj, x, y-1, z, x, y, z, chargepower, -7, chargepower, transmitter, transform);
    }
    /**
     * Public and mutable, so a change applies to every later walk. With the -7 start, the first
     * loss comes after 7 + runlength blocks, then one loss every runlength blocks.
     */
    public static int runlength = 3; //how many blocks of wire will be charged before the charge gets reduced by 1
    /**
     * Recursive walk along conductors. initialcharge is the amount that can be returned to the
     * source when the charge ends unused; it is 0 from sendCharge, which also passes no source.
     * Only the block just left is excluded when choosing exits.
     */
    public static void calcCurrent(World worldObj, int x, int y, int z, int previousX, int previousY, int previousZ, int chargepower, int cwcount, int initialcharge, TileEntityTransmit transmitter, TileEntityTransformer transform)
    {
        // Above 100 the wire may spark, and about 21 in 100 visits (nextInt(100) <= 20) try to
        // shock a nearby entity. A hit uses up the charge with nothing returned.
        if (chargepower > 100)
        {

            // hvSparks draws its own random number and emits particles only some of the time, so
            // the spark effect and the zap roll below are independent.
            hvSparks(worldObj, x, y, z);
            // A fresh Random is made on each visit above 100, rather than using the world's
            // generator as hvSparks does.
            java.util.Random random = new java.util.Random();
            if(random.nextInt(100) <= 20)
            {
                // When tryZap returns false, the walk carries on with the charge unchanged.
                if (tryZap(worldObj, x, y, z, chargepower)) // Tries to electrocute nearby entities
                    return;
            }
        }
        // An energyomat lets the charge through only if it can pay the full chargepower from
        // storedEnergy. Otherwise the walk stops and the source gets initialcharge back.
        if (worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.blockEnergyomatR.blockID || worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.blockEnergyomat.blockID)
        {
            // The id check just above is what makes this cast match the block.
            TileEntityEnergyomat energyomat = (TileEntityEnergyomat)worldObj.getBlockTileEntity(x, y, z);
            // The test is against the full chargepower, so a partial payment never happens: 11
            // stored with 12 arriving refuses and keeps all 11.
            if (energyomat.storedEnergy < chargepower)
            {
                if (transmitter != null && !mod_IndustrialCraft.disableEnergySaving)
            	{
            		transmitter.energy += initialcharge;
            	}
            	if (transform != null && !mod_IndustrialCraft.disableEnergySaving)
        		{
            		transform.energy += initialcharge;
            	}
                // Both branches pass true to setState, so only the active flag on the tile entity
                // tells a refusal from a payment.
                energyomat.active = false;
                BlockEnergyomat.setState(true, worldObj, x, y, z);
                return;
            }
            else
            {
                // Paying does not lower chargepower, so the energyomat gates the charge rather
                // than feeding it. For example, 50 stored with 12 arriving leaves 38 stored and 12
                // moving on. Energyomats are conductors but not receivers, so a paid energyomat is
                // then handled like wire.
                energyomat.storedEnergy -= chargepower;
                energyomat.active = true;
                BlockEnergyomat.setState(true, worldObj, x, y, z);
            }
        }
        	
        // Receivers end the walk here, so a machine never passes charge on to the next block.
        if(isReciever(worldObj.getBlockId(x, y, z)))
            { // Charges up machines and energy storage blocks
        		// The receiver gets the charge as it stands after any energyomat payment but
        		// before this block's wire loss. Nothing after this call runs for the block.
        		giveCharge(worldObj, x, y, z, chargepower, initialcharge, transmitter, transform);
                return;
            }
        else if (isDrainer(worldObj.getBlockId(x, y, z)))
            { // Drains chargepower and uses it for generating light
        	// A lamp or coil takes its share from both amounts so later returns to the source stay
        	// in step with what is left.
        	int reduce = luminateCharge(worldObj, x, y, z, chargepower, initialcharge, transmitter, transform);
        	// reduce never exceeds chargepower. A lamp takes 0, 1, 2 or 6 only when the charge
        	// covers it, or the whole charge when it is removed, and a coil takes at most the
        	// charge. A removed lamp leaves chargepower at 0 here.
        	chargepower -= reduce;
                initialcharge -= reduce;
        }
        // Starting at -7, the first loss comes after 10 blocks (-7 counts up to 3), then one more
        // every 3 blocks. For example, 12 enters and is 11 from block 10 and 10 from block 13.
        cwcount++;
        if (cwcount >= runlength)
        {
            cwcount -= runlength;
            // Wire loss lowers chargepower but never initialcharge, so a dead end can return more
            // than arrived. For example, 20 sent by a transmitter across 12 wire blocks arrives as
            // 19, but a dead end there returns 20.
            chargepower--;
            // Ending here credits neither source.
            if(chargepower <= 0) return;
        }
        // While a reading is active, each visit to the watched block adds its chargepower, so
        // branches that meet there are summed.
        if (readingActive == true && readingX == x && readingY == y && readingZ == z)
        {
            // The value added comes after this block's drain and wire loss, so the watched block
            // reads what leaves it, not what entered it.
            currentStrength += chargepower;
        }
        boolean upwards = false;
        boolean downwards = false;
        boolean xplus = false;
        boolean xminus = false;
        boolean zplus = false;
        boolean zminus = false;
        // Exits are only counted here and taken later, because the count must decide between dead
        // end, split and removal before any branch runs.
        int totalConnects = 0;
        // Red copper wire has one exit only: up when it is powered, down otherwise. It never
        // passes charge sideways.
        if(worldObj.getBlockId(x, y, z) != mod_IndustrialCraft.copperWireRed.blockID)
        {
            // Visited blocks are not tracked, so in a closed ring of plain wire the walk goes
            // round again and again until wire loss brings chargepower to 0.
            if(isConductor(worldObj.getBlockId(x, y-1, z)) && (x != previousX || y-1 != previousY || z != previousZ))
            {
                downwards = true;
                totalConnects++;
            }
            if(isConductor(worldObj.getBlockId(x, y+1, z)) && (x != previousX || y+1 != previousY || z != previousZ))
            {
                upwards = true;
                totalConnects++;
            }
            if(isConductor(worldObj.getBlockId(x+1, y, z)) && (x+1 != previousX || y != previousY || z != previousZ))
            {
                xplus = true;
                totalConnects++;
            }
            if(isConductor(worldObj.getBlockId(x-1, y, z)) && (x-1 != previousX || y != previousY || z != previousZ))
            {
                xminus = true;
                totalConnects++;
            }
            if(isConductor(worldObj.getBlockId(x, y, z+1)) && (x != previousX || y != previousY || z+1 != previousZ))
            {
                zplus = true;
                totalConnects++;
            }
            if(isConductor(worldObj.getBlockId(x, y, z-1)) && (x != previousX || y != previousY || z-1 != previousZ))
            {
                zminus = true;
                totalConnects++;
            }
        }
        else
        {
            // The block just left is still excluded, so red wire entered from above while powered,
            // or from below while unpowered, has no exit. It then acts as a dead end and returns
            // initialcharge.
            if (worldObj.isBlockIndirectlyGettingPowered(x, y, z))
            {
                if(isConductor(worldObj.getBlockId(x, y+1, z)) && (x != previousX || y+1 != previousY || z != previousZ))
                {
                    upwards = true;
                    totalConnects++;
                }
            }
            else
            {
                if(isConductor(worldObj.getBlockId(x, y-1, z)) && (x != previousX || y-1 != previousY || z != previousZ))
                {
                    downwards = true;
                    totalConnects++;
                }
            }
        }
        // Dead end: the whole remaining initialcharge goes back to the source.
        if (totalConnects == 0)
        {
        	if(transmitter != null && !mod_IndustrialCraft.disableEnergySaving)
        	{
        		// By this point initialcharge has already been cut by any drains and halvings on
        		// the way, so it is only this branch's remaining refundable share.
        		transmitter.energy += initialcharge;
        	}
        	if(transform != null && !mod_IndustrialCraft.disableEnergySaving)
        	{
        		transform.energy += initialcharge;
        	}
        	return;
        }
        // More than two exits removes the block and drops the charge, with nothing returned.
        if (totalConnects > 2)
        {
            // For example, a plus-shaped crossing entered from one arm has three other conductors,
            // so the crossing becomes air and the charge is lost. Later sends then meet a gap
            // there.
            worldObj.setBlockId(x, y, z, 0);
            return;
        }
        boolean checkdrop = false;
        //Split the current
        if (totalConnects == 2)
        {
            // Integer halving can drop one unit of each amount. A dropped chargepower unit is
            // returned to the source at once. If initialcharge split evenly, checkdrop takes that
            // unit off the first branch's initialcharge so it is not returned twice. Example:
            // chargepower 9, initialcharge 10 gives branches 4/4, 1 returned, and initialcharge 4
            // and 5.
            int precurrent = chargepower;
            chargepower /= 2;
            int preinitcharge = initialcharge;
            // initialcharge is halved along with chargepower so each branch can return only its
            // own share. The two shares plus any unit returned here never add up to more than what
            // entered.
            initialcharge /= 2;
            if(transmitter != null && !mod_IndustrialCraft.disableEnergySaving)
        	{
            	if(chargepower*2 < precurrent)
            	{
            		transmitter.energy += 1;
            		if(initialcharge*2 == preinitcharge)
            		{
            			checkdrop = true;
            		}
            	}
                else if(initialcharge*2 < preinitcharge)
                {
                	transmitter.energy += 1;
                }
        	}
            // A transformer source gets the same one-unit credits. If both sources were passed,
            // each would be credited, and either one can set checkdrop.
            if(transform != null && !mod_IndustrialCraft.disableEnergySaving)
        	{
            	if(chargepower*2 < precurrent)
            	{
            		transform.energy += 1;
            		if(initialcharge*2 == preinitcharge)
            		{
            			checkdrop = true;
            		}
            	}
                else if(initialcharge*2 < preinitcharge)
                {
                	transform.energy += 1;
                }
        	}
            // A charge of 1 halves to 0 and ends here.
            if(chargepower<1) return;
        }
        // The flags are taken in the order up, down, x+, x-, z+, z-, which is not the order they
        // were set in.
        if(upwards)
        {
        	int loss = 0;
        	// checkdrop is cleared on first use, so only the first branch taken (order up, down,
        	// x+, x-, z+, z-) carries the reduced initialcharge.
        	if(checkdrop)
        	{
        		checkdrop = false;
        		loss = 1;
        	}
            // The next call gets this block as its previous position and the current cwcount, so
            // the loss cycle continues across splits. From there each branch counts its own
            // losses.
            calcCurrent(worldObj, x, y+1, z, x, y, z, chargepower, cwcount, initialcharge-loss, transmitter, transform);
        }
        if(downwards)
        {
        	int loss = 0;
        	if(checkdrop)
        	{
        		checkdrop = false;
        		loss = 1;
        	}
            // Branches run one after another, depth first. A whole branch, with all its receivers
            // and returns, finishes before the next one starts, and recursion depth grows by one
            // frame per block walked.
            calcCurrent(worldObj, x, y-1, z, x, y, z, chargepower, cwcount, initialcharge-loss, transmitter, transform);
        }
        if(xplus)
        {
        	int loss = 0;
        	if(checkdrop)
        	{
        		checkdrop = false;
        		loss = 1;
        	}
            calcCurrent(worldObj, x+1, y, z, x, y, z, chargepower, cwcount, initialcharge-loss, transmitter, transform);
        }
        if(xminus)
        {
        	int loss = 0;
        	if(checkdrop)
        	{
        		checkdrop = false;
        		loss = 1;
        	}
            calcCurrent(worldObj, x-1, y, z, x, y, z, chargepower, cwcount, initialcharge-loss, transmitter, transform);
        }
        if(zplus)
        {
        	int loss = 0;
        	if(checkdrop)
        	{
        		checkdrop = false;
        		loss = 1;
        	}
            calcCurrent(worldObj, x, y, z+1, x, y, z, chargepower, cwcount, initialcharge-loss, transmitter, transform);
        }
        if(zminus)
        {
        	int loss = 0;
        	if(checkdrop)
        	{
        		checkdrop = false;
        		loss = 1;
        	}
            // Both branches of a split get the same halved chargepower whatever the first branch
            // used, because chargepower is a primitive passed by value.
            calcCurrent(worldObj, x, y, z-1, x, y, z, chargepower, cwcount, initialcharge-loss, transmitter, transform);
        }

    } //calcCurrent

       // Gives charge to certain IC2 tileentities
       public static void giveCharge(World worldObj, int xCoord, int yCoord, int zCoord, int chargepower, int initialcharge, TileEntityTransmit transmitter, TileEntityTransformer transform)
       {
           //explosion check for charge > 100
           if (chargepower > 100 && worldObj.getBlockId(xCoord, yCoord, zCoord) != mod_IndustrialCraft.blockTransformer.blockID)
           {
               // The block becomes air before the blast, so the machine checks below find nothing
               // and the charge is lost.
               worldObj.setBlockId(xCoord, yCoord, zCoord, 0);
               // Centred in the block, with fuse 0 so it goes off without delay.
               EntityItntPrimed tnt = new EntityItntPrimed(worldObj, 0.5F + xCoord, 0.5F + yCoord, 0.5F + zCoord);
               tnt.fuseTimer = 0;
               worldObj.spawnEntityInWorld(tnt);
           }
           // Each id pair matches at most one section below, and each section reads the tile
           // entity as its own type. A transformer skips the blast check above and is charged at
           // the end at any level.
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockCompressorOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockCompressorOn.blockID)
           {
           	TileEntityCompressor machine = (TileEntityCompressor)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               // A missing tile entity ends the call with nothing stored and no source credited.
               if(machine == null) return;
               // A full machine sends the whole initialcharge back to the sender. Otherwise it
               // takes the full chargepower, even past chargeNeeded.
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			// initialcharge, not chargepower, is returned, so wire losses on the way are
        			// refunded as well.
        			transmitter.energy += initialcharge;
        			return;
               }
               // A full machine reaches this test only when no transmitter was passed.
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               // With no source at all, as from sendCharge, a full machine still takes the charge.
               // So does a full machine with only a transformer source while disableEnergySaving
               // is set.
               machine.chargePoints += chargepower;
           }		
           // The electric furnace, extractor, macerator, miner, recycler, terra and crygen
           // sections below repeat the compressor section exactly, apart from the tile entity
           // type.
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockElecFurnaceOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockElecFurnaceOn.blockID)
           {
               TileEntityElecFurnace machine = (TileEntityElecFurnace)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               machine.chargePoints += chargepower;
           }
            if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockExtractorOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockExtractorOn.blockID)
           {
               TileEntityExtractor machine = (TileEntityExtractor)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               machine.chargePoints += chargepower;
           }
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockMaceratorOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockMaceratorOn.blockID)
           {
               TileEntityMacerator machine = (TileEntityMacerator)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               machine.chargePoints += chargepower;
           }
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockMinerOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockMinerOn.blockID)
           {
               TileEntityMiner machine = (TileEntityMiner)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               machine.chargePoints += chargepower;
           }
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockRecyclerOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockRecyclerOn.blockID)
           {
               TileEntityRecycler machine = (TileEntityRecycler)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               machine.chargePoints += chargepower;
           }
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockTerraOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockTerraOn.blockID)
           {
               TileEntityTerra machine = (TileEntityTerra)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               machine.chargePoints += chargepower;
           }
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockCryGenOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockCryGenOn.blockID)
           {
               TileEntityCryGen machine = (TileEntityCryGen)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.chargePoints >= machine.chargeNeeded && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.chargePoints >= machine.chargeNeeded && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               machine.chargePoints += chargepower;
           }
           // Storage blocks share the transmitter tile entity type, so charge reaching a
           // transmitter or storage block goes into its energy field like any other store.
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockTransmitOff.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockTransmitOn.blockID || worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockStorage.blockID)
           {
               TileEntityTransmit machine = (TileEntityTransmit)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               // updatePowerStorage is called before powerStorage is read, so the comparisons
               // below use whatever cap it leaves.
               machine.updatePowerStorage();
               if(machine.energy >= machine.powerStorage && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.energy >= machine.powerStorage && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               // Storage is capped at powerStorage. The surplus goes back to a transmitter first,
               // else to a transformer; with neither, it is dropped. Example: energy 95, cap 100,
               // charge 10 gives 100 stored and 5 returned.
               machine.energy += chargepower;
               if(machine.energy >= machine.powerStorage)
               {
            	   	chargepower = machine.energy-machine.powerStorage;
            	   	machine.energy = machine.powerStorage;
            	   	// A store filled exactly to its cap gives a surplus of 0, which still ends the
            	   	// call after a zero credit.
            	   	if(chargepower >= 0 && transmitter != null && !mod_IndustrialCraft.disableEnergySaving)
        			{
            	   		transmitter.energy += chargepower;
            	   		return;
        			}
            	   	if(chargepower >= 0 && transform != null && !mod_IndustrialCraft.disableEnergySaving)
        			{
            	   		transform.energy += chargepower;
            	   		return;
        			}
               }
           }
           // Same storage logic as the transmitter section, but without updatePowerStorage, so the
           // transformer's powerStorage is used as it stands.
           if(worldObj.getBlockId(xCoord, yCoord, zCoord) == mod_IndustrialCraft.blockTransformer.blockID)
           {
               TileEntityTransformer machine = (TileEntityTransformer)worldObj.getBlockTileEntity(xCoord, yCoord, zCoord);
               if(machine == null) return;
               if(machine.energy >= machine.powerStorage && transmitter != null)
               {
        			transmitter.energy += initialcharge;
        			return;
               }
               if(machine.energy >= machine.powerStorage && transform != null && !mod_IndustrialCraft.disableEnergySaving)
               {
        			transform.energy += initialcharge;
        			return;
               }
               // The transformer accepts a charge above 100 without exploding, because the blast
               // check at the top skips its id.
               machine.energy += chargepower;
               if(machine.energy >= machine.powerStorage)
               {
            	   	chargepower = machine.energy-machine.powerStorage;
            	   	machine.energy = machine.powerStorage;
            	   	if(chargepower >= 0 && transmitter != null && !mod_IndustrialCraft.disableEnergySaving)
        			{
            	   		transmitter.energy += chargepower;
            	   		return;
        			}
            	   	if(chargepower >= 0 && transform != null && !mod_IndustrialCraft.disableEnergySaving)
        			{
            	   		transform.energy += chargepower;
            	   		return;
        			}
               }
           }
       }





       // Drains the charge and generates light, or charges a tesla coil
    public static int luminateCharge(World worldObj, int x, int y, int z, int chargepower, int initialcharge, TileEntityTransmit transmitter, TileEntityTransformer transform) 
    {
        // Tesla coils take what they can hold instead of lighting.
        if (worldObj.getBlockId(x, y, z) == mod_IndustrialCraft.blockTesla.blockID)
        	return teslaCharge(worldObj, x, y, z, chargepower, initialcharge, transmitter, transform);
        // Metadata above 1 means no drain, so the full charge passes on.
        if (worldObj.getBlockMetadata(x, y, z) > 1)
        {
            return 0;
        } 
        else if (chargepower >= 32)
        {
            // For example, metadata 0 with a charge of 40 removes the lamp and reports all 40
            // drained, which leaves calcCurrent with chargepower 0.
            worldObj.setBlockId(x, y, z, 0);
            return chargepower;
        }
        int lightlevel = 0;
        // 4-7 gives level 1, 8-15 level 2, and 16-31 level 3 unless disableLight3 is set, which
        // keeps it at 2. Below 4 the block is left alone.
        if (chargepower>=4)
            {
                lightlevel = 1;
            }
        if (chargepower>=8)
            {
                lightlevel = 2;
            }
        // disableLight3 only caps the level at 2; it does not change the removal limit of 32
        // above.
        if (chargepower>=16 && mod_IndustrialCraft.disableLight3 == false)
            {
                lightlevel = 3;
            }
        // The lamp is replaced by a block of the chosen level on each pass, so the same spot can
        // brighten or dim as the arriving charge changes.
        if (lightlevel == 1)
        {
            // Metadata 6 is above 1, so a later charge that reaches this lamp while that metadata
            // stands passes through without any drain.
            worldObj.setBlockAndMetadata(x, y, z, mod_IndustrialCraft.blockLight1.blockID, 6);
        }
        if (lightlevel == 2)
        {
            worldObj.setBlockAndMetadata(x, y, z, mod_IndustrialCraft.blockLight2.blockID, 6);
        }
        if (lightlevel == 3)
        {
            worldObj.setBlockAndMetadata(x, y, z, mod_IndustrialCraft.blockLight3.blockID, 6);
            // Level 3 costs 6. Levels 1 and 2 cost their own level, so 10 in drains 2.
            return 6;
        }
        // The return value is the drain: 0 below 4, 1 for level 1 and 2 for level 2.
        return lightlevel;
    }

    public static int teslaCharge(World worldObj, int x, int y, int z, int chargepower, int initialcharge, TileEntityTransmit transmitter, TileEntityTransformer transform)
    {
        TileEntityTesla coil = (TileEntityTesla)worldObj.getBlockTileEntity(x, y, z);
        // Drains the smaller of free capacity and the charge. Example: 80 of 100 stored with 30
        // offered gives 20.
        int drain = coil.powerStorage-coil.energy;
        // Capping by the charge on offer means the coil never takes more than arrived.
        if(drain > chargepower)
        	drain = chargepower;
        // For example, a full coil at 100 of 100 gives a drain of 0, so the whole charge passes
        // on.
        coil.energy+=drain;
        return drain;
    }

    /**
     * Conductors are registered machines, both copper wires, energyomats and lamps or coils. Until
     * registerConductors runs, machines is empty and no machine counts.
     */
    public static boolean isConductor(int blockid)
    {
        // Runs for every neighbour test of every block walked, so its cost grows with the length
        // of machines.
        for (int i = 0; i<machines.length; i++)
        {
            if (machines[i].blockID == blockid)
                {
                    return true;
                }
        }
        // Both copper wires conduct, but only red wire changes how calcCurrent chooses exits.
        if(blockid == mod_IndustrialCraft.copperWire.blockID) return true;
        if(blockid == mod_IndustrialCraft.copperWireRed.blockID) return true;
        if (blockid == mod_IndustrialCraft.blockEnergyomat.blockID || blockid == mod_IndustrialCraft.blockEnergyomatR.blockID)
        {
            return true;
        }
        if (isDrainer(blockid))
        {
            return true;
        }
        else
            {
                return false;
            }
    }
    /**
     * Only blocks in machines are receivers; wires, lamps and energyomats are not.
     */
    public static boolean isReciever(int blockid)
    {
            // Every receiver is also a conductor, so a machine beside wire is first chosen as an
            // exit and then, on arrival, ends that branch.
            for (int i = 0; i<machines.length; i++)
            {
                if (machines[i].blockID == blockid)
                {
                    return true;
                }
            }
            return false;
    }
    public static boolean isDrainer(int blockid) 
    {
        // The coil is a drainer too; luminateCharge tells it apart by id before it looks at lamp
        // metadata.
        if (blockid == mod_IndustrialCraft.blockLight0.blockID)
        {
            return true;
        }
        if (blockid == mod_IndustrialCraft.blockLight1.blockID)
            {
                return true;
            }
        if (blockid == mod_IndustrialCraft.blockLight2.blockID)
            {
                return true;
            }
        if (blockid == mod_IndustrialCraft.blockLight3.blockID)
            {
                return true;
            }
        if (blockid == mod_IndustrialCraft.blockTesla.blockID)
            {
                return true;
            }
        else
            {
                return false;
            }
    }
    public static void registerConductors()
      {
        // Must run after the mod's blocks exist, or the ids read here are wrong. CryGen appears
        // twice, which is harmless for these lookups.
        machines = (new Block [] {
            mod_IndustrialCraft.blockTransformer,
            mod_IndustrialCraft.blockStorage,
            mod_IndustrialCraft.blockCompressorOn,
            mod_IndustrialCraft.blockCompressorOff,
            mod_IndustrialCraft.blockCryGenOn,
            mod_IndustrialCraft.blockCryGenOff,
            mod_IndustrialCraft.blockElecFurnaceOn,
            mod_IndustrialCraft.blockElecFurnaceOff,
            mod_IndustrialCraft.blockExtractorOn,
            mod_IndustrialCraft.blockExtractorOff,
            mod_IndustrialCraft.blockMaceratorOn,
            mod_IndustrialCraft.blockMaceratorOff,
            mod_IndustrialCraft.blockMinerOn,
            mod_IndustrialCraft.blockMinerOff,
            mod_IndustrialCraft.blockRecyclerOn,
            mod_IndustrialCraft.blockRecyclerOff,
            mod_IndustrialCraft.blockTransmitOn,
            mod_IndustrialCraft.blockTransmitOff,
            mod_IndustrialCraft.blockTerraOn,
            mod_IndustrialCraft.blockTerraOff,
            mod_IndustrialCraft.blockCryGenOn,
            mod_IndustrialCraft.blockCryGenOff
         });
        }
    /**
     * Starts a reading at one block. The timer is time+1 ticks, doubled when time is 4 (4 gives
     * 10).
     */
    public static void getCurrent(int x, int y, int z, int time)
    {
        // A new reading replaces any reading in progress along with its partial sum, since only
        // one block can be watched at a time.
        readingX = x;
        readingY = y;
        readingZ = z;
        readingActive = true;
        currentStrength = 0;
        currentTimer = time+1;
        if (time == 4) currentTimer*=2;
    }
    /**
     * The reading ends when the count reaches exactly 0, and its sum goes to the chat line.
     */
    public static void downTimer()
    {
        // After the report the count keeps falling below 0, so no second message comes until
        // getCurrent sets it again.
        currentTimer--;
        if(currentTimer == 0)
        {
            readingActive = false;
            // The message goes to the chat line of the game instance that ModLoader returns.
            ModLoader.getMinecraftInstance().ingameGUI.addChatMessage("Measured current: " + currentStrength + " EU");
        }
    }
    
    /**
     * Runs on about 6% of calls (601 of 10000). For each of the six faces with a solid neighbour,
     * the point is pushed 1/16 block past that face.
     */
    public static void hvSparks(World world, int x, int y, int z)
    {
        java.util.Random random = world.rand;
        if (random.nextInt(10000)>600) return;
        double offset = 0.0625;
        for(int side = 0; side<6; side++)
            {
                double newx = x+random.nextFloat();
                double newy = y+random.nextFloat();
                double newz = z+random.nextFloat();
                // For example, side 0 with a non-air block above puts newy at y + 1.0625, just
                // past the top face, while the other two coordinates stay random inside the block.
                if(side == 0 && !world.isAirBlock(x, y+1, z)) newy = (y+1)+offset;
                if(side == 1 && !world.isAirBlock(x, y-1, z)) newy = (y+0)-offset;
                if(side == 2 && !world.isAirBlock(x, y, z+1)) newz = (z+1)+offset;
                if(side == 3 && !world.isAirBlock(x, y, z-1)) newz = (z+0)-offset;
                if(side == 4 && !world.isAirBlock(x+1, y, z)) newx = (x+1)+offset;
                if(side == 5 && !world.isAirBlock(x-1, y, z)) newx = (x+0)-offset;
                // A point left inside the block fails this test, so only points moved off a face
                // are candidates.
                if(newx < x || newx > x+1 || newy < y || newy > y+1 || newz < z || newz > z+1)
                {
                    world.spawnParticle("reddust", newx, newy, newz,  0.0D, 0.0D, 0.0D);
                }
            }
    }

    public static boolean tryZap(World worldObj, int x, int y, int z, int current)
    {
       AxisAlignedBB box;
       // A zero box at the origin, moved to the block corner and grown by 1.2 in every direction,
       // gives a search area about two blocks wide.
       box = AxisAlignedBB.getBoundingBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
       List entities = worldObj.getEntitiesWithinAABBExcludingEntity(null, box.offset(x, y, z).expand(1.2D, 1.2D, 1.2D));
       for(int i = 0; i < entities.size(); i++)
       {
              Entity ent = (Entity)entities.get(i);
              double ex = ent.posX;
              double ey = ent.posY;
              double ez = ent.posZ;
              // A tighter box, reaching 3 blocks above y, picks the target, and only the first
              // match in the list is hit.
              if (ex >= (x-1) && ex <= (x+2) && ey >= (y-1) && ey <= (y+3) && ez >= (z-1) && ez <= (z+2) && ent instanceof EntityLivingBase)
              {
                  // Damage is current/250 + 1: 101-249 deals 1, 250 deals 2, 600 deals 3.
                  ent.attackEntityFrom(null, ((current/250) +1));
                  return true;
              }
       }
       // With no living entity in range, the caller's walk continues unchanged.
       return false;
    }
    
    /**
     * Block watched by getCurrent. Only read while readingActive is true.
     */
    public static int readingX = 0;
    public static int readingY = 0;
    public static int readingZ = 0;
    /**
     * Set by getCurrent and cleared by downTimer; calcCurrent tests it on every block it visits.
     */
    public static boolean readingActive = false;
    /**
     * Charge summed at the watched block since getCurrent last reset it.
     */
    public static int currentStrength = 0;
    /**
     * Set to time+1 by getCurrent and lowered by one on each downTimer call; the report fires as
     * it moves from 1 to 0.
     */
    public static int currentTimer = 0;
    /**
     * Empty until registerConductors fills it.
     */
    public static Block machines[] = {};
    
}
