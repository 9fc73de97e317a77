package unnamed;

/**
 * An item in the level; itemType is one of ItemType's constants, or 0 for a gold coin.
 */
public final class Pickup
{
	public int itemType;
	public boolean collected;
	// A permanent pickup is never rolled back on a respawn.
	public boolean permanent;
	// Where in the level it appears
	public float appearAt;
	public float timer;
}
