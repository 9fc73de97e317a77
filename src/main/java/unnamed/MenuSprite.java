package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * An image that can slide up or down to a target y and pulse in size. It is drawn at its region's
 * size with its bottom-left corner at position.
 */
public final class MenuSprite
{
    public static final int UP = 1;
    public static final int DOWN = -1;

    // Slide speed in px per second
    private static final float SPEED = 320f;

    public Vector2 position;
    public int easeType;
    public boolean animating;
    public float animTime;
    private TextureRegion image;
    private int direction;
    private float targetY;

    public MenuSprite(float x, float y, TextureRegion image)
    {
        position = new Vector2(x, y);
        this.image = image;
    }

    public final void setImage(TextureRegion image)
    {
        this.image = image;
    }

    /**
     * Starts a slide in the given direction that stops at targetY.
     */
    public final void slideTo(int direction, float targetY)
    {
        this.direction = direction;
        this.targetY = targetY;
    }

    public final boolean hasArrived()
    {
        return direction == 0;
    }

    public final void stopAnimation()
    {
        easeType = 0;
        animating = false;
        animTime = 0f;
    }

    public final void update(float deltaTime)
    {
        if(direction != 0)
        {
            position.y += direction * SPEED * deltaTime;
            if(direction * (position.y - targetY) >= 0)
            {
                position.y = targetY;
                direction = 0;
            }
        }
        if(animating)
        {
            animTime += deltaTime;
        }
    }

    public final void draw(Batch batch)
    {
        float width = image.getRegionWidth();
        float height = image.getRegionHeight();
        // A pulse scales the image about its centre by up to 10% once a second.
        float scale = 1f;
        if(animating && easeType == EaseType.PULSE)
        {
            scale += 0.1f * MathUtils.sin(animTime * MathUtils.PI2);
        }
        batch.draw(image, position.x, position.y, width / 2f, height / 2f, width, height, scale, scale, 0f);
    }
}
