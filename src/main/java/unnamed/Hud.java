/*
 * Keeps the in-level heads-up display state (health, lives, power drinks, coin and egg tallies,
 * the four letters, golden egg and key) and draws it with a fixed 480x320 camera, while also
 * running a pooled particle system for world effects. Game code reports events through
 * onItemCollected, onPlayerHit, showBanner and the spawn methods; update must then be called once
 * per frame to advance timers, slide panels, move particles and drift snow before the draw methods
 * render the results. A death particle spawned by onPlayerHit is what later drives the level,
 * enemy, pickup and platform reset inside update, so hits and respawns flow through this class.
 */
package unnamed;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class Hud
{
	/**
	 * Y-up orthographic camera sized to 480x320, so the HUD coordinates below (for example 280
	 * near the top) are in that fixed space whatever the screen size.
	 */
	public OrthographicCamera hudCamera;
	
	/**
	 * Running tallies; coins and eggs are raised by onItemCollected and can be lowered again by
	 * the respawn rollback in update.
	 */
	public int goldCoins;
	public int eggsCollected;
	public int enemyCount;
	public int powerdrinks;
	public int spawnThreshold;
	
	/**
	 * Totals drawn after the slash in the coin and egg panels; when one reaches 100 the panel
	 * switches to a wider three-digit layout.
	 */
	public int goldCoinsDisplayed;
	public int eggCount;
	public int bonusCount;
	
	public boolean goldenEggOwned;
	/**
	 * Whether the last onPlayerHit was positive; it picks both the fruit animation and which huey
	 * icon drawHud shows while hueyTimer runs.
	 */
	private boolean hitPositive;
	
	public boolean countdownActive;
	public boolean snowActive;

	/**
	 * Indexes 0 to 3 follow ItemType.LETTER_H, LETTER_U, LETTER_E and LETTER_Y in onItemCollected
	 * and drawKeys.
	 */
	public boolean[] letterFound;
	
	/**
	 * Raised by a death particle when lives is below zero; update only sets it and never clears
	 * it.
	 */
	public boolean gameOverPending;

	public int health;
	/**
	 * Local copy loaded from the profile; onPlayerHit decrements it and the profile may then be
	 * stored as a different value.
	 */
	private int lives;
	
	/**
	 * Flipped by update each time blinkTimer passes 0.2 seconds, giving roughly a 0.4 second
	 * on/off cycle for the letter blink.
	 */
	boolean blinkOn;
	private float blinkTimer;	
	/**
	 * Banner slides from 320 down to 280 at one unit per update call, so the drop takes 40 calls;
	 * the timers count down by delta and are treated as active only while above zero.
	 */
	int bannerY;
	float bannerTimer;
	float levelBonusTimer;
	
	/**
	 * Panel x slides right by 4 per update call while its timer is positive and is capped at 10;
	 * nothing here moves it back.
	 */
	int eggPanelX;
	float eggPanelTimer;
	float scoreTimer;
	float bonusTimer;
	
	int coinPanelX;
	float coinPanelTimer;

	float goldenEggTimer;

	public boolean keyOwned;
	float countdownTime;
	

	/**
	 * Fixed pool size; when all 50 particles are alive, spawn requests are dropped.
	 */
	private static int particleCount = 50;
	List<Particle> particles;
	/**
	 * Indexed by the effect constants below; slot 0 holds the big stone effect, which
	 * spawnSparkles uses directly.
	 */
	private Animation[] effectAnims;
	
	private Snow snow;
	

	//fruit anim
	private boolean fruitAnimating;
	/**
	 * Reset to 0 by onPlayerHit and advanced by delta in update, so the fruit animation plays from
	 * its first frame after each unabsorbed hit.
	 */
	private float fruitAnimTime;
	
	/**
	 * Set to 1 on each hit; while positive, drawHud swaps the idle huey icon for a reaction icon.
	 */
	private float hueyTimer;
	
	/**
	 * Indexed by the icon constants below; slot 0 is the health bar background.
	 */
	TextureRegion[] hudRegions;
	private static int hudLetterH = 1;
	private static int hudLetterU = 2;
	private static int hudLetterE = 3;
	private static int hudLetterY = 4;
	
	private static int grayLetterH = 5;
	private static int grayLetterU = 6;
	private static int grayLetterE = 7;
	private static int grayLetterY = 8;
	
	private static int eggBarIcon = 9;
	private static int coinBarIcon = 10;
	
	private static int hueyIcon0 = 11;
	private static int hueyIcon1 = 12;
	private static int hueyIcon2 = 13;
	
	private static int blackFruitIcon = 14;
	private static int healthFruitIcon = 15;
	private static int goldenEggIcon = 16;
	private static int grayGoldenEggIcon = 17;
	
	public static int goldCoinIcon = 18;
	public static int silverCoinIcon = 19;
	public static int bronzeCoinIcon = 20;
	
	public static int powerDrinkIcon = 21;
	
	public static int ballIcon = 22;
	
	public static int enemiesTextIcon = 23;
	
	public static int directionButtonIcon = 24;
	public static int actionButtonIcon = 25;
	public static int jumpButtonIcon = 26;
	public static int pauseButtonIcon = 27;
	
	private Animation<TextureRegion> healthFruitAnim;
	private Animation<TextureRegion> healthFruitHurtAnim;
	

	/**
	 * Slots 0 to 9 are the digits, 10 the slash and 11 the colon; drawNumber indexes slots 0 to 9
	 * with each decimal digit.
	 */
	TextureRegion[] digitRegions;

	/**
	 * Effect indices into effectAnims; the public ones let other classes pass them as the type
	 * argument of the spawn methods.
	 */
	private static int smallStoneEffect = 1;
	public static int chestEffect = 2;
	public static int goldEffect = 3;
	public static int eggEffect = 4;
	public static int fruitEffect = 5;
	public static int splashEffect = 6;
	private static int waterDropEffect = 7;
	public static int spikeEffect = 8;
	public static int blowfishEffect = 9;
	
	public static int fireEffect = 10;
	
	public static int greenSlimeEffect = 11;
	public static int redSlimeEffect = 12;
	
	public static int spearEffect = 13;
	public static int spearEffectAlt = 14;
	
	private static int playerDieEffect = 15;
	private static int ridingDieEffect = 16;
	
	public static int woodBigEffect = 17;
	public static int woodSmallEffect = 18;
	
	public static int coinHudEffect = 19;
	public static int eggHudEffect = 20;
	public static int hudLetterHEffect = 21;
	public static int hudLetterUEffect = 22;
	public static int hudLetterEEffect = 23;
	public static int hudLetterYEffect = 24;
	
	public static int powerDrinkEffect = 25;
	public static int airBubbleEffect = 26;
	public static int hourglassEffect = 27;

	public static int goldenEggEffect = 28;
	public static int dragonHelmetEffect = 29;
	
	
	private static int snowflakeEffect0 = 30;
	private static int snowflakeEffect1 = 31;
	
	private Random random;

	float scale;


	/**
	 * Top-left corner offset of a 480x320 view centred on the player, recomputed at the start of
	 * each update.
	 */
	private Vector2 cameraOffset = new Vector2();



	/**
	 * Loads every HUD region and effect animation from the atlas, choosing world-specific
	 * variants, reads lives and power drinks from Game.profile and fills the particle pool, so
	 * Game.profile must already be set.
	 */
	public Hud(TextureAtlas assets, int world, float scale)
	{
		hudCamera = new OrthographicCamera();
		// Passing false keeps y pointing up, with origin at the bottom-left of the 480x320 view.
		hudCamera.setToOrtho(false, 480.0f, 320.0f);
		hudCamera.update();
		
		//Hud
		hudRegions = new TextureRegion[28];
		
		// Each region is wrapped in a new TextureRegion so every HUD slot has its own object.
		hudRegions[0] = new TextureRegion(assets.findRegion("hudhealthbar"));
		hudRegions[hudLetterH] = new TextureRegion(assets.findRegion("hudletterh"));
		hudRegions[hudLetterU] = new TextureRegion(assets.findRegion("hudletteru"));
		hudRegions[hudLetterE] = new TextureRegion(assets.findRegion("hudlettere"));
		hudRegions[hudLetterY] = new TextureRegion(assets.findRegion("hudlettery"));

		hudRegions[grayLetterH] = new TextureRegion(assets.findRegion("hudletterhgray"));
		hudRegions[grayLetterU] = new TextureRegion(assets.findRegion("hudletterugray"));
		hudRegions[grayLetterE] = new TextureRegion(assets.findRegion("hudletteregray"));
		hudRegions[grayLetterY] = new TextureRegion(assets.findRegion("hudletterygray"));
		
		hudRegions[eggBarIcon] = new TextureRegion(assets.findRegion("hudeggbar"));
		hudRegions[coinBarIcon] = new TextureRegion(assets.findRegion("hudcoinbar"));
		
		hudRegions[hueyIcon0] = new TextureRegion(assets.findRegion("hudsmallhuey00"));
		hudRegions[hueyIcon1] = new TextureRegion(assets.findRegion("hudsmallhuey01"));
		hudRegions[hueyIcon2] = new TextureRegion(assets.findRegion("hudsmallhuey02"));
		
		hudRegions[blackFruitIcon] = new TextureRegion(assets.findRegion("hudblackfruit"));
		hudRegions[healthFruitIcon] = new TextureRegion(assets.findRegion("healthfruit10"));
		hudRegions[goldenEggIcon] = new TextureRegion(assets.findRegion("hudgoldenegg"));
		hudRegions[grayGoldenEggIcon] = new TextureRegion(assets.findRegion("hudgoldenegggray"));
		
		hudRegions[goldCoinIcon] = new TextureRegion(assets.findRegion("hudgoldcoin"));
		hudRegions[silverCoinIcon] = new TextureRegion(assets.findRegion("hudsilvercoin"));
		hudRegions[bronzeCoinIcon] = new TextureRegion(assets.findRegion("hudbronzecoin"));
		
		hudRegions[powerDrinkIcon] = new TextureRegion(assets.findRegion("effectpowerdrink"));
		
		hudRegions[ballIcon] = new TextureRegion(assets.findRegion("hudball"));
		hudRegions[enemiesTextIcon] = new TextureRegion(assets.findRegion("hudenemiestext"));
		
		hudRegions[directionButtonIcon] = new TextureRegion(assets.findRegion("buttondirection"));
		hudRegions[actionButtonIcon] = new TextureRegion(assets.findRegion("buttonaction"));
		hudRegions[jumpButtonIcon] = new TextureRegion(assets.findRegion("buttonjump"));
		hudRegions[pauseButtonIcon] = new TextureRegion(assets.findRegion("buttonpause"));

		// Eleven frames at 0.1 s, about 1.1 s, played once by drawHud for a health gain.
		healthFruitAnim = new Animation(0.1f, assets.findRegion("healthfruit00"),
				assets.findRegion("healthfruit01"), assets.findRegion("healthfruit02"),
				assets.findRegion("healthfruit03"), assets.findRegion("healthfruit04"),
				assets.findRegion("healthfruit05"), assets.findRegion("healthfruit06"), 
				assets.findRegion("healthfruit07"), assets.findRegion("healthfruit08"),
				assets.findRegion("healthfruit09"), assets.findRegion("healthfruit10"));
		
		// Alternates frames 11 and 10 ten times at 0.05 s, about 0.5 s, to flash a fruit being
		// lost.
		healthFruitHurtAnim = new Animation(0.05f, assets.findRegion("healthfruit11"),
				assets.findRegion("healthfruit10"), assets.findRegion("healthfruit11"),
				assets.findRegion("healthfruit10"), assets.findRegion("healthfruit11"),
				assets.findRegion("healthfruit10"), assets.findRegion("healthfruit11"),
				assets.findRegion("healthfruit10"), assets.findRegion("healthfruit11"),
				assets.findRegion("healthfruit10"));
		
		//digits
		digitRegions = new TextureRegion[12];
		digitRegions[0] = new TextureRegion(assets.findRegion("hudnum0"));
		digitRegions[1] = new TextureRegion(assets.findRegion("hudnum1"));
		digitRegions[2] = new TextureRegion(assets.findRegion("hudnum2"));
		digitRegions[3] = new TextureRegion(assets.findRegion("hudnum3"));
		digitRegions[4] = new TextureRegion(assets.findRegion("hudnum4"));
		digitRegions[5] = new TextureRegion(assets.findRegion("hudnum5"));
		digitRegions[6] = new TextureRegion(assets.findRegion("hudnum6"));
		digitRegions[7] = new TextureRegion(assets.findRegion("hudnum7"));
		digitRegions[8] = new TextureRegion(assets.findRegion("hudnum8"));
		digitRegions[9] = new TextureRegion(assets.findRegion("hudnum9"));
		digitRegions[10] = new TextureRegion(assets.findRegion("hudnumslash"));
		digitRegions[11] = new TextureRegion(assets.findRegion("hudnumcolon"));
		
		// All four letters start unfound, and health starts at 3 full fruits whatever the profile
		// holds.
		letterFound = new boolean[4];
		
		lives = Game.profile.getLives();	
		health = 3;
		powerdrinks = Game.profile.getPowerdrinks();
		
		particles = new ArrayList<>();
		
		effectAnims = new Animation[32];
	
		// World 1 gets the ice stone chips; every other world number, including 0, uses plain
		// stone.
		if (world == 0 || world > 1)
		{
			effectAnims[0] = new Animation(0.08f, assets.findRegion("effectstonebig"));
			effectAnims[smallStoneEffect] = new Animation(0.08f, assets.findRegion("effectstonesmall"));
		}
		else
		{
			effectAnims[0] = new Animation(0.08f, assets.findRegion("effecticestonebig"));
			effectAnims[smallStoneEffect] = new Animation(0.08f, assets.findRegion("effecticestonesmall"));
		}

		effectAnims[chestEffect] = new Animation(0.07f, assets.findRegion("effectchest00"),
				assets.findRegion("effectchest01"), assets.findRegion("effectchest02"),
				assets.findRegion("effectchest02"), assets.findRegion("effectchest03"),
				assets.findRegion("effectchest04"), assets.findRegion("effectchest05"),
				assets.findRegion("effectchest06"), assets.findRegion("effectchest07"),
				assets.findRegion("effectchest08"), assets.findRegion("effectchest09"),
				assets.findRegion("effectchest10"), assets.findRegion("effectchest11"),
				assets.findRegion("effectchest12"));

		effectAnims[goldEffect] = new Animation(0.09f, assets.findRegion("effectgold00"),
				assets.findRegion("effectgold01"), assets.findRegion("effectgold02"),
				assets.findRegion("effectgold03"), assets.findRegion("effectgold04"),
				assets.findRegion("effectgold05"), assets.findRegion("effectgold06"));
	
		effectAnims[eggEffect] = new Animation(0.09f, assets.findRegion("effectegg00"),
				assets.findRegion("effectegg01"), assets.findRegion("effectegg02"),
				assets.findRegion("effectegg03"), assets.findRegion("effectegg04"),
				assets.findRegion("effectegg05"), assets.findRegion("effectegg06"));

		effectAnims[fruitEffect] = new Animation(0.1f, assets.findRegion("effectfruit00"),
				assets.findRegion("effectfruit01"), assets.findRegion("effectfruit02"),
				assets.findRegion("effectfruit03"), assets.findRegion("effectfruit04"),
				assets.findRegion("effectfruit05"), assets.findRegion("effectfruit06"));

		effectAnims[splashEffect] = new Animation(0.08f, assets.findRegion("effectsplash00"),
				assets.findRegion("effectsplash01"), assets.findRegion("effectsplash02"),
				assets.findRegion("effectsplash03"), assets.findRegion("effectsplash04"));
		
		// World 2 uses the cave water drop and world 1 the ice spikes; the other effects are the
		// same in every world.
		if (world == 2)
			effectAnims[waterDropEffect] = new Animation(0.08f, assets.findRegion("effectwaterdropcave"));
		else
			effectAnims[waterDropEffect] = new Animation(0.08f, assets.findRegion("effectwaterdrop"));

		if (world != 1)
		{
			effectAnims[spikeEffect] = new Animation(0.08f, assets.findRegion("effectspike00"),
					assets.findRegion("effectspike01"), assets.findRegion("effectspike02"),
					assets.findRegion("effectspike03"), assets.findRegion("effectspike04"),
					assets.findRegion("effectspike05"), assets.findRegion("effectspike06"));
			
		}
		else
		{
			effectAnims[spikeEffect] = new Animation(0.08f, assets.findRegion("effecticespike00"),
					assets.findRegion("effecticespike01"), assets.findRegion("effecticespike02"),
					assets.findRegion("effecticespike03"), assets.findRegion("effecticespike04"),
					assets.findRegion("effecticespike05"), assets.findRegion("effecticespike06"));
		}

		effectAnims[blowfishEffect] = new Animation(0.13f, assets.findRegion("effectblowfish00"),
				assets.findRegion("effectblowfish01"), assets.findRegion("effectblowfish02"),
				assets.findRegion("effectblowfish03"), assets.findRegion("effectblowfish04"));

		effectAnims[fireEffect] = new Animation(0.08f, assets.findRegion("effectfire00"),
				assets.findRegion("effectfire01"), assets.findRegion("effectfire02"));

		effectAnims[greenSlimeEffect] = new Animation(0.08f, assets.findRegion("effectgreenslime00"),
				assets.findRegion("effectgreenslime01"), assets.findRegion("effectgreenslime02"));
		effectAnims[redSlimeEffect] = new Animation(0.08f, assets.findRegion("effectredslime00"),
				assets.findRegion("effectredslime01"), assets.findRegion("effectredslime02"));
		
		effectAnims[spearEffect] = new Animation(0.08f, assets.findRegion("effectspear00"));
		effectAnims[spearEffectAlt] = new Animation(0.08f, assets.findRegion("effectspear01"));
		
		effectAnims[playerDieEffect] = new Animation(0.08f, assets.findRegion("effectplayerdie"));
		effectAnims[ridingDieEffect] = new Animation(0.08f, assets.findRegion("effectridingdie"));
		
		effectAnims[woodBigEffect] = new Animation(0.08f, assets.findRegion("effectwoodbig"));
		effectAnims[woodSmallEffect] = new Animation(0.08f, assets.findRegion("effectwoodsmall"));
		
		effectAnims[coinHudEffect] = new Animation(0.08f, assets.findRegion("hudcoin"));
		effectAnims[eggHudEffect] = new Animation(0.08f, assets.findRegion("hudegg"));
		effectAnims[hudLetterHEffect] = new Animation(0.08f, assets.findRegion("hudletterh"));
		effectAnims[hudLetterUEffect] = new Animation(0.08f, assets.findRegion("hudletteru"));
		effectAnims[hudLetterEEffect] = new Animation(0.08f, assets.findRegion("hudlettere"));
		effectAnims[hudLetterYEffect] = new Animation(0.08f, assets.findRegion("hudlettery"));
		
		effectAnims[powerDrinkEffect] = new Animation(0.08f, assets.findRegion("effectpowerdrink"));
		effectAnims[airBubbleEffect] = new Animation(0.08f, assets.findRegion("effectairbubble"));
		effectAnims[hourglassEffect] = new Animation(0.08f, assets.findRegion("effecthourglass"));
		
		effectAnims[goldenEggEffect] = new Animation(0.08f, assets.findRegion("hudgoldenegg"));
		effectAnims[dragonHelmetEffect] = new Animation(0.08f, assets.findRegion("effectdragonhelmet"));
		
		effectAnims[snowflakeEffect0] = new Animation(0.08f, assets.findRegion("snowflake00"));
		effectAnims[snowflakeEffect1] = new Animation(0.08f, assets.findRegion("snowflake01"));

		// Particles are created once here and reused; spawn methods only relaunch dead ones.
		for (int i = 0; i < particleCount; i++)
			particles.add(new Particle());
			
		//SNOW
		snow = new Snow(effectAnims[snowflakeEffect0], effectAnims[snowflakeEffect1]);
		random = new Random();
		
		this.scale = scale;
	}




	/**
	 * A banner already showing keeps its current height and only has its 3 second timer renewed,
	 * so repeated calls do not restart the slide from 320.
	 */
	public final void showBanner()
	{
		if (bannerTimer <= 0)
			bannerY = 320;
		
		bannerTimer = 3;
	}




	/**
	 * Throws four sparkle particles from the centre of a 32-unit tile: two small and two big stone
	 * chips, each pair split left and right. Horizontal speed is 0.5, 1.5 or 2.5 and upward speed
	 * is 1 to 3 (small) or 1 to 4 (big).
	 */
	public final void spawnSparkles(float x, float y)
	{
		spawnEffect(x + 16, y + 16, -(random.nextInt(3) + 0.5f), random.nextInt(3) + 1, smallStoneEffect, Particle.KIND_SPARKLE, false);
		spawnEffect(x + 16, y + 16, random.nextInt(3) + 0.5f, random.nextInt(3) + 1, smallStoneEffect, Particle.KIND_SPARKLE, true);
		spawnEffect(x + 16, y + 16, -(random.nextInt(3) + 0.5f), random.nextInt(4) + 1, 0, Particle.KIND_SPARKLE, false);
		spawnEffect(x + 16, y + 16, random.nextInt(3) + 0.5f, random.nextInt(4) + 1, 0, Particle.KIND_SPARKLE, true);
	}
	
	/**
	 * Takes the first dead particle in list order and launches it with the given start delay; if
	 * all particles are alive, nothing is spawned.
	 */
	public final void spawnDelayedEffect(float x, float y, float vx, float vy, int type, int style, float delay, boolean facingLeft)
	{
		Particle particle;
		for (int i = 0, n = particles.size(); i < n; i++)
		{
			particle = particles.get(i);
			
			if (particle.alive)
				continue;
			
			particle.launch(effectAnims[type], x, y, vx, vy, style, delay, facingLeft);
			break;
		}
	}
	


	/**
	 * Same pool search as spawnDelayedEffect but with no delay.
	 */
	public final void spawnEffect(float x, float y, float vx, float vy, int type, int style, boolean facingLeft)
	{
		Particle particle;
		for (int i = 0, n = particles.size(); i < n; i++)
		{
			particle = particles.get(i);
			
			if (particle.alive)
				continue;
			
			particle.launch(effectAnims[type], x, y, vx, vy, style, 0f, facingLeft);
			break;
		}
	}




	/**
	 * Launches a motionless particle that later flies to a HUD slot; row and col are stored as its
	 * cell offset and itemIndex is the item type credited by onItemCollected when it arrives.
	 */
	public final void spawnEffectAtCell(float x, float y, int type, int style, int row, int col, int itemIndex)
	{
		Particle particle;
		for (int i = 0, n = particles.size(); i < n; i++)
		{
			particle = particles.get(i);
			
			if (particle.alive)
				continue;
			
			particle.launch(effectAnims[type], x, y, 0f, 0f, style, 0f, false);
			// The reached flags must be cleared here because a reused particle may still carry
			// them from its last flight.
			particle.cell.set(row, col);
			particle.reachedY = false;
			particle.reachedX = false;
			
			particle.target = itemIndex;
			break;
		}
	}




	/**
	 * Credits one collected item: type 0 counts as a gold coin, eggs are counted, and letters,
	 * golden egg and key set flags, so collecting them twice changes nothing further; unknown
	 * types are ignored.
	 */
	public final void onItemCollected(int type)
	{
		if (type == 0)
			goldCoins += 1;
		else if (type == ItemType.EGG)
			eggsCollected += 1;
		else if (type == ItemType.LETTER_H)
			letterFound[0] = true;
		else if (type == ItemType.LETTER_U)
			letterFound[1] = true;
		else if (type == ItemType.LETTER_E)
			letterFound[2] = true;
		else if (type == ItemType.LETTER_Y)
			letterFound[3] = true;
		else if (type == ItemType.GOLDEN_EGG)
			goldenEggOwned = true;
		else if (type == ItemType.KEY)
			keyOwned = true;
	}




	/**
	 * Draws the health bar, three fruit slots, the huey icon and the lives number; fruit slots at
	 * x 50, 75 and 100 are full when health is above 0, above 1 and equal to 3.
	 */
	final void drawHud(Batch batch)
	{
		batch.draw(hudRegions[0], 10, 280, 125, 26);
		
		if (health > 0) 
			batch.draw(hudRegions[healthFruitIcon], 50, 283, 23, 21);
		else
			batch.draw(hudRegions[blackFruitIcon], 50, 283, 23, 21);
		
		if (health > 1) 
			batch.draw(hudRegions[healthFruitIcon], 75, 283, 23, 21);
		else
			batch.draw(hudRegions[blackFruitIcon], 75, 283, 23, 21);
		
		if (health == 3) 
			batch.draw(hudRegions[healthFruitIcon], 100, 283, 23, 21);
		else
			batch.draw(hudRegions[blackFruitIcon], 100, 283, 23, 21);
		
		// The animated fruit is drawn after the static ones so it covers its slot until the
		// animation ends and fruitAnimating is cleared.
		if (fruitAnimating)
		{
			boolean finished = false;
			int value = health;
			
			TextureRegion region;
			if (hitPositive)
			{
				region = healthFruitAnim.getKeyFrame(fruitAnimTime, false);
				finished = healthFruitAnim.isAnimationFinished(fruitAnimTime);
			}
			else
			{
				region = healthFruitHurtAnim.getKeyFrame(fruitAnimTime, false);
				finished = healthFruitHurtAnim.isAnimationFinished(fruitAnimTime);
				// After a hurt, health is already one lower, so adding 1 points at the slot just
				// lost; for example health going from 3 to 2 animates the slot at x 100.
				value += 1;
			}
			

			// For a gain, value is the new health; a gain to 2 animates the middle slot, and any
			// value other than 1 or 2 uses the right slot.
			if (value == 1)
				batch.draw(region, 50, 283, 23, 21);
			else if (value == 2)
				batch.draw(region, 75, 283, 23, 21);
			else
				batch.draw(region, 100, 283, 23, 21);
			

			if (finished)
				fruitAnimating = false;
		}
		
		//huey
		if (hueyTimer > 0)
		{
			if (hitPositive)
				batch.draw(hudRegions[hueyIcon1], 20, 279, 20, 29);
			else
				batch.draw(hudRegions[hueyIcon2], 20, 279, 20, 29);
		}
			
		else
			batch.draw(hudRegions[hueyIcon0], 20, 279, 20, 29);
		
		// Lives of zero or less draw no number.
		if (lives > 0)
			drawNumber(batch, lives, 12, 288);
	}




	/**
	 * Draws a non-negative integer right to left with its last digit at x and each earlier digit 8
	 * units further left; for 305 at x 12, 5 lands at 12, 0 at 4 and 3 at -4. Negative numbers
	 * draw nothing.
	 */
	final void drawNumber(Batch batch, int number, float x, float y)
	{
		int current;

		// The loop below draws nothing for 0, so that case is drawn here.
		if (number == 0)
			batch.draw(digitRegions[0], x, y, 10, 10);
		
		while (number > 0) 
		{
			current = number % 10;
			number = number  / 10;
		
			if (current >= 0 || current <= 9)
			{
				batch.draw(digitRegions[current], x, y, 10, 10);
				x -= 8;
			}
		}
	}




	/**
	 * Advances all HUD timers by delta, slides the panels and banner, then steps each live
	 * particle according to its kind and finally moves the snow; the per-call steps are fixed
	 * amounts, so their speed depends on how often this runs.
	 */
	public final void update(Level level, ItemType items, TileMap tileMap, Player player, float delta)
	{
		cameraOffset.x = player.sprite.position.x - 240;
		cameraOffset.y = player.sprite.position.y - 160;
		
		fruitAnimTime += delta;
		
		// These timers keep falling below zero; every reader only tests whether they are positive.
		hueyTimer -= delta;
		
		eggPanelTimer -= delta;
		coinPanelTimer -= delta;
		bannerTimer -= delta;
		goldenEggTimer -= delta;

		if (countdownActive)
			countdownTime += delta;
		
		blinkTimer += delta;
		if (blinkTimer > 0.2f)
		{
			blinkTimer = 0;
			blinkOn = !blinkOn;
		}
		
		// Slide amounts are per call rather than per second, so from x 0 a panel reaches 10 in
		// three calls (4, 8, then capped at 10).
		if (eggPanelTimer > 0)
		{
			eggPanelX += 4;
			if (eggPanelX > 10)
				eggPanelX = 10;
		}
		
		if (coinPanelTimer > 0)
		{
			coinPanelX += 4;
			if (coinPanelX > 10)
				coinPanelX = 10;
		}

		
		if (bannerTimer > 0)
		{
			bannerY -= 1;
			if (bannerY < 280)
				bannerY = 280;
		}
		

		Particle particle;
		int x, y;
		
		// Indexed loop over the fixed pool; dead particles are skipped, not removed.
		for (int i = 0, n = particles.size(); i < n; i++)
		{
			particle = particles.get(i);
			
			if (!particle.alive)
				continue;
			
			particle.age += delta;
			
			// Kind 0 simply plays its animation once and dies when it ends.
			if (particle.kind == 0)
			{
				if (particle.animation.isAnimationFinished(particle.age))
					particle.alive = false;
			}
			else if (particle.kind == Particle.KIND_SCROLL)
			{
				particle.position.y += 1;
				
				if (particle.animation.isAnimationFinished(particle.age))
					particle.alive = false;
			}
			else if (particle.kind == Particle.KIND_WATER)
			{
				// Water drops move by velocity, lose 0.2 of upward speed per update, fade by 0.015
				// per update and die when fadeTimer goes negative or their point hits a solid
				// foreground tile.
				particle.position.add(particle.velocity);

				x = (int) (particle.position.x) + 4;
				y = (int) (particle.position.y);

				// Tile lookup uses the point 4 units right of the particle origin; values 0 and
				// TileType.AIR both count as empty.
				int tile = tileMap.tileAt(x / tileMap.tileSize, y / tileMap.tileSize, TileType.LAYER_FOREGROUND);
				if (tile != 0 && tile != TileType.AIR)
					particle.alive = false;

				particle.velocity.y -= 0.2f;
				
				if (particle.facingLeft)
					particle.accelX -= 3f;
				else
					particle.accelX += 3f;
				
				particle.fadeTimer -= 0.015f;
				
				if (particle.fadeTimer < 0)
					particle.alive = false;
			}
			else if (particle.kind == Particle.KIND_SPARKLE)
			{
				// Sparkles fall under 0.3 per update of gravity and live for 101 updates.
				if (particle.velocity.x > 0)
					particle.accelX -= 3f;
				else
					particle.accelX += 3f;
				
				particle.position.add(particle.velocity);
				particle.velocity.y -= 0.3f;
				particle.ticks += 1;
				
				if (particle.ticks > 100)
					particle.alive = false; 
			}
			else if (particle.kind == Particle.KIND_DEATH)
			{
				// The death particle arcs under gravity; after 70 updates it either flags game
				// over or respawns the player and rewinds the level.
				particle.position.add(particle.velocity);
				particle.velocity.y -= 0.3f;
				particle.ticks += 1;
				

				if (particle.ticks > 70)
				{
					// With no lives left the particle stays alive and skips the reset, so the flag
					// is raised again on every later update.
					if (lives < 0)
					{
						gameOverPending = true;
						continue;
					}				
			
					// The rest of this block returns the player to the spawn point and clears
					// movement, combo and state flags on the level.
					level.position.set(level.spawnPoint);
					level.position.set(level.spawnPoint);

					level.scrolling = false;
					level.comboCount = 0;
					level.streak = 0;
					
					level.dead = false;
					level.flying = false;
					level.sliding = false;
					level.onIce = false;
					
					level.gameOver = false;
					level.crouching = false;
					
					// Undoing the shrunk state restores four jumps and the full-size frame ranges.
					if (level.shrunk)
					{
						level.shrunk = false;
						
						level.jumps = 4;
						
						level.walkFrameEnd = 40;
						level.walkFrameStart = 38;
						level.jumpFrames = 5;
						level.fallFrames = 5;
					}

					// A non-zero checkpointTimer means a checkpoint was reached, so items are
					// restored from that snapshot.
					if (items.checkpointTimer != 0)
					{
						items.checkpoint.restore(items);
					}
					
					Enemy enemy;
					// Living enemies go back to their start position, velocity, phase, timer and
					// type; any whose traveled value is at or past spawnThreshold is then removed
					// and subtracted from enemyCount.
					for (int j = 0, enemyTotal = items.enemies.size(); j < enemyTotal; j++)
					{
						enemy = items.enemies.get(j);
						
						if (enemy.dead)
							continue;
						
						enemy.animationPosition.set(enemy.startPosition);
						enemy.velocity.set(enemy.startVelocity);

						enemy.phase = enemy.startPhase;
						enemy.turnTimer = enemy.startTurnTimer;
						
						enemy.frame = 0;
						enemy.frameTicks = 0;
						
						enemy.hurtTimer = 0;
						enemy.typeIndex = enemy.startTypeIndex;
						enemy.anim = items.enemyTypes[enemy.typeIndex];
						
						enemy.hit = false;
						enemy.stunned = false;
						
						// spawnThreshold is compared with values stored on the enemies and
						// pickups, so what is kept depends on how those values are set.
						if (enemy.traveled >= spawnThreshold)
						{
							enemyCount -= 1;
							enemy.dead = true;
						}
					}
					
					Pickup pickup;
	
					for (int j = 0, pickupTotal = items.pickups.size(); j < pickupTotal; j++)
					{
						pickup = items.pickups.get(j);
						
						if (pickup.collected)
							continue;
						
						pickup.timer = 0;
						// Each uncollected, non-permanent pickup at or past spawnThreshold has its
						// item's tally taken back by one or its flag cleared, then is marked
						// collected so later passes skip it.
						if (pickup.appearAt >= spawnThreshold && !pickup.permanent)
						{
							if (pickup.itemType == 0)
								goldCoins -= 1;
							else if (pickup.itemType == ItemType.EGG)
								eggsCollected -= 1;
							else if (pickup.itemType == ItemType.LETTER_H)
								letterFound[0] = false;
							else if (pickup.itemType == ItemType.LETTER_U)
								letterFound[1] = false;
							else if (pickup.itemType == ItemType.LETTER_E)
								letterFound[2] = false;
							else if (pickup.itemType == ItemType.LETTER_Y)
								letterFound[3] = false;
							else if (pickup.itemType == ItemType.GOLDEN_EGG)
								goldenEggOwned = false;
							else if (pickup.itemType == ItemType.KEY)
								keyOwned = false;

							// Coin and egg counts are clamped so the rollback can never make them
							// negative.
							if (goldCoins < 0)
								goldCoins = 0;
							
							if (eggsCollected < 0)
								eggsCollected = 0;
							
							pickup.collected = true;
						}
						
					}
					
					Platform platform;
					
					for (int j = 0; j < items.platforms.size(); j++)
					{
						platform = items.platforms.get(j);
						
						// Only moving platforms are reset: back to origin, stopped vertically,
						// inactive and hidden.
						if (platform.type == ItemType.MOVING_PLATFORM)
						{
							platform.position.x = platform.origin.x;
							platform.position.y = platform.origin.y;
							
							platform.active = false;
							platform.velocity.y = 0;
							platform.visible = false;
						}
					}
					
					// Respawn refills all three fruits and stops any countdown before the tile
					// layer and player are reset.
					health = 3;
					countdownTime = 0f;
					
					countdownActive = false;

					tileMap.setTileLayer(0, tileMap.startRow);

					player.reset(level);
					
					// Killing the particle last ensures the reset runs only once per death.
					particle.alive = false;
				}
			}
			else if (particle.kind == Particle.KIND_BOUNCE)
			{
				// Bounce particles fall under gravity, live 71 updates, and are switched to face
				// left once horizontal speed is zero or positive.
				particle.position.add(particle.velocity);
				particle.velocity.y -= 0.3f;
				particle.ticks += 1;

				if (particle.velocity.x > 0)
					particle.accelX -= 5f;
				else
					particle.accelX += 5f;
				
				if (particle.velocity.x >= 0)
					particle.facingLeft = true;
				
				if (particle.ticks > 70)
					particle.alive = false;
			}
			else if (particle.kind == Particle.KIND_RETURN)
			{
				// Target is the HUD slot given by cell, converted to world space with the same
				// player-centred offset as cameraOffset.
				float targetX = player.sprite.position.x - 240 + particle.cell.x;
				float targetY = player.sprite.position.y - 160 + particle.cell.y;

				particle.velocity.x = 5;
				particle.velocity.y = 5;
				
				// Adding the player's movement keeps the particle moving with the view while it
				// flies to the HUD.
				particle.position.x += player.moveX;
				particle.position.y += player.moveY;
				
				//return to original size
				if (particle.pulseX > 32)
				{
					// Scale shrinks by 2 per update until it settles at exactly 32; from 96 that
					// takes 32 updates.
					particle.pulseX -= 2;
					particle.pulseY -= 2;

					if (particle.pulseX < 32)
						particle.pulseY = particle.pulseX = 32;
				}
				
				// Once an axis is reached it stays locked to the target, which follows the player.
				if (particle.reachedX)
					particle.position.x = targetX;
				
				if (particle.reachedY)
					particle.position.y = targetY;
				
				// Each axis moves 5 units per update toward the target and snaps when it would
				// pass; from x 100 to 112 it goes 105, 110, then 115 clamped to 112.
				if (particle.position.x > targetX)
				{
					particle.position.x -= particle.velocity.x;
					if (particle.position.x <= targetX)
					{
						particle.position.x = targetX;
						particle.reachedX = true;
					}
				}
				else if (particle.position.x < targetX)
				{
					particle.position.x += particle.velocity.x;
					
					if (particle.position.x >= targetX)
					{
						particle.position.x = targetX;
						particle.reachedX = true;
					}
				}
				else
					particle.reachedX = true;

				if (particle.position.y > targetY)
				{
					particle.position.y -= particle.velocity.y;
							
					if (particle.position.y <= targetY)
					{
						particle.position.y = targetY;
						particle.reachedY = true;
					}
				}
				else if (particle.position.y < targetY)
				{
					particle.position.y += particle.velocity.y;
					
					if (particle.position.y >= targetY)
					{
						particle.position.y = targetY;
						particle.reachedY = true;
					}
				}
				else
					particle.reachedY = true;
				
				// The item is credited only when the particle arrives, so HUD counts lag the
				// pickup itself.
				if (particle.reachedX && particle.reachedY)
				{
					onItemCollected(particle.target);
					particle.alive = false;
				}
			}
			else if (particle.kind == Particle.KIND_SHRINK)
			{
				// Grows by 2 a side per update while shifting 0.5 down-left, and turns into a
				// RETURN particle once pulseX reaches 96.
				particle.pulseX += 2;
				particle.pulseY += 2;

				particle.position.x -= 0.5f;
				particle.position.y -= 0.5f;
				
				if (particle.pulseX >= 96)
				{
					particle.kind = Particle.KIND_RETURN;
					
					level.scrolling = false;
				}
			}
			else if (particle.kind == Particle.KIND_DRIP)
			{			
				particle.position.add(particle.velocity);
				particle.ticks += 1;

				if (particle.ticks > 100)
					particle.alive = false; 
				
				// Drips test the point 4 right and 9 up from their origin and die on any non-air
				// foreground tile or after 101 updates.
				x = (int) (particle.position.x) + 4;
				y = (int) (particle.position.y) + 9;

				if (tileMap.tileAt(x / tileMap.tileSize, y / tileMap.tileSize, TileType.LAYER_FOREGROUND) != TileType.AIR)
				{
					particle.alive = false;
				}			
			}
		}

		// Each flake moves by its own speed plus the opposite of the level's horizontal velocity;
		// vertical level motion is applied only while moving up with the player moving vertically.
		if (snowActive)
		{
			//MATH FOR ACTIVE SNOW
			
			for (int i = 0; i < Snow.COUNT; i++)
			{
				snow.positions[i].x -= snow.speeds[i].x;
				snow.positions[i].y -= snow.speeds[i].y;
				
				snow.positions[i].x -= level.velocity.x;
				
				if (level.velocity.y > 0 && player.moveY != 0)
					snow.positions[i].y -= level.velocity.y;

				if (snow.positions[i].y < 0)
				{
					// A flake that falls below the view restarts at the top edge at a random x
					// from 0 to 479.
					snow.positions[i].x = snow.random.nextInt(480);
					snow.positions[i].y = 320;
				}
				
				// Horizontal wrap keeps flakes within 0 to 480 as the level scrolls.
				if (snow.positions[i].x > 480)
					snow.positions[i].x = 0;
				else if (snow.positions[i].x < 0)
					snow.positions[i].x = 480;
			}
		}
	}




	
	/**
	 * Applies one hit, positive (health gain) or negative (damage). A power drink, if any, absorbs
	 * the hit entirely and is written back to the profile; otherwise the fruit animation restarts
	 * and health changes. Health falling below zero costs a life and spawns the death particle
	 * that update later uses to respawn.
	 */
	public final void onPlayerHit(Level level, boolean positive)
	{
		hitPositive = positive;
		hueyTimer = 1;
		
		if (powerdrinks > 0)
		{
			powerdrinks -= 1;

			Game.profile.setPowerdrinks(powerdrinks);
		}
		else
		{
			fruitAnimTime = 0f;
			fruitAnimating = true;

			// Positive hits cap health at 3 but still play the gain animation, which then lands on
			// the right slot.
			if (positive)
			{
				if (health < 3)
					health += 1;
			}
			else
			{
				health -= 1;
				Game.sounds.play("player_hit.mp3");
			}
		}

		// Death needs health below zero, so from full health it takes four unabsorbed damaging
		// hits (3, 2, 1, 0, then -1).
		if (health < 0)
		{
			lives -= 1;
			Game.profile.setLives(lives);
			
			// The profile is stored as at least 3 lives while the local lives keeps the
			// decremented value, which is what the death particle tests.
			if (lives < 3)
				Game.profile.setLives(3);
			
			level.state.alive = false;
			
			level.resetState();
			
			level.gameOver = true;
			// Whether the player is riding picks the death sprite; both launch with velocity (-2,
			// 7) from the player position.
			if (!level.riding)
				spawnDelayedEffect(level.position.x, level.position.y, -2, 7, playerDieEffect, Particle.KIND_DEATH, 0f, false);
			else
				spawnDelayedEffect(level.position.x, level.position.y, -2, 7, ridingDieEffect, Particle.KIND_DEATH, 0f, false);

			Game.sounds.play("player_die.mp3");
		}
	}




	/**
	 * Four drops from the tile centre, two each way, with horizontal speed 1.5 or 1.0 and upward
	 * speed 2 or 3.
	 */
	public final void spawnWaterDrops(float x, float y)
	{
		spawnEffect(x + 16, y + 16, -1.5f, 2, waterDropEffect, Particle.KIND_WATER, false);
		spawnEffect(x + 16, y + 16, 1.5f, 2, waterDropEffect, Particle.KIND_WATER, true);
		spawnEffect(x + 16, y + 16, -1.0f, 3, waterDropEffect, Particle.KIND_WATER, false);
		spawnEffect(x + 16, y + 16, 1.0f, 3, waterDropEffect, Particle.KIND_WATER, true);
	}




	/**
	 * Draws the four letters in a row starting at x 180, 32 units apart, at the current banner
	 * height, only while the banner timer is positive.
	 */
	final void drawKeys(Batch batch)
	{
		//draw letters
		if (bannerTimer > 0)
		{
			boolean displayLetters = true;
			
			// With all four letters found, the row blinks once the banner has settled at 280.
			if (letterFound[0] && letterFound[1] && letterFound[2] && letterFound[3])
			{
				if (bannerY <= 280)
				{
					displayLetters = blinkOn;
				}
			}
			
			if (displayLetters)
			{
				if (!letterFound[0])
					batch.draw(hudRegions[grayLetterH], 180, bannerY, 32, 32);
				else
					batch.draw(hudRegions[hudLetterH], 180, bannerY, 32, 32);
				
				if (!letterFound[1])
					batch.draw(hudRegions[grayLetterU], 212, bannerY, 32, 32);
				else
					batch.draw(hudRegions[hudLetterU], 212, bannerY, 32, 32);
				
				if (!letterFound[2])
					batch.draw(hudRegions[grayLetterE], 244, bannerY, 32, 32);
				else
					batch.draw(hudRegions[hudLetterE], 244, bannerY, 32, 32);
				
				if (!letterFound[3])
					batch.draw(hudRegions[grayLetterY], 276, bannerY, 32, 32);
				else
					batch.draw(hudRegions[hudLetterY], 276, bannerY, 32, 32);
			}
		}
	}
	
	/**
	 * Draws the egg panel as "collected / total" while its timer is positive.
	 */
	final void drawEggPanel(Batch batch)
	{	
		//eggs
		if (eggPanelTimer > 0)
		{
			batch.draw(hudRegions[eggBarIcon], eggPanelX, 240, 91, 26);

			// Below 100, the total's two digits end at +68 and the slash sits at +50; from 100 on
			// everything shifts right to fit a third digit ending at +76.
			if (eggCount < 100)
			{
				//eggs
				drawNumber(batch, eggsCollected, eggPanelX + 40, 248);			
				batch.draw(digitRegions[10], eggPanelX + 50, 248, 10, 10);
				drawNumber(batch, eggCount, eggPanelX + 68, 248);		
			}
			else
			{
				//eggs
				drawNumber(batch, eggsCollected, eggPanelX + 43, 248);			
				batch.draw(digitRegions[10], eggPanelX + 52, 248, 10, 10);
				drawNumber(batch, eggCount, eggPanelX + 76, 248);
			}
			
		}
	}
	
	/**
	 * Same layout as the egg panel, using gold coin counts at height 200.
	 */
	final void drawCoinPanel(Batch batch)
	{		
		//coins
		if (coinPanelTimer > 0)
		{
			batch.draw(hudRegions[coinBarIcon], coinPanelX, 200, 91, 26);
			
			// The layout switches on the displayed total, not on the collected count.
			if (goldCoinsDisplayed < 100)
			{
				//coins
				drawNumber(batch, goldCoins, coinPanelX + 40, 208);			
				batch.draw(digitRegions[10], coinPanelX + 50, 208, 10, 10);
				drawNumber(batch, goldCoinsDisplayed, coinPanelX + 68, 208);		
			}
			else
			{
				//coins
				drawNumber(batch, goldCoins, coinPanelX + 43, 208);			
				batch.draw(digitRegions[10], coinPanelX + 52, 208, 10, 10);
				drawNumber(batch, goldCoinsDisplayed, coinPanelX + 76, 208);
			}
		}
	}




	/**
	 * Shows the golden egg icon, gray until owned, while goldenEggTimer is positive.
	 */
	final void drawGoldenEgg(Batch batch)
	{
		//golden egg
		if (goldenEggTimer > 0)
		{
			if (goldenEggOwned)
				batch.draw(hudRegions[goldenEggIcon], 100, 238, 32, 32);
			else
				batch.draw(hudRegions[grayGoldenEggIcon], 100, 238, 32, 32);
		}
	}
	
	
	
	
	/**
	 * Draws each flake at its position; depth values below 5 use the small texture and the rest
	 * the large one, one unit bigger each way.
	 */
	public final void drawSnow(Batch batch)
	{
		//Draw snow
		if (snowActive)
		{
			
			for (int i = 0; i < Snow.COUNT; i++)
			{
				if (snow.positions[i].z < 5)
					batch.draw(snow.smallTexture, snow.positions[i].x, snow.positions[i].y, snow.width, snow.height);
				else
					batch.draw(snow.largeTexture, snow.positions[i].x, snow.positions[i].y, snow.width + 1, snow.height + 1);
			}
		}
	}
}
