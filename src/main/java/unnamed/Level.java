package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * The player's state in the running level, as the HUD reads and resets it.
 */
public final class Level
{
	public Vector2 position = new Vector2();
	public Vector2 spawnPoint = new Vector2();
	public Vector2 velocity = new Vector2();
	public State state = new State();

	public boolean scrolling;
	public boolean dead;
	public boolean flying;
	public boolean sliding;
	public boolean onIce;
	public boolean gameOver;
	public boolean crouching;
	public boolean shrunk;
	public boolean riding;

	public int comboCount;
	public int streak;
	public int jumps;
	public int walkFrameStart;
	public int walkFrameEnd;
	public int jumpFrames;
	public int fallFrames;

	public static final class State
	{
		public boolean alive = true;
	}

	/**
	 * Stops the player's motion.
	 */
	public final void resetState()
	{
		velocity.setZero();
	}
}
