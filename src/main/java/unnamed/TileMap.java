package unnamed;

import java.util.Arrays;

/**
 * The level's tiles by layer, row and column, with the layer and row in use. A new map is all AIR.
 */
public final class TileMap
{
	public int tileSize = 32;
	public int startRow;
	public int layer;
	public int row;
	private int[][][] tiles;

	public TileMap(int columns, int rows)
	{
		tiles = new int[2][rows][columns];
		for (int[][] layerTiles : tiles)
			for (int[] rowTiles : layerTiles)
				Arrays.fill(rowTiles, TileType.AIR);
	}

	/**
	 * Cells outside the map are AIR.
	 */
	public final int tileAt(int col, int row, int layer)
	{
		if (row < 0 || row >= tiles[layer].length || col < 0 || col >= tiles[layer][row].length)
			return TileType.AIR;
		return tiles[layer][row][col];
	}

	public final void setTileLayer(int layer, int row)
	{
		this.layer = layer;
		this.row = row;
	}
}
