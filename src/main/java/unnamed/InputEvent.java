package unnamed;

import com.badlogic.gdx.math.Vector2;

/**
 * The frame's touch: whether the screen is touched, and where, in the 480x320 view with y up.
 */
public final class InputEvent
{
    public boolean touched;
    public Vector2 position = new Vector2();
}
