package unnamed;

/**
 * The player: where its sprite stands and how far it moved this frame.
 */
public final class Player
{
	public MenuSprite sprite = new MenuSprite(0, 0, null);
	public float moveX;
	public float moveY;

	/**
	 * Puts the player back at the level's position, standing still.
	 */
	public final void reset(Level level)
	{
		sprite.position.set(level.position);
		moveX = 0;
		moveY = 0;
	}
}
