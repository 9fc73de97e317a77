package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The transparency slider: its track and knob and the drag state that IntroScreen keeps in it. The
 * knob runs from x 180 to 300, which IntroScreen maps to 0 to 1.
 */
public final class ScrollBar
{
    public TextureRegion trackImage;
    public TextureRegion knobImage;
    public Vector2 trackPosition;
    public Vector2 knobPosition;
    public int trackWidth;
    public int trackHeight;
    public int knobWidth;
    public int knobHeight;
    public boolean dragging;
    public int lastTouchX;
    public int minKnobX;

    public ScrollBar(TextureRegion trackImage, TextureRegion knobImage)
    {
        this.trackImage = trackImage;
        this.knobImage = knobImage;
        knobWidth = 20;
        knobHeight = 30;
        minKnobX = 180;
        trackWidth = 120 + knobWidth;
        trackHeight = 10;
        trackPosition = new Vector2(minKnobX, 155);
        // The knob starts where the saved transparency puts it.
        knobPosition = new Vector2(minKnobX + Game.settings.getButtonTransparency() * 120f, 145);
    }
}
