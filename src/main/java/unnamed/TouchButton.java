package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button that is clicked when a touch that is inside it is released there. enabled only decides
 * whether it is drawn, so a hidden button still takes taps.
 */
public final class TouchButton
{
    public boolean enabled;
    public boolean clicked;
    private boolean pressed;
    private TextureRegion image;
    private Rectangle bounds;

    public TouchButton(float x, float y, TextureRegion image)
    {
        this.image = image;
        bounds = new Rectangle(x, y, image.getRegionWidth(), image.getRegionHeight());
        enabled = true;
    }

    public final void setSize(float width, float height)
    {
        bounds.setSize(width, height);
    }

    /**
     * clicked is true only on the update where the touch ends inside the button.
     */
    public final void update(InputEvent inputEvent)
    {
        boolean inside = bounds.contains(inputEvent.position);
        clicked = pressed && !inputEvent.touched && inside;
        pressed = inputEvent.touched && inside;
    }

    public final void draw(Batch batch)
    {
        if(enabled)
        {
            batch.draw(image, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
