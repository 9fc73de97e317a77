package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An on-screen control that can be dragged sideways within its range. A flipped shelf is drawn
 * mirrored.
 */
public final class LevelShelf
{
    private static final float Y = 10f;

    public boolean flipped;
    private TextureRegion image;
    private float x;
    private float min;
    private float max;
    private boolean touched;
    private boolean dragging;
    private float lastTouchX;

    public LevelShelf(float x, TextureRegion image)
    {
        this.x = x;
        this.image = image;
    }

    /**
     * The shelf stays between min and max, its right edge included.
     */
    public final void setRange(float min, float max)
    {
        this.min = min;
        this.max = max;
    }

    public final void setX(float x)
    {
        this.x = x;
    }

    public final void update(InputEvent inputEvent)
    {
        // A drag starts only where a touch starts, so a finger that slides onto the shelf does not
        // pick it up.
        if(inputEvent.touched && !touched && inputEvent.position.x >= x
                && inputEvent.position.x <= x + image.getRegionWidth()
                && inputEvent.position.y >= Y && inputEvent.position.y <= Y + image.getRegionHeight())
        {
            dragging = true;
            lastTouchX = inputEvent.position.x;
        }
        else if(!inputEvent.touched)
        {
            dragging = false;
        }
        touched = inputEvent.touched;
        if(dragging)
        {
            x += inputEvent.position.x - lastTouchX;
            lastTouchX = inputEvent.position.x;
            x = Math.max(min, Math.min(x, max - image.getRegionWidth()));
        }
    }

    public final void draw(Batch batch)
    {
        float width = image.getRegionWidth();
        if(flipped)
        {
            batch.draw(image, x + width, Y, -width, image.getRegionHeight());
        }
        else
        {
            batch.draw(image, x, Y, width, image.getRegionHeight());
        }
    }
}
