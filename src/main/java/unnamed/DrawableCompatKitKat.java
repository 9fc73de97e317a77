package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Drawable helper for API 19 and up: reads the drawable's own auto-mirrored flag.
 */
class DrawableCompatKitKat extends DrawableCompatJellyBeanMr1
{
    @Override
    boolean isAutoMirrored(Drawable drawable)
    {
        // Drawable.isAutoMirrored() is API 19
        return drawable.isAutoMirrored();
    }
}
