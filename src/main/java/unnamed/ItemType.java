package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * The item types, and the level's items: its enemies, pickups and platforms, the enemy animations
 * and the last checkpoint. Type 0 is the gold coin.
 */
public final class ItemType
{
	public static final int EGG = 1;
	public static final int LETTER_H = 2;
	public static final int LETTER_U = 3;
	public static final int LETTER_E = 4;
	public static final int LETTER_Y = 5;
	public static final int GOLDEN_EGG = 6;
	public static final int KEY = 7;
	public static final int MOVING_PLATFORM = 8;

	public List<Enemy> enemies = new ArrayList<>();
	public List<Pickup> pickups = new ArrayList<>();
	public List<Platform> platforms = new ArrayList<>();
	public Animation[] enemyTypes = new Animation[0];

	// Nonzero once a checkpoint has been reached
	public float checkpointTimer;
	public Checkpoint checkpoint = new Checkpoint();
}
