package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;

/**
 * An enemy, with the start values it is put back to on a respawn.
 */
public final class Enemy
{
	public boolean dead;
	public boolean hit;
	public boolean stunned;

	public Vector2 animationPosition = new Vector2();
	public Vector2 startPosition = new Vector2();
	public Vector2 velocity = new Vector2();
	public Vector2 startVelocity = new Vector2();

	public int phase;
	public int startPhase;
	public float turnTimer;
	public float startTurnTimer;
	public int typeIndex;
	public int startTypeIndex;
	public Animation anim;

	public int frame;
	public int frameTicks;
	public float hurtTimer;
	// How far the enemy has gone through the level
	public float traveled;
}
