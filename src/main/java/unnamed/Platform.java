package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * A platform in the level; a moving one goes back to its origin on a respawn.
 */
public final class Platform
{
	public int type;
	public Vector2 position = new Vector2();
	public Vector2 origin = new Vector2();
	public Vector2 velocity = new Vector2();
	public boolean active;
	public boolean visible;
}
