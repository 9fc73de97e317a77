package unnamed;

/**
 * Tile values and map layers. AIR is not 0: tile 0 is a tile of its own.
 */
public final class TileType
{
	public static final int AIR = -1;

	public static final int LAYER_FOREGROUND = 1;
}
