package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawable helper for API 23 and up: sets the drawable's own layout direction.
 */
class DrawableCompatApi23 extends DrawableCompatLollipop
{
    @Override
    boolean setLayoutDirection(Drawable drawable, int layoutDirection)
    {
        // Drawable.setLayoutDirection() is public from API 23
        return drawable.setLayoutDirection(layoutDirection);
    }
}
