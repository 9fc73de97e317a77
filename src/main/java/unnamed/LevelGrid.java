package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The level select's strip of 11 tiles and its drag and snap state, which LevelSelectScreen keeps
 * here. Tile i is drawn at position.x + i * (tileWidth + spacing).
 */
public final class LevelGrid
{
    public TextureRegion[] tiles;
    public int firstTile;
    public int count;
    public Vector2 position;
    public int startX;
    public int tileWidth;
    public int tileHeight;
    public int spacing;
    // The strip may scroll left until the last tile reaches startX.
    public int maxScroll;
    public float targetX;
    public int selected;
    public boolean dragging;
    public boolean released;
    public int touchStartX;
    public int lastTouchX;
    public int dragDistance;

    public LevelGrid(TextureRegion[] tiles, int firstTile)
    {
        this.tiles = tiles;
        this.firstTile = firstTile;
        count = 11;
        startX = 40;
        tileWidth = 100;
        tileHeight = 100;
        spacing = 10;
        maxScroll = (count - 1) * (tileWidth + spacing) - startX;
        position = new Vector2(startX, 110);
        targetX = startX;
        selected = -1;
    }
}
